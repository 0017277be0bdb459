/*
 * Binds a search input layout to an OrderSearchViewModel. The view model's keyword field is shown
 * in the AutoCompleteTextView and is written back to it as the user types, and a click on the icon
 * calls closePage(). Changes reach the views through dirtyFlags: handlers and setters OR in a bit
 * and request a rebind, and executeBindings later takes and clears those bits and updates only the
 * views they cover. Bit 0x1 is the keyword field, 0x2 the view model and 0x4 a full refresh.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.OrderSearchViewModel;
import io.pritatec.viewmodel.BindingIds;

public class InputFieldBinding extends SearchSheetBinding implements PositionClickListener.ClickCallback2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // ll_content takes slot 3 of the four slots filled by mapBindings; slots 0 to 2 are the
        // root layout, the icon and the input, which the constructor reads by position.
        viewIdMap.put(R.id.ll_content, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4 before any
     * binding runs.
     */
    private long dirtyFlags = -1;

    @Nullable
    private final View.OnClickListener clickListener;

    public InputFieldBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AutoCompleteTextView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.autoCompleteInput.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Queues the first full bind, which sets the text and attaches the text watcher and the
        // icon listener created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes both the 0x7 text mask and the 0x4
            // listener mask and so covers any narrower bits.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((OrderSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the keyword ObservableField registered in executeBindings, and
                // 1 is the view model registered by setViewModel.
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onInputViewModelChanged((OrderSearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onInputTextChanged(ObservableField<String> inputText, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with this whole-object id; a notification with any
            // other property id changes no flag and returns false.
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onInputViewModelChanged(OrderSearchViewModel inputViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable OrderSearchViewModel viewModel) {
        // Registering under local id 1 moves the observer from the previous view model to this
        // one, and a null argument only drops it.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderSearchViewModel viewModel = this.viewModel;
        String inputTextGet = null;

        ObservableField<String> inputText = null;


        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.keyword
                inputText = viewModel.keyword;

            }
            // This runs on every pass that reaches it, so the observer follows whatever keyword
            // field the current view model holds; with no view model it passes null and stops
            // observing the old field.
            updateRegistration(0, inputText);


            if (inputText != null) {
                // read viewModel.keyword.get()
                inputTextGet = inputText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so after
            // the watcher stores "abc" and the rebind sets "abc" back, the view is left as it is.
            TextViewBindingAdapter.setText(this.autoCompleteInput, inputTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {


            // Only the 0x4 refresh attaches the watcher and the click listener, so they are
            // installed once after invalidateAll rather than on every keyword change.
            TextViewBindingAdapter.setTextWatcher(autoCompleteInput, null, null, null, textWatcherListener);
            this.icon.setOnClickListener(clickListener);
        }
    }

    // writes the typed text back into viewModel.keyword
    private InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The text is stored only when both the view model and its keyword field exist;
            // otherwise it stays in the view alone.
            String textGet = TextViewBindingAdapter.getTextString(autoCompleteInput);

            OrderSearchViewModel viewModel = InputFieldBinding.this.viewModel;

            if ((viewModel != null ? 1 : 0) != 0) {

                ObservableField<String> inputText = viewModel.keyword;

                if ((inputText == null ? 0 : 1) != 0) {
                    inputText.set(textGet);
                }


            }
        }
    };

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        OrderSearchViewModel viewModel = InputFieldBinding.this.viewModel;

        if ((viewModel != null ? 1 : 0) != 0) {
            // Every click that arrives here closes the page, whatever its source id, and does
            // nothing when no view model is set.
            viewModel.closePage();
        }
    }
}
