/*
 * Renders one coupon row from a CouponItemViewModel with Android data binding and sends two kinds
 * of click back to it. setViewModel and the seven observable callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * view model's fields and observables, and writes only the views whose bits are set. Bit 0x1
 * covers the view model's plain fields and coupon, bits 0x2 to 0x40 each cover one observable, and
 * 0x80 forces every view plus the click listeners. The constructor maps the views and calls
 * invalidateAll, so the first pass binds everything.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.OrderCouponEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.CouponItemViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Binds one CouponItemViewModel to a coupon row. The five text views passed to ItemUseCouponBinding
 * become first to fifth. first shows the coupon title, second the stackable badge, third the
 * description, fourth the coupon type and fifth the title observable.
 */
public class ItemUseCouponBindingImpl extends ItemUseCouponBinding implements PositionClickListener.ClickCallback2 {
    /**
     * Both are null: the layout has no included layouts and no extra id-only views, so mapBindings
     * finds all 13 views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Both are created once in the constructor, with source ids 1 and 2, and
     * _internalCallbackOnClick switches on those ids. The row gets mCallback8 and the image at
     * index 12 gets mCallback7.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // 0x80 requests a full rebind, 0x1-0x40 mark the view model and its observables as changed
    private long mDirtyFlags = -1;
    /**
     * These are bound views with no public field in the base class; each number is the view's
     * index in the mapped bindings array.
     */
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LinearLayout mboundView10;
    private final ImageView mboundView12;
    private final TextView mboundView2;
    private final TextView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView9;

    /**
     * Collects the 13 tagged views of the inflated layout into an array and hands it to the
     * private constructor.
     */
    public ItemUseCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemUseCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each observable slot 0 to 6 used by updateRegistration and
        // onFieldChange. Array indices 5, 8, 4, 3 and 11 become the first to fifth text, in that
        // order.
        super(bindingComponent, root, 7
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once its reference is held, each mapped view's tag is reset to null; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first pass writes every view and attaches the click
        // listeners, which no other bit does.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reached through local field 0. Only BindingIds.ALL marks bit 0x1; any other property id
     * returns false, and no rebind follows. The six observable handlers below follow the same
     * rule, each with its own bit.
     */
    private boolean onViewModelChanged(CouponItemViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass reread validityText and write it to the text view at index 6.
     */
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rereads discountText, a CouponText rather than a String, into the third text.
     */
    private boolean onDescriptionChanged(ObservableField<CouponText> description, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rereads expanded; its value only sets the selected state of the image at index 12.
     */
    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads ellipsized, which drives the visibility of the image at index 12.
     */
    private boolean onHiddenChanged(ObservableBoolean hidden, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 rereads usageText into the fifth text.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rereads the ObservableInt and applies it as the fifth text's maximum line count.
     */
    private boolean onMaxLinesChanged(ObservableInt maxLines, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CouponItemViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onHiddenChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onMaxLinesChanged((ObservableInt) object, fieldId);
            case 5 :
                return onDescriptionChanged((ObservableField<CouponText>) object, fieldId);
            case 6 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Registers the new view model in slot 0 so its property changes reach onViewModelChanged. It
     * then marks bit 0x1, which is part of every mask in executeBindings, so all views and all
     * seven slots are reread. A null view model is accepted and binds the defaults.
     */
    public void setViewModel(CouponItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified, and a rebind is requested, on every call, even when the same
        // view model is set again.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold whenever the view model or a field is null: null drawables and
        // texts, 0 and false.
        Drawable viewModelTypeBackground = null;
        java.lang.String viewModelCouponTitle = null;
        java.lang.String viewModelCouponType = null;
        Drawable viewModelAvailableSeparator = null;
        int viewModelAvailableTextColor = 0;
        boolean viewModelCouponIsSupportMultiNot2 = false;
        java.lang.String viewModelCouponStackableText = null;
        CouponText viewModelDescriptionGet = null;
        java.lang.String viewModelTitleGet = null;
        Drawable viewModelForeground = null;
        Drawable viewModelBadgeBackground = null;
        boolean viewModelCouponSelected = false;
        int viewModelMaxLinesGet = 0;
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelAvailable = false;
        Drawable viewModelBackground = null;
        boolean viewModelSelectedGet = false;
        boolean viewModelHiddenNot = false;
        boolean viewModelCouponSelectedNot = false;
        boolean stackableUnselected = false;
        CouponItemViewModel viewModel = mViewModel;

        // 0xff covers the eight tracked bits; higher bits are scratch values added during this
        // pass only.
        if ((dirtyFlags & 0xffL) != 0) {

                // Runs when the view model was replaced or on a full rebind. The plain fields and
                // the coupon entity are not observed, so they are reread only on these bits.
                if ((dirtyFlags & 0x81L) != 0) {
                        OrderCouponEntity viewModelCoupon = null;
                        int viewModelCouponIsSupportMulti = 0;

                        if (viewModel != null) {
                            viewModelCoupon = viewModel.coupon;
                            viewModelTypeBackground = viewModel.getInactiveBackground();
                            viewModelForeground = viewModel.getDefaultBackground();
                            viewModelBadgeBackground = viewModel.getCircleBackground();
                            viewModelBackground = viewModel.getActiveBackground();
                            viewModelAvailable = viewModel.active;
                        }
                    // Records which way active went, in local bits used only within this pass.
                    if((dirtyFlags & 0x81L) != 0) {
                        if(viewModelAvailable) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // With no coupon, isSupportMulti stays 0, so the badge reads non-stackable
                        // and the coupon counts as unselected.
                        if (viewModelCoupon != null) {
                            viewModelCouponIsSupportMulti = viewModelCoupon.getIsSupportMulti();
                            viewModelCouponTitle = viewModelCoupon.getTitle();
                            viewModelCouponSelected = viewModelCoupon.isSelected();
                            viewModelCouponType = viewModelCoupon.getType();
                        }

                        // The separator drawable and mboundView2's text color depend only on
                        // active: the first resource of each pair when active, the second
                        // otherwise.
                        viewModelAvailableSeparator = AppCompatResources.getDrawable(mboundView9.getContext(),
                                viewModelAvailable ? R.drawable.coupon_separator_light : R.drawable.coupon_separator_dark);
                        viewModelAvailableTextColor = getColorFromResource(mboundView2,
                                viewModelAvailable ? R.color.color_eb4b4b : R.color.color_b2b2b2);
                        // isSupportMulti 0 gives the non-stackable text and any other value the
                        // stackable text. A value of 2 also keeps the badge out of the selected
                        // state computed below.
                        viewModelCouponIsSupportMultiNot2 = viewModelCouponIsSupportMulti != 2;
                        boolean viewModelCouponIsSupportMulti0 = viewModelCouponIsSupportMulti == 0;
                    if((dirtyFlags & 0x81L) != 0) {
                        // 0x2000 is set exactly when isSupportMulti is not 2; after the batch it
                        // gates the computation of the inverted coupon selection.
                        if(viewModelCouponIsSupportMultiNot2) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x81L) != 0) {
                        if(viewModelCouponIsSupportMulti0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // The strings come from secondText's resources, the view that shows them.
                        // For example, isSupportMulti 1 yields str_stackable and 0 yields
                        // str_non_stackable.
                        viewModelCouponStackableText = viewModelCouponIsSupportMulti0
                                ? secondText.getResources().getString(R.string.str_non_stackable)
                                : secondText.getResources().getString(R.string.str_stackable);
                }
                // Mask 0x83 means view model replaced, full rebind or usageText changed.
                // updateRegistration points slot 1 at whatever observable the view model holds
                // now, so a replaced field is followed as well as its value. The blocks below
                // repeat this for slots 2 to 6.
                if ((dirtyFlags & 0x83L) != 0) {
                        ObservableField<String> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.usageText;
                        }
                        updateRegistration(1, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                        ObservableField<String> viewModelSubtitle = null;
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.validityText;
                        }
                        updateRegistration(2, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                // The visibility value is ellipsized.get() itself; it is false when the view model
                // or the observable is null.
                if ((dirtyFlags & 0x89L) != 0) {
                        ObservableBoolean viewModelHidden = null;
                        if (viewModel != null) {
                            // read viewModel.hidden
                            viewModelHidden = viewModel.ellipsized;
                        }
                        updateRegistration(3, viewModelHidden);
                        // read !(viewModel.hidden)
                        viewModelHiddenNot = viewModelHidden != null && viewModelHidden.get();
                }
                // A null observable leaves the count at 0, which is still written to the fifth
                // text.
                if ((dirtyFlags & 0x91L) != 0) {
                        ObservableInt viewModelMaxLines = null;
                        if (viewModel != null) {
                            // read viewModel.maxLines
                            viewModelMaxLines = viewModel.maxLines;
                        }
                        updateRegistration(4, viewModelMaxLines);
                        if (viewModelMaxLines != null) {
                            viewModelMaxLinesGet = viewModelMaxLines.get();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        ObservableField<CouponText> viewModelDescription = null;
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.discountText;
                        }
                        updateRegistration(5, viewModelDescription);
                        if (viewModelDescription != null) {
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
                // Mask 0xc1 covers expanded. A null observable leaves the image unselected.
                if ((dirtyFlags & 0xc1L) != 0) {
                        ObservableBoolean viewModelSelected = null;
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.expanded;
                        }
                        updateRegistration(6, viewModelSelected);
                        if (viewModelSelected != null) {
                            viewModelSelectedGet = viewModelSelected.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x2000L) != 0) {
                // read !(viewModel.coupon.selected)
                viewModelCouponSelectedNot = !viewModelCouponSelected;
        }
        // stackableUnselected is true only when isSupportMulti is not 2 and the coupon is not
        // selected. The negation it relies on is computed only under 0x2000, and without 0x2000
        // this is false anyway.
        if ((dirtyFlags & 0x81L) != 0) {
                stackableUnselected = viewModelCouponIsSupportMultiNot2 ? viewModelCouponSelectedNot : false;
            if((dirtyFlags & 0x81L) != 0) {
                if(stackableUnselected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // The badge shows as selected only when the coupon is also active. Example: isSupportMulti
        // 1, coupon unselected and active true gives true. The same coupon inactive, or with
        // isSupportMulti 2, gives false.
        boolean stackableSelected = ((dirtyFlags & 0x81L) != 0 && stackableUnselected) ? viewModelAvailable : false;

        // Listeners are attached only on a full rebind, because both callbacks are final; they
        // read mViewModel when the click happens, not here.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback7);
        }
        // Everything here comes from plain fields and the coupon. The badge drawable is shared by
        // the image at index 7 and by secondText, but their selected states differ: the image
        // follows the coupon's selection alone.
        if ((dirtyFlags & 0x81L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelBackground);
            ViewBindingAdapter.setBackground(this.mboundView10, viewModelForeground);
            this.mboundView2.setTextColor(viewModelAvailableTextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, viewModelBadgeBackground);
            ViewBindingAdapters.setSelected(this.mboundView7, viewModelCouponSelected);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelAvailableSeparator);
            TextViewBindingAdapter.setText(this.firstText, viewModelCouponTitle);
            ViewBindingAdapter.setBackground(this.secondText, viewModelBadgeBackground);
            ViewBindingAdapters.setSelected(this.secondText, stackableSelected);
            TextViewBindingAdapter.setText(this.secondText, viewModelCouponStackableText);
            ViewBindingAdapter.setBackground(this.fourthText, viewModelTypeBackground);
            TextViewBindingAdapter.setText(this.fourthText, viewModelCouponType);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView12, viewModelHiddenNot);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.setSelected(this.mboundView12, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The line limit and the text sit under different bits, so either can change without
            // rewriting the other.
            this.fifthText.setMaxLines(viewModelMaxLinesGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.fifthText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each PositionClickListener was built with. 1, the row, calls
        // notifyCouponRefresh; 2, the image at index 12, calls toggleExpanded.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CouponItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A row click that arrives while no view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.notifyCouponRefresh();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CouponItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The same guard applies to the image click; toggleExpanded runs on the view model
                // held at click time.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleExpanded();
                }
                break;
            }
        }
    }
}
