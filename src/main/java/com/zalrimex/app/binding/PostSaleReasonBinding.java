/*
 * Concrete data binding for a post-sale logistics form: it maps a 12-slot view hierarchy with an
 * included title bar, pushes ApplyPostSaleLogisticViewModel values into the views and writes
 * edited text back into the view model. The product list, the view model itself and four
 * ObservableField<String> fields are registered under local ids 0 and 2–6; a change reported with
 * the ALL id sets a matching bit in dirtyFlags. executeBindings then refreshes only the views
 * whose masks overlap the set bits. Bit 0x80, set by invalidateAll, forces a full pass that also
 * wires the three click listeners, the inputView watcher and the themed card colour. Clicks route
 * through PositionClickListener ids 1–3 to view-model actions.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.PostSaleProductItemViewModel;
import com.zalrimex.app.page.ApplyPostSaleLogisticViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.BindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class PostSaleReasonBinding extends ListSearchBinding implements PositionClickListener.ClickCallback2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(12);
        // The single include: root slot 0 holds view_post_sale_title_bar, whose binding is stored
        // in slot 9 of the 12-slot bindings array.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"view_post_sale_title_bar"}, new int[]{9}, new int[]{R.layout.view_post_sale_title_bar});
        VIEW_ID_MAP = new SparseIntArray();
        // These two views are located by id and go to slots 10 (scroll view) and 11 (reason icon);
        // mapBindings fills the remaining slots 0–8.
        VIEW_ID_MAP.put(R.id.scroll_view, 10);
        VIEW_ID_MAP.put(R.id.ic_select_reason, 11);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Views kept only by this class; the slot indices read in the constructor must stay in step
     * with the layout.
     */
    private final RelativeLayout reasonLayout;
    private final TextView titleText;
    private final EditText inputView;
    private final LinearLayout footerLayout;
    private final TextView submitText;
    private final CardView cardView;
    // listeners
    // Writes the search input back into viewModel.returnRemark
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            ApplyPostSaleLogisticViewModel viewModel = PostSaleReasonBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelReturnRemark = null;
            boolean viewModelReturnRemarkJavaLangObjectNull = false;

            // Without a view model or a returnRemark field, the typed text is dropped instead of
            // throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelReturnRemark = viewModel.returnRemark;

                viewModelReturnRemarkJavaLangObjectNull = (viewModelReturnRemark) != (null);
                if (viewModelReturnRemarkJavaLangObjectNull) {
                    viewModelReturnRemark.set(callbackArg_0);
                }
            }
        }
    };
    // Writes the input view back into viewModel.trackingCode
    private InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputView);
            ApplyPostSaleLogisticViewModel viewModel = PostSaleReasonBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelTrackingCode = null;
            boolean viewModelTrackingCodeJavaLangObjectNull = false;

            // Same guard as titleListener: a missing view model or trackingCode field drops the
            // edit silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTrackingCode = viewModel.trackingCode;

                viewModelTrackingCodeJavaLangObjectNull = (viewModelTrackingCode) != (null);
                if (viewModelTrackingCodeJavaLangObjectNull) {
                    viewModelTrackingCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 product list, 0x2 title bar, 0x4 remarkCounter, 0x8 view model, 0x10
     * selectedLogisticCompany, 0x20 returnRemark, 0x40 trackingCode, 0x80 full rebind. Starting at
     * -1 sets every bit, so hasPendingBindings reports true before any pass has run.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 12-element array, which the private constructor then
     * unpacks slot by slot.
     */
    public PostSaleReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * The local field count of 7 matches the observable ids 0–6 handled in onFieldChange; the
     * super call takes slots 6, 11, 9, 1 and 10 for the inherited fields.
     */
    private PostSaleReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (EditText) bindings[6]
                , (ImageView) bindings[11]
                , (ViewPostSaleTitleBarBinding) bindings[9]
                , (RecyclerView) bindings[1]
                , (NestedScrollView) bindings[10]
        );
        // The tags were only needed to locate views while mapping, so each mapped view has its tag
        // cleared here.
        this.searchInput.setTag(null);
        // Links the included title bar to this binding as its container.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonLayout = (RelativeLayout) bindings[2];
        this.reasonLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.inputView = (EditText) bindings[4];
        this.inputView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.submitText = (TextView) bindings[7];
        this.submitText.setTag(null);
        this.cardView = (CardView) bindings[8];
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        thirdClickListener = new PositionClickListener(this, 3);
        firstClickListener = new PositionClickListener(this, 1);
        // Must come after the listeners are created: it sets 0x80, and the pass it requests
        // attaches these final listeners to the views.
        invalidateAll();
    }

    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;


    /**
     * Dispatches view clicks by sourceId; a click while no view model is set does nothing. For
     * example, tapping cardView arrives as sourceId 3 and calls submit().
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ApplyPostSaleLogisticViewModel viewModel = mViewModel;


        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loadLogisticCompanies();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showLogisticPicker();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }

        }
    }
    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so a change arriving while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyPostSaleLogisticViewModel viewModel = mViewModel;
        // The theme colour is fetched only on a full rebind (bit 0x80); otherwise it stays 0 and
        // goes unused, because the block that applies it checks the same bit.
        long themeDirtyFlags = dirtyFlags & 128;
        int viewModelPrimaryColor = themeDirtyFlags != 0 ? ThemeManager.getInstance().getMainColor() : 0;
        RecyclerConfig viewModelAdapterConfig = null;
        ObservableArrayList<PostSaleProductItemViewModel> viewModelProductsItems = null;
        TextViewBindingAdapter.AfterTextChanged remarkWatcher = null;
        String remarkCounterText = null;
        String logisticCompanyText = null;
        String returnRemarkText = null;
        String trackingCodeText = null;

        // 253 is every bit except 0x2, so a change to the title bar alone skips all view-model
        // reads and only reaches executeBindingsOn(titleBar).
        if ((dirtyFlags & 253) != 0) {


            // Each mask below is 0x80 | 0x8 | one field bit, e.g. 137 = 128 + 8 + 1: the value is
            // re-read on a full rebind, on a new view model, or when that one field changes.
            if ((dirtyFlags & 137) != 0) {

                if (viewModel != null) {
                    viewModelProductsItems = viewModel.productItems;
                    viewModelAdapterConfig = viewModel.adapter;
                }
                // updateRegistration also runs with null, which removes the listener from a
                // previous view model's list.
                updateRegistration(0, viewModelProductsItems);
            }
            if ((dirtyFlags & 136) != 0) {

                if (viewModel != null) {
                    // Mask 136 has no field bit, so a fresh watcher is requested only for a new
                    // view model or a full rebind; below it is installed on searchInput together
                    // with titleListener.
                    remarkWatcher = viewModel.createRemarkWatcher();
                }
            }
            if ((dirtyFlags & 140) != 0) {
                ObservableField<String> viewModelRemarkCounter = null;
                if (viewModel != null) {
                    viewModelRemarkCounter = viewModel.remarkCounter;
                }
                updateRegistration(2, viewModelRemarkCounter);
                if (viewModelRemarkCounter != null) {
                    remarkCounterText = viewModelRemarkCounter.get();
                }
            }
            if ((dirtyFlags & 152) != 0) {
                ObservableField<String> viewModelSelectedLogisticCompany = null;
                if (viewModel != null) {
                    viewModelSelectedLogisticCompany = viewModel.selectedLogisticCompany;
                }
                updateRegistration(4, viewModelSelectedLogisticCompany);
                if (viewModelSelectedLogisticCompany != null) {
                    logisticCompanyText = viewModelSelectedLogisticCompany.get();
                }
            }
            if ((dirtyFlags & 168) != 0) {
                ObservableField<String> viewModelReturnRemark = null;
                if (viewModel != null) {
                    viewModelReturnRemark = viewModel.returnRemark;
                }
                updateRegistration(5, viewModelReturnRemark);
                if (viewModelReturnRemark != null) {
                    returnRemarkText = viewModelReturnRemark.get();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField<String> viewModelTrackingCode = null;
                if (viewModel != null) {
                    viewModelTrackingCode = viewModel.trackingCode;
                }
                updateRegistration(6, viewModelTrackingCode);
                if (viewModelTrackingCode != null) {
                    trackingCodeText = viewModelTrackingCode.get();
                }
            }
        }
        // Setting searchInput's text can fire titleListener, which writes returnRemark back;
        // TextViewBindingAdapter.setText skips text whose content is unchanged, so the round trip
        // settles instead of looping.
        if ((dirtyFlags & 168) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, returnRemarkText);
        }
        if ((dirtyFlags & 136) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, remarkWatcher, titleListener);
        }
        // Click listeners and the inputView watcher are wired only on full rebinds; they need no
        // view model here because each callback reads mViewModel at the moment it fires.
        if (themeDirtyFlags != 0) {

            this.reasonLayout.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkListener);
            this.footerLayout.setOnClickListener(secondClickListener);
            this.cardView.setOnClickListener(thirdClickListener);
            this.cardView.setCardBackgroundColor(viewModelPrimaryColor);
        }
        if ((dirtyFlags & 152) != 0) {

            TextViewBindingAdapter.setText(this.titleText, logisticCompanyText);
        }
        // Same two-way pattern as searchInput: trackingCode is shown in inputView, and
        // remarkListener writes edits back.
        if ((dirtyFlags & 200) != 0) {

            TextViewBindingAdapter.setText(this.inputView, trackingCodeText);
        }


        // remarkCounter is shown in submitText; selectedLogisticCompany above goes to titleText.
        if ((dirtyFlags & 140) != 0) {

            TextViewBindingAdapter.setText(this.submitText, remarkCounterText);
        }
        // The recycler is rebound with the view model's adapter config and product list whenever
        // the list, the view model or a full rebind is pending.
        if ((dirtyFlags & 137) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapterConfig, viewModelProductsItems, null);
        }
        // Passes each pass on to the included title bar, which keeps its own dirty state.
        executeBindingsOn(titleBar);
    }

    /**
     * Reports pending work if this binding has dirty bits or the included title bar has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(3) moves the property listener to the new object, and bit 0x8
     * re-evaluates every view-model mask above except the theme block. With null, every derived
     * value is null on the next pass.
     */
    public void setViewModel(ApplyPostSaleLogisticViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs because 0x80 alone is in every mask, so other pending
                // bits would add nothing.
                dirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes change callbacks by the local id given to updateRegistration; each handler marks its
     * bit only for the ALL property id and returns whether a rebind is needed. For example, a new
     * remarkCounter value arrives as id 2, sets 0x4, and only mask 140 matches, so just submitText
     * is updated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableArrayList<PostSaleProductItemViewModel>) object, fieldId);
            case 1 :
                return onToolbarChanged((ViewPostSaleTitleBarBinding) object, fieldId);
            case 2 :
                return onContentChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelChanged((ApplyPostSaleLogisticViewModel) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onRemarkChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handler-to-field mapping: onContentChanged sets the remarkCounter bit, onHintChanged
     * selectedLogisticCompany, onTitleChanged returnRemark, onRemarkChanged trackingCode.
     */
    private boolean onItemsChanged(ObservableArrayList<PostSaleProductItemViewModel> Items, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies outside mask 253, so this bit only keeps hasPendingBindings true until the next
     * pass.
     */
    private boolean onToolbarChanged(ViewPostSaleTitleBarBinding Toolbar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<String> Content, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(ApplyPostSaleLogisticViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemarkChanged(ObservableField<String> Remark, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included title bar gets the same owner so its bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the VIEW_MODEL id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ApplyPostSaleLogisticViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
