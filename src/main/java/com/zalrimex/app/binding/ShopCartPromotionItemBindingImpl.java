/*
 * Binds one cart promotion row to a CartPromotionViewModel. The model (local id 0) and its entity
 * field (local id 1) set bits 0x1 and 0x2, and invalidateAll sets 0x4. Theme colours and the two
 * fixed click listeners are applied only on the 0x4 full refresh. Drawables, gift visibility and
 * the gift click listener follow the model, while label, tips, gift text and the promotion link
 * follow the entity. The root and the link route taps through PositionClickListener ids 1 and 2 to
 * onClickView and openPromotion on whichever model is bound at tap time.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.CartPromotionViewModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ShopCartPromotionItemBindingImpl extends ItemShopCartPromotionBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback76;

    public ShopCartPromotionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ItemShopCartPromotionBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShopCartPromotionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots: the model and its entity field.
        super(bindingComponent, root, 2);
        this.mboundView0 =  (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (android.widget.TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 =  (android.widget.TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 =  (android.widget.TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 =  (android.widget.TextView)bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback75 = new PositionClickListener(this, 1);
        mCallback76 = new PositionClickListener(this, 2);
        // The first pass must be a full refresh, because only that pass sets the root background,
        // the gift text colour and both fixed click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4. 0x4 also lies inside 0x7 and 0x5, so a full refresh re-reads
     * the model and the entity as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.CartPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in both 0x5 and 0x7, so a new model refreshes its drawables and listener and also
     * re-reads its entity.
     */
    public void setViewModel(@Nullable com.zalrimex.app.item.CartPromotionViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Local id 0 is the model and 1 is its entity field; the handlers mark a bit only for
     * BindingIds.ALL.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPromotionChanged((com.zalrimex.app.item.CartPromotionViewModel) object, fieldId);
            case 1 :
                return onEntityChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.ShopCartPromotionItemEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onPromotionChanged(com.zalrimex.app.item.CartPromotionViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEntityChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.ShopCartPromotionItemEntity> Entity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelGetPromotionTagBackground = null;
        com.zalrimex.app.item.CartPromotionViewModel viewModel = this.viewModel;
        java.lang.String entityGetLabel = null;
        java.lang.String entityGetTips = null;
        android.view.View.OnClickListener viewModelGetPromotionClickListener = null;
        int ThemeManagerGetInstancegetPromotionColor = 0;
        int ThemeManagerGetInstancegetSecondaryColor = 0;
        int entityIsMeet = 0;
        java.lang.String giftText = null;
        boolean viewModelGiftForPromotion = false;
        android.graphics.drawable.Drawable viewModelGetPromotionTagOutline = null;
        java.lang.String entityGetPromotionUrlText = null;
        boolean entityGetPromotionUrlTextNotBlank = false;
        androidx.databinding.ObservableField<com.zalrimex.app.entity.ShopCartPromotionItemEntity> entity = null;
        com.zalrimex.app.entity.ShopCartPromotionItemEntity entityGet = null;

        // Theme colours are read only on a full refresh, so a later theme change reaches this row
        // only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ThemeManagerGetInstancegetPromotionColor = ThemeManager.getInstance().getPromotionColor();
            ThemeManagerGetInstancegetSecondaryColor = ThemeManager.getInstance().getSecondaryColor();
        }

        // Any of the three bits re-reads the entity, so an entity-only change still passes through
        // here.
        if ((dirtyFlags & 0x7L) != 0) {

                // The model's own values are read only for 0x1 or 0x4. After an entity-only change
                // they stay at their defaults, but they are not applied, because the 0x5 block
                // below is skipped too.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    viewModelGetPromotionTagBackground = viewModel.getPromotionTagBackground();
                    viewModelGiftForPromotion = viewModel.giftForPromotion;
                    viewModelGetPromotionClickListener = viewModel.getPromotionClickListener();
                    viewModelGetPromotionTagOutline = viewModel.getPromotionTagOutline();
                }

                if (viewModel != null) {
                    // read viewModel.entity
                    entity = viewModel.entity;
                }
                // Re-registering local id 1 moves the listener to the current model's entity
                // field, or drops it when that field is missing.
                updateRegistration(1, entity);


                if (entity != null) {
                    // read entity.get()
                    entityGet = entity.get();
                }


                if (entityGet != null) {
                    entityGetPromotionUrlText = entityGet.getPromotionUrlText();
                    entityGetLabel = entityGet.getLabel();
                    entityGetTips = entityGet.getTips();
                    // isMeet is kept as 1 or 0 because setStateColor below takes an int; a missing
                    // entity counts as 0 and shows the show-gift text.
                    entityIsMeet = entityGet.isMeet() ? 1 : 0;
                }
                // Bits 0x8 to 0x40 only record the branch in this local copy and are not read
                // later.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (entityIsMeet != 0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

            entityGetPromotionUrlTextNotBlank = StringUtils.isAllNotBlank(entityGetPromotionUrlText);
            // gift button text depends on whether the promotion is met
            giftText = mboundView3.getResources().getString((entityIsMeet != 0) ? (R.string.str_select_gift) : (R.string.str_show_gift));
        }

        // Root taps go to mCallback75 (id 1) and link taps to mCallback76 (id 2). Both listeners
        // are fixed objects, so setting them once per full refresh is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.setBackgroundColor(this.mboundView0, ThemeManagerGetInstancegetSecondaryColor);
            this.mboundView0.setOnClickListener(mCallback75);
            this.mboundView3.setTextColor(ThemeManagerGetInstancegetPromotionColor);
            this.mboundView4.setOnClickListener(mCallback76);
        }
        // The gift tag's click listener comes from the model rather than PositionClickListener, so
        // it is replaced whenever the model changes.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelGetPromotionTagOutline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelGetPromotionTagBackground);
            ViewBindingAdapters.setVisible(this.mboundView3, viewModelGiftForPromotion);
            this.mboundView3.setOnClickListener(viewModelGetPromotionClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityGetLabel);
            // mboundView2's colour is chosen from the 1 or 0 meet value.
            ColorBindingAdapters.setStateColor(this.mboundView2, entityIsMeet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityGetTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, giftText);
            // Example: a blank link text hides mboundView4; a non-blank one shows it with that
            // text.
            ViewBindingAdapters.setVisible(this.mboundView4, entityGetPromotionUrlTextNotBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityGetPromotionUrlText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalrimex.app.item.CartPromotionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // sourceId tells which fixed listener fired: 1 passes the tapped view to onClickView, and
        // 2 calls openPromotion. With no model bound, either tap is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // callback method call
                    viewModel.onClickView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // callback method call
                    viewModel.openPromotion();
                }
                break;
            }
        }
    }
}
