/*
 * Binds a share-coupon detail layout to a ShareCouponInviteViewModel, writing its observable
 * values into text views, card visibilities and a button's text and click listener. Each
 * observable is registered under a local slot from 0 to 12; a whole-object change on a slot sets
 * one bit in mDirtyFlags. executeBindings snapshots and clears the flags, rereads only the flagged
 * values and updates only the views that depend on them. Bit 0x100 marks a new view model and
 * 0x2000 a full invalidation, and every field mask includes both. The included header binding is
 * invalidated, checked, rebound and given the lifecycle owner along with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.viewmodel.view.ShareCouponInviteViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import text.span.builder.CouponText;

public class ShareCouponDetailBinding extends DetailTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final CardView mboundView7;
    @NonNull
    private final CardView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView time;
    @NonNull
    private final TextView tvExpireTime;
    @NonNull
    private final TextView tvInvite;
    @NonNull
    private final TextView tvNotAchieved;
    @NonNull
    private final ImageView tvType;
    @NonNull
    private final CardView tvUserAccount;
    /**
     * Starts as -1 with every bit set, but the constructor's closing invalidateAll replaces it
     * with 0x2000 before any bind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares that the view in slot 0 includes the include_recycler layout, whose binding
        // lands at index 16 of the 17-slot array.
        sIncludes.setIncludes(0, new String[]{"include_recycler"}, new int[]{16}, new int[]{R.layout.include_recycler});
        // No view is looked up by id, so every view is reached only through its slot in the
        // bindings array.
        sViewsWithIds = null;
    }

    public ShareCouponDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ShareCouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observed local fields, one for each case 0 to 12 in
        // onFieldChange; slot 16 is the included header, and the TextViews in slots 5, 3, 2 and 4
        // go to the DetailTextBinding constructor in that order.
        super(bindingComponent, root, 13
                , (HeaderViewModel) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Makes the included header a child of this binding, so its rebind requests pass through
        // this one.
        setContainedBinding(this.headerBar);
        // Field suffixes do not match slots: mboundView2 reads slot 0 and mboundView3 slot 1, so
        // any change to the layout's view order has to be mirrored by index here.
        this.mboundView2 = (LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[1];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[10];
        this.mboundView4.setTag(null);
        this.mboundView7 = (CardView) bindings[11];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CardView) bindings[12];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[13];
        this.mboundView9.setTag(null);
        this.time = (TextView) bindings[14];
        this.time.setTag(null);
        this.tvExpireTime = (TextView) bindings[15];
        this.tvExpireTime.setTag(null);
        this.tvInvite = (TextView) bindings[6];
        this.tvInvite.setTag(null);
        this.tvNotAchieved = (TextView) bindings[7];
        this.tvNotAchieved.setTag(null);
        this.tvType = (ImageView) bindings[8];
        this.tvType.setTag(null);
        this.tvUserAccount = (CardView) bindings[9];
        this.tvUserAccount.setTag(null);
        // The four superclass text views also lose their tags, just like the views kept here.
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, since every mask tested in executeBindings contains the
        // 0x2000 bit set there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the invalidate-all bit; because every field mask includes it, the next
            // pass rereads every value and rewrites every view.
            mDirtyFlags = 0x2000L;
        }
        // The header is invalidated too, so both bindings rebind together.
        headerBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so this binding reports pending until
        // the header has rebound as well.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted; any other id returns false so the caller knows the
        // variable belongs elsewhere.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShareCouponInviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareCouponInviteViewModel ViewModel) {
        // Registers the new view model in slot 8, so its whole-object change notifications reach
        // onChangeViewModel; passing null drops that registration.
        updateRegistration(8, ViewModel);
        this.detailViewModel = ViewModel;
        synchronized (this) {
            // 0x100 sits in every field mask, so a new view model makes the next pass reread and
            // re-register each of its observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner so it follows the same lifecycle as this binding.
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings; for
        // example slot 10 holds viewModel.teamDone, so its handler sets 0x400, which falls inside
        // the team-done mask 0x2500.
        switch (localFieldId) {
            case 0:
                return onChangeLabel((ObservableField<CouponText>) object, fieldId);
            case 1:
                return onChangeCoupon((ObservableField<ShareCouponDetailEntity.Coupon>) object, fieldId);
            case 2:
                return onChangeIdentityCard((HeaderViewModel) object, fieldId);
            case 3:
                return onChangeIsSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeAmountLabel((ObservableField<CouponText>) object, fieldId);
            case 5:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeTitleText((ObservableField<CouponText>) object, fieldId);
            case 7:
                return onChangeExpiry((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModel((ShareCouponInviteViewModel) object, fieldId);
            case 9:
                return onChangeIsAvailable((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeIsImmediate((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeEntity((ObservableField<ShareCouponDetailEntity>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one pattern: only a whole-object notification (BindingIds.ALL)
     * sets its bit and returns true, while any other field id is ignored and returns false.
     */
    private boolean onChangeViewModel(ShareCouponInviteViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds viewModel.canShare, so bit 0x200 reruns the card visibility block (mask
     * 0x2300).
     */
    private boolean onChangeIsAvailable(ObservableBoolean IsAvailable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds timeText, so bit 0x20 rewrites tvExpireTime.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds timeLabel, so bit 0x800 rewrites the time view.
     */
    private boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds inviteText, so bit 0x40 rewrites mboundView3.
     */
    private boolean onChangeTitleText(ObservableField<CouponText> TitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds couponInfo, so bit 0x2 rewrites the three coupon-derived texts.
     */
    private boolean onChangeCoupon(ObservableField<ShareCouponDetailEntity.Coupon> Coupon, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds couponValueText, so bit 0x1 rewrites countView.
     */
    private boolean onChangeLabel(ObservableField<CouponText> Label, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds friendsHintText, so bit 0x10 rewrites tvNotAchieved.
     */
    private boolean onChangeAmountLabel(ObservableField<CouponText> AmountLabel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds isFirstOrder, so bit 0x8 rewrites the visibility of tvType and tvUserAccount.
     */
    private boolean onChangeIsSelected(ObservableBoolean IsSelected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds shareDetail, so bit 0x1000 rewrites mboundView4.
     */
    private boolean onChangeEntity(ObservableField<ShareCouponDetailEntity> Entity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds claimText, so bit 0x80 rewrites tvInvite.
     */
    private boolean onChangeExpiry(ObservableField<String> Expiry, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds teamDone, so bit 0x400 rewrites mboundView9's text and click listener.
     */
    private boolean onChangeIsImmediate(ObservableBoolean IsImmediate, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is typed as HeaderViewModel; its bit 0x4 makes hasPendingBindings report true.
     */
    private boolean onChangeIdentityCard(HeaderViewModel IdentityCard, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; if it is null, every value below becomes null or false, and
        // those values are what get written to the views.
        ShareCouponInviteViewModel viewModel = detailViewModel;
        CouponText friendsHintTextValue;
        boolean viewModelCanShare;
        boolean viewModelCanShareNotViewModelCanShare;
        Drawable viewModelButtonBackground;
        String viewModelButtonText;
        String couponCouponTypeName;
        String couponShortTitle;
        CouponText couponValueTextValue;
        CouponText inviteTextValue;
        String viewModelTimeLabel;
        boolean notFirstOrder;
        String claimTextValue;
        String entityTitle;
        String couponExpiredAt;
        String viewModelTimeText;
        boolean viewModelTeamDone;
        // 0x3ffb covers every field bit except 0x4; if none is set, the else branch fills all
        // locals with null or false and each write below is skipped by its own mask.
        if ((dirtyFlags & 0x3ffbL) != 0) {
            if ((dirtyFlags & 0x2101L) != 0) {
                ObservableField<CouponText> viewModelCouponValueText;
                if (viewModel != null) {
                    viewModelCouponValueText = viewModel.couponValueText;
                } else {
                    viewModelCouponValueText = null;
                }
                // Registering on every pass moves the listener to whatever ObservableField the
                // view model holds now, or drops it when that field is null.
                updateRegistration(0, viewModelCouponValueText);
                if (viewModelCouponValueText != null) {
                    couponValueTextValue = viewModelCouponValueText.get();
                } else {
                    couponValueTextValue = null;
                }
            } else {
                couponValueTextValue = null;
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                ObservableField<ShareCouponDetailEntity.Coupon> couponInfo;
                if (viewModel != null) {
                    couponInfo = viewModel.couponInfo;
                } else {
                    couponInfo = null;
                }
                updateRegistration(1, couponInfo);
                ShareCouponDetailEntity.Coupon coupon;
                if (couponInfo != null) {
                    coupon = couponInfo.get();
                } else {
                    coupon = null;
                }
                // A null coupon sets all three coupon-derived texts to null together.
                if (coupon != null) {
                    couponCouponTypeName = coupon.getCouponTypeName();
                    couponShortTitle = coupon.getShortTitle();
                    couponExpiredAt = coupon.getExpiredAt();
                } else {
                    couponExpiredAt = null;
                    couponCouponTypeName = null;
                    couponShortTitle = null;
                }
            } else {
                couponExpiredAt = null;
                couponCouponTypeName = null;
                couponShortTitle = null;
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                ObservableBoolean isFirstOrder;
                if (viewModel != null) {
                    isFirstOrder = viewModel.isFirstOrder;
                } else {
                    isFirstOrder = null;
                }
                updateRegistration(3, isFirstOrder);
                // A missing observable reads as false, so notFirstOrder becomes true; if get()
                // returns true, both first-order views receive false.
                notFirstOrder = !(isFirstOrder != null ? isFirstOrder.get() : false);
            } else {
                notFirstOrder = false;
            }
            if ((dirtyFlags & 0x2110L) != 0) {
                ObservableField<CouponText> viewModelFriendsHintText;
                if (viewModel != null) {
                    viewModelFriendsHintText = viewModel.friendsHintText;
                } else {
                    viewModelFriendsHintText = null;
                }
                updateRegistration(4, viewModelFriendsHintText);
                if (viewModelFriendsHintText != null) {
                    friendsHintTextValue = viewModelFriendsHintText.get();
                } else {
                    friendsHintTextValue = null;
                }
            } else {
                friendsHintTextValue = null;
            }
            if ((dirtyFlags & 0x2120L) != 0) {
                ObservableField<String> viewModelTimeText1;
                if (viewModel != null) {
                    viewModelTimeText1 = viewModel.timeText;
                } else {
                    viewModelTimeText1 = null;
                }
                updateRegistration(5, viewModelTimeText1);
                if (viewModelTimeText1 != null) {
                    viewModelTimeText = viewModelTimeText1.get();
                } else {
                    viewModelTimeText = null;
                }
            } else {
                viewModelTimeText = null;
            }
            if ((dirtyFlags & 0x2140L) != 0) {
                ObservableField<CouponText> viewModelInviteText;
                if (viewModel != null) {
                    viewModelInviteText = viewModel.inviteText;
                } else {
                    viewModelInviteText = null;
                }
                updateRegistration(6, viewModelInviteText);
                if (viewModelInviteText != null) {
                    inviteTextValue = viewModelInviteText.get();
                } else {
                    inviteTextValue = null;
                }
            } else {
                inviteTextValue = null;
            }
            if ((dirtyFlags & 0x2180L) != 0) {
                ObservableField<String> viewModelClaimText;
                if (viewModel != null) {
                    viewModelClaimText = viewModel.claimText;
                } else {
                    viewModelClaimText = null;
                }
                updateRegistration(7, viewModelClaimText);
                if (viewModelClaimText != null) {
                    claimTextValue = viewModelClaimText.get();
                } else {
                    claimTextValue = null;
                }
            } else {
                claimTextValue = null;
            }
            if ((dirtyFlags & 0x2300L) != 0) {
                ObservableBoolean viewModelCanShare2;
                if (viewModel != null) {
                    viewModelCanShare2 = viewModel.canShare;
                } else {
                    viewModelCanShare2 = null;
                }
                updateRegistration(9, viewModelCanShare2);
                if (viewModelCanShare2 != null) {
                    viewModelCanShare = viewModelCanShare2.get();
                } else {
                    viewModelCanShare = false;
                }
                // The two cards receive opposite values, so exactly one of mboundView7 and
                // mboundView8 gets true on each pass that updates them.
                viewModelCanShareNotViewModelCanShare = !viewModelCanShare;
            } else {
                viewModelCanShare = false;
                viewModelCanShareNotViewModelCanShare = false;
            }
            // The background is a plain getter with nothing to register, so it is refetched only
            // on a new view model or a full invalidation.
            if ((dirtyFlags & 0x2100L) != 0 && viewModel != null) {
                viewModelButtonBackground = viewModel.getButtonBackground();
            } else {
                viewModelButtonBackground = null;
            }
            // The same mask is tested again further down to decide whether to set mboundView9's
            // listener and text, so both stay in step.
            long teamDoneFlags = dirtyFlags & 0x2500L;
            if (teamDoneFlags != 0) {
                ObservableBoolean viewModelTeamDone2;
                if (viewModel != null) {
                    viewModelTeamDone2 = viewModel.teamDone;
                } else {
                    viewModelTeamDone2 = null;
                }
                updateRegistration(10, viewModelTeamDone2);
                if (viewModelTeamDone2 != null) {
                    viewModelTeamDone = viewModelTeamDone2.get();
                } else {
                    viewModelTeamDone = false;
                }
                if (teamDoneFlags != 0) {
                    // A done team adds bit 0x20000 so the home listener is fetched below;
                    // otherwise bit 0x10000 makes the invite listener be fetched.
                    if (viewModelTeamDone) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                // For example, teamDone true gives str_immediate_use, while false or a missing
                // observable gives str_invite_friend_claim_voucher, both read through
                // mboundView9's resources.
                if (viewModelTeamDone) {
                    viewModelButtonText = this.mboundView9.getResources().getString(R.string.str_immediate_use);
                } else {
                    viewModelButtonText = this.mboundView9.getResources().getString(R.string.str_invite_friend_claim_voucher);
                }
            } else {
                viewModelButtonText = null;
                viewModelTeamDone = false;
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                ObservableField<String> viewModelTimeLabel1;
                if (viewModel != null) {
                    viewModelTimeLabel1 = viewModel.timeLabel;
                } else {
                    viewModelTimeLabel1 = null;
                }
                updateRegistration(11, viewModelTimeLabel1);
                if (viewModelTimeLabel1 != null) {
                    viewModelTimeLabel = viewModelTimeLabel1.get();
                } else {
                    viewModelTimeLabel = null;
                }
            } else {
                viewModelTimeLabel = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<ShareCouponDetailEntity> viewModelShareDetail;
                if (viewModel != null) {
                    viewModelShareDetail = viewModel.shareDetail;
                } else {
                    viewModelShareDetail = null;
                }
                updateRegistration(12, viewModelShareDetail);
                ShareCouponDetailEntity entity;
                if (viewModelShareDetail != null) {
                    entity = viewModelShareDetail.get();
                } else {
                    entity = null;
                }
                if (entity != null) {
                    // Only the coupon title is taken from the share detail; a null entity writes
                    // null to mboundView4.
                    entityTitle = entity.getCouponTitle();
                } else {
                    entityTitle = null;
                }
            } else {
                entityTitle = null;
            }
        } else {
            // With no field bit set, nothing below is written, because every write is guarded by a
            // mask inside 0x3ffb or by the team-done mask.
            entityTitle = null;
            viewModelButtonText = null;
            viewModelTimeLabel = null;
            claimTextValue = null;
            friendsHintTextValue = null;
            viewModelTeamDone = false;
            viewModelTimeText = null;
            viewModelCanShare = false;
            viewModelCanShareNotViewModelCanShare = false;
            notFirstOrder = false;
            couponExpiredAt = null;
            inviteTextValue = null;
            couponValueTextValue = null;
            viewModelButtonBackground = null;
            couponCouponTypeName = null;
            couponShortTitle = null;
        }
        // Listeners are fetched only when the team-done block added their bit in this same pass,
        // so they are refreshed only on a teamDone, view model or full update.
        View.OnClickListener homeClickListener = (dirtyFlags & 0x20000L) != 0 && viewModel != null ? viewModel.getHomeClickListener() : null;
        View.OnClickListener viewModelButtonClickDynamicView = (dirtyFlags & 0x10000L) != 0 && viewModel != null ? viewModel.getInviteClickListener() : null;
        // Outside the team-done mask the listener is set to null, but mboundView9 is written only
        // under that same mask, so its current listener stays in place.
        long teamDoneDirtyFlags = dirtyFlags & 0x2500L;
        if (teamDoneDirtyFlags != 0) {
            // the home listener replaces the invite listener once the team is done
            if (viewModelTeamDone) {
                viewModelButtonClickDynamicView = homeClickListener;
            }
        } else {
            viewModelButtonClickDynamicView = null;
        }
        // Each view is written only when its source bit, the view model bit or the invalidate bit
        // is set, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x2140L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, inviteTextValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, entityTitle);
        }
        if ((dirtyFlags & 0x2300L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView7, viewModelCanShareNotViewModelCanShare);
            // The two cards always receive opposite values, as computed above.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView8, viewModelCanShare);
        }
        if (teamDoneDirtyFlags != 0) {
            this.mboundView9.setOnClickListener(viewModelButtonClickDynamicView);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelButtonText);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.time, viewModelTimeLabel);
        }
        if ((dirtyFlags & 0x2120L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpireTime, viewModelTimeText);
        }
        if ((dirtyFlags & 0x2180L) != 0) {
            TextViewBindingAdapter.setText(this.tvInvite, claimTextValue);
        }
        if ((dirtyFlags & 0x2110L) != 0) {
            TextViewBindingAdapter.setText(this.tvNotAchieved, friendsHintTextValue);
        }
        if ((dirtyFlags & 0x2108L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvType, notFirstOrder);
            ViewBindingAdapters.setVisibilityBoolean(this.tvUserAccount, notFirstOrder);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            // The three coupon texts share mask 0x2102, so they always change together.
            TextViewBindingAdapter.setText(this.titleView, couponExpiredAt);
            TextViewBindingAdapter.setText(this.priceView, couponCouponTypeName);
            TextViewBindingAdapter.setText(this.statusView, couponShortTitle);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // priceView's background uses the broader 0x2100 mask, separate from its text, so it
            // is only reset on a new view model or a full invalidation.
            ViewBindingAdapter.setBackground(this.priceView, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.countView, couponValueTextValue);
        }
        // The header's own pending bindings run last, after this layout's views have been updated.
        executeBindingsOn(headerBar);
    }
}
