/*
 * Binds a phone-entry header layout to a BindPhoneViewModel with two-way text: the EditText shows
 * viewModel.phone, and edits flow back through an inverse listener. Changes to the view model, to
 * its phone and phoneValid observables, and to the included header binding each set a bit in
 * mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes only the views that
 * depend on them. Three PositionClickListener callbacks route clicks by source id to clearPhone,
 * submit and openBindAccount. A model set through setViewModel or setVariable gets registered, so
 * its notifications start arriving.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.BindPhoneViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * inputField, dataModel and viewModel are not declared here, so they come from ShadowInputBinding,
 * which also receives the ShadowLayout. ClickCallback2 lets the PositionClickListener instances
 * built with this as target call _internalCallbackOnClick.
 */
public class SearchHeaderBindingImpl extends ShadowInputBinding implements PositionClickListener.ClickCallback2 {

    /**
     * mapBindings uses this layout metadata: sIncludes tells which include sits in which view, and
     * sViewsWithIds maps view ids to binding indices.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each instance creates these listeners once, with source ids 4→1, 5→2 and 6→3, which
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView4;
    /**
     * nameText receives the submit callback and the submit background; confirmText receives the
     * openBindAccount callback and buttonBackground.
     */
    private final TextView nameText;
    private final TextView confirmText;
    // listeners
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        // This is the inverse half of the two-way text binding: it copies the EditText's current
        // text into viewModel.phone. With no view model or a null phone field, the edit is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String dataviewModelNameGet = TextViewBindingAdapter.getTextString(inputField);
            // viewModel
            BindPhoneViewModel dataViewModel = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<String> dataViewModelName = null;

            viewModelJavaLangObjectNull = (dataViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                dataViewModelName = dataViewModel.phone;

                viewModelNameJavaLangObjectNull = (dataViewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    // This set fires onChangeNameField through slot 0, which schedules a rebind.
                    // setText then finds the same text and leaves the EditText alone, so the round
                    // trip ends.
                    dataViewModelName.set(((String) (dataviewModelNameGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before the
     * first pass. Access goes through synchronized(this) because setters and observable callbacks
     * run apart from the binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine bound views in total, at indices 0 to 8.
        sIncludes = new IncludedLayouts(9);

        // The FrameLayout at index 1 holds an include of include_header. That binding lands at
        // index 7 and becomes dataModel.
        sIncludes.setIncludes(1,
                new String[]{"include_header"}, new int[]{7}, new int[]{R.layout.include_header});

        sViewsWithIds = new SparseIntArray();

        // sl_next has an id but no expression; it maps to index 8 and reaches the superclass as
        // the ShadowLayout.
        sViewsWithIds.put(R.id.sl_next, 8);
    }

    public SearchHeaderBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // mapBindings walks the view tree once and returns the views indexed the way sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Four local observable slots; onFieldChange reads slots 0 to 3 as phone, phoneValid, the
        // view model and the header.
        super(bindingComponent, root,
                4
                , (EditText) bindings[3]
                , (RefreshPageBaseBinding) bindings[7]
                , (ShadowLayout) bindings[8]
        );
        // The tags the layout used to locate bound views are cleared once the views are mapped.
        this.inputField.setTag(null);
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.dataModel);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.confirmText = (TextView) bindings[6];
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone passes every mask check in
            // executeBindings, since each mask includes it.
            mDirtyFlags = 0x20L;
        }
        // The included header keeps its own flags, so it is invalidated separately.
        this.dataModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when this binding has any dirty bit or the included header still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dataModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model variable is accepted; false for any other id tells the caller this
        // layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindPhoneViewModel viewModel) {
        // Registers the model in slot 2, so its notifications reach onChangeViewModelField; the
        // same call unregisters any earlier model.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask that reads the view model, so a new model refreshes all the
            // views that depend on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle owner.
        this.dataModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeLoadingField((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelField((BindPhoneViewModel) object, fieldId);
            case 3:
                return onChangeHeaderField((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (ALL) marks phone dirty; any other property id is
            // ignored.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingField(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelField(BindPhoneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property id 9 sets 0x10, which only the mask 0x34 contains, so only nameText's
            // background is refreshed.
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderField(RefreshPageBaseBinding Header, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a change that arrives mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = this.viewModel;
        String viewModelNameGet = null;
        boolean viewModelNameGetStringUtilsIsAllNotBlankViewModelNameGetBoolean = false;
        boolean viewModelLoadingGet = false;
        Drawable viewModelButtonBackground = null;
        int intToColor = 0;
        Drawable viewModelSubmitBackground = null;

        // The theme colour is read only on a full invalidation; later passes keep the background
        // set then.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ThemeManager.getInstance().getMainColor()
            intToColor = ThemeManager.getInstance().getMainColor();
        }

        // 0x37 combines the bits for phone, phoneValid, the view model, property 9 and all; a
        // header-only change (0x8) skips every read here.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x25 is all, view model and phone. For example, typing sets 0x1, so this block and
            // the matching setText and visibility update run, while the 0x34, 0x26 and 0x24 blocks
            // are skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.phone
                    ObservableField<String> viewModelName = null;
                    if (viewModel != null) {
                        viewModelName = viewModel.phone;
                    }
                    // Moves slot 0 onto the phone field the current model holds; with no model it
                    // passes null, and the old field stops being observed.
                    updateRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.phone.get()
                        viewModelNameGet = viewModelName.get();
                    }

                    // read StringUtils.isAllNotBlank(viewModel.phone.get())
                    viewModelNameGetStringUtilsIsAllNotBlankViewModelNameGetBoolean = StringUtils.isAllNotBlank(viewModelNameGet);
            }

            // 0x34 is all, view model and property 9.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubmitBackground()
                        viewModelSubmitBackground = viewModel.getSubmitBackground();
                    }
            }

            // 0x26 is all, view model and phoneValid; slot 1 is re-registered here the same way as
            // slot 0.
            if ((dirtyFlags & 0x26L) != 0) {

                    // read viewModel.phoneValid
                    ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.phoneValid;
                    }
                    updateRegistration(1, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.phoneValid.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            // buttonBackground is a plain field that is not observed, so it refreshes only when
            // the model itself changes or on a full pass.
            if ((dirtyFlags & 0x24L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonBackground
                        viewModelButtonBackground = viewModel.buttonBackground;
                    }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // The androidx setText adapter skips the update when the text already matches, which
            // keeps the caret in place after the inverse listener writes phone back.
            TextViewBindingAdapter.setText(this.inputField, viewModelNameGet);

            // mboundView4, which carries the clear-phone callback, takes its visibility from the
            // isAllNotBlank result.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView4, viewModelNameGetStringUtilsIsAllNotBlankViewModelNameGetBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text watcher and click listeners are attached only on a full invalidation; the
            // listener objects never change, so later passes don't repeat this.
            TextViewBindingAdapter.setTextWatcher(this.inputField
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , nameChangeListener
                    );
            // The theme's main colour is converted to a drawable for the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(intToColor));
            ViewBindingAdapter.setBackground(this.mboundView2, DrawableFactory.createHairlineDrawable());
            this.mboundView4.setOnClickListener(mCallback4);
            this.confirmText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, viewModelSubmitBackground);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Attaches the submit callback and makes nameText clickable only while phoneValid is
            // true.
            ViewBindingAdapter.setOnClick(this.nameText, mCallback5, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmText, viewModelButtonBackground);
        }
        // The included header runs its own pending bindings at the end of every pass.
        executeBindingsOn(dataModel);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId is the id given to each PositionClickListener in the constructor. Each case
        // reads viewModel once into a local and does nothing when no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BindPhoneViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BindPhoneViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                BindPhoneViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openBindAccount();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.phoneValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dataModel
        flag 4 (0x10L): viewModel property 9 (submit background)
        flag 5 (0x20L): all
    flag mapping end*/
}
