/*
 * Binds a lucky-draw page layout to a LuckDrawViewModel. The constructor maps the inflated view
 * tree into view fields, and executeBindings copies view-model values into those views. Each
 * observable that executeBindings reads is registered under a local id from 0 to 6. When one
 * reports a change, onFieldChange sets its bit in mDirtyFlags, and the next pass refreshes only
 * the views whose mask shares a set bit. Bit 0x100, set by invalidateAll, forces every view and
 * both click listeners. The header and includeLoading bindings are invalidated, checked, given the
 * lifecycle owner and executed together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.LuckDrawViewModel;
import com.zalrimex.app.view.widget.AutoPollRecyclerView;
import com.zalrimex.app.view.widget.luckydraw.LuckyDrawView;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.library.databinding.IncludeLoadingBinding;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Implements ClickCallback2 so each PositionClickListener can call back into
 * _internalCallbackOnClick with the id it was built with.
 */
public class LuckDrawBinding extends LuckyDrawPageBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 20 binding slots, the same count that mapBindings receives in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the root ConstraintLayout, includes include_header, and its binding lands at
        // index 9.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {9},
            new int[] {R.layout.include_header});
        // Slot 8, the flFooter FrameLayout, includes include_loading, and its binding lands at
        // index 10.
        sIncludes.setIncludes(8, 
            new String[] {"include_loading"},
            new int[] {10},
            new int[] {R.layout.include_loading});
        // These views have ids but no binding expressions, and mapBindings stores them at indices
        // 11 to 19 so the superclass receives them as typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mScrollView, 11);
        sViewsWithIds.put(R.id.luckDrawView, 12);
        sViewsWithIds.put(R.id.clBottom, 13);
        sViewsWithIds.put(R.id.flWinners, 14);
        sViewsWithIds.put(R.id.clWinners, 15);
        sViewsWithIds.put(R.id.tvWinner, 16);
        sViewsWithIds.put(R.id.tvUserName, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.rvWinner, 19);
    }
    // views
    private final ConstraintLayout clRoot;
    private final FrameLayout flFooter;
    private final TextView tvAction;
    private final IncludeLoadingBinding includeLoading;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public LuckDrawBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 20-entry array laid out by the tables above; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LuckDrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids that onFieldChange handles, 0 to 7; the remaining
        // arguments hand the superclass its view fields in the order it declares them.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[15]
            , (FrameLayout) bindings[14]
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[9]
            , (ImageView) bindings[1]
            , (View) bindings[18]
            , (LuckyDrawView) bindings[12]
            , (NestedScrollView) bindings[11]
            , (AutoPollRecyclerView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            );
        // Each bound view has its tag cleared once mapBindings has located it.
        this.pointsLayout.setTag(null);
        // Registering an included binding as contained ties it to this binding's rebinding and
        // lifecycle.
        setContainedBinding(this.header);
        this.bannerImage.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvAction = (TextView) bindings[7];
        this.tvAction.setTag(null);
        this.flFooter = (FrameLayout) bindings[8];
        this.flFooter.setTag(null);
        this.includeLoading = (IncludeLoadingBinding) bindings[10];
        setContainedBinding(this.includeLoading);
        this.ruleButton.setTag(null);
        this.pointsValueView.setTag(null);
        this.myPointsTitleView.setTag(null);
        this.consumeHintView.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Marking everything dirty at construction makes the first pass assign every view and both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask in executeBindings, so every view is recomputed;
                // assigning instead of OR-ing discards pending bits, which that full pass already
                // covers.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so each is invalidated on its own.
        header.invalidateAll();
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending while its own flags are nonzero or while either
            // included binding is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LuckDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LuckDrawViewModel ViewModel) {
        // Slot 4 makes the view model itself observed, so a BindingIds.ALL notification from it
        // later raises bit 0x10 through onViewModelChanged.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every data mask from 0x110 to 0x150, so a new view model refreshes
            // every bound value, not only one field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 pointsVisible, 1 loadingState, 2
        // myPointsTitle, 3 consumeHint, 4 the view model, 5 pointsValue and 6 backgroundImage.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelChanged((LuckDrawViewModel) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPrizeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this reacts only to a whole-object notification (BindingIds.ALL)
     * and sets one dirty bit; returning true tells the framework to schedule a rebind.
     */
    private boolean onViewModelChanged(LuckDrawViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which only the consumeHintView mask 0x118 includes.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which only the flFooter visibility mask 0x112 includes.
     */
    private boolean onEnabledChanged(ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which only the pointsValueView mask 0x130 includes.
     */
    private boolean onSubtitleChanged(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which only the pointsLayout visibility mask 0x111 includes.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which only the banner image mask 0x150 includes.
     */
    private boolean onPrizeChanged(ObservableField<java.lang.String> Prize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which only the myPointsTitleView mask 0x114 includes.
     */
    private boolean onTextChanged(ObservableField<java.lang.String> Text, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in no mask in executeBindings, so it only keeps hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPointsTitle = null;
        java.lang.Boolean loadingState = null;
        boolean loadingStateUnboxed = false;
        Drawable viewModelCreateWhiteCornerDrawable = null;
        ObservableBoolean viewModelPointsVisible = null;
        boolean viewModelPointsVisibleGet = false;
        java.lang.String viewModelConsumeHint = null;
        java.lang.String viewModelBackgroundImage = null;
        Drawable viewModelCreateBackgroundDrawable = null;
        java.lang.String viewModelPointsValue = null;
        ObservableField<java.lang.Boolean> viewModelLoadingState = null;
        ObservableField<java.lang.String> viewModelMyPointsTitleField = null;
        ObservableField<java.lang.String> viewModelConsumeHintField = null;
        ObservableField<java.lang.String> viewModelPointsValueField = null;
        ObservableField<java.lang.String> viewModelBackgroundImageField = null;
        LuckDrawViewModel viewModel = mViewModel;

        // 0x17f covers the data bits 0x1 to 0x40 plus 0x100; when none of these is set, no
        // view-model value is read.
        if ((dirtyFlags & 0x17fL) != 0) {


            // For example, if only slot 5 fired, dirtyFlags is 0x20: 0x20 & 0x111 is 0, so this
            // block is skipped while the 0x130 block runs.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsVisible
                        viewModelPointsVisible = viewModel.getPointsVisible();
                    }
                    // Registering on every pass moves the listener to the current observable; a
                    // null observable clears the slot, and the value stays false.
                    updateRegistration(0, viewModelPointsVisible);


                    if (viewModelPointsVisible != null) {
                        // read viewModel.pointsVisible.get()
                        viewModelPointsVisibleGet = viewModelPointsVisible.get();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    updateRegistration(1, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.get()
                        loadingState = viewModelLoadingState.get();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // passes false to setVisible.
                    loadingStateUnboxed = ViewDataBinding.safeUnbox(loadingState);
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myPointsTitle
                        viewModelMyPointsTitleField = viewModel.getMyPointsTitle();
                    }
                    updateRegistration(2, viewModelMyPointsTitleField);


                    if (viewModelMyPointsTitleField != null) {
                        viewModelPointsTitle = viewModelMyPointsTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.consumeHint
                        viewModelConsumeHintField = viewModel.getConsumeHint();
                    }
                    updateRegistration(3, viewModelConsumeHintField);


                    if (viewModelConsumeHintField != null) {
                        viewModelConsumeHint = viewModelConsumeHintField.get();
                    }
            }
            // The drawables depend on no observable, so they are rebuilt only when the view model
            // changes or on full invalidation.
            if ((dirtyFlags & 0x110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createWhiteCornerDrawable()
                        viewModelCreateWhiteCornerDrawable = viewModel.createWhiteCornerDrawable();
                        // read viewModel.createBackgroundDrawable()
                        viewModelCreateBackgroundDrawable = viewModel.createBackgroundDrawable();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsValue
                        viewModelPointsValueField = viewModel.getPointsValue();
                    }
                    updateRegistration(5, viewModelPointsValueField);


                    if (viewModelPointsValueField != null) {
                        viewModelPointsValue = viewModelPointsValueField.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundImage
                        viewModelBackgroundImageField = viewModel.getBackgroundImage();
                    }
                    updateRegistration(6, viewModelBackgroundImageField);


                    if (viewModelBackgroundImageField != null) {
                        viewModelBackgroundImage = viewModelBackgroundImageField.get();
                    }
            }
        }
        // Views are written only after every read; with a null view model these setters receive
        // null or false.
        if ((dirtyFlags & 0x110L) != 0) {

            ViewBindingAdapter.setBackground(this.pointsLayout, viewModelCreateWhiteCornerDrawable);
            ViewBindingAdapter.setBackground(this.tvAction, viewModelCreateBackgroundDrawable);
            ViewBindingAdapter.setBackground(this.ruleButton, viewModelCreateBackgroundDrawable);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            ViewAdapter.setVisible(this.pointsLayout, viewModelPointsVisibleGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The same icon_luck_draw_bg drawable fills both drawable arguments of setImageUrl.
            ImageBindingAdapter.setImageUrl(this.bannerImage, viewModelBackgroundImage, AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.icon_luck_draw_bg), AppCompatResources.getDrawable(this.bannerImage.getContext(), R.drawable.icon_luck_draw_bg));
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.tvAction.setOnClickListener(mCallback2);
            this.ruleButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            ViewAdapter.setVisible(this.flFooter, loadingStateUnboxed);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            TextViewBindingAdapter.setText(this.pointsValueView, viewModelPointsValue);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            TextViewBindingAdapter.setText(this.myPointsTitleView, viewModelPointsTitle);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            TextViewBindingAdapter.setText(this.consumeHintView, viewModelConsumeHint);
        }
        // Included bindings run their own pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(includeLoading);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel takes effect; a click
        // while it is null does nothing.
        LuckDrawViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel.showActivityRules()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showActivityRules();
                }
                break;
            }
            case 2: {
                // viewModel.openMyPrize()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openMyPrize();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.pointsVisible
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): viewModel.myPointsTitle
        flag 3 (0x8L): viewModel.consumeHint
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.pointsValue
        flag 6 (0x40L): viewModel.backgroundImage
        flag 7 (0x80L): header
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
