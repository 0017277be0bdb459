/*
 * Keeps a quantity editor in step with a ProductNumViewModel: an EditText for the number, a
 * decrease button, an increase button and a hint line. Each of six observable slots (0 to 5)
 * reports through onFieldChange, which ORs one bit into mDirtyFlags. executeBindings later takes
 * the flags under the lock, rereads only the view-model members tied to the set bits and writes
 * them to the views. Typing flows back through mNumInputListener into numText, and both buttons
 * reach _internalCallbackOnClick through PositionClickListener, which then calls decrease or
 * increase.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ProductNumViewModel;
import io.pritatec.viewmodel.BindingIds;

public class EditTextCardBinding extends EditTextCardBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * Null because this layout includes no other binding layouts; mapBindings receives it as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can still place them (indices 8 and 9 of 10).
     */
    private static final android.util.SparseIntArray sSparseIntArray;

    /**
     * Bits: 0x1 numText, 0x2 plusEnabled, 0x4 inputEnabled, 0x8 view model, 0x10 minusEnabled,
     * 0x20 limitText, 0x40 full rebind. The -1 start is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRoot;

    private final FrameLayout mNumContainer;

    private final TextView mNumText;

    private final FrameLayout mDeleteContainer;

    private final TextView mDeleteText;

    /**
     * Id 1 selects the decrease case in _internalCallbackOnClick; it is attached to mNumContainer.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Id 2 selects the increase case; it is attached to mDeleteContainer.
     */
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sSparseIntArray = new android.util.SparseIntArray();
        sSparseIntArray.put(R.id.tv_num_title, 8);
        sSparseIntArray.put(R.id.view_divider_num, 9);
    }

    private EditTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots that onFieldChange handles. Indices 8 and 9 come
        // from sSparseIntArray, and the rest come from tagged views in the layout.
        super(bindingComponent, root, 6, (android.widget.EditText) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.view.View) bindings[9]);
        // Clearing the tags that mapBindings used to find views returns the tag to ordinary app
        // use.
        this.numInput.setTag(null);
        this.inputContainer.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNumContainer = (FrameLayout) bindings[2];
        this.mNumContainer.setTag(null);
        this.mNumText = (TextView) bindings[3];
        this.mNumText.setTag(null);
        this.mDeleteContainer = (FrameLayout) bindings[5];
        this.mDeleteContainer.setTag(null);
        this.mDeleteText = (TextView) bindings[6];
        this.mDeleteText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Runs last, after every view field and callback is assigned, so the first executeBindings
        // pass can touch them all.
        invalidateAll();
    }

    public EditTextCardBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 10 views in the inflated tree and passes the resulting array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sSparseIntArray));
    }

    /**
     * Sets the single bit 0x40, which is part of every mask tested in executeBindings, so the next
     * pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means the views are behind the view model.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductNumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed; the next pass then clears the text, disables the input and
     * both buttons, and hides the hint.
     */
    public void setViewModel(@Nullable ProductNumViewModel ViewModel) {
        // Slot 3 observes the view model object itself, so a whole-object change notification also
        // sets 0x8.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Only schedules the pass; several setters called in a row end up in one executeBindings.
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 0 numText, 1
     * plusEnabled, 2 inputEnabled, 3 view model, 4 minusEnabled, 5 limitText. An unknown slot
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onFocusChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((ProductNumViewModel) object, fieldId);
            case 4 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers below, this one reacts only when fieldId equals BindingIds.ALL. A
     * notification for one named property returns false and marks nothing dirty.
     */
    private boolean onTextChanged(ObservableField<String> ViewModelNumText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on slot 1, which executeBindings fills with plusEnabled, so its 0x2 bit drives
     * the increase button.
     */
    private boolean onFocusChanged(ObservableBoolean ViewModelFocusInner, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelEnabledInner, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires on a whole-object notification from the current view model. Because 0x8 is in every
     * data mask, every member gets reread.
     */
    private boolean onViewModelChanged(ProductNumViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered on slot 4, which holds minusEnabled; its 0x10 bit drives the decrease button.
     */
    private boolean onVisibleChanged(ObservableBoolean ViewModelVisibleInner, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> ViewModelHintInner, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes after. A value whose bits are clear keeps its default (null or
     * false), but the matching write is skipped too, so defaults reach views only in groups that
     * are dirty.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.ProductNumViewModel ViewModel = viewModel;
        java.lang.String ViewModelNumTextGet = null;
        java.lang.String ViewModelHintInnerGet = null;
        boolean ViewModelMinusEnabledGet = false;
        boolean ViewModelEnabledInnerGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleInnerGet = false;
        android.graphics.drawable.Drawable ViewModelInputBackground = null;
        android.graphics.drawable.Drawable ViewModelDecreaseIcon = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged ViewModelTextWatcher = null;
        android.graphics.drawable.Drawable ViewModelIncreaseIcon = null;
        boolean ViewModelPlusEnabledGet = false;

        // 0x7f covers every stored bit; with none set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is numText (0x1), view model (0x8) or full rebind (0x40). The same mask guards
            // the setText write below.
            if ((dirtyFlags & 0x49L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> ViewModelNumText = null;

                    if (ViewModel != null) {
                        // read ViewModel.numText
                        ViewModelNumText = ViewModel.numText;
                    }
                    // Re-registering on every pass moves the listener to whatever ObservableField
                    // the current view model holds; passing null drops the old one.
                    updateRegistration(0, ViewModelNumText);

                    if (ViewModelNumText != null) {
                        // read ViewModel.numText.get()
                        ViewModelNumTextGet = ViewModelNumText.get();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                    androidx.databinding.ObservableBoolean ViewModelPlusEnabled = null;

                    if (ViewModel != null) {
                        // read ViewModel.plusEnabled
                        ViewModelPlusEnabled = ViewModel.plusEnabled;
                    }
                    updateRegistration(1, ViewModelPlusEnabled);

                    if (ViewModelPlusEnabled != null) {
                        // read ViewModel.plusEnabled.get()
                        ViewModelPlusEnabledGet = ViewModelPlusEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    androidx.databinding.ObservableBoolean ViewModelEnabledInner = null;

                    if (ViewModel != null) {
                        // read ViewModel.inputEnabled
                        ViewModelEnabledInner = ViewModel.inputEnabled;
                    }
                    updateRegistration(2, ViewModelEnabledInner);

                    if (ViewModelEnabledInner != null) {
                        // read ViewModel.inputEnabled.get()
                        ViewModelEnabledInnerGet = ViewModelEnabledInner.get();
                    }
            }
            // 0x58 is minusEnabled (0x10), view model or full rebind.
            if ((dirtyFlags & 0x58L) != 0) {

                    androidx.databinding.ObservableBoolean ViewModelMinusEnabled = null;

                    if (ViewModel != null) {
                        // read ViewModel.minusEnabled
                        ViewModelMinusEnabled = ViewModel.minusEnabled;
                    }
                    updateRegistration(4, ViewModelMinusEnabled);

                    if (ViewModelMinusEnabled != null) {
                        // read ViewModel.minusEnabled.get()
                        ViewModelMinusEnabledGet = ViewModelMinusEnabled.get();
                    }
            }
            // 0x68 is limitText (0x20), view model or full rebind. Both the hint text and its
            // visibility come from this one string.
            if ((dirtyFlags & 0x68L) != 0) {

                        androidx.databinding.ObservableField<java.lang.String> ViewModelHint = null;

                        if (ViewModel != null) {
                            // read ViewModel.hint
                            ViewModelHint = ViewModel.limitText;
                        }
                        updateRegistration(5, ViewModelHint);

                        if (ViewModelHint != null) {
                            // read ViewModel.hint.get()
                            ViewModelHintInnerGet = ViewModelHint.get();
                        }


                        // read io.pritatec.utils.util.StringUtils.isAllNotBlank(ViewModel.hint.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleInnerGet = io.pritatec.utils.util.StringUtils.isAllNotBlank(ViewModelHintInnerGet);
            }
            // 0x48 is only view model or full rebind. The icons, background and watcher are plain
            // getters that are not observed, so a change to them alone is not seen until the view
            // model is set again or everything is invalidated.
            if ((dirtyFlags & 0x48L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.decreaseIcon
                            ViewModelDecreaseIcon = ViewModel.getDecreaseIcon();
                            // read ViewModel.inputBackground
                            ViewModelInputBackground = ViewModel.getInputBackground();
                            // read ViewModel.textWatcher
                            ViewModelTextWatcher = ViewModel.getTextWatcher();
                            // read ViewModel.increaseIcon
                            ViewModelIncreaseIcon = ViewModel.getIncreaseIcon();
                        }
            }
        }
        // Each write block uses the same mask as the read that produced its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.numInput.setEnabled(ViewModelEnabledInnerGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The adapter skips the write when the text already matches, which stops the two-way
            // loop with mNumInputListener from cycling back here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numInput, ViewModelNumTextGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The view model's watcher runs after each change, followed by mNumInputListener,
            // which copies the text into numText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, ViewModelTextWatcher
            , mNumInputListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputContainer, ViewModelInputBackground);
            // The decrease button's background is decreaseIcon and the increase button's
            // background is increaseIcon, matching the decrease and increase calls behind
            // callbacks 1 and 2.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mNumContainer, ViewModelDecreaseIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDeleteContainer, ViewModelIncreaseIcon);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mNumContainer.setEnabled(ViewModelMinusEnabledGet);
            this.mNumText.setEnabled(ViewModelMinusEnabledGet);
        }
        // The listeners never depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mNumContainer.setOnClickListener(mCallback1);
            this.mDeleteContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mDeleteContainer.setEnabled(ViewModelPlusEnabledGet);
            this.mDeleteText.setEnabled(ViewModelPlusEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hidden when the limitText string fails isAllNotBlank, so an empty limit leaves no
            // blank line behind.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.hintText, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleInnerGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, ViewModelHintInnerGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the id each PositionClickListener received in the constructor.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.zalrimex.app.viewmodel.view.ProductNumViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.increase();
                }
                break;
            }
            case 1: {
                // viewModel
                com.zalrimex.app.viewmodel.view.ProductNumViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.decrease();
                }
                break;
            }
        }
    }
    /**
     * Inverse half of the two-way binding on numInput: it reads the current text and stores it in
     * viewModel.numText. That set notifies slot 0, which queues a pass whose setText then finds
     * the same text.
     */
    private InverseBindingListener mNumInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.numText.get()
            //         is viewModel.numText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numInput);
            // viewModel.numText != null
            boolean viewModelNumTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.numText
            androidx.databinding.ObservableField<java.lang.String> viewModelNumText = null;
            // viewModel
            com.zalrimex.app.viewmodel.view.ProductNumViewModel viewModel = EditTextCardBinding.this.viewModel;



            // With no view model, or with a view model whose numText is null, the typed text stays
            // only in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumText = viewModel.numText;

                viewModelNumTextJavaLangObjectNull = (viewModelNumText) != (null);
                if (viewModelNumTextJavaLangObjectNull) {




                    // For example, typing "12" stores "12". Letters or an empty field are stored
                    // the same way, because no parsing happens here.
                    viewModelNumText.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

}
