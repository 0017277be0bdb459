/*
 * Keeps the header's avatar, name line and click handling in step with a UserHeaderViewModel
 * through dirty bits. Change callbacks set 1 for isLoggedIn, 2 for greeting, 4 for a new view
 * model, 8 for its property 3 and 16 for invalidateAll. executeBindings turns these into view
 * updates and adds 32 or 64 by login state, so the greeting is read only when logged in. The
 * ObservableBoolean, the greeting ObservableField and the view model sit in observable slots 0, 1
 * and 2. The first two are registered during executeBindings, so their changes are heard only
 * after a rebind has run.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.UserHeaderViewModel;

import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a UserHeaderViewModel to the profile header. The avatar comes from the avatar URL and
 * the name line from the greeting or a login prompt. A click on the container opens user info or
 * login.
 */
public class ViewMineTableHeaderNotLevelBindingImpl extends ImageContentBinding implements PositionClickListener.ClickCallback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView avatarImage;
    private final View.OnClickListener clickListener;
    private final LinearLayout clickableContainer;
    private long dirtyFlags;
    private final TextView nameText;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The header background has its own id and is collected at index 4, which the private
        // constructor passes to the superclass.
        sparseIntArray.put(R.id.iv_header_background, 4);
    }

    public ViewMineTableHeaderNotLevelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers 5 views, indexes 0 to 4: root, clickable container, avatar, name
        // text and header background.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ViewMineTableHeaderNotLevelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 3 is the count of observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, view, 3, (ImageView) objArr[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.clickableContainer = (LinearLayout) objArr[1];
        this.clickableContainer.setTag(null);
        this.avatarImage = (ImageView) objArr[2];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) objArr[3];
        this.nameText.setTag(null);
        setRootTag(view);
        // One listener object serves the container; _internalCallbackOnClick never reads sourceId,
        // so the 1 is not checked anywhere here.
        this.clickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 with 16, so the first executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot passed to updateRegistration; unknown slots are ignored.
        if (localFieldId == 0) {
            return onLoggedInChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onNicknameChanged((ObservableField) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onViewModelChanged((UserHeaderViewModel) object, fieldId);
    }

    /**
     * A login-state change sets 1, which is inside mask 23, so the name line is recomputed but the
     * avatar, under mask 28, is not.
     */
    private boolean onLoggedInChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets 2, which also falls in mask 23; the greeting is reread only if the next pass still
     * finds the user logged in.
     */
    private boolean onNicknameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onViewModelChanged(UserHeaderViewModel userHeaderViewModel, int fieldId) {
        // Property 0 means the whole view model changed, and property 3 only affects the avatar
        // URL (mask 28). Other properties do not trigger a rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId != 3) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((UserHeaderViewModel) variable);
        return true;
    }

    public void setViewModel(UserHeaderViewModel userHeaderViewModel) {
        // Slot 2 ties the view model's own notifications to onViewModelChanged.
        updateRegistration(2, userHeaderViewModel);
        this.mViewModel = userHeaderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String avatarUrl;
        String displayName;
        long dirtyFlags;
        ObservableBoolean observableBoolean;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserHeaderViewModel userHeaderViewModel = this.mViewModel;
        String readAvatarUrl = null;
        boolean isLoggedIn = false;
        // 31 covers every input bit from 1 to 16; the branch bits 32 and 64 are only added below.
        if ((31 & dirtyFlags) != 0) {
            // Mask 28 = 4|8|16, so the avatar URL is read again when the view model is replaced,
            // its property 3 changes, or everything is rebound.
            if (!((dirtyFlags & 28) == 0 || userHeaderViewModel == null)) {
                readAvatarUrl = userHeaderViewModel.getAvatarUrl();
            }
            // Mask 23 = 1|2|4|16 covers login state, greeting, a new view model and a full rebind,
            // every case where the name line may differ; bit 8 alone, for the avatar URL, is left
            // out.
            if ((dirtyFlags & 23) != 0) {
                if (userHeaderViewModel != null) {
                    observableBoolean = userHeaderViewModel.isLoggedIn;
                } else {
                    observableBoolean = null;
                }
                // Re-registering here moves slot 0 to the current view model's isLoggedIn, or to
                // null when there is none.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    isLoggedIn = observableBoolean.get();
                }
                if ((dirtyFlags & 23) != 0) {
                    // Example: isLoggedIn true adds 64, so the greeting branch runs; false adds
                    // 32, and the greeting is neither read nor registered.
                    if (isLoggedIn) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
            avatarUrl = readAvatarUrl;
        } else {
            avatarUrl = null;
        }
        if ((dirtyFlags & 64) != 0) {
            ObservableField<String> observableField = userHeaderViewModel != null ? userHeaderViewModel.greeting : null;
            updateRegistration(1, observableField);
            displayName = observableField != null ? observableField.get() : null;
        } else {
            displayName = null;
        }
        if ((dirtyFlags & 23) != 0) {
            if (!isLoggedIn) {
                // The logged-out state overrides whatever came from the greeting branch; with no
                // view model isLoggedIn stays false, so the login prompt is shown.
                displayName = this.nameText.getResources().getString(R.string.str_click_to_login_or_register);
            }
        } else {
            displayName = null;
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full rebind, because the listener object never changes after
            // construction.
            this.clickableContainer.setOnClickListener(this.clickListener);
        }
        if ((28 & dirtyFlags) != 0) {
            // Runs when the view model, its property 3 or everything changed; a null URL is passed
            // as is, along with the ic_avatar drawable.
            ImageBindingAdapter.setImageUrl(this.avatarImage, avatarUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar), null);
        }
        if ((23 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }
    }

    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Nothing happens without a view model or with a null isLoggedIn field; otherwise the
        // current login state picks between opening user info and going to login.
        UserHeaderViewModel userHeaderViewModel = this.mViewModel;
        boolean hasLoggedInField = false;
        boolean hasViewModel = userHeaderViewModel != null;
        if (hasViewModel) {
            if (userHeaderViewModel.isLoggedIn != null) {
                hasLoggedInField = true;
            }
            if (hasLoggedInField) {
                if (userHeaderViewModel.isLoggedIn.get()) {
                    userHeaderViewModel.openUserInfo();
                } else {
                    userHeaderViewModel.goToLogin();
                }
            }
        }
    }
}
