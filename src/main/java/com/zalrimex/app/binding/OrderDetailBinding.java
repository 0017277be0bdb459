/*
 * Binds the order detail screen's views to an OrderDetailViewModel and sends taps on its cards and
 * rows back to that view model. Observable fields and view model properties report changes through
 * onFieldChange, whose handlers OR one bit into mDirtyFlags; setViewModel and invalidateAll set
 * bits directly and then request a rebind. executeBindings takes and clears those bits under the
 * lock, recomputes only the values whose masks overlap them, writes them to the views, and then
 * runs the included header binding. Theme backgrounds, colors and every click listener are applied
 * only on a full rebind, which the constructor starts.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.OrderDetailViewModel;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.NumberChecks;
import com.zalrimex.app.util.OrderStatusUtils;
import com.zalrimex.app.util.PriceFormatter;

import text.span.builder.CouponText;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

/**
 * Implements ClickCallback2 so that it can be passed as the callback of each PositionClickListener
 * built in the constructor; those listeners report their fixed id to _internalCallbackOnClick.
 */
public class OrderDetailBinding extends ActivityOrderDetailBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Sized for the 60 slots that mapBindings fills: slots 0 to 53 hold tagged views, 54 holds the
     * included header binding, and 55 to 59 hold views found by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(60);
    /**
     * Maps layout view ids to slots 55 to 59, so mapBindings can place views that carry an id but
     * no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains the include; its include_header binding lands in slot 54 and
        // is handed to the superclass as a RefreshPageBaseBinding.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{54},
                new int[]{com.azoya.cecsfn.R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 55 to 59 are only passed to the superclass by index; this binding writes no values
        // to them.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.nsv_root, 55);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.ivTip, 56);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.ll_goods_container, 57);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.fly_recommend, 58);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.fmv_floating, 59);
    }

    // one bit per observable, 0x20 for the view model, 0x20000 for a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Its background is filled with the theme's header color, and only on a full rebind.
     */
    @NonNull
    private final LinearLayout headerLayout;
    /**
     * Shows the order's lastTrackUpdatedAt string as it is, with no formatting.
     */
    @NonNull
    private final TextView lastTrackTimeText;
    @NonNull
    private final TextView receiverNameText;
    @NonNull
    private final TextView receiverPhoneText;
    /**
     * Gets its text from getPostCodeText, which is refreshed only on a full rebind or when a new
     * view model is set, not on property events.
     */
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final TextView receiverAddressText;
    /**
     * Visible only when the order's idImgCanVerify equals 1; 0 or any other value hides it.
     */
    @NonNull
    private final LinearLayout idVerifyContainer;
    @NonNull
    private final TextView noteText;
    /**
     * Shows the label that OrderStatusUtils derives from the order's status string.
     */
    @NonNull
    private final TextView statusText;
    /**
     * Shows the view model's payCountdownText; its background color is the theme's tag color, set
     * on a full rebind.
     */
    @NonNull
    private final TextView orderTypeText;
    @NonNull
    private final TextView labelText;
    /**
     * Shown only when the order's business type equals 3.
     */
    @NonNull
    private final FlexboxLayout businessTypeTags;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView pointsUsedText;
    /**
     * Hidden only when the subtotal is exactly 0.0 and the business type is 3 at the same time.
     */
    @NonNull
    private final FlexboxLayout pointsContainer;
    @NonNull
    private final TextView subtotalText;
    /**
     * Its visibility follows the tax amount text and the business type, not the shipping discount
     * amount; see executeBindings.
     */
    @NonNull
    private final FlexboxLayout shippingDiscountContainer;
    @NonNull
    private final TextView orderNumberText;
    /**
     * Shows the view model's taxAmount text.
     */
    @NonNull
    private final TextView trackingText;
    /**
     * Hidden for business type 3 and shown for any other type, including a missing order.
     */
    @NonNull
    private final FlexboxLayout shippingContainer;
    @NonNull
    private final TextView shippingFeeText;
    /**
     * Shown only when the shipping discount amount passes NumberChecks.isPositive and the business
     * type is not 3.
     */
    @NonNull
    private final FlexboxLayout discountContainer;
    @NonNull
    private final TextView shippingDiscountText;
    @NonNull
    private final FlexboxLayout productDiscountContainer;
    @NonNull
    private final TextView productDiscountText;
    @NonNull
    private final FlexboxLayout pointsDiscountContainer;
    /**
     * Shows getPointsDiscountText from the view model, refreshed only on a full rebind or when a
     * new view model is set.
     */
    @NonNull
    private final TextView shopNameText;
    @NonNull
    private final TextView pointsDiscountText;
    @NonNull
    private final TextView createdAtText;
    @NonNull
    private final FlexboxLayout discountTagContainer;
    @NonNull
    private final TextView totalText;
    /**
     * Its visibility follows isPayButtonVisible and is refreshed by property id 11.
     */
    @NonNull
    private final LinearLayout trackingLayout;
    @NonNull
    private final MaterialCardView trackingCard;
    @NonNull
    private final TextView warningText;
    /**
     * Its visibility follows hasActionButtons and is refreshed by property id 4.
     */
    @NonNull
    private final LinearLayout noticeLayout;
    /**
     * Each Space is shown or hidden together with one action card: spaceTop with actionCardOne,
     * spaceMiddle with Two, spaceBottom with Three, and spaceEnd with Four.
     */
    @NonNull
    private final Space spaceTop;
    @NonNull
    private final MaterialCardView actionCardOne;
    @NonNull
    private final Space spaceMiddle;
    @NonNull
    private final MaterialCardView actionCardTwo;
    @NonNull
    private final LinearLayout paymentLayout;
    @NonNull
    private final Space spaceBottom;
    @NonNull
    private final MaterialCardView actionCardThree;
    @NonNull
    private final Space spaceEnd;
    @NonNull
    private final MaterialCardView actionCardFour;
    @NonNull
    private final TextView paymentMethodText;
    /**
     * This binding never changes its visibility; its click copies the order number.
     */
    @NonNull
    private final MaterialCardView actionCardFive;
    /**
     * Visible when the order's lastTrackDesc is not blank; its click opens logistics.
     */
    @NonNull
    private final LinearLayout remarkLayout;
    // listeners
    private final View.OnClickListener mCallback86;
    /**
     * Each listener holds a fixed id that _internalCallbackOnClick switches on. The number in a
     * field's name differs from that id: this one carries id 5 and is set on actionCardOne, which
     * opens logistics.
     */
    private final View.OnClickListener mCallback90;
    /**
     * Id 2, set on remarkLayout; it opens logistics, as id 5 does.
     */
    private final View.OnClickListener mCallback83;
    /**
     * Id 3, set on card; it opens ID card upload.
     */
    private final View.OnClickListener mCallback88;
    /**
     * Id 8, set on actionCardFour; it opens comment submission.
     */
    private final View.OnClickListener mCallback93;
    /**
     * Id 1, set on actionCardFive; it copies the order number.
     */
    private final View.OnClickListener mCallback85;
    /**
     * Id 6, set on actionCardTwo; it shows the confirm receipt dialog.
     */
    private final View.OnClickListener mCallback91;
    /**
     * Id 7, set on actionCardThree; it calls checkAnotherOrder.
     */
    private final View.OnClickListener mCallback94;

    /**
     * fieldName is the registration slot given to updateRegistration, so each case must match the
     * slot used in executeBindings or setViewModel; a wrong slot would cast the object to the
     * wrong type. Returning true makes the base class schedule a rebind, and unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(final int fieldName, final Object object, final int fieldId) {
        switch (fieldName) {
            case 0:
                return onOrderTypeChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onSwitchChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onEntityChanged((androidx.databinding.ObservableField<com.zalrimex.app.entity.OrderEntity>) object, fieldId);
            case 3:
                return onNoteChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onViewModelChanged((com.zalrimex.app.page.OrderDetailViewModel) object, fieldId);
            case 6:
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
            case 7:
                return onWarningChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onTotalChanged((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 9:
                return onBuilderChanged((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
        }
        return false;
    }
    /**
     * ALL marks the whole view model dirty. Each known property id sets the one bit that gates a
     * single view: 7 the title text, 11 trackingLayout, 4 noticeLayout, and 21, 20, 19 and 16
     * action cards one to four. Any other id returns false and causes no rebind.
     */
    private boolean onViewModelChanged(OrderDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            // Every write to mDirtyFlags holds the lock on this binding, because executeBindings
            // reads and clears the flags under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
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
        else if (fieldId == 4) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        else if (fieldId == 21) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        else if (fieldId == 20) {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        else if (fieldId == 19) {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        else if (fieldId == 16) {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        return false;
    }
    /**
     * Slot 8, the totalPrice field; only a whole-value change counts, and other property ids are
     * ignored.
     */
    private boolean onTotalChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> Total, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the loadFailed flag, which drives the backdrop's visibility.
     */
    private boolean onSwitchChanged(androidx.databinding.ObservableBoolean Switch, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the view model's loading flag, and bit 0x10 gates the startFrame visibility
     * write.
     */
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the order field; its bit 0x4 drives the whole order section of executeBindings.
     */
    private boolean onEntityChanged(androidx.databinding.ObservableField<com.zalrimex.app.entity.OrderEntity> Entity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the uploadHint field, shown in warningText.
     */
    private boolean onWarningChanged(androidx.databinding.ObservableField<String> Warning, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the taxAmount field; bit 0x200 drives trackingText and the shippingDiscountContainer
     * visibility.
     */
    private boolean onBuilderChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> Builder, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, the payCountdownText field, shown in orderTypeText.
     */
    private boolean onOrderTypeChanged(androidx.databinding.ObservableField<String> OrderType, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the uploadTitle field, shown in noteText.
     */
    private boolean onNoteChanged(androidx.databinding.ObservableField<String> Note, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the header binding; bit 0x40 is left out of the main mask in executeBindings, so a
     * header change alone recomputes nothing there.
     */
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks root and fills the 60 slots using the view tags, sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public OrderDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observer slots, which matches cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[58]
            , (io.pritatec.viewmodel.ui.widget.FloatingMenuView) bindings[59]
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.core.widget.NestedScrollView) bindings[55]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            );
        // Clearing each captured view's tag removes the marker that mapBindings used to find it.
        this.backdrop.setTag(null);
        this.startFrame.setTag(null);
        // Makes the header binding a child of this one; executeBindings runs its pending work
        // through executeBindingsOn at the end.
        setContainedBinding(this.pager);
        this.iconEnd.setTag(null);
        // The root layout is slot 0, the one that contains the include.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.lastTrackTimeText = (android.widget.TextView) bindings[10];
        this.lastTrackTimeText.setTag(null);
        this.receiverNameText = (android.widget.TextView) bindings[12];
        this.receiverNameText.setTag(null);
        this.receiverPhoneText = (android.widget.TextView) bindings[13];
        this.receiverPhoneText.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[14];
        this.titleText2.setTag(null);
        this.receiverAddressText = (android.widget.TextView) bindings[15];
        this.receiverAddressText.setTag(null);
        this.idVerifyContainer = (android.widget.LinearLayout) bindings[16];
        this.idVerifyContainer.setTag(null);
        this.noteText = (android.widget.TextView) bindings[18];
        this.noteText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.orderTypeText = (android.widget.TextView) bindings[20];
        this.orderTypeText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[23];
        this.labelText.setTag(null);
        this.businessTypeTags = (com.google.android.flexbox.FlexboxLayout) bindings[24];
        this.businessTypeTags.setTag(null);
        this.hintText = (android.widget.TextView) bindings[25];
        this.hintText.setTag(null);
        this.pointsUsedText = (android.widget.TextView) bindings[26];
        this.pointsUsedText.setTag(null);
        this.pointsContainer = (com.google.android.flexbox.FlexboxLayout) bindings[27];
        this.pointsContainer.setTag(null);
        this.subtotalText = (android.widget.TextView) bindings[28];
        this.subtotalText.setTag(null);
        this.shippingDiscountContainer = (com.google.android.flexbox.FlexboxLayout) bindings[29];
        this.shippingDiscountContainer.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[3];
        this.orderNumberText.setTag(null);
        this.trackingText = (android.widget.TextView) bindings[30];
        this.trackingText.setTag(null);
        this.shippingContainer = (com.google.android.flexbox.FlexboxLayout) bindings[31];
        this.shippingContainer.setTag(null);
        this.shippingFeeText = (android.widget.TextView) bindings[32];
        this.shippingFeeText.setTag(null);
        this.discountContainer = (com.google.android.flexbox.FlexboxLayout) bindings[33];
        this.discountContainer.setTag(null);
        this.shippingDiscountText = (android.widget.TextView) bindings[34];
        this.shippingDiscountText.setTag(null);
        this.productDiscountContainer = (com.google.android.flexbox.FlexboxLayout) bindings[35];
        this.productDiscountContainer.setTag(null);
        this.productDiscountText = (android.widget.TextView) bindings[36];
        this.productDiscountText.setTag(null);
        this.pointsDiscountContainer = (com.google.android.flexbox.FlexboxLayout) bindings[37];
        this.pointsDiscountContainer.setTag(null);
        this.shopNameText = (android.widget.TextView) bindings[38];
        this.shopNameText.setTag(null);
        this.pointsDiscountText = (android.widget.TextView) bindings[39];
        this.pointsDiscountText.setTag(null);
        this.createdAtText = (android.widget.TextView) bindings[4];
        this.createdAtText.setTag(null);
        this.discountTagContainer = (com.google.android.flexbox.FlexboxLayout) bindings[40];
        this.discountTagContainer.setTag(null);
        this.totalText = (android.widget.TextView) bindings[41];
        this.totalText.setTag(null);
        this.trackingLayout = (android.widget.LinearLayout) bindings[42];
        this.trackingLayout.setTag(null);
        this.trackingCard = (com.google.android.material.card.MaterialCardView) bindings[43];
        this.trackingCard.setTag(null);
        this.warningText = (android.widget.TextView) bindings[44];
        this.warningText.setTag(null);
        this.noticeLayout = (android.widget.LinearLayout) bindings[45];
        this.noticeLayout.setTag(null);
        this.spaceTop = (android.widget.Space) bindings[46];
        this.spaceTop.setTag(null);
        this.actionCardOne = (com.google.android.material.card.MaterialCardView) bindings[47];
        this.actionCardOne.setTag(null);
        this.spaceMiddle = (android.widget.Space) bindings[48];
        this.spaceMiddle.setTag(null);
        this.actionCardTwo = (com.google.android.material.card.MaterialCardView) bindings[49];
        this.actionCardTwo.setTag(null);
        this.paymentLayout = (android.widget.LinearLayout) bindings[5];
        this.paymentLayout.setTag(null);
        this.spaceBottom = (android.widget.Space) bindings[50];
        this.spaceBottom.setTag(null);
        this.actionCardThree = (com.google.android.material.card.MaterialCardView) bindings[51];
        this.actionCardThree.setTag(null);
        this.spaceEnd = (android.widget.Space) bindings[52];
        this.spaceEnd.setTag(null);
        this.actionCardFour = (com.google.android.material.card.MaterialCardView) bindings[53];
        this.actionCardFour.setTag(null);
        this.paymentMethodText = (android.widget.TextView) bindings[6];
        this.paymentMethodText.setTag(null);
        this.actionCardFive = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.actionCardFive.setTag(null);
        this.remarkLayout = (android.widget.LinearLayout) bindings[8];
        this.remarkLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        // Marks root as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback86 = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        // The ids passed here must match the cases in _internalCallbackOnClick; an id with no case
        // makes the click do nothing.
        mCallback90 = new com.zalrimex.app.listener.PositionClickListener(this, 5);
        mCallback83 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback88 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback93 = new com.zalrimex.app.listener.PositionClickListener(this, 8);
        mCallback85 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback91 = new com.zalrimex.app.listener.PositionClickListener(this, 6);
        mCallback94 = new com.zalrimex.app.listener.PositionClickListener(this, 7);
        // Starts from a full rebind, so theme values and click listeners are applied on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        pager.invalidateAll();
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers slot 5 before storing the reference, so the previous view model stops reporting
     * and the new one's property events reach onViewModelChanged. A null view model unregisters
     * the slot, and the next pass gives every derived value null or false.
     */
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its view model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Works in two phases. First it computes local values, each gated by a mask of the dirty bits
     * that can change it. It then writes to the views under the same masks. Along the way it may
     * add derived bits (0x40000 and up) to its local copy of the flags, to remember which branch a
     * value took. Every observed field is read through updateRegistration, so replacing a field
     * object keeps the listener on the current one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and resetting it under one lock means a change that arrives during
        // the pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel during the pass affects only the next pass.
        OrderDetailViewModel viewModel = mViewModel;
        int warningBackgroundColor;
        int headerBackgroundColor;
        int highlightColor;
        String hint;
        // These theme values are used only in the full-rebind block further down, so outside a
        // full rebind they are left as zero or null and never written.
        if ((dirtyFlags & 0x20000L) != 0) {
            warningBackgroundColor = ThemeManager.getInstance().getWarningBackgroundColor();
            headerBackgroundColor = ThemeManager.getInstance().getHeaderBackgroundColor();
            highlightColor = ThemeManager.getInstance().getHighlightColor();
            hint = ThemeManager.getInstance().getHintText();
        } else {
            warningBackgroundColor = 0;
            headerBackgroundColor = 0;
            highlightColor = 0;
            hint = null;
        }
        boolean shippingDiscountVisible;
        int businessType;
        int subtotalIsZero;
        boolean fallbackVisible;
        CouponText productDiscountPrice;
        boolean idVerifyVisible;
        boolean sectionCodeVisible;
        String orderType;
        boolean loadFailed;
        boolean lastTrackVisible;
        boolean noticeVisible;
        boolean trackingVisible;
        OrderEntity order;
        String shopName;
        CouponText pointsDiscountPrice;
        CouponText shippingFeePrice;
        String receiverName;
        String statusLabel;
        String totalUsedPointsLabel;
        Drawable iconBackground;
        boolean productDiscountVisible;
        boolean isBusinessType3;
        String sectionName;
        String receiverAddress;
        boolean pointsDiscountVisible;
        String paymentMethod;
        String lastTrackUpdatedAt;
        String createdAt;
        Spanned title;
        String orderNumber;
        CouponText subtotalPrice;
        String note;
        boolean paymentMethodVisible;
        boolean loading;
        String warning;
        CouponText totalPrice;
        SpannableStringBuilder taxAmount;
        boolean taxAmountNotBlank;
        String secondaryTitle;
        CouponText shippingDiscountPrice;
        ObservableField<OrderEntity> orderField;
        String receiverCellphone;
        boolean notBusinessType3;
        boolean actionCardOneVisible;
        boolean actionCardTwoVisible;
        boolean actionCardThreeVisible;
        boolean actionCardFourVisible;

        // 0x3ffbf covers bits 0x1 to 0x20000 except 0x40, so a pass dirtied only by the header
        // skips every computation below and falls to the defaults.
        if ((dirtyFlags & 0x3ffbfL) != 0) {
            // Mask 0x20021 is a full rebind, a new view model or a change in slot 0. Registering
            // slot 0 again follows a replaced payCountdownText field object.
            if ((dirtyFlags & 0x20021L) != 0) {
                ObservableField<String> orderTypeField;
                if (viewModel != null) {
                    orderTypeField = viewModel.payCountdownText;
                } else {
                    orderTypeField = null;
                }
                updateRegistration(0, orderTypeField);
                if (orderTypeField != null) {
                    orderType = orderTypeField.get();
                } else {
                    orderType = null;
                }
            } else {
                orderType = null;
            }
            // Plain view model getters, each gated by its own property bit plus the view model and
            // full-rebind bits. With a null view model each falls back to false, which hides its
            // card.
            if ((dirtyFlags & 0x24020L) != 0 && viewModel != null) {
                actionCardTwoVisible = viewModel.isShipped();
            } else {
                actionCardTwoVisible = false;
            }
            if ((dirtyFlags & 0x21020L) != 0 && viewModel != null) {
                noticeVisible = viewModel.hasActionButtons();
            } else {
                noticeVisible = false;
            }
            if ((dirtyFlags & 0x30020L) != 0 && viewModel != null) {
                actionCardFourVisible = viewModel.canComment();
            } else {
                actionCardFourVisible = false;
            }
            if ((dirtyFlags & 0x20820L) != 0 && viewModel != null) {
                trackingVisible = viewModel.isPayButtonVisible();
            } else {
                trackingVisible = false;
            }
            if ((dirtyFlags & 0x22020L) != 0 && viewModel != null) {
                actionCardOneVisible = viewModel.isShipmentsOrComplete();
            } else {
                actionCardOneVisible = false;
            }
            // Mask 0x20022; loadFailed defaults to false when there is no view model or no field.
            if ((dirtyFlags & 0x20022L) != 0) {
                ObservableBoolean loadFailedField;
                if (viewModel != null) {
                    loadFailedField = viewModel.loadFailed;
                } else {
                    loadFailedField = null;
                }
                updateRegistration(1, loadFailedField);
                if (loadFailedField != null) {
                    loadFailed = loadFailedField.get();
                } else {
                    loadFailed = false;
                }
            } else {
                loadFailed = false;
            }
            // The order section runs on a full rebind, a new view model, or a new order value in
            // slot 2 (mask 0x20024).
            long orderFlags = dirtyFlags & 0x20024L;
            if (orderFlags != 0) {
                String discountPrefix;
                if (viewModel != null) {
                    orderField = viewModel.order;
                    // placeholder is used as the discount prefix in the three formatDiscount calls
                    // below.
                    discountPrefix = viewModel.placeholder;
                } else {
                    orderField = null;
                    discountPrefix = null;
                }
                updateRegistration(2, orderField);
                if (orderField != null) {
                    order = orderField.get();
                } else {
                    order = null;
                }
                double pointsDiscountAmount;
                String status;
                Integer isShowSectionCode;
                int totalUsedPoints;
                String lastTrackDesc;
                int idImgCanVerify;
                double shippingAmount;
                double productDiscountAmount;
                String currencySymbol;
                double shippingDiscountAmount;
                double subtotal;
                // With no order, every amount is 0 and every string null, so all order rows become
                // empty or hidden.
                if (order != null) {
                    idImgCanVerify = order.getIdImgCanVerify();
                    pointsDiscountAmount = order.getPointsDiscountAmount();
                    receiverName = order.getReceiverName();
                    status = order.getStatus();
                    isShowSectionCode = order.getIsShowSectionCode();
                    shippingAmount = order.getShippingAmount();
                    totalUsedPoints = order.getTotalUsedPoints();
                    productDiscountAmount = order.getProductDiscountAmount();
                    sectionName = order.getSectionName();
                    receiverAddress = order.getReceiverAddress();
                    receiverCellphone = order.getReceiverCellphone();
                    shippingDiscountAmount = order.getShippingDiscountAmount();
                    paymentMethod = order.getPaymentMethod();
                    lastTrackUpdatedAt = order.getLastTrackUpdatedAt();
                    businessType = order.getBusinessType();
                    currencySymbol = order.getCurrencySymbol();
                    createdAt = order.getCreatedAt();
                    subtotal = order.getSubtotal();
                    lastTrackDesc = order.getLastTrackDesc();
                    orderNumber = order.getOrderNumber();
                } else {
                    businessType = 0;
                    idImgCanVerify = 0;
                    totalUsedPoints = 0;
                    pointsDiscountAmount = 0.0;
                    productDiscountAmount = 0.0;
                    shippingDiscountAmount = 0.0;
                    shippingAmount = 0.0;
                    subtotal = 0.0;
                    receiverName = null;
                    status = null;
                    isShowSectionCode = null;
                    sectionName = null;
                    receiverAddress = null;
                    receiverCellphone = null;
                    paymentMethod = null;
                    lastTrackUpdatedAt = null;
                    createdAt = null;
                    lastTrackDesc = null;
                    orderNumber = null;
                    currencySymbol = null;
                }
                // Only the exact value 1 shows the ID verification container.
                if (idImgCanVerify == 1) {
                    idVerifyVisible = true;
                } else {
                    idVerifyVisible = false;
                }
                // Each discount row's visibility depends only on its own amount, as judged by
                // NumberChecks.isPositive.
                pointsDiscountVisible = NumberChecks.isPositive(pointsDiscountAmount);
                statusLabel = OrderStatusUtils.getOrderStatusText(status);
                // safeUnbox turns a null isShowSectionCode into 0, so a missing value hides
                // subtitleText.
                int sectionCode = ViewDataBinding.safeUnbox(isShowSectionCode);
                // An int count becomes its decimal text, so 120 used points shows as "120".
                totalUsedPointsLabel = String.valueOf(totalUsedPoints);
                productDiscountVisible = NumberChecks.isPositive(productDiscountAmount);
                shippingDiscountVisible = NumberChecks.isPositive(shippingDiscountAmount);
                paymentMethodVisible = StringUtils.isNotBlank(paymentMethod);
                // Kept as the inverse of isBusinessType3; it may be re-derived further down once
                // the 0xa00000 bits are known.
                notBusinessType3 = businessType != 3;
                if (businessType == 3) {
                    isBusinessType3 = true;
                } else {
                    isBusinessType3 = false;
                }
                // Each discount is formatted with the order's currency symbol and the placeholder
                // prefix; shipping uses formatPrice with no prefix.
                shippingDiscountPrice = PriceFormatter.formatDiscount(shippingDiscountAmount, currencySymbol, discountPrefix);
                pointsDiscountPrice = PriceFormatter.formatDiscount(pointsDiscountAmount, currencySymbol, discountPrefix);
                productDiscountPrice = PriceFormatter.formatDiscount(productDiscountAmount, currencySymbol, discountPrefix);
                shippingFeePrice = PriceFormatter.formatPrice(shippingAmount, currencySymbol);
                // An exact comparison: a subtotal of 0.0 (or -0.0) sets 1, while 0.01 sets 0.
                if (subtotal == 0.0) {
                    subtotalIsZero = 1;
                } else {
                    subtotalIsZero = 0;
                }
                subtotalPrice = PriceFormatter.formatPrice(subtotal, currencySymbol);
                lastTrackVisible = StringUtils.isNotBlank(lastTrackDesc);
                // Records which branch was taken as an extra bit in the local flags: 0x800000 for
                // a positive shipping discount and 0x400000 otherwise. Only 0x800000 is tested
                // later, through 0xa00000.
                if (orderFlags != 0) {
                    dirtyFlags |= shippingDiscountVisible ? 0x800000L : 0x400000L;
                }
                // Records the zero-subtotal test the same way: 0x80000 when the subtotal is zero
                // and 0x40000 otherwise.
                if ((dirtyFlags & 0x20024L) != 0) {
                    dirtyFlags |= subtotalIsZero != 0 ? 0x80000L : 0x40000L;
                }
                // An isShowSectionCode of 1 shows subtitleText; null (unboxed to 0), 0 or 2 hide
                // it.
                sectionCodeVisible = sectionCode == 1;
            } else {
                // The order is not dirty, so the order locals stay as defaults; the write block
                // that uses them is skipped under the same orderFlags test.
                orderField = null;
                subtotalPrice = null;
                shippingDiscountPrice = null;
                productDiscountPrice = null;
                idVerifyVisible = false;
                sectionCodeVisible = false;
                lastTrackVisible = false;
                order = null;
                subtotalIsZero = 0;
                pointsDiscountPrice = null;
                shippingFeePrice = null;
                receiverName = null;
                statusLabel = null;
                totalUsedPointsLabel = null;
                productDiscountVisible = false;
                businessType = 0;
                isBusinessType3 = false;
                sectionName = null;
                receiverAddress = null;
                receiverCellphone = null;
                pointsDiscountVisible = false;
                paymentMethod = null;
                lastTrackUpdatedAt = null;
                shippingDiscountVisible = false;
                createdAt = null;
                orderNumber = null;
                paymentMethodVisible = false;
                notBusinessType3 = false;
            }
            // These three values are not observed, so they refresh only when the view model is set
            // or on a full rebind.
            if ((dirtyFlags & 0x20020L) != 0 && viewModel != null) {
                shopName = viewModel.getPointsDiscountText();
                secondaryTitle = viewModel.getPostCodeText();
                iconBackground = viewModel.getPaymentIcon();
            } else {
                shopName = null;
                secondaryTitle = null;
                iconBackground = null;
            }
            // Also refreshed by view model property id 7 (bit 0x400).
            if ((dirtyFlags & 0x20420L) != 0 && viewModel != null) {
                title = viewModel.getLastTrackText();
            } else {
                title = null;
            }
            // Mask 0x20028; note comes from the uploadTitle field in slot 3.
            if ((dirtyFlags & 0x20028L) != 0) {
                ObservableField<String> noteField;
                if (viewModel != null) {
                    noteField = viewModel.uploadTitle;
                } else {
                    noteField = null;
                }
                updateRegistration(3, noteField);
                if (noteField != null) {
                    note = noteField.get();
                } else {
                    note = null;
                }
            } else {
                note = null;
            }
            // Mask 0x20030; loading defaults to false without a view model, which hides
            // startFrame.
            if ((dirtyFlags & 0x20030L) != 0) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(4, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // Mask 0x200a0; warning comes from the uploadHint field in slot 7.
            if ((dirtyFlags & 0x200a0L) != 0) {
                ObservableField<String> warningField;
                if (viewModel != null) {
                    warningField = viewModel.uploadHint;
                } else {
                    warningField = null;
                }
                updateRegistration(7, warningField);
                if (warningField != null) {
                    warning = warningField.get();
                } else {
                    warning = null;
                }
            } else {
                warning = null;
            }
            // Refreshed by property id 19 (bit 0x8000), and hidden when the view model is null.
            if ((dirtyFlags & 0x28020L) != 0 && viewModel != null) {
                actionCardThreeVisible = viewModel.canConfirmReceipt();
            } else {
                actionCardThreeVisible = false;
            }
            // Mask 0x20120; totalPrice comes from the field in slot 8 and is written to totalText
            // unchanged.
            if ((dirtyFlags & 0x20120L) != 0) {
                ObservableField<CouponText> totalPriceField;
                if (viewModel != null) {
                    totalPriceField = viewModel.totalPrice;
                } else {
                    totalPriceField = null;
                }
                updateRegistration(8, totalPriceField);
                if (totalPriceField != null) {
                    totalPrice = totalPriceField.get();
                } else {
                    totalPrice = null;
                }
            } else {
                totalPrice = null;
            }
            // The tax section also includes the order bit 0x4, because its result is combined with
            // notBusinessType3 further down.
            long taxFlags = dirtyFlags & 0x20224L;
            if (taxFlags != 0) {
                ObservableField<CouponText> taxAmountField;
                if (viewModel != null) {
                    taxAmountField = viewModel.taxAmount;
                } else {
                    taxAmountField = null;
                }
                updateRegistration(9, taxAmountField);
                if (taxAmountField != null) {
                    taxAmount = taxAmountField.get();
                } else {
                    taxAmount = null;
                }
                String taxAmountString;
                // Converted to a String only to test whether it is blank; trackingText receives
                // the builder itself.
                if (taxAmount != null) {
                    taxAmountString = taxAmount.toString();
                } else {
                    taxAmountString = null;
                }
                // fallbackVisible stays false on every path and is used as the otherwise value for
                // discountContainer.
                fallbackVisible = false;
                taxAmountNotBlank = StringUtils.isNotBlank(taxAmountString);
                // Records non-blank tax text as 0x200000 and blank text as 0x100000; 0x200000
                // later triggers the re-derivation of notBusinessType3.
                if (taxFlags != 0) {
                    dirtyFlags |= taxAmountNotBlank ? 0x200000L : 0x100000L;
                }
            } else {
                fallbackVisible = false;
                taxAmountNotBlank = false;
                taxAmount = null;
            }
        } else {
            fallbackVisible = false;
            loadFailed = false;
            loading = false;
            taxAmountNotBlank = false;
            subtotalIsZero = 0;
            businessType = 0;
            shippingDiscountVisible = false;
            notBusinessType3 = false;
            actionCardTwoVisible = false;
            noticeVisible = false;
            actionCardFourVisible = false;
            trackingVisible = false;
            actionCardOneVisible = false;
            isBusinessType3 = false;
            idVerifyVisible = false;
            productDiscountVisible = false;
            pointsDiscountVisible = false;
            paymentMethodVisible = false;
            lastTrackVisible = false;
            sectionCodeVisible = false;
            actionCardThreeVisible = false;
            secondaryTitle = null;
            iconBackground = null;
            shopName = null;
            lastTrackUpdatedAt = null;
            receiverName = null;
            receiverCellphone = null;
            order = null;
            statusLabel = null;
            receiverAddress = null;
            orderField = null;
            totalUsedPointsLabel = null;
            subtotalPrice = null;
            orderNumber = null;
            shippingFeePrice = null;
            shippingDiscountPrice = null;
            productDiscountPrice = null;
            pointsDiscountPrice = null;
            createdAt = null;
            paymentMethod = null;
            sectionName = null;
            note = null;
            orderType = null;
            taxAmount = null;
            totalPrice = null;
            warning = null;
            title = null;
        }
        // Recomputed from the flags after derived bits were added; those bits lie above 0x20024,
        // so the value is the same as before.
        long orderFlags = dirtyFlags & 0x20024L;
        boolean visibleValue;
        boolean pointsContainerVisible;
        if (orderFlags != 0) {
            visibleValue = true;
            // Example: subtotal 0.0 with business type 3 gives false and hides the container;
            // subtotal 12.5 with type 3, or 0.0 with type 2, gives true.
            pointsContainerVisible = !(subtotalIsZero != 0 ? isBusinessType3 : false);
        } else {
            visibleValue = true;
            pointsContainerVisible = false;
        }
        // 0xa00000 is set when a positive shipping discount or non-blank tax text was recorded;
        // only then is notBusinessType3 derived again from the order field as it is now. This
        // covers a pass where only the tax field changed, which left it at its default of false.
        if ((dirtyFlags & 0xa00000L) != 0) {
            if (viewModel != null) {
                orderField = viewModel.order;
            }
            // Registering the same field again in slot 2 keeps the existing listener; it matters
            // only when the order section did not run in this pass.
            updateRegistration(2, orderField);
            if (orderField != null) {
                order = orderField.get();
            }
            // Business type 3 gives false and any other type gives true. A null order with the
            // order section skipped uses businessType 0 and so gives true.
            notBusinessType3 = (order != null ? order.getBusinessType() : businessType) == 3 ? false : visibleValue;
        }
        long taxFlags = dirtyFlags & 0x20224L;
        // The mask contains no sign bit, so this is 1 when any tax-related bit is dirty and 0
        // otherwise.
        int taxFlagsCompare = taxFlags < 0 ? -1 : taxFlags == 0 ? 0 : 1;
        // Example: tax text "1.20" with business type 2 gives visible; blank tax text, or type 3,
        // gives hidden.
        boolean shippingDiscountContainerVisible = taxFlagsCompare != 0 ? taxAmountNotBlank ? notBusinessType3 : false : false;
        // The shipping discount must be positive in a pass where the order section ran; otherwise
        // the result is fallbackVisible, which is false.
        boolean discountContainerVisible = orderFlags != 0 && shippingDiscountVisible ? notBusinessType3 : fallbackVisible;
        if ((dirtyFlags & 0x20022L) != 0) {
            // The backdrop is shown exactly while loadFailed is true.
            ViewBindingAdapters.setVisible(this.backdrop, loadFailed);
        }
        if ((dirtyFlags & 0x20030L) != 0) {
            // startFrame is shown exactly while loading is true.
            ViewBindingAdapters.setVisible(this.startFrame, loading);
        }
        // Writes the three unobserved view model values only when they were read in this pass.
        if ((dirtyFlags & 0x20020L) != 0) {
            ViewBindingAdapter.setBackground(this.iconEnd, iconBackground);
            TextViewBindingAdapter.setText(this.titleText2, secondaryTitle);
            TextViewBindingAdapter.setText(this.shopNameText, shopName);
        }
        // Runs only on a full rebind. Theme backgrounds and colors and every click listener are
        // set here, so without the constructor's invalidateAll no card would respond to taps.
        if ((dirtyFlags & 0x20000L) != 0) {
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(headerBackgroundColor));
            // The tag background color is read straight from ThemeManager, not taken from a local
            // like the other colors.
            ViewBindingAdapter.setBackground(this.orderTypeText, Converters.convertColorToDrawable(ThemeManager.getInstance().getTagBackgroundColor()));
            ViewBindingAdapter.setBackground(this.labelText, DrawableFactory.getRowBackground());
            ViewBindingAdapter.setBackground(this.businessTypeTags, DrawableFactory.getRowBackground());
            TextViewBindingAdapter.setText(this.hintText, hint);
            ViewBindingAdapter.setBackground(this.pointsContainer, DrawableFactory.getRowBackground());
            ViewBindingAdapter.setBackground(this.shippingDiscountContainer, DrawableFactory.getRowBackground());
            ViewBindingAdapter.setBackground(this.shippingContainer, DrawableFactory.getRowBackground());
            ViewBindingAdapter.setBackground(this.discountContainer, DrawableFactory.getRowBackground());
            this.shippingDiscountText.setTextColor(highlightColor);
            ViewBindingAdapter.setBackground(this.productDiscountContainer, DrawableFactory.getRowBackground());
            this.productDiscountText.setTextColor(highlightColor);
            ViewBindingAdapter.setBackground(this.pointsDiscountContainer, DrawableFactory.getRowBackground());
            this.pointsDiscountText.setTextColor(highlightColor);
            ViewBindingAdapter.setBackground(this.discountTagContainer, DrawableFactory.getRowBackground());
            this.totalText.setTextColor(highlightColor);
            ViewBindingAdapter.setBackground(this.trackingLayout, DrawableFactory.getSectionBackground());
            // trackingCard carries id 4, which opens checkout.
            this.trackingCard.setOnClickListener(mCallback86);
            ViewBindingAdapter.setBackground(this.warningText, Converters.convertColorToDrawable(warningBackgroundColor));
            ViewBindingAdapter.setBackground(this.noticeLayout, DrawableFactory.getSectionBackground());
            this.actionCardOne.setOnClickListener(mCallback90);
            this.actionCardTwo.setOnClickListener(mCallback91);
            this.actionCardThree.setOnClickListener(mCallback94);
            this.actionCardFour.setOnClickListener(mCallback93);
            this.actionCardFive.setOnClickListener(mCallback85);
            this.remarkLayout.setOnClickListener(mCallback83);
            this.card.setOnClickListener(mCallback88);
        }
        // Every order-derived text and visibility is written together, in passes where the order
        // section ran.
        if (orderFlags != 0) {
            TextViewBindingAdapter.setText(this.lastTrackTimeText, lastTrackUpdatedAt);
            TextViewBindingAdapter.setText(this.receiverNameText, receiverName);
            TextViewBindingAdapter.setText(this.receiverPhoneText, receiverCellphone);
            TextViewBindingAdapter.setText(this.receiverAddressText, receiverAddress);
            ViewBindingAdapters.setVisible(this.idVerifyContainer, idVerifyVisible);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            ViewBindingAdapters.setVisible(this.businessTypeTags, isBusinessType3);
            TextViewBindingAdapter.setText(this.pointsUsedText, totalUsedPointsLabel);
            // Uses the combined zero-subtotal and business type test computed just above.
            ViewBindingAdapters.setVisible(this.pointsContainer, pointsContainerVisible);
            TextViewBindingAdapter.setText(this.subtotalText, subtotalPrice);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumber);
            // May use the value re-derived in the 0xa00000 block instead of the one from the order
            // section.
            ViewBindingAdapters.setVisible(this.shippingContainer, notBusinessType3);
            TextViewBindingAdapter.setText(this.shippingFeeText, shippingFeePrice);
            ViewBindingAdapters.setVisible(this.discountContainer, discountContainerVisible);
            TextViewBindingAdapter.setText(this.shippingDiscountText, shippingDiscountPrice);
            ViewBindingAdapters.setVisible(this.productDiscountContainer, productDiscountVisible);
            TextViewBindingAdapter.setText(this.productDiscountText, productDiscountPrice);
            ViewBindingAdapters.setVisible(this.pointsDiscountContainer, pointsDiscountVisible);
            TextViewBindingAdapter.setText(this.pointsDiscountText, pointsDiscountPrice);
            TextViewBindingAdapter.setText(this.createdAtText, createdAt);
            ViewBindingAdapters.setVisible(this.paymentLayout, paymentMethodVisible);
            TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethod);
            // Visibility follows whether lastTrackDesc is blank; the description text itself is
            // not written to any view here.
            ViewBindingAdapters.setVisible(this.remarkLayout, lastTrackVisible);
            // subtitleText takes both its visibility from isShowSectionCode and its text from
            // sectionName.
            ViewBindingAdapters.setVisible(this.subtitleText, sectionCodeVisible);
            TextViewBindingAdapter.setText(this.subtitleText, sectionName);
        }
        if ((dirtyFlags & 0x20028L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, note);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            TextViewBindingAdapter.setText(this.orderTypeText, orderType);
        }
        // Written whenever tax or order bits are dirty, so a blank tax text or business type 3
        // hides the container.
        if (taxFlagsCompare != 0) {
            ViewBindingAdapters.setVisible(this.shippingDiscountContainer, shippingDiscountContainerVisible);
        }
        // Mask 0x20220: the text is written on a full rebind, a new view model or a taxAmount
        // change.
        if ((dirtyFlags & 0x20220L) != 0) {
            TextViewBindingAdapter.setText(this.trackingText, taxAmount);
        }
        if ((dirtyFlags & 0x20120L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalPrice);
        }
        // Driven by property id 11 through isPayButtonVisible.
        if ((dirtyFlags & 0x20820L) != 0) {
            ViewBindingAdapters.setVisible(this.trackingLayout, trackingVisible);
        }
        if ((dirtyFlags & 0x200a0L) != 0) {
            TextViewBindingAdapter.setText(this.warningText, warning);
        }
        // Driven by property id 4 through hasActionButtons.
        if ((dirtyFlags & 0x21020L) != 0) {
            ViewBindingAdapters.setVisible(this.noticeLayout, noticeVisible);
        }
        // Each spacer shares its card's flag, so the two are always shown or hidden together.
        if ((dirtyFlags & 0x22020L) != 0) {
            ViewBindingAdapters.setVisible(this.spaceTop, actionCardOneVisible);
            ViewBindingAdapters.setVisible(this.actionCardOne, actionCardOneVisible);
        }
        if ((dirtyFlags & 0x24020L) != 0) {
            ViewBindingAdapters.setVisible(this.spaceMiddle, actionCardTwoVisible);
            ViewBindingAdapters.setVisible(this.actionCardTwo, actionCardTwoVisible);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            ViewBindingAdapters.setVisible(this.spaceBottom, actionCardThreeVisible);
            ViewBindingAdapters.setVisible(this.actionCardThree, actionCardThreeVisible);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewBindingAdapters.setVisible(this.spaceEnd, actionCardFourVisible);
            ViewBindingAdapters.setVisible(this.actionCardFour, actionCardFourVisible);
        }
        // Driven by property id 7 through getLastTrackText, which returns a Spanned.
        if ((dirtyFlags & 0x20420L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The header binding's pending work runs after this binding's own writes.
        executeBindingsOn(this.pager);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // From actionCardFive.
            case 1: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.copyOrderNumber();
                }
                break;
            }
            // From remarkLayout.
            case 2: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openLogistics();
                }
                break;
            }
            // From card.
            case 3: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openUploadIdCard();
                }
                break;
            }
            // From trackingCard.
            case 4: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openCheckout();
                }
                break;
            }
            // From actionCardOne.
            case 5: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openLogistics();
                }
                break;
            }
            // From actionCardTwo.
            case 6: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showConfirmReceiptDialog();
                }
                break;
            }
            // From actionCardThree.
            case 7: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.checkAnotherOrder();
                }
                break;
            }
            // From actionCardFour.
            case 8: {
                OrderDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openCommentSubmit();
                }
                break;
            }
            // Any id that no listener was built with is ignored.
            default:
                break;
        }
    }
}
