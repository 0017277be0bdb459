/*
 * Binds a wallet view model to a withdraw-amount page made of a header include, a loading include,
 * amount texts and four clickable views. Observables taken from the view model are registered as
 * local fields, and each change sets one bit in mDirtyFlags. executeBindings takes and clears
 * those bits, rewrites the affected views and then runs the two included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both included bindings so they stay in step
 * with this one. Clicks reach _internalCallbackOnClick with an id from 1 to 4, which picks the
 * view model action to call.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.MyWalletViewModel;

import io.pritatec.library.databinding.LoadingBaseBinding;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;

public class WithdrawAmountBinding extends FloatingMenuBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: the header include fills slot 9 inside the root view (slot 0), and the
        // loading include fills slot 10 inside the frame in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{9}, new int[]{R.layout.include_header});
        sIncludes.setIncludes(8, new String[]{"include_loading"}, new int[]{10}, new int[]{R.layout.include_loading});
        // Views found by id take slots 11 to 14, after the tagged views and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMiddle, 11);
        sViewsWithIds.put(R.id.tvWithdrawAmountTitle, 12);
        sViewsWithIds.put(R.id.llMiddle, 13);
        sViewsWithIds.put(R.id.fmv_floating, 14);
    }

    /**
     * Bits: 0x1 loading, 0x2 frozen amount text, 0x4 view model, 0x8 withdraw amount text, 0x10
     * can-withdraw, 0x20 accumulated amount text, 0x40 floating menu, 0x80 full refresh; the -1
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.FrameLayout flLoading;

    @NonNull
    private final android.widget.ImageView ivBack;

    @NonNull
    private final android.widget.TextView tvAmount;

    @NonNull
    private final android.widget.TextView tvUnit;

    @NonNull
    private final android.widget.TextView tvSubmit;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clWithdrawAll;

    @NonNull
    private final LoadingBaseBinding loadingBinding;

    private final android.view.View.OnClickListener menuIconClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener withdrawAllClickListener;
    private final android.view.View.OnClickListener submitClickListener;

    public WithdrawAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WithdrawAmountBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindingObjs) {
        // The 7 is the number of local observable fields, matching indices 0 to 6 in
        // onFieldChange; the header include from slot 9 goes to the superclass, and
        // setContainedBinding marks it as a child of this binding.
        super(bindingComponent, root, 7, (ConstraintLayout) bindingObjs[11], (FloatingMenuView) bindingObjs[14], (RefreshPageBaseBinding) bindingObjs[9], (ImageView) bindingObjs[6], (LinearLayout) bindingObjs[13], (TextView) bindingObjs[1], (TextView) bindingObjs[12]);
        setContainedBinding(this.menuBar);
        // Clears the binding tags left on the views once they are mapped.
        this.menuIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjs[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindingObjs[2];
        this.ivBack.setTag(null);
        this.tvAmount = (android.widget.TextView) bindingObjs[3];
        this.tvAmount.setTag(null);
        this.tvUnit = (android.widget.TextView) bindingObjs[4];
        this.tvUnit.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindingObjs[5];
        this.tvSubmit.setTag(null);
        this.clWithdrawAll = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjs[7];
        this.clWithdrawAll.setTag(null);
        this.flLoading = (android.widget.FrameLayout) bindingObjs[8];
        this.flLoading.setTag(null);
        this.loadingBinding = (LoadingBaseBinding) bindingObjs[10];
        // The loading include from slot 10 is also marked as a child binding.
        setContainedBinding(this.loadingBinding);
        this.menuLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.menuIconClickListener = new PositionClickListener(this, 3);
        this.backClickListener = new PositionClickListener(this, 1);
        this.withdrawAllClickListener = new PositionClickListener(this, 4);
        this.submitClickListener = new PositionClickListener(this, 2);
        // Sets only 0x80, so the first pass attaches the listeners and refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller waiting on this binding
        // also waits on its children.
        if (menuBar.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already selects every update block in
            // executeBindings.
            mDirtyFlags = 128;
        }
        // The included bindings are invalidated before the rebind request, so the
        // executeBindingsOn calls at the end of the pass find them dirty too.
        menuBar.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so observers inside them follow the same
        // lifecycle.
        menuBar.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; index 0 is the loading field
        // registered in executeBindings, although its handler is named for enabled.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeAmountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((MyWalletViewModel) object, fieldId);
            case 3:
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeUnitField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeFloatingMenu((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MyWalletViewModel ViewModel, int fieldId) {
        // Only a whole-object change marks the bit; notifications for single properties return
        // false.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnitField(androidx.databinding.ObservableField<java.lang.String> unitField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmountField(androidx.databinding.ObservableField<java.lang.String> amountField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> enabledField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean loadingFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> hintField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloatingMenu(RefreshPageBaseBinding FloatingMenu, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change arriving during the pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyWalletViewModel ViewModel = mViewModel;
        boolean loadingVisible;
        String withdrawAmountText;
        Drawable viewModelWhiteRoundedBackground;
        Drawable viewModelPromotionRoundedBackground;
        String accumulatedAmountText;
        String frozenAmountText;
        boolean canWithdraw;

        // 0xbf is every bit except 0x40, so a floating-menu change alone skips reading the view
        // model.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // Backgrounds are read on a view model change or full refresh; with no view model both
            // stay null and the views lose their backgrounds.
            if ((dirtyFlags & 0x84L) != 0L && ViewModel != null) {
                viewModelWhiteRoundedBackground = ViewModel.getWhiteRoundedBackground();
                viewModelPromotionRoundedBackground = ViewModel.getPromotionRoundedBackground();
            } else {
                viewModelWhiteRoundedBackground = null;
                viewModelPromotionRoundedBackground = null;
            }
            if ((dirtyFlags & 0x85L) != 0L) {
                ObservableField<Boolean> loadingField;
                if (ViewModel != null) {
                    loadingField = ViewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(0, loadingField);
                // safeUnbox turns a null Boolean, or a missing field, into false, so the loading
                // frame is then hidden.
                loadingVisible = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            } else {
                loadingVisible = false;
            }
            // 0x86 is view model, frozen amount text or full refresh; this text is shown in
            // tvAmount.
            if ((dirtyFlags & 0x86L) != 0L) {
                ObservableField<String> frozenAmountField;
                if (ViewModel != null) {
                    frozenAmountField = ViewModel.getFrozenAmountText();
                } else {
                    frozenAmountField = null;
                }
                updateRegistration(1, frozenAmountField);
                if (frozenAmountField != null) {
                    frozenAmountText = frozenAmountField.get();
                } else {
                    frozenAmountText = null;
                }
            } else {
                frozenAmountText = null;
            }
            // 0x8c is view model, withdraw amount text or full refresh; this text is shown in
            // menuLabel.
            if ((dirtyFlags & 0x8cL) != 0L) {
                ObservableField<String> withdrawAmountField;
                if (ViewModel != null) {
                    withdrawAmountField = ViewModel.getWithdrawAmountText();
                } else {
                    withdrawAmountField = null;
                }
                updateRegistration(3, withdrawAmountField);
                if (withdrawAmountField != null) {
                    withdrawAmountText = withdrawAmountField.get();
                } else {
                    withdrawAmountText = null;
                }
            } else {
                withdrawAmountText = null;
            }
            // 0x94 is view model, can-withdraw or full refresh; a missing flag gives false, which
            // hides tvSubmit.
            if ((dirtyFlags & 0x94L) != 0L) {
                ObservableBoolean canWithdrawFlag;
                if (ViewModel != null) {
                    canWithdrawFlag = ViewModel.getCanWithdraw();
                } else {
                    canWithdrawFlag = null;
                }
                updateRegistration(4, canWithdrawFlag);
                if (canWithdrawFlag != null) {
                    canWithdraw = canWithdrawFlag.get();
                } else {
                    canWithdraw = false;
                }
            } else {
                canWithdraw = false;
            }
            // 0xa4 is view model, accumulated amount text or full refresh; this text is shown in
            // tvUnit.
            if ((dirtyFlags & 0xa4L) != 0L) {
                ObservableField<String> accumulatedAmountField;
                if (ViewModel != null) {
                    accumulatedAmountField = ViewModel.getAccumulatedAmountText();
                } else {
                    accumulatedAmountField = null;
                }
                updateRegistration(5, accumulatedAmountField);
                if (accumulatedAmountField != null) {
                    accumulatedAmountText = accumulatedAmountField.get();
                } else {
                    accumulatedAmountText = null;
                }
            } else {
                accumulatedAmountText = null;
            }
        } else {
            frozenAmountText = null;
            accumulatedAmountText = null;
            viewModelPromotionRoundedBackground = null;
            viewModelWhiteRoundedBackground = null;
            canWithdraw = false;
            loadingVisible = false;
            withdrawAmountText = null;
        }
        // Listeners are attached only on a full refresh, because the listener objects are fixed
        // and do not depend on the view model.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.menuIcon.setOnClickListener(menuIconClickListener);
            this.ivBack.setOnClickListener(backClickListener);
            this.tvSubmit.setOnClickListener(submitClickListener);
            this.clWithdrawAll.setOnClickListener(withdrawAllClickListener);
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, frozenAmountText);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUnit, accumulatedAmountText);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            // tvSubmit takes the promotion background and clWithdrawAll the white one.
            ViewBindingAdapter.setBackground(this.tvSubmit, viewModelPromotionRoundedBackground);
            ViewBindingAdapter.setBackground(this.clWithdrawAll, viewModelWhiteRoundedBackground);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvSubmit, canWithdraw);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.flLoading, loadingVisible);
        }
        if ((dirtyFlags & 0x8cL) != 0L) {
            TextViewBindingAdapter.setText(this.menuLabel, withdrawAmountText);
        }
        // The included bindings run after this binding's own views are written.
        executeBindingsOn(menuBar);
        executeBindingsOn(loadingBinding);
    }

    public void setViewModel(@Nullable MyWalletViewModel ViewModel) {
        // Registering as field 2 first means later whole-object changes of the view model set bit
        // 0x4 through onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false and changes nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MyWalletViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null; an id outside
        // 1 to 4 is ignored.
        switch (sourceId) {
            // Id 1 comes from ivBack and shows the frozen amount rule.
            case 1: {
                MyWalletViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.showFrozenAmountRule();
                }
                break;
            }
            // Id 4 comes from clWithdrawAll and opens the capital flow.
            case 4: {
                MyWalletViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.openCapitalFlow();
                }
                break;
            }
            // Id 3 comes from menuIcon and opens the share cash-back page.
            case 3: {
                MyWalletViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.openShareCashBackPage();
                }
                break;
            }
            // Id 2 comes from tvSubmit and starts the withdraw action.
            case 2: {
                MyWalletViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onWithdrawClick();
                }
                break;
            }
        }
    }
}
