/*
 * Binds a FindPasswordPreViewModel to an account input bar with an edit field, a tappable
 * container, a next text view and one included header layout. executeBindings registers the view
 * model's observable fields with updateRegistration. Their change notices go through onFieldChange
 * and set bits in dirtyFlags, and the next executeBindings re-reads only what those bits cover.
 * Typing in inputEdit flows back to viewModel.account through textWatcherListener. Two
 * PositionClickListeners carry source ids that _internalCallbackOnClick turns into clearInput or
 * verifyAccount calls.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.FindPasswordPreViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class InputBarBinding extends ShadowTextBaseBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        // Eight binding slots: include_header sits inside the view at slot 1 and its binding goes
        // to slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                1,
                new String[]{"include_header"},
                new int[]{6},
                new int[]{ R.layout.include_header});
        // sl_next is found by id rather than by tag and lands in slot 7, from where it is handed
        // to the base class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sl_next, 7);
    }


    /**
     * Bits follow the flag mapping at the end of the class. 32 (0x20) marks a full refresh and is
     * set only by invalidateAll.
     */
    private long dirtyFlags;

    public InputBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private InputBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
                , (RefreshPageBaseBinding) bindings[6]
                , (ShadowLayout) bindings[7]
        );
        setContainedBinding(includeContent);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        backgroundFrame = (FrameLayout) bindings[1];
        backgroundFrame.setTag(null);
        inputContainer = (LinearLayout) bindings[2];
        inputContainer.setTag(null);
        inputEdit = (EditText) bindings[3];
        inputEdit.setTag(null);
        nextContainer = (LinearLayout) bindings[4];
        nextContainer.setTag(null);
        nextText = (TextView) bindings[5];
        nextText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        // The numbers given to each PositionClickListener are the source ids that
        // _internalCallbackOnClick branches on: 2 for secondClickListener and 1 for
        // firstClickListener.
        firstClickListener = new PositionClickListener(this, 1);
        dirtyFlags = -1L;
        invalidateAll();
    }

    private final LinearLayout rootLayout;

    private final FrameLayout backgroundFrame;

    private final LinearLayout inputContainer;

    private final EditText inputEdit;

    private final LinearLayout nextContainer;

    private final TextView nextText;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener firstClickListener;

    // 处理点击事件
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 (firstClickListener, set on nextContainer) clears the input. Source id 2
        // (secondClickListener, set on nextText) calls verifyAccount. Any other id, or a null view
        // model, does nothing.
        FindPasswordPreViewModel viewModel = this.viewModel;
        int var = sourceId;
        boolean viewModelNotNull = (viewModel != null);
        if (var != 1) {
            if (var == 2) {
                if (viewModelNotNull) {

                    viewModel.verifyAccount();
                }
            }
        } else {
            if (viewModelNotNull) {

                viewModel.clearInput();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FindPasswordPreViewModel viewModel = this.viewModel;
        boolean viewModelHasInput = false;
        // The theme colour is fetched only on a full refresh, the only case in which it is
        // applied; otherwise the unused 0 is kept.
        int viewModelLiveMainColor = (dirtyFlags & 32L) != 0L ? ThemeManager.getInstance().getMainColor() : 0;
        String viewModelAccount;
        Drawable nextBackground;
        boolean nextEnabled;

        // 55 = 32 | 16 | 4 | 2 | 1. Bit 8 (the included header) is left out because nothing in
        // this block depends on it.
        if ((dirtyFlags & 55L) != 0L) {
            boolean accountNotBlank;
            // 37 = 32 | 4 | 1: account is re-read on a full refresh, a new view model, or its own
            // change. Its isAllNotBlank result decides the visibility of nextContainer.
            if ((dirtyFlags & 37L) != 0L) {
                // read viewModel.account
                ObservableField<String> account = viewModel != null ? viewModel.account : null;
                updateRegistration(0, account);
                viewModelAccount = account != null ? account.get() : null;
                accountNotBlank = StringUtils.isAllNotBlank(viewModelAccount);
            } else {
                accountNotBlank = false;
                viewModelAccount = null;
            }
            // 52 = 32 | 16 | 4: the background is asked for again when the view model reports
            // property id 9, not only when the view model is replaced. A null view model yields a
            // null background.
            nextBackground = (dirtyFlags & 52L) != 0L && viewModel != null ? viewModel.getNextButtonBackground() : null;
            boolean enabled = false;
            // 38 = 32 | 4 | 2. The view model's hasInput flag controls whether nextText is
            // clickable, separately from the account check that controls nextContainer.
            if ((dirtyFlags & 38L) != 0L) {
                // read viewModel.nextBtnEnable
                ObservableBoolean nextBtnEnable = viewModel != null ? viewModel.hasInput : null;
                updateRegistration(1, nextBtnEnable);
                if (nextBtnEnable != null) {
                    enabled = nextBtnEnable.get();
                }
            }
            nextEnabled = enabled;
            viewModelHasInput = accountNotBlank;
        } else {
            nextEnabled = false;
            viewModelAccount = null;
            nextBackground = null;
        }
        // One-time setup on a full refresh only: the theme background, the hairline inset
        // drawable, the inverse text watcher and the click listener of nextContainer.
        if ((dirtyFlags & 32L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundFrame, Converters.convertColorToDrawable(viewModelLiveMainColor));
            ViewBindingAdapter.setBackground(this.inputContainer, DrawableFactory.createHairlineInsetDrawable());
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.textWatcherListener);
            this.nextContainer.setOnClickListener(firstClickListener);
        }
        // Example: the user types, textWatcherListener sets account, and the account observable
        // sets bit 1. 1 & 37 is non-zero, so the same text is set back and visibility is
        // recomputed. 1 & 52 and 1 & 38 are zero, so the background and click state keep their
        // values.
        if ((dirtyFlags & 37L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, viewModelAccount);
            ViewBindingAdapters.setVisibilityBoolean(this.nextContainer, viewModelHasInput);
        }
        if ((dirtyFlags & 52L) != 0) {
            ViewBindingAdapter.setBackground(this.nextText, nextBackground);
        }
        if ((dirtyFlags & 38L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and makes the view clickable only
            // when nextEnabled is true, so taps on nextText reach verifyAccount only while
            // hasInput holds.
            ViewBindingAdapter.setOnClick(this.nextText, secondClickListener, nextEnabled);
        }
        executeBindingsOn(this.includeContent);
    }

    /**
     * Registers the view model under local id 2 so its notices reach onItemChange. It sets bit 4
     * so the next pass re-reads every field from the new instance and moves the field
     * registrations to it.
     */
    public void setViewModel(@Nullable FindPasswordPreViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 32, which every mask in executeBindings contains, then
        // invalidates the included header and schedules a rebind.
        synchronized(this) {
            dirtyFlags = 32;
        }
        includeContent.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        // Dispatches by the local id used in updateRegistration: 0 is account, 1 is hasInput, 2 is
        // the view model and 3 is the included header.
        switch(localFieldId) {
            case 0 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemChange((FindPasswordPreViewModel) object, fieldId);
            case 3 :
                return onStateChange((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((FindPasswordPreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A BindingIds.ALL notice marks bit 4, so everything is re-read. Property id 9 marks only bit
     * 16, which re-reads just the next button background.
     */
    private boolean onItemChange(FindPasswordPreViewModel viewModel, int fieldId) {

        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChange(ObservableBoolean enabled, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            return false;
    }

    private boolean onStateChange(RefreshPageBaseBinding state, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
            return false;

    }

    private boolean onTextFieldChange(ObservableField<String> textField, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            return false;

    }


    /**
     * Inverse binding for inputEdit: copies its text into viewModel.account, and writes nothing
     * when the view model or its account field is null.
     */
    private InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            String textWatcher = TextViewBindingAdapter.getTextString(inputEdit);
            // Set it to the viewModel
            FindPasswordPreViewModel viewModel = InputBarBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                boolean viewModelTextNotNull = viewModel.account != null;
                if (viewModelTextNotNull) {
                    viewModel.account.set(textWatcher);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.nextBtnEnable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): includeContent
        flag 4 (0x10L): viewModel field 9
        flag 5 (0x20L): null
    flag mapping end*/
}
