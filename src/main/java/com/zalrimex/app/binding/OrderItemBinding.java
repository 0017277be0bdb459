/*
 * Binds one order row: it holds sixteen bound views, reads an OrderItem view model and the
 * observable fields it exposes, and routes clicks back to that view model. Changes come in through
 * setViewModel, invalidateAll or onFieldChange. Each of these records bits in mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask they touch. Four sources are observed, with local ids 0 to 3:
 * the order field, the statusText field, the view model itself and the totalPrice field. Eight
 * PositionClickListener instances share _internalCallbackOnClick, which picks an OrderItem action
 * by id.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.OrderStatusUtils;
import com.zalrimex.app.item.OrderItem;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implementing ClickCallback2 lets every PositionClickListener built in the constructor call back
 * into _internalCallbackOnClick on this instance.
 */
public class OrderItemBinding extends ItemListBinding implements PositionClickListener.ClickCallback2 {

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_goods_container is looked up by id. mapBindings puts it in slot 16, the one slot
        // the constructor passes to the superclass instead of keeping in a field here.
        sViewsWithIds.put(R.id.ll_goods_container, 16);
    }
    // views
    @NonNull
    private final MaterialCardView leftCard;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final FlexboxLayout discountLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView orderNumberText;
    @NonNull
    private final LinearLayout priceLayout;
    @NonNull
    private final TextView receiverText;
    @NonNull
    private final MaterialCardView rightCard;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView storeNameText;
    @NonNull
    private final FlexboxLayout tagLayout;
    @NonNull
    private final TextView totalText;
    // listeners
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback27;
    // dirty flags
    private long mDirtyFlags = -1;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout once and fills 17 slots: indices 0 to 15 are the
        // bound views kept below, and 16 is ll_goods_container from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 used by updateRegistration and onFieldChange.
        // bindings[16] is passed to the superclass.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[16]
            );
        this.actionText = (TextView) bindings[15];
        // This clears the tag that mapBindings used to find the view, so the tag is free again.
        // The same step repeats for every bound view below.
        this.actionText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.detailText = (TextView) bindings[9];
        this.detailText.setTag(null);
        this.discountLayout = (FlexboxLayout) bindings[8];
        this.discountLayout.setTag(null);
        this.leftCard = (MaterialCardView) bindings[13];
        this.leftCard.setTag(null);
        this.nameText = (TextView) bindings[10];
        this.nameText.setTag(null);
        this.orderNumberText = (TextView) bindings[3];
        this.orderNumberText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.receiverText = (TextView) bindings[11];
        this.receiverText.setTag(null);
        this.addressText = (TextView) bindings[12];
        this.addressText.setTag(null);
        this.rightCard = (MaterialCardView) bindings[14];
        this.rightCard.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.storeNameText = (TextView) bindings[2];
        this.storeNameText.setTag(null);
        this.tagLayout = (FlexboxLayout) bindings[5];
        this.tagLayout.setTag(null);
        this.totalText = (TextView) bindings[7];
        this.totalText.setTag(null);
        // setRootTag ties root back to this binding, so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback26 = new PositionClickListener(this, 6);
        // These eight listeners reach views through the setup block in executeBindings: 1
        // containerLayout (openDetail), 2 detailText (cancelOrder), 3 nameText (openLogistics), 4
        // receiverText (receiveOrder), 5 addressText (requestVerify), 6 leftCard (openComment), 7
        // rightCard (onDetailClick), 8 actionText (openCheckout).
        mCallback24 = new PositionClickListener(this, 4);
        mCallback22 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 8);
        mCallback25 = new PositionClickListener(this, 5);
        mCallback23 = new PositionClickListener(this, 3);
        mCallback21 = new PositionClickListener(this, 1);
        mCallback27 = new PositionClickListener(this, 7);
        // This sets only the 0x1000 bit, which every mask in executeBindings includes, so the
        // first bind writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change. The starting value
            // -1 and the value set by invalidateAll both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted, and any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((OrderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderItem ViewModel) {
        // Registering the new view model as local field 2 lets its property notifications reach
        // onChangeOrderViewModel. A null view model drops the previous registration.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every data mask of executeBindings but not in the 0x1000-only blocks.
            // A new view model therefore refreshes all data, while listeners and theme colors stay
            // as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits, because 0x1000 alone
                // already selects every block of executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is the order, 1 is statusText, 2 is the
        // view model and 3 is totalPrice. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEntity((ObservableField<OrderEntity>) object, fieldId);
            case 1 :
                return onChangeStoreName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOrderViewModel((OrderItem) object, fieldId);
            case 3 :
                return onChangeStatusField((ObservableField<text.span.builder.CouponText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderEntity(ObservableField<OrderEntity> ViewModelF, int fieldId) {
        // Only a change of the whole field (BindingIds.ALL) marks the order dirty. Any other
        // property id returns false, so it causes no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreName(ObservableField<String> ViewModelStoreName, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModel(OrderItem ViewModel, int fieldId) {
        // Each view model property id gets its own bit, so one property change touches only its
        // view: 4 to 0x10 showActions, 5 to 0x20 isPending, 21 to 0x40 shipOrComplete, 20 to 0x80
        // shipped, 19 to 0x100 buyAgainVisible, 16 to 0x200 commentable, 17 to 0x400 needVerify,
        // 11 to 0x800 payable. BindingIds.ALL sets 0x4 and refreshes all data.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusField(ObservableField<text.span.builder.CouponText> ViewModelH, int fieldId) {
        // Bit 0x8 appears only in the mask 0x100c, so a new total rewrites totalText alone.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being written sets fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when the view model or an observable is null, so the
        // visibility flags stay false and the texts are set to null.
        int AMPColor = 0;
        OrderItem ViewModel = viewModel;
        int ViewModelStatusColor = 0;
        int businessType = 0;
        boolean buyAgainVisible = false;
        boolean verifyVisible = false;
        ObservableField<String> ViewModelStatus = null;
        String ViewModelStatus_get = null;
        boolean payVisible = false;
        boolean modelIsBusinessType1 = false;
        boolean commentVisible = false;
        Drawable ViewModelCancelStyle = null;
        Drawable ViewModelPayStyle = null;
        OrderEntity ViewModelF = null;
        ObservableField<OrderEntity> ViewModelF_ = null;
        String ViewModelF_currencySymbol = null;
        text.span.builder.CouponText ViewModelTotalText = null;
        String ViewModelF_storeName = null;
        String ViewModelF_orderNumber = null;
        ObservableField<text.span.builder.CouponText> ViewModelH = null;
        String ViewModelF_status = null;
        String ViewModelF_status_1 = null;
        boolean ViewModelIsPending = false;
        boolean shipOrComplete = false;
        boolean shipped = false;
        boolean showActions = false;

        // The theme color is read only on a full invalidation, which matches the 0x1000-only block
        // below that applies it to amountText and totalText.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read the theme color
            AMPColor = ThemeManager.getInstance().getThemeColor();
        }

        // 0x1fff is the union of all thirteen bits, so this block runs on any change. Each inner
        // mask is 0x1000 plus the bits of the sources that block reads.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1024 fires on a full invalidation, a new view model (0x4) or property 5 (0x20).
            if ((dirtyFlags & 0x1024L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isPending()
                    ViewModelIsPending = ViewModel.isPending();
                }
            }
            // 0x1005 covers a full invalidation, a new view model and a replaced order value
            // (0x1). All order texts and the status color are recomputed together.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.order
                    ViewModelF_ = ViewModel.order;
                }

                    // The order field is registered again on every pass of this block, so swapping
                    // the view model moves the listener to the new order field. A null field
                    // unregisters local id 0.
                    updateRegistration(0, ViewModelF_);


                if (ViewModelF_ != null) {
                    // read ViewModel.order.get()
                    ViewModelF = ViewModelF_.get();
                }
                if (ViewModelF != null) {
                    // read the order's fields
                    businessType = ViewModelF.getBusinessType();
                    ViewModelF_currencySymbol = ViewModelF.getCurrencySymbol();
                    ViewModelF_storeName = ViewModelF.getStoreName();
                    ViewModelF_status = ViewModelF.getStatus();
                    ViewModelF_orderNumber = ViewModelF.getOrderNumber();
                }
                // With no order, businessType stays 0, so amountText is hidden. Only a business
                // type of exactly 1 makes the currency symbol visible.
                modelIsBusinessType1 = businessType == 1;
                // read com.zalrimex.app.util.OrderStatusUtils.getOrderStatusColor(ViewModel.order.get().getStatus())
                ViewModelStatusColor = OrderStatusUtils.getOrderStatusColor(ViewModelF_status);
                // read com.zalrimex.app.util.OrderStatusUtils.getOrderStatusText(ViewModel.order.get().getStatus())
                ViewModelF_status_1 = OrderStatusUtils.getOrderStatusText(ViewModelF_status);
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isCommentable()
                    commentVisible = ViewModel.isCommentable();
                }
            }
            // 0x1006 pairs the statusText field bit 0x2 with the view model bit. That field feeds
            // actionText's text, while the separate bit 0x800 drives actionText's visibility.
            if ((dirtyFlags & 0x1006L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.payLabel
                    ViewModelStatus = ViewModel.statusText;
                }

                    // Registering the field as local id 1 makes its later value changes arrive as
                    // bit 0x2. A null field unregisters id 1.
                    updateRegistration(1, ViewModelStatus);


                if (ViewModelStatus != null) {
                    // read ViewModel.payLabel.get()
                    ViewModelStatus_get = ViewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isBuyAgainVisible()
                    buyAgainVisible = ViewModel.isBuyAgainVisible();
                }
            }
            // Both backgrounds are plain field reads with no bit of their own, so they refresh
            // only on a full invalidation or a new view model.
            if ((dirtyFlags & 0x1004L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.cancelStyle
                    ViewModelCancelStyle = ViewModel.cancelBackground;
                    // read ViewModel.payStyle
                    ViewModelPayStyle = ViewModel.payBackground;
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isNeedVerify()
                    verifyVisible = ViewModel.isNeedVerify();
                }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isShipped()
                    shipped = ViewModel.isShipped();
                }
            }
            if ((dirtyFlags & 0x1014L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isShowActions()
                    showActions = ViewModel.isShowActions();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isPayable()
                    payVisible = ViewModel.isPayable();
                }
            }
            // 0x100c pairs the totalPrice field bit 0x8 with the view model bit, and local id 3
            // keeps that field observed.
            if ((dirtyFlags & 0x100cL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.totalPrice
                    ViewModelH = ViewModel.totalPrice;
                }

                    updateRegistration(3, ViewModelH);


                if (ViewModelH != null) {
                    // read ViewModel.totalPrice.get()
                    ViewModelTotalText = ViewModelH.get();
                }
            }
            if ((dirtyFlags & 0x1044L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.isShipOrComplete()
                    shipOrComplete = ViewModel.isShipOrComplete();
                }
            }

        }
        // This runs only on a full invalidation. Listeners, theme colors and the three hairline
        // backgrounds do not depend on view model data, so they are set only when invalidateAll
        // ran.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.actionText.setOnClickListener(mCallback2);
            ViewBindingAdapter.setBackground(this.priceLayout, DrawableFactory.createHairlineInsetDrawable());
            this.nameText.setOnClickListener(mCallback23);
            this.receiverText.setOnClickListener(mCallback24);
            this.addressText.setOnClickListener(mCallback25);
            this.leftCard.setOnClickListener(mCallback26);
            this.rightCard.setOnClickListener(mCallback27);
            this.containerLayout.setOnClickListener(mCallback21);
            ViewBindingAdapter.setBackground(this.tagLayout, DrawableFactory.createHairlineInsetDrawable());
            this.amountText.setTextColor(AMPColor);
            this.totalText.setTextColor(AMPColor);
            ViewBindingAdapter.setBackground(this.discountLayout, DrawableFactory.createHairlineInsetDrawable());
            this.detailText.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1014L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.discountLayout, showActions);
        }
        if ((dirtyFlags & 0x1044L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.nameText, shipOrComplete);
        }
        if ((dirtyFlags & 0x1084L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.receiverText, shipped);
        }
        // Example: property 19 changes, so onChangeOrderViewModel sets 0x100 and dirtyFlags is
        // 0x100. Only 0x1104 & 0x100 is non-zero, so isBuyAgainVisible is read and only
        // addressText changes visibility.
        if ((dirtyFlags & 0x1104L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.addressText, buyAgainVisible);
        }
        if ((dirtyFlags & 0x1204L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.leftCard, commentVisible);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.rightCard, verifyVisible);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.actionText, payVisible);
        }
        // amountText gets both its text and its visibility here: the currency symbol, shown only
        // when businessType is 1.
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, ViewModelF_currencySymbol);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.amountText, modelIsBusinessType1);
            TextViewBindingAdapter.setText(this.orderNumberText, ViewModelF_orderNumber);
            this.statusText.setTextColor(ViewModelStatusColor);
            TextViewBindingAdapter.setText(this.statusText, ViewModelF_status_1);
            TextViewBindingAdapter.setText(this.storeNameText, ViewModelF_storeName);
        }
        // actionText takes the pay background, and the four other action views share the cancel
        // background.
        if ((dirtyFlags & 0x1004L) != 0) {

            ViewBindingAdapter.setBackground(this.actionText, ViewModelPayStyle);
            ViewBindingAdapter.setBackground(this.nameText, ViewModelCancelStyle);
            ViewBindingAdapter.setBackground(this.receiverText, ViewModelCancelStyle);
            ViewBindingAdapter.setBackground(this.addressText, ViewModelCancelStyle);
            ViewBindingAdapter.setBackground(this.detailText, ViewModelCancelStyle);
        }
        // Only actionText's text depends on the statusText field.
        if ((dirtyFlags & 0x1006L) != 0) {

            TextViewBindingAdapter.setText(this.actionText, ViewModelStatus_get);
        }
        if ((dirtyFlags & 0x100cL) != 0) {

            TextViewBindingAdapter.setText(this.totalText, ViewModelTotalText);
        }
        // detailText's visibility follows isPending and is written for bit 0x20, a new view model
        // or a full invalidation.
        if ((dirtyFlags & 0x1024L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.detailText, ViewModelIsPending);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // This holds whether a view model was present. Each case reads viewModel at click time, so
        // a click after the view model was set to null does nothing.
        boolean ViewModel = false;
        // Each case number matches an id given to a PositionClickListener in the constructor. An
        // id outside 1 to 8 does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.openDetail()
                    ViewModel1.openDetail();
                }
                break;
            }
            case 2: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.cancelOrder()
                    ViewModel1.cancelOrder();
                }
                break;
            }
            case 3: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.openLogistics()
                    ViewModel1.openLogistics();
                }
                break;
            }
            case 4: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.receiveOrder()
                    ViewModel1.receiveOrder();
                }
                break;
            }
            case 5: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.requestVerify()
                    ViewModel1.requestVerify();
                }
                break;
            }
            case 6: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.openComment()
                    ViewModel1.openComment();
                }
                break;
            }
            case 7: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.onDetailClick()
                    ViewModel1.onDetailClick();
                }
                break;
            }
            case 8: {
                // ViewModel
                OrderItem ViewModel1 = viewModel;


                    // ViewModel != null
                    ViewModel = ViewModel1 != null;



                if(ViewModel) {
                    // ViewModel.openCheckout()
                    ViewModel1.openCheckout();
                }
                break;
            }
        }
    }
}
