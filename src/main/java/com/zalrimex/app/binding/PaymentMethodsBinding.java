/*
 * Binds the checkout payment screen's views to a CheckoutViewModel with AndroidX data binding. The
 * registered observables (amount, cashier, hasHiddenMethods, expanded) and the two contained
 * bindings report changes through onFieldChange, which sets bits in mDirtyFlags. executeBindings
 * takes and clears those bits, refreshes only the affected views, and then runs the contained
 * bindings. A full rebind also applies the theme's promotion color and attaches two click
 * listeners. Their clicks return through _internalCallbackOnClick, which either toggles expansion
 * or submits the payment on the model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.util.TimeUtils;
import com.zalrimex.app.page.CheckoutViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Acts as the ClickCallback2 for both PositionClickListeners built in the constructor, and tells
 * them apart by the id each was created with.
 */
public class PaymentMethodsBinding extends ActivityCheckoutBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 12 binding slots: 0–8 are this layout's own views, 9 and 10 are the included
        // layouts, and 11 is the view looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // include_header is placed inside the root view (index 0), and its binding lands in slot
        // 9.
        sIncludes.setIncludes(0, new String[] { "include_header" }, new int[] { 9 }, new int[] { R.layout.include_header });
        // view_loading_state is placed inside overlayFrame (index 1), and its binding lands in
        // slot 10.
        sIncludes.setIncludes(1, new String[] { "view_loading_state" }, new int[] { 10 }, new int[] { R.layout.view_loading_state });
        sViewsWithIds = new SparseIntArray();
        // The R.id.ll_payment_methods view is found by id, stored in slot 11, and passed to the
        // superclass.
        sViewsWithIds.put(R.id.ll_payment_methods, 11);
    }
    /**
     * Bit layout: 0x1 model replaced, 0x2 amount, 0x4 cashier, 0x8 loading-state include, 0x10
     * hasHiddenMethods, 0x20 expanded, 0x40 header include, 0x80 full rebind. The field starts at
     * -1 until the constructor's invalidateAll sets it to 0x80. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout overlayFrame;
    private final android.widget.TextView amountText;
    private final android.widget.ImageView arrowImage;
    private final android.widget.TextView countdownText;
    private final android.widget.LinearLayout payMethodsLayout;
    private final android.widget.TextView tipsText;
    private final androidx.cardview.widget.CardView summaryCard;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView actionText;
    // listeners
    private final View.OnClickListener payClickListener;
    private final View.OnClickListener cardClickListener;

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching localFieldId 0–6 in onFieldChange.
        super(bindingComponent, root, 7
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[9]
            , (LinearContentBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Both included bindings are registered as contained, so their rebinds are coordinated
        // through this binding.
        setContainedBinding(this.pager);
        setContainedBinding(this.content);
        this.overlayFrame = (android.widget.FrameLayout) bindings[1];
        this.overlayFrame.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[5];
        this.arrowImage.setTag(null);
        this.countdownText = (android.widget.TextView) bindings[2];
        this.countdownText.setTag(null);
        this.payMethodsLayout = (android.widget.LinearLayout) bindings[4];
        this.payMethodsLayout.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[6];
        this.tipsText.setTag(null);
        this.summaryCard = (androidx.cardview.widget.CardView) bindings[7];
        this.summaryCard.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[8];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new PositionClickListener(this, 1);
        // The ids let _internalCallbackOnClick tell the listeners apart. Id 1 is later set on
        // payMethodsLayout and id 2 on summaryCard.
        cardClickListener = new PositionClickListener(this, 2);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this alone refreshes all
                // of this binding's views.
                mDirtyFlags = 0x80L;
        }
        pager.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pager.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setPaymentModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentModel(CheckoutViewModel Model) {
        // Registers the model as local field 0 so whole-model notifications reach onModelChanged.
        // Null removes the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 appears in the masks 0x83, 0x85, 0x91 and 0xa1, so a new model rereads every
            // model value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the localFieldId given to updateRegistration: 0 model, 1 amount, 2
        // cashier, 3 loading-state include, 4 hasHiddenMethods, 5 expanded, 6 header. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((CheckoutViewModel) object, fieldId);
            case 1 :
                return onAmountChanged((ObservableField<CouponText>) object, fieldId);
            case 2 :
                return onEntityChanged((ObservableField<CashierEntity>) object, fieldId);
            case 3 :
                return onLoadingStateChanged((LinearContentBinding) object, fieldId);
            case 4 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(CheckoutViewModel Model, int fieldId) {
        // Only a whole-model notification counts; the model's individual property ids are ignored
        // here.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(ObservableField<CouponText> AmountObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 so the countdown and tips text are both rebuilt from the current cashier entity.
     */
    private boolean onEntityChanged(ObservableField<CashierEntity> EntityObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStateChanged(LinearContentBinding LoadingState, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EnabledObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 so the arrow image is reselected for the new expanded state.
     */
    private boolean onExpandedChanged(ObservableBoolean ExpandedObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during the pass
        // set bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutViewModel model = mModel;
        // the theme color is only read on a full rebind
        int themeColor = (dirtyFlags & 0x80L) != 0 ? ThemeManager.getInstance().getPromotionColor() : 0;
        Drawable arrowDrawable = null;
        String stringFormatDurationEntityGetCountDownSeconds = null;
        String blockGetPayCashierTips = null;
        CouponText amountGet = null;
        boolean hasHiddenMethods = false;

        // 0xb7 is the union of every mask that reads the model. The include bits 0x8 and 0x40 are
        // left out, so their changes skip model reading and only rerun the contained bindings.
        if ((dirtyFlags & 0xb7L) != 0) {

            // Example: a new amount marks 0x2; since 0x2 & 0x83 is nonzero, only amount is reread
            // and only amountText is updated.
            if ((dirtyFlags & 0x83L) != 0) {
                        // read model.amount.get()
                        ObservableField<CouponText> amount = model != null ? model.amount : null;
                        // Registration is redone each pass so the listener follows the current
                        // model's field, or is dropped when the model is null.
                        updateRegistration(1, amount);

                        if (amount != null) {
                            amountGet = amount.get();
                        }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                        // read model.cashier.get()
                        ObservableField<CashierEntity> entity = model != null ? model.cashier : null;
                        updateRegistration(2, entity);

                        CashierEntity entityGet = null;
                        if (entity != null) {
                            entityGet = entity.get();
                        }

                        CashierEntity.Block modelBlock = null;
                        long entityGetCountDownSeconds = 0;
                        // With no entity, the block stays null and the countdown stays 0.
                        if (entityGet != null) {
                            // read entity.getBlock()
                            modelBlock = entityGet.getBlock();
                            // read entity.getCountDownSeconds()
                            entityGetCountDownSeconds = entityGet.getCountDownSeconds();
                        }

                        if (modelBlock != null) {
                            // read entity.getBlock().getPayCashierTips()
                            blockGetPayCashierTips = modelBlock.getPayCashierTips();
                        }
                        // The countdown text is always formatted, even with no entity, in which
                        // case it is formatted from 0 seconds.
                        stringFormatDurationEntityGetCountDownSeconds = TimeUtils.formatDuration(entityGetCountDownSeconds);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                        // read model.hasHiddenMethods.get()
                        ObservableBoolean hasHiddenMethodsField = model != null ? model.hasHiddenMethods : null;
                        // hasHiddenMethods stays false when the model or its field is missing.
                        updateRegistration(4, hasHiddenMethodsField);

                        if (hasHiddenMethodsField != null) {
                            hasHiddenMethods = hasHiddenMethodsField.get();
                        }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                        // read model.expanded.get()
                        ObservableBoolean expandedField = model != null ? model.expanded : null;
                        updateRegistration(5, expandedField);

                        boolean expanded = false;
                        if (expandedField != null) {
                            expanded = expandedField.get();
                        }
					if((dirtyFlags & 0xa1L) != 0) {
						if(expanded) {
								dirtyFlags |= 0x200L;
						}
						else {
								dirtyFlags |= 0x100L;
						}
					}
                    // true selects ic_arrow_up_gray and false selects ic_arrow_down_gray, so a
                    // missing model or field shows the down arrow. The drawable is loaded with
                    // arrowImage's context.
                    if(expanded) {
                        arrowDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.ic_arrow_up_gray);
                    }
                    else {
                        arrowDrawable = AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.ic_arrow_down_gray);
                    }
            }
        }

        // Countdown and tips share the 0x85 mask, so they are always updated together from the
        // same entity read.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, stringFormatDurationEntityGetCountDownSeconds);
            TextViewBindingAdapter.setText(this.tipsText, blockGetPayCashierTips);
        }
        // Runs only on a full rebind: the promotion color is not observed and the listeners never
        // change, so applying them once per full rebind is enough.
        if ((dirtyFlags & 0x80L) != 0) {
            this.countdownText.setTextColor(themeColor);
            this.amountText.setTextColor(themeColor);
            this.payMethodsLayout.setOnClickListener(payClickListener);
            this.summaryCard.setOnClickListener(cardClickListener);
            ViewBindingAdapter.setBackground(this.actionText, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // Passes hasHiddenMethods, which is false without a model, to the visibility adapter
            // for payMethodsLayout.
            ViewBindingAdapters.setVisibilityBoolean(this.payMethodsLayout, hasHiddenMethods);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
        }
        // Contained bindings run after this binding's own views.
        executeBindingsOn(pager);
        executeBindingsOn(content);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Id 1 (payMethodsLayout) calls toggleExpanded and id 2 (summaryCard) calls submitPayment.
        // Other ids, or a null model, do nothing.
        switch(sourceId) {
            case 1: {
                // model
                CheckoutViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleExpanded();
                }
                break;
            }
            case 2: {
                // model
                CheckoutViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.submitPayment();
                }
                break;
            }
        }
    }
}
