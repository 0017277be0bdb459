/*
 * Binds a share dialog card to a ShareDialogViewModel. It shows or hides panels from the model's
 * imageMode flag, loads the shareLink image, pads a layout from bottomPadding, and routes six
 * click listeners back into model actions. Change notifications from the model and its two
 * observables set bits in dirtyFlags. executeBindings snapshots and clears those bits, then
 * updates only the views whose masks match. Clicks do nothing until setViewModel has supplied a
 * model, because every click case skips a null model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ShareDialogViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ShareDialogBinding extends CardPanelBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These views have ids but no binding tag, so they take slots 9 and 10 of the eleven-slot
        // bindings array; slots 0 to 8 are filled from the layout's binding tags.
        viewsWithIds.put(R.id.cv_share, 9);
        viewsWithIds.put(R.id.view_divider_share, 10);
    }

    private final LinearLayout packLayout;

    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    /**
     * Each listener is a PositionClickListener carrying its own source id from 1 to 6, so a single
     * callback method can tell the six clickable views apart.
     */
    private final View.OnClickListener actionFourListener;

    private final View.OnClickListener actionTwoListener;

    private final View.OnClickListener actionSixListener;

    private final View.OnClickListener actionFiveListener;

    private final View.OnClickListener actionThreeListener;

    private final View.OnClickListener actionOneListener;

    // Each bit marks a bound expression that needs to be evaluated again.
    private long dirtyFlags = -1L;

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    /**
     * Bit value 1 is the view model, 2 is imageMode and 4 is bottomPadding; value 8 is set only by
     * invalidateAll. Each handler reacts only to BindingIds.ALL and returns true so the base class
     * schedules a rebind.
     */
    private boolean onViewModelChange(ShareDialogViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onCountChange(ObservableInt count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onFlagChange(ObservableBoolean flag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dispatches a click by the id fixed in its PositionClickListener. Ids 1 (root layout) and 6
     * (title text) cancel, 2 shares, 3 runs the recommend share, 4 switches to the image share
     * view and 5 requests storage permission. With no view model set, the switch breaks and the
     * click is dropped. The variable flag is always true, so each test reduces to a null check.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean variable = true;
        switch(sourceId) {
            case 1:
                ShareDialogViewModel viewModel3 = this.viewModel;
                if (!(viewModel3 != null ? variable : false)) {
                    break;
                }

                	viewModel3.onCancelClick();
                return;
            case 2:
                ShareDialogViewModel viewModel1 = this.viewModel;
                if (!(viewModel1 != null ? variable : false)) {
                    break;
                }

                	viewModel1.onShareClick();
                return;
            case 3:
                ShareDialogViewModel viewModel2 = this.viewModel;
                if (!(viewModel2 != null ? variable : false)) {
                    break;
                }

                viewModel2.onRecommendShareClick();
                return;
            case 4:
                ShareDialogViewModel viewModel4 = this.viewModel;
                if (!(viewModel4 != null ? variable : false)) {
                    break;
                }

                viewModel4.showImageShareView();
                return;
            case 5:
                ShareDialogViewModel viewModel5 = this.viewModel;
                if (!(viewModel5 != null ? variable : false)) {
                    break;
                }

                viewModel5.requestStoragePermission();
                return;
            case 6:
                ShareDialogViewModel viewModel0 = this.viewModel;
                if (!(viewModel0 != null ? variable : false)) {
                    break;
                }

                	viewModel0.onCancelClick();
                return;
        }
    }

    /**
     * Registers the model as local field 0 so its own notifications reach onViewModelChange, then
     * sets bit 1. Every data mask in executeBindings includes bit 1, so the image, visibility and
     * padding are reread; the listener mask does not include it, so listeners are not reattached.
     */
    public void setViewModel(ShareDialogViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String shareLink = null;
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes that arrive during the view
        // updates set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShareDialogViewModel viewModel = this.viewModel;
        int dialogBottomPadding = 0;
        boolean flagValue = false;
        boolean flagValue1 = false;
        // 15 covers all four bits. 11 (8|2|1) guards imageMode, 9 (8|1) guards shareLink and 13
        // (8|4|1) guards bottomPadding, so each value is reread only when its own observable
        // changes, the model changes, or everything is invalidated.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 11L) != 0L) {
                ObservableBoolean flag = viewModel != null ? viewModel.imageMode : null;
                // Re-registering local field 1 moves the listener to whatever imageMode object the
                // current model holds, or drops it when the model is null.
                this.updateRegistration(1, flag);
                if (flag != null) {
                    flagValue1 = flag.get();
                }

                // flagValue is the inverse of imageMode. With a null model or flag, flagValue1
                // stays false, so flagValue becomes true.
                if (!flagValue1) {
                    flagValue = true;
                }
            }
            if ((dirtyFlags & 9L) != 0L && viewModel != null) {
                shareLink = viewModel.shareLink;
            }
            if ((dirtyFlags & 13L) != 0L) {
                ObservableInt count = viewModel != null ? viewModel.bottomPadding : null;
                this.updateRegistration(2, count);
                if (count != null) {
                    dialogBottomPadding = count.get();
                }
            }
        }
        if ((dirtyFlags & 11L) != 0L) {
            // When imageMode is true, packCard and actionFiveView are shown and actionFourView is
            // hidden; when it is false, the reverse applies.
            ViewBindingAdapters.setVisibilityBoolean(this.packCard, flagValue1);
            ViewBindingAdapters.setVisibilityBoolean(this.actionFourView, flagValue);
            ViewBindingAdapters.setVisibilityBoolean(this.actionFiveView, flagValue1);
        }
        if ((dirtyFlags & 9L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.shareCard, shareLink, null, null);
        }
        // Listeners are attached only when bit 8 is set, which the constructor triggers once
        // through invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            this.actionFourView.setOnClickListener(this.actionFourListener);
            this.actionFiveView.setOnClickListener(this.actionFiveListener);
            this.actionThreeView.setOnClickListener(this.actionThreeListener);
            this.actionTwoView.setOnClickListener(this.actionTwoListener);
            this.rootLayout.setOnClickListener(this.actionOneListener);
            this.titleText.setOnClickListener(this.actionSixListener);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // The padding value goes into the first and third positions with zeros in the others;
            // a bottomPadding of 24 gives (24, 0, 24, 0).
            ViewBindingAdapters.setPadding(this.packLayout, dialogBottomPadding, 0, dialogBottomPadding, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 8 alone. Every mask contains 8, so the next pass
            // recomputes every view and reattaches the listeners.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object bindingInstance, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onViewModelChange(((ShareDialogViewModel)bindingInstance), fieldId);
            case 1:
                return this.onFlagChange(((ObservableBoolean)bindingInstance), fieldId);
            case 2:
                return this.onCountChange(((ObservableInt)bindingInstance), fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel(((ShareDialogViewModel)variable));
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields: the model, imageMode and bottomPadding.
        // The remaining arguments are views taken from the mapped slots.
        super(bindingComponent, root, 3, (CardView) bindings[7], (CardView) bindings[9], (ImageView) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (View) bindings[10]);
        this.packCard.setTag(null);
        this.shareCard.setTag(null);
        this.actionFourView.setTag(null);
        this.actionFiveView.setTag(null);
        this.actionThreeView.setTag(null);
        this.actionTwoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packLayout = (LinearLayout) bindings[1];
        this.packLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick.
        this.actionFourListener = new PositionClickListener(this, 4);
        this.actionTwoListener = new PositionClickListener(this, 2);
        this.actionSixListener = new PositionClickListener(this, 6);
        this.actionFiveListener = new PositionClickListener(this, 5);
        this.actionThreeListener = new PositionClickListener(this, 3);
        this.actionOneListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
}
