/*
 * Binds the "mine" tab layout to a MineTabViewModel and to theme settings read from ThemeManager.
 * The constructor looks up 66 view slots and hands the root, the two header frames and the seven
 * included bindings to ScrollPanelBinding. It also builds 23 click listeners whose source ids all
 * route into one switch that calls the matching view-model method. Observable changes and
 * setViewModel only OR bits into the shared mDirtyFlags under the object lock. executeBindings
 * later snapshots and clears those bits and refreshes only the views whose masks match, while
 * theme icons, visibility and listeners are applied only on the full-invalidation bit 0x4000.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.MineTabViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Dirty-bit layout: bits 0x1 to 0x2000 each belong to one observed local id, as 1 << id, so local
 * id 5 (toolbarHeight) is 0x20. Bit 0x4000 means full invalidation. Bits 0x8000 to 0x400000 are
 * branch bits that executeBindings adds to its local copy to choose between a view-model text and
 * the placeholder. The suppressed warning covers the ObservableField<String> casts in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class MineFragmentBinding extends ScrollPanelBinding implements PositionClickListener.ClickCallback2 {
    /**
     * 66 is the slot count: indices 0 to 56 are views of this layout, 57 to 63 hold the included
     * layouts, and 64 and 65 hold the two views found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(66);
    private static final SparseIntArray viewsWithIds;

    static {
        // Each call gives the parent slot, the include tag, the slot the included binding fills
        // and its layout; here the include_recycler inside slot 1 becomes bindings[58].
        includedLayouts.setIncludes(1, new String[]{"include_recycler"}, new int[]{58}, new int[]{R.layout.include_recycler});
        includedLayouts.setIncludes(3, new String[]{"view_badge"}, new int[]{57}, new int[]{R.layout.view_badge});
        includedLayouts.setIncludes(19, new String[]{"view_badge"}, new int[]{59}, new int[]{R.layout.view_badge});
        includedLayouts.setIncludes(22, new String[]{"view_badge"}, new int[]{60}, new int[]{R.layout.view_badge});
        includedLayouts.setIncludes(25, new String[]{"view_badge"}, new int[]{61}, new int[]{R.layout.view_badge});
        includedLayouts.setIncludes(41, new String[]{"view_badge"}, new int[]{62}, new int[]{R.layout.view_badge});
        includedLayouts.setIncludes(56, new String[]{"include_recycler"}, new int[]{63}, new int[]{R.layout.include_recycler});
        // Maps view ids to slots 64 and 65 so mapBindings stores fly_header and fly_recommend
        // there; the constructor passes both to the superclass as its first two views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fly_header, 64);
        viewsWithIds.put(R.id.fly_recommend, 65);
    }

    private final View shareDivider;
    private final LinearLayout recyclerLayout;
    private final LinearLayout couponsRow;
    private final TextView pendingCountText;
    private final LinearLayout mineCardContainer;
    private final TextView balanceText;
    private final FlexboxLayout orderGrid;
    private final FlexboxLayout allOrdersRow;
    private final RelativeLayout pendingOrdersRow;
    private final ImageView pendingOrderIcon;
    private final FrameLayout pendingFrame;
    private final RelativeLayout messageCenterRow;
    private final RelativeLayout processingOrdersRow;
    private final ImageView paidOrderIcon;
    private final FrameLayout paidFrame;
    private final RelativeLayout shippedOrderRow;
    private final ImageView shippedOrderIcon;
    private final FrameLayout shippedFrame;
    private final RelativeLayout completedOrderRow;
    private final ImageView completedOrderIcon;
    private final RelativeLayout canceledOrderRow;
    private final ImageView canceledOrderIcon;
    private final FrameLayout canceledFrame;
    private final RelativeLayout postSaleRow;
    private final ImageView postSaleIcon;
    private final FlexboxLayout serviceGrid;
    private final RelativeLayout memberCenterRow;
    private final ImageView myServiceIcon;
    private final RelativeLayout addressRow;
    private final ImageView addressIcon;
    private final RelativeLayout vipCodeRow;
    private final ImageView customerServiceIcon;
    private final RelativeLayout commentShareRow;
    private final LinearLayout pointsRow;
    private final ImageView homepageCommentIcon;
    private final FrameLayout commentFrame;
    private final RelativeLayout shareRecommendRow;
    private final ImageView recToFriendIcon;
    private final RelativeLayout shareCashBackRow;
    private final ImageView shareCommissionIcon;
    private final RelativeLayout recToFriendRow;
    private final ImageView recToFriendIconSecondary;
    private final RelativeLayout prizesRow;
    private final ImageView myAwardIcon;
    private final TextView pointsText;
    private final RelativeLayout securityCenterRow;
    private final ImageView securityCenterIcon;
    private final RelativeLayout identityRow;
    private final ImageView identityIcon;
    private final RelativeLayout settingRow;
    private final ImageView settingIcon;
    private final CardView userInfoCard;
    private final TextView userNameText;
    private final View orderStatusDivider;
    private final LinearLayout orderStatusContainer;
    private final TextView customerServiceTitle;
    private final View.OnClickListener couponsClick;
    private final View.OnClickListener collectClick;
    private final View.OnClickListener walletClick;
    private final View.OnClickListener allOrdersClick;
    private final View.OnClickListener shippedOrdersClick;
    private final View.OnClickListener completedOrdersClick;
    private final View.OnClickListener canceledOrdersClick;
    private final View.OnClickListener processingOrdersClick;
    private final View.OnClickListener pendingOrdersClick;
    private final View.OnClickListener memberCenterClick;
    private final View.OnClickListener messageCenterClick;
    private final View.OnClickListener postSaleClick;
    private final View.OnClickListener addressClick;
    private final View.OnClickListener vipCodeClick;
    private final View.OnClickListener commentShareClick;
    private final View.OnClickListener pointsClick;
    private final View.OnClickListener shareRecommendClick;
    private final View.OnClickListener shareCashBackClick;
    private final View.OnClickListener recommendClick;
    private final View.OnClickListener prizesClick;
    private final View.OnClickListener securityCenterClick;
    private final View.OnClickListener identityClick;
    private final View.OnClickListener settingsClick;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll then replaces it with
     * just 0x4000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 66-element array indexed by the slots declared
     * in the static block; the private constructor then casts those entries into fields.
     */
    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, includedLayouts, viewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local ids this binding tracks, 0 through 13, matching the
        // cases of onFieldChange. Slot 0 is the NestedScrollView root, and slots 57 to 63 are the
        // included bindings.
        super(bindingComponent, root, 14, (FrameLayout) bindings[64]
                , (FrameLayout) bindings[65]
                , (HeaderViewModel) bindings[58]
                , (HeaderViewModel) bindings[63]
                , (NestedScrollView) bindings[0]
                , (BaseViewModelBinding) bindings[62]
                , (BaseViewModelBinding) bindings[57]
                , (BaseViewModelBinding) bindings[59]
                , (BaseViewModelBinding) bindings[60]
                , (BaseViewModelBinding) bindings[61]
        );
        // Registers each included binding as a child of this one; the super call must already have
        // assigned walletOne and walletTwo.
        setContainedBinding(this.walletOne);
        setContainedBinding(this.walletTwo);
        this.recyclerLayout = (LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find the view, so the tag is free once binding is set
        // up; every bound view below gets the same treatment.
        this.recyclerLayout.setTag(null);
        this.shareDivider = (View) bindings[10];
        this.shareDivider.setTag(null);
        this.couponsRow = (LinearLayout) bindings[11];
        this.couponsRow.setTag(null);
        this.pendingCountText = (TextView) bindings[12];
        this.pendingCountText.setTag(null);
        this.mineCardContainer = (LinearLayout) bindings[13];
        this.mineCardContainer.setTag(null);
        this.balanceText = (TextView) bindings[14];
        this.balanceText.setTag(null);
        this.orderGrid = (FlexboxLayout) bindings[15];
        this.orderGrid.setTag(null);
        this.allOrdersRow = (FlexboxLayout) bindings[16];
        this.allOrdersRow.setTag(null);
        this.pendingOrdersRow = (RelativeLayout) bindings[17];
        this.pendingOrdersRow.setTag(null);
        this.pendingOrderIcon = (ImageView) bindings[18];
        this.pendingOrderIcon.setTag(null);
        this.pendingFrame = (FrameLayout) bindings[19];
        this.pendingFrame.setTag(null);
        this.messageCenterRow = (RelativeLayout) bindings[2];
        this.messageCenterRow.setTag(null);
        this.processingOrdersRow = (RelativeLayout) bindings[20];
        this.processingOrdersRow.setTag(null);
        this.paidOrderIcon = (ImageView) bindings[21];
        this.paidOrderIcon.setTag(null);
        this.paidFrame = (FrameLayout) bindings[22];
        this.paidFrame.setTag(null);
        this.shippedOrderRow = (RelativeLayout) bindings[23];
        this.shippedOrderRow.setTag(null);
        this.shippedOrderIcon = (ImageView) bindings[24];
        this.shippedOrderIcon.setTag(null);
        this.shippedFrame = (FrameLayout) bindings[25];
        this.shippedFrame.setTag(null);
        this.completedOrderRow = (RelativeLayout) bindings[26];
        this.completedOrderRow.setTag(null);
        this.completedOrderIcon = (ImageView) bindings[27];
        this.completedOrderIcon.setTag(null);
        this.canceledOrderRow = (RelativeLayout) bindings[28];
        this.canceledOrderRow.setTag(null);
        this.canceledOrderIcon = (ImageView) bindings[29];
        this.canceledOrderIcon.setTag(null);
        this.canceledFrame = (FrameLayout) bindings[3];
        this.canceledFrame.setTag(null);
        this.postSaleRow = (RelativeLayout) bindings[30];
        this.postSaleRow.setTag(null);
        this.postSaleIcon = (ImageView) bindings[31];
        this.postSaleIcon.setTag(null);
        this.serviceGrid = (FlexboxLayout) bindings[32];
        this.serviceGrid.setTag(null);
        this.memberCenterRow = (RelativeLayout) bindings[33];
        this.memberCenterRow.setTag(null);
        this.myServiceIcon = (ImageView) bindings[34];
        this.myServiceIcon.setTag(null);
        this.addressRow = (RelativeLayout) bindings[35];
        this.addressRow.setTag(null);
        this.addressIcon = (ImageView) bindings[36];
        this.addressIcon.setTag(null);
        this.vipCodeRow = (RelativeLayout) bindings[37];
        this.vipCodeRow.setTag(null);
        this.customerServiceIcon = (ImageView) bindings[38];
        this.customerServiceIcon.setTag(null);
        this.commentShareRow = (RelativeLayout) bindings[39];
        this.commentShareRow.setTag(null);
        this.pointsRow = (LinearLayout) bindings[4];
        this.pointsRow.setTag(null);
        this.homepageCommentIcon = (ImageView) bindings[40];
        this.homepageCommentIcon.setTag(null);
        this.commentFrame = (FrameLayout) bindings[41];
        this.commentFrame.setTag(null);
        this.shareRecommendRow = (RelativeLayout) bindings[42];
        this.shareRecommendRow.setTag(null);
        this.recToFriendIcon = (ImageView) bindings[43];
        this.recToFriendIcon.setTag(null);
        this.shareCashBackRow = (RelativeLayout) bindings[44];
        this.shareCashBackRow.setTag(null);
        this.shareCommissionIcon = (ImageView) bindings[45];
        this.shareCommissionIcon.setTag(null);
        this.recToFriendRow = (RelativeLayout) bindings[46];
        this.recToFriendRow.setTag(null);
        this.recToFriendIconSecondary = (ImageView) bindings[47];
        this.recToFriendIconSecondary.setTag(null);
        this.prizesRow = (RelativeLayout) bindings[48];
        this.prizesRow.setTag(null);
        this.myAwardIcon = (ImageView) bindings[49];
        this.myAwardIcon.setTag(null);
        this.pointsText = (TextView) bindings[5];
        this.pointsText.setTag(null);
        this.securityCenterRow = (RelativeLayout) bindings[50];
        this.securityCenterRow.setTag(null);
        this.securityCenterIcon = (ImageView) bindings[51];
        this.securityCenterIcon.setTag(null);
        this.identityRow = (RelativeLayout) bindings[52];
        this.identityRow.setTag(null);
        this.identityIcon = (ImageView) bindings[53];
        this.identityIcon.setTag(null);
        this.settingRow = (RelativeLayout) bindings[54];
        this.settingRow.setTag(null);
        this.settingIcon = (ImageView) bindings[55];
        this.settingIcon.setTag(null);
        this.userInfoCard = (CardView) bindings[56];
        this.userInfoCard.setTag(null);
        this.userNameText = (TextView) bindings[6];
        this.userNameText.setTag(null);
        this.orderStatusDivider = (View) bindings[7];
        this.orderStatusDivider.setTag(null);
        this.orderStatusContainer = (LinearLayout) bindings[8];
        this.orderStatusContainer.setTag(null);
        this.customerServiceTitle = (TextView) bindings[9];
        this.customerServiceTitle.setTag(null);
        // The root scroll view is assigned by the superclass and is cleared here like the other
        // bound views.
        this.scroll.setTag(null);
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        pendingOrdersClick = new PositionClickListener(this, 13);
        messageCenterClick = new PositionClickListener(this, 1);
        commentShareClick = new PositionClickListener(this, 16);
        pointsClick = new PositionClickListener(this, 2);
        addressClick = new PositionClickListener(this, 14);
        shareRecommendClick = new PositionClickListener(this, 17);
        canceledOrdersClick = new PositionClickListener(this, 11);
        settingsClick = new PositionClickListener(this, 23);
        completedOrdersClick = new PositionClickListener(this, 10);
        postSaleClick = new PositionClickListener(this, 12);
        collectClick = new PositionClickListener(this, 5);
        prizesClick = new PositionClickListener(this, 20);
        processingOrdersClick = new PositionClickListener(this, 8);
        identityClick = new PositionClickListener(this, 22);
        shippedOrdersClick = new PositionClickListener(this, 9);
        securityCenterClick = new PositionClickListener(this, 21);
        vipCodeClick = new PositionClickListener(this, 15);
        walletClick = new PositionClickListener(this, 3);
        shareCashBackClick = new PositionClickListener(this, 18);
        allOrdersClick = new PositionClickListener(this, 6);
        couponsClick = new PositionClickListener(this, 4);
        memberCenterClick = new PositionClickListener(this, 7);
        // Ids 17 and 19 both end in onRecommendToFriendClick, so shareRecommendClick and
        // recommendClick lead to the same view-model call.
        recommendClick = new PositionClickListener(this, 19);
        // Must come after every listener field is assigned, because the first executeBindings pass
        // attaches the listeners to the rows; it also invalidates the seven included bindings.
        invalidateAll();
    }

    /**
     * Every handler below has the same shape. Only a whole-object notification, where fieldId
     * equals BindingIds.ALL, marks the bit and returns true, which asks for a rebind; a change
     * reported for a single property returns false and is ignored. For the view model, bit 0x200
     * is in every view-model mask in executeBindings, so all dependent texts and the toolbar
     * margin are recomputed.
     */
    private boolean onViewModelChanged(MineTabViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10 is registered in executeBindings for viewModel.couponCount, so this bit (0x400)
     * drives the coupon count text.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is registered for viewModel.favouriteCount, so bit 0x4 drives only the favourite count text.
     */
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 tracks viewModel.dataLoaded (local id 8). It is in all four text masks, so a
     * change re-chooses between the real value and the placeholder for pendingCountText,
     * customerServiceTitle, pointsText and balanceText at once.
     */
    private boolean onFlagChanged(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 tracks viewModel.toolbarHeight (local id 5) and feeds only the 0x4220 mask, so a
     * change just re-applies the top margin of messageCenterRow.
     */
    private boolean onCountChanged(ObservableInt count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 is registered for viewModel.balance, so bit 0x80 drives the wallet balance text.
     */
    private boolean onAvatarChanged(ObservableField<String> avatar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 tracks viewModel.points (local id 13); only mask 0x6300 contains it, so only
     * pointsText is refreshed.
     */
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 belongs to local id 0; executeBindings clears it with the other bits and always
     * finishes by running each included binding.
     */
    private boolean onRecyclerOneChanged(HeaderViewModel recyclerOne, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to local id 1 and is handled like 0x1.
     */
    private boolean onRecyclerTwoChanged(HeaderViewModel recyclerTwo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 belongs to local id 4; like the other included-binding bits, its effect is the
     * rebind pass it triggers.
     */
    private boolean onBadgeOneChanged(BaseViewModelBinding badgeOne, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 belongs to local id 3.
     */
    private boolean onBadgeTwoChanged(BaseViewModelBinding badgeTwo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 belongs to local id 11.
     */
    private boolean onBadgeThreeChanged(BaseViewModelBinding badgeThree, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 belongs to local id 12.
     */
    private boolean onBadgeFourChanged(BaseViewModelBinding badgeFour, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 belongs to local id 6.
     */
    private boolean onBadgeFiveChanged(BaseViewModelBinding badgeFive, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model into a local once, so each case checks and calls the same instance;
        // with no view model set, clicks are ignored. Some ids map to differently named actions: 8
        // calls onPaidOrdersClick, 15 onCustomerServiceClick, 16 onCommentClick, 18
        // onShareCommissionClick and 20 onMyAwardClick. An id outside 1 to 23 does nothing.
        boolean viewModelJavaLangObjectNull = false;
        MineTabViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMessageCenterClick();
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPointsClick();
                }
                break;
            case 3:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWalletClick();
                }
                break;
            case 4:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCouponsClick();
                }
                break;
            case 5:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCollectClick();
                }
                break;
            case 6:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAllOrdersClick();
                }
                break;
            case 7:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPendingOrdersClick();
                }
                break;
            case 8:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPaidOrdersClick();
                }
                break;
            case 9:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShippedOrdersClick();
                }
                break;
            case 10:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCompletedOrdersClick();
                }
                break;
            case 11:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCanceledOrdersClick();
                }
                break;
            case 12:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPostSaleClick();
                }
                break;
            case 13:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUserCenterClick();
                }
                break;
            case 14:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddressClick();
                }
                break;
            case 15:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCustomerServiceClick();
                }
                break;
            case 16:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCommentClick();
                }
                break;
            case 17:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRecommendToFriendClick();
                }
                break;
            case 18:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareCommissionClick();
                }
                break;
            case 19:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRecommendToFriendClick();
                }
                break;
            case 20:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMyAwardClick();
                }
                break;
            case 21:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecurityCenterClick();
                }
                break;
            case 22:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIdentityClick();
                }
                break;
            case 23:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingClick();
                }
                break;
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes arriving while views update
     * set fresh bits for the next pass. Example: only couponCount changed, giving 0x400. That
     * matches 0x67a4 and 0x6784, so dataLoaded is read. Of the four text masks only 0x4700
     * contains 0x400, so when loaded is true bit 0x10000 is added, couponCount is read, and
     * pendingCountText is the only view set. The theme block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is computed under a mask that contains the mask of every place it is used, so
        // a default false or null never stands in for a value that should have been read.
        String pointsName = null;
        String customerServiceIconUrl = null;
        String pendingOrderIconUrl = null;
        String homepageCommentIconUrl = null;
        String settingIconUrl = null;
        String myAwardIconUrl = null;
        String shareCommissionIconUrl = null;
        String userCenterIconUrl = null;
        String shippingOrderIconUrl = null;
        String securityCenterIconUrl = null;
        String completedOrderIconUrl = null;
        String canceledOrderIconUrl = null;
        String rmaIconUrl = null;
        String addressIconUrl = null;
        String recToFriendIconUrl = null;
        String paidOrderIconUrl = null;
        String identityIconUrl = null;
        boolean userPointEnabled = false;
        boolean openEntryEnabled = false;
        boolean openEntryDisabled = false;
        boolean shareCommissionEnabled = false;
        boolean userLevelEnabled = false;
        boolean commentShareEnabled = false;
        int toolbarHeightValue = 0;
        boolean loadedValue = false;
        String balanceValue = null;
        String customerServiceValue = null;
        String pendingCountValue = null;
        String pointsValue = null;
        String pendingCountDisplay = null;
        String customerServiceDisplay = null;
        String pointsDisplay = null;
        String balanceDisplay = null;

        MineTabViewModel viewModel = this.viewModel;

        // theme-dependent values are only read on a full invalidation
        if ((dirtyFlags & 0x4000L) != 0) {
            // setViewModel sets only 0x200 and does not re-run this block, so a later theme change
            // reaches these views only after invalidateAll.
            userPointEnabled = ThemeManager.getInstance().isUserPointEnabled();
            openEntryEnabled = ThemeManager.getInstance().isOpenEntryEnabled();
            shareCommissionEnabled = ThemeManager.getInstance().isShareCommissionEnabled();
            userLevelEnabled = ThemeManager.getInstance().isUserLevelEnabled();
            commentShareEnabled = ThemeManager.getInstance().isCommentShareEnabled();
            ThemeTable theme = ThemeManager.getInstance().getTheme();
            pointsName = ThemeManager.getInstance().getPointsName();
            // canceledOrderRow receives this value and postSaleRow receives openEntryEnabled, so
            // exactly one of the two rows gets true.
            openEntryDisabled = !openEntryEnabled;
            // With no theme row, every icon URL stays null and each ImageView is handed null
            // together with its bundled drawable.
            if (theme != null) {
                paidOrderIconUrl = theme.paidOrderIcon;
                rmaIconUrl = theme.appHomePageRmaIcon;
                shippingOrderIconUrl = theme.shippingOrderIcon;
                identityIconUrl = theme.appHomepageIdentityIcon;
                myAwardIconUrl = theme.appMyAwardIcon;
                pendingOrderIconUrl = theme.pendingOrderIcon;
                settingIconUrl = theme.settingIcon;
                securityCenterIconUrl = theme.securityCenterIcon;
                addressIconUrl = theme.addressIcon;
                homepageCommentIconUrl = theme.homepageCommentIcon;
                recToFriendIconUrl = theme.appHomepageRecToFriendIcon;
                canceledOrderIconUrl = theme.canceledOrderIcon;
                shareCommissionIconUrl = theme.appHomepageShareCommissionIcon;
                completedOrderIconUrl = theme.completedOrderIcon;
                userCenterIconUrl = theme.appUserCenterIcon;
                customerServiceIconUrl = theme.customerServiceIcon;
            }
        }
        // 0x67a4 is 0x4000 plus every view-model bit: 0x4, 0x20, 0x80, 0x100, 0x200, 0x400 and
        // 0x2000. When only included-binding bits are dirty, no observable is touched.
        if ((dirtyFlags & 0x67a4L) != 0) {
            if ((dirtyFlags & 0x4220L) != 0) {
                // updateRegistration(5, …) points local id 5 at the current toolbarHeight, so a
                // replaced view model is observed from now on; with no view model the height is 0.
                ObservableInt toolbarHeight = viewModel != null ? viewModel.toolbarHeight : null;
                updateRegistration(5, toolbarHeight);
                toolbarHeightValue = toolbarHeight != null ? toolbarHeight.get() : 0;
            }
            // 0x6784 is 0x67a4 without 0x20, because a toolbar-height change alone does not need
            // dataLoaded.
            if ((dirtyFlags & 0x6784L) != 0) {
                // dataLoaded is treated as false when no view model is set, so all four texts then
                // show the placeholder string.
                ObservableBoolean loaded = viewModel != null ? viewModel.dataLoaded : null;
                updateRegistration(8, loaded);
                loadedValue = loaded != null ? loaded.get() : false;
                // pick which observable texts to read depending on the flag
                if ((dirtyFlags & 0x4700L) != 0) {
                    // The added bits live only in the local copy and choose which of couponCount,
                    // balance, points and favouriteCount are read below. When loaded is false, the
                    // field is neither read nor registered again in this pass.
                    if (loadedValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x4380 adds bit 0x80 (viewModel.balance) and selects 0x40000 for the text shown
                // in customerServiceTitle.
                if ((dirtyFlags & 0x4380L) != 0) {
                    if (loadedValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 0x6300 adds bit 0x2000 (viewModel.points) and selects 0x100000 for pointsText.
                if ((dirtyFlags & 0x6300L) != 0) {
                    if (loadedValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // 0x4304 adds bit 0x4 (viewModel.favouriteCount) and selects 0x400000 for
                // balanceText.
                if ((dirtyFlags & 0x4304L) != 0) {
                    if (loadedValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // The local is named balance but holds viewModel.favouriteCount, the value that ends
            // up in balanceText. Registering local id 2 here is what routes later changes to
            // onNameChanged.
            ObservableField<String> balance = viewModel != null ? viewModel.favouriteCount : null;
            updateRegistration(2, balance);
            balanceValue = balance != null ? balance.get() : null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Reads viewModel.balance under local id 7; this text ends up in customerServiceTitle.
            ObservableField<String> customerService = viewModel != null ? viewModel.balance : null;
            updateRegistration(7, customerService);
            customerServiceValue = customerService != null ? customerService.get() : null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Reads viewModel.couponCount under local id 10; it feeds pendingCountText.
            ObservableField<String> pendingCount = viewModel != null ? viewModel.couponCount : null;
            updateRegistration(10, pendingCount);
            pendingCountValue = pendingCount != null ? pendingCount.get() : null;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            ObservableField<String> points = viewModel != null ? viewModel.points : null;
            // Registering local id 13 here is what routes later points changes to
            // onSubtitleChanged.
            updateRegistration(13, points);
            pointsValue = points != null ? points.get() : null;
        }
        if ((dirtyFlags & 0x4700L) != 0) {
            // While not loaded, the placeholder string resource is shown; once loaded, a null
            // field value passes through as null text.
            pendingCountDisplay = loadedValue ? pendingCountValue
                    : pendingCountText.getResources().getString(R.string.str_placeholder);
        }
        if ((dirtyFlags & 0x4380L) != 0) {
            customerServiceDisplay = loadedValue ? customerServiceValue
                    : customerServiceTitle.getResources().getString(R.string.str_placeholder);
        }
        if ((dirtyFlags & 0x6300L) != 0) {
            pointsDisplay = loadedValue ? pointsValue
                    : pointsText.getResources().getString(R.string.str_placeholder);
        }
        if ((dirtyFlags & 0x4304L) != 0) {
            balanceDisplay = loadedValue ? balanceValue
                    : balanceText.getResources().getString(R.string.str_placeholder);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // This block attaches every click listener and applies theme visibility and icons.
            // None of it reads the view model, so view-model changes never re-run it.
            ViewBindingAdapters.setVisibilityBoolean(this.shareDivider, shareCommissionEnabled);
            this.couponsRow.setOnClickListener(couponsClick);
            this.mineCardContainer.setOnClickListener(collectClick);
            ViewBindingAdapter.setBackground(this.orderGrid, DrawableFactory.createHairlineInsetDrawable());
            this.allOrdersRow.setOnClickListener(allOrdersClick);
            // Listeners cross the row names here: pendingOrdersRow gets memberCenterClick (id 7,
            // onPendingOrdersClick), and memberCenterRow below gets pendingOrdersClick (id 13,
            // onUserCenterClick).
            this.pendingOrdersRow.setOnClickListener(memberCenterClick);
            // The third argument is a drawable bundled with the app for this icon. The order icons
            // each have their own, while most service icons share ic_common_my_service.
            ImageBindingAdapter.setImageUrl(this.pendingOrderIcon, pendingOrderIconUrl, AppCompatResources.getDrawable(this.pendingOrderIcon.getContext(), R.drawable.ic_order_pending), null);
            this.messageCenterRow.setOnClickListener(messageCenterClick);
            this.processingOrdersRow.setOnClickListener(processingOrdersClick);
            ImageBindingAdapter.setImageUrl(this.paidOrderIcon, paidOrderIconUrl, AppCompatResources.getDrawable(this.paidOrderIcon.getContext(), R.drawable.ic_order_paid), null);
            this.shippedOrderRow.setOnClickListener(shippedOrdersClick);
            ImageBindingAdapter.setImageUrl(this.shippedOrderIcon, shippingOrderIconUrl, AppCompatResources.getDrawable(this.shippedOrderIcon.getContext(), R.drawable.ic_order_shipped), null);
            this.completedOrderRow.setOnClickListener(completedOrdersClick);
            ImageBindingAdapter.setImageUrl(this.completedOrderIcon, completedOrderIconUrl, AppCompatResources.getDrawable(this.completedOrderIcon.getContext(), R.drawable.ic_order_finished), null);
            ViewBindingAdapters.setVisibilityBoolean(this.canceledOrderRow, openEntryDisabled);
            this.canceledOrderRow.setOnClickListener(canceledOrdersClick);
            ImageBindingAdapter.setImageUrl(this.canceledOrderIcon, canceledOrderIconUrl, AppCompatResources.getDrawable(this.canceledOrderIcon.getContext(), R.drawable.ic_order_canceled), null);
            ViewBindingAdapters.setVisibilityBoolean(this.postSaleRow, openEntryEnabled);
            this.postSaleRow.setOnClickListener(postSaleClick);
            ImageBindingAdapter.setImageUrl(this.postSaleIcon, rmaIconUrl, AppCompatResources.getDrawable(this.postSaleIcon.getContext(), R.drawable.ic_post_sale), null);
            ViewBindingAdapter.setBackground(this.serviceGrid, DrawableFactory.createHairlineInsetDrawable());
            ViewBindingAdapters.setVisibilityBoolean(this.memberCenterRow, userLevelEnabled);
            this.memberCenterRow.setOnClickListener(pendingOrdersClick);
            ImageBindingAdapter.setImageUrl(this.myServiceIcon, userCenterIconUrl, AppCompatResources.getDrawable(this.myServiceIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.addressRow.setOnClickListener(addressClick);
            ImageBindingAdapter.setImageUrl(this.addressIcon, addressIconUrl, AppCompatResources.getDrawable(this.addressIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.vipCodeRow.setOnClickListener(vipCodeClick);
            ImageBindingAdapter.setImageUrl(this.customerServiceIcon, customerServiceIconUrl, AppCompatResources.getDrawable(this.customerServiceIcon.getContext(), R.drawable.ic_common_my_service), null);
            ViewBindingAdapters.setVisibilityBoolean(this.commentShareRow, commentShareEnabled);
            this.commentShareRow.setOnClickListener(commentShareClick);
            ViewBindingAdapters.setVisibilityBoolean(this.pointsRow, userPointEnabled);
            this.pointsRow.setOnClickListener(pointsClick);
            ImageBindingAdapter.setImageUrl(this.homepageCommentIcon, homepageCommentIconUrl, AppCompatResources.getDrawable(this.homepageCommentIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.shareRecommendRow.setOnClickListener(shareRecommendClick);
            ImageBindingAdapter.setImageUrl(this.recToFriendIcon, recToFriendIconUrl, AppCompatResources.getDrawable(this.recToFriendIcon.getContext(), R.drawable.ic_mine_share_commission), null);
            // These two rows query ThemeManager directly instead of using the locals above; the
            // shareCashBackRow check is the same call that produced shareCommissionEnabled.
            ViewBindingAdapters.setVisibilityBoolean(this.shareCashBackRow, ThemeManager.getInstance().isShareCommissionEnabled());
            this.shareCashBackRow.setOnClickListener(shareCashBackClick);
            ImageBindingAdapter.setImageUrl(this.shareCommissionIcon, shareCommissionIconUrl, AppCompatResources.getDrawable(this.shareCommissionIcon.getContext(), R.drawable.ic_common_my_service), null);
            ViewBindingAdapters.setVisibilityBoolean(this.recToFriendRow, ThemeManager.getInstance().isWechatShareShown());
            this.recToFriendRow.setOnClickListener(recommendClick);
            // recToFriendIconSecondary uses the same recToFriendIconUrl as recToFriendIcon, only
            // with a different bundled drawable.
            ImageBindingAdapter.setImageUrl(this.recToFriendIconSecondary, recToFriendIconUrl, AppCompatResources.getDrawable(this.recToFriendIconSecondary.getContext(), R.drawable.ic_common_my_service), null);
            this.prizesRow.setOnClickListener(prizesClick);
            ImageBindingAdapter.setImageUrl(this.myAwardIcon, myAwardIconUrl, AppCompatResources.getDrawable(this.myAwardIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.securityCenterRow.setOnClickListener(securityCenterClick);
            ImageBindingAdapter.setImageUrl(this.securityCenterIcon, securityCenterIconUrl, AppCompatResources.getDrawable(this.securityCenterIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.identityRow.setOnClickListener(identityClick);
            ImageBindingAdapter.setImageUrl(this.identityIcon, identityIconUrl, AppCompatResources.getDrawable(this.identityIcon.getContext(), R.drawable.ic_common_my_service), null);
            this.settingRow.setOnClickListener(settingsClick);
            ImageBindingAdapter.setImageUrl(this.settingIcon, settingIconUrl, AppCompatResources.getDrawable(this.settingIcon.getContext(), R.drawable.ic_common_my_service), null);
            // userNameText receives pointsName from ThemeManager; no view-model value reaches this
            // view.
            TextViewBindingAdapter.setText(this.userNameText, pointsName);
            // orderStatusDivider follows the points switch. orderStatusContainer, which carries
            // walletClick (id 3, onWalletClick), follows the share-commission switch.
            ViewBindingAdapters.setVisibilityBoolean(this.orderStatusDivider, userPointEnabled);
            ViewBindingAdapters.setVisibilityBoolean(this.orderStatusContainer, shareCommissionEnabled);
            this.orderStatusContainer.setOnClickListener(walletClick);
        }
        if ((dirtyFlags & 0x4700L) != 0) {
            this.pendingCountText.setText(pendingCountDisplay);
        }
        if ((dirtyFlags & 0x4304L) != 0) {
            this.balanceText.setText(balanceDisplay);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            // Example: a toolbarHeight of 56 gives setMargins(messageCenterRow, 0, 56, 0, 0); with
            // no view model the value is 0.
            ViewBindingAdapters.setMargins(this.messageCenterRow, 0, toolbarHeightValue, 0, 0);
        }
        if ((dirtyFlags & 0x6300L) != 0) {
            this.pointsText.setText(pointsDisplay);
        }
        if ((dirtyFlags & 0x4380L) != 0) {
            this.customerServiceTitle.setText(customerServiceDisplay);
        }
        // Each included binding is asked to run its own bindings on every pass, whatever bits were
        // set here; this is where changes marked by 0x1, 0x2, 0x8, 0x10, 0x40, 0x800 and 0x1000
        // get applied.
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.walletOne);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemFour);
        ViewDataBinding.executeBindingsOn(this.itemFive);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.walletTwo);
    }

    /**
     * Reports true if this binding or any of the seven included bindings has work; its own flags
     * are checked under the lock before the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (walletOne.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (walletTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x4000. That is enough because
     * 0x4000 is in every mask tested against the snapshot, and the branch bits are set from those
     * masks, so every view and listener is re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        itemTwo.invalidateAll();
        walletOne.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        itemFive.invalidateAll();
        itemOne.invalidateAll();
        walletTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id returns false so the caller knows this
     * layout has no such variable. A wrong object type for VIEW_MODEL fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MineTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model under local id 9 so whole-object notifications reach
     * onViewModelChanged. It then sets 0x200, which re-reads every view-model field and registers
     * it against the new instance while leaving theme values alone. A null model gives placeholder
     * texts and a zero margin.
     */
    public void setViewModel(@Nullable MineTabViewModel viewModel) {
        updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Dispatches by local id. Ids 0 and 1 go to the HeaderViewModel handlers; 3, 4, 6, 11 and 12
     * go to the BaseViewModelBinding ones; 2, 5, 7, 8, 9, 10 and 13 cover the view model and its
     * observables. Any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRecyclerOneChanged((HeaderViewModel) object, fieldId);
            case 1:
                return onRecyclerTwoChanged((HeaderViewModel) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onBadgeTwoChanged((BaseViewModelBinding) object, fieldId);
            case 4:
                return onBadgeOneChanged((BaseViewModelBinding) object, fieldId);
            case 5:
                return onCountChanged((ObservableInt) object, fieldId);
            case 6:
                return onBadgeFiveChanged((BaseViewModelBinding) object, fieldId);
            case 7:
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 9:
                return onViewModelChanged((MineTabViewModel) object, fieldId);
            case 10:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onBadgeThreeChanged((BaseViewModelBinding) object, fieldId);
            case 12:
                return onBadgeFourChanged((BaseViewModelBinding) object, fieldId);
            case 13:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to each of the seven included bindings so they observe with the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        walletOne.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        walletTwo.setLifecycleOwner(lifecycleOwner);
    }
}
