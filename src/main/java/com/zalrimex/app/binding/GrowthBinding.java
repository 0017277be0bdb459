/*
 * Shows a growth and level card from a GrowthViewModel. The current GrowthEntity fills two images
 * and three texts, an ObservableInt drives the progress bar, an observable string sets the title
 * text, and an observable colour tints six text views. The model and each of its four observables
 * get their own slot and dirty bit (entity 0x1, model 0x2, progress 0x4, tips 0x8, colour 0x10),
 * and invalidateAll sets 0x20. executeBindings reads the flags once and redoes only the groups
 * whose mask meets them, so a progress change touches only the bar. A click on the next-level text
 * goes through a PositionClickListener to _internalCallbackOnClick, which calls openBlockUrl on
 * the bound model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.GrowthViewModel;
import io.pritatec.viewmodel.BindingIds;

public class GrowthBinding extends ProgressBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public GrowthBinding(DataBindingComponent bindings, View root) {
        // 11 tagged views are mapped and read back as indices 0 to 10 in the private constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 11, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt progressCount = null;
        com.zalrimex.app.item.GrowthViewModel growthModel = mGrowthModel;
        androidx.databinding.ObservableField<java.lang.String> growthModelTips = null;
        java.lang.String titleText = null;
        java.lang.String currentTitle = null;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.GrowthEntity> growthModelGrowth = null;
        java.lang.String growth = null;
        com.zalrimex.app.entity.GrowthEntity growthEntity = null;
        androidx.databinding.ObservableField<java.lang.Integer> growthModelLevelColor = null;
        java.lang.String currentIcon = null;
        java.lang.String card = null;
        int growthModelLevelColorGet = 0;
        int progress = 0;
        int intLevelColor = 0;
        java.lang.Integer growthModelLevelColorJavaLangIntegerGet = null;
        int nextLevel = 0;
        java.lang.String nextValue = null;
        int currentGrowth = 0;

        // 0x3f is the union of all six bits, so nothing is read from the model when no flag is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = entity 0x1 + model 0x2 + invalidate 0x20; a new model must re-read its growth
            // field just as a new entity value does.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (growthModel != null) {
                        // read growthModel.growth
                        growthModelGrowth = growthModel.growth;
                    }
                    // Registering the growth field in slot 0 means a later change to it reaches
                    // onEntityChanged and sets bit 0x1.
                    updateRegistration(0, growthModelGrowth);


                    if (growthModelGrowth != null) {
                        // read growthModel.growth.get()
                        growthEntity = growthModelGrowth.get();
                    }


                    // Without an entity, nextLevel and currentGrowth stay 0 and the URLs and title
                    // stay null, so both number texts show "0" and both images get a null URL.
                    if (growthEntity != null) {
                        // read growthModel.growth.get().currentCard2Url
                        card = growthEntity.getCurrentCard2Url();
                        // read growthModel.growth.get().nextLevelGrowthValue
                        nextLevel = growthEntity.getNextLevelGrowthValue();
                        // read growthModel.growth.get().currentTitle
                        currentTitle = growthEntity.getCurrentTitle();
                        // read growthModel.growth.get().currentGrowth
                        currentGrowth = growthEntity.getCurrentGrowth();
                        // read growthModel.growth.get().currentIconUrl
                        currentIcon = growthEntity.getCurrentIconUrl();
                    }
                nextValue = java.lang.String.valueOf(nextLevel);
                // %,d groups digits with the default locale's separator, e.g. 1234567 becomes
                // "1,234,567" in an English locale, while nextValue from String.valueOf stays
                // "1234567".
                growth = java.lang.String.format("%,d", currentGrowth);
            }
            // 0x26 = progress 0x4 + model 0x2 + invalidate 0x20; a null model or field leaves
            // progress at 0.
            if ((dirtyFlags & 0x26L) != 0) {
                    if (growthModel != null) {
                        // read growthModel.progress
                        progressCount = growthModel.progress;
                    }
                    updateRegistration(2, progressCount);


                    if (progressCount != null) {
                        // read growthModel.progress.get()
                        progress = progressCount.get();
                    }
            }
            // 0x2a = tips 0x8 + model 0x2 + invalidate 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (growthModel != null) {
                        // read growthModel.tips
                        growthModelTips = growthModel.tips;
                    }
                    updateRegistration(3, growthModelTips);


                    if (growthModelTips != null) {
                        // read growthModel.tips.get()
                        titleText = growthModelTips.get();
                    }
            }
            // 0x32 = colour 0x10 + model 0x2 + invalidate 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (growthModel != null) {
                        // read growthModel.levelColor
                        growthModelLevelColor = growthModel.levelColor;
                    }
                    updateRegistration(4, growthModelLevelColor);


                    if (growthModelLevelColor != null) {
                        // read growthModel.levelColor.get()
                        growthModelLevelColorJavaLangIntegerGet = growthModelLevelColor.get();
                    }


                    // read growthModel.levelColor.get()
                    growthModelLevelColorGet = androidx.databinding.ViewDataBinding.safeUnbox(growthModelLevelColorJavaLangIntegerGet);
                // safeUnbox turns a null Integer into 0, so with no colour set the six texts get
                // colour int 0, which Android treats as fully transparent.
                intLevelColor = growthModelLevelColorGet;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.coverImage, card, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.levelIcon, currentIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTitleText, currentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.growthText, growth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextLevelValueText, nextValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The same colour goes to all six views, including percentText and levelText, which
            // get no text from this binding.
            this.titleText.setTextColor(intLevelColor);
            this.currentTitleText.setTextColor(intLevelColor);
            this.growthText.setTextColor(intLevelColor);
            this.percentText.setTextColor(intLevelColor);
            this.levelText.setTextColor(intLevelColor);
            this.nextLevelValueText.setTextColor(intLevelColor);
        }
        // The listener is attached only on invalidateAll (bit 0x20), because mCallback3 is created
        // once and does not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextLevelText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.progress.setProgress(progress);
        }
    }
    /**
     * Reads mGrowthModel at click time, so the click reaches whichever model is bound at that
     * moment and is ignored while none is bound; sourceId is not checked because the only listener
     * created here uses id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // growthModel
        com.zalrimex.app.item.GrowthViewModel growthModel = mGrowthModel;
        // growthModel != null
        boolean growthModelJavaLangObjectNull = false;



        growthModelJavaLangObjectNull = (growthModel) != (null);
        if (growthModelJavaLangObjectNull) {




            growthModel.openBlockUrl();
        }
    }

    public void setGrowthModel(GrowthViewModel GrowthModel) {
        // Moves slot 1 to the new model, so its ALL notifications set bit 0x2 and the previous
        // model's no longer do.
        updateRegistration(1, GrowthModel);
        this.mGrowthModel = GrowthModel;
        synchronized(this) {
            // Bit 0x2 is part of every group mask, so a new model refreshes all fields and
            // re-registers slots 0, 2, 3 and 4 to the new model's observables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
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

    @Override
    public void  invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but it lies inside every mask in executeBindings, so every
                // view and the click listener are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each handler below sets
        // that slot's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onEntityChanged(((androidx.databinding.ObservableField<com.zalrimex.app.entity.GrowthEntity>) object), fieldId);
            case 1 :
                return onModelChanged(((com.zalrimex.app.item.GrowthViewModel) object), fieldId);
            case 2 :
                return onCountChanged(((androidx.databinding.ObservableInt) object), fieldId);
            case 3 :
                return onTitleChanged(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onLevelChanged(((androidx.databinding.ObservableField<java.lang.Integer>) object), fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BindingIds.ALL; any other field id returns false and leaves the views
     * untouched.
     */
    private boolean onEntityChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.GrowthEntity> GrowthGrowth, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification from the model itself marks every group dirty through bit 0x2, not just one
     * field.
     */
    private boolean onModelChanged(com.zalrimex.app.item.GrowthViewModel GrowthModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt GrowthProgress, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> GrowthTips, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLevelChanged(androidx.databinding.ObservableField<java.lang.Integer> GrowthLevelColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setGrowthModel((com.zalrimex.app.item.GrowthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private GrowthBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 5 observable slots (0 to 4) match the cases of onFieldChange; bindingComponents[7] is
        // the progress bar handed to the superclass.
        super(bindings, root, 5
            , (com.zalrimex.app.view.widget.CustomProgressBar) bindingComponents[7]
            );

        this.rootFrame = (android.widget.FrameLayout) bindingComponents[0];
        this.rootFrame.setTag(null);
        this.coverImage = (android.widget.ImageView) bindingComponents[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindingComponents[10];
        this.titleText.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindingComponents[2];
        this.levelIcon.setTag(null);
        this.currentTitleText = (android.widget.TextView) bindingComponents[3];
        this.currentTitleText.setTag(null);
        this.nextLevelText = (android.widget.TextView) bindingComponents[4];
        this.nextLevelText.setTag(null);
        this.growthText = (android.widget.TextView) bindingComponents[5];
        this.growthText.setTag(null);
        this.percentText = (android.widget.TextView) bindingComponents[6];
        this.percentText.setTag(null);
        this.levelText = (android.widget.TextView) bindingComponents[8];
        this.levelText.setTag(null);
        this.nextLevelValueText = (android.widget.TextView) bindingComponents[9];
        this.nextLevelValueText.setTag(null);
        this.progress.setTag(null);

        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // Called after mCallback3 exists, so the first pass (bit 0x20) can attach it to
        // nextLevelText.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.ImageView coverImage;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView levelIcon;
    private final android.widget.TextView currentTitleText;
    private final android.widget.TextView nextLevelText;
    private final android.widget.TextView growthText;
    private final android.widget.TextView percentText;
    private final android.widget.TextView levelText;
    private final android.widget.TextView nextLevelValueText;
    private final android.view.View.OnClickListener mCallback3;
}
