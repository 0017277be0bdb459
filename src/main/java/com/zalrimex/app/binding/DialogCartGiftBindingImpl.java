/*
 * Binds the cart gift dialog to a CartGiftViewModel. It shows a title from the model's observable
 * hint text, a header from its header text, and a confirm view with a background and listener
 * supplied by the model. It also toggles a section's visibility by the model's selectable flag and
 * nests an included recycler layout. setViewModel stores and registers the model and raises dirty
 * bit 0x2; the field callbacks raise 0x1, 0x2 or 0x4, and invalidateAll raises 0x8.
 * executeBindings drains those bits under the lock and applies each group whose mask matches. Taps
 * on the close image and the outer frame reach _internalCallbackOnClick through
 * PositionClickListener.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.CartGiftViewModel;
import io.pritatec.viewmodel.BindingIds;

public class DialogCartGiftBindingImpl extends ViewBindingBase implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 to 6 are the dialog's own views, and slot 7 is the include_recycler
        // binding, nested under the view at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"include_recycler"},
            new int[] {7},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final TextView actionView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public DialogCartGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array once, and the private constructor unpacks it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCartGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids: 0 the text field, 1 the view model, 2 the recycler binding. Super
        // receives slots 7, 3 and 2 as listLayout, closeImage and headerText, which are used
        // below.
        super(bindingComponent, root, 3
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included recycler as a child of this binding.
        setContainedBinding(this.listLayout);
        this.closeImage.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.constraintRoot.setTag(null);
        this.actionView = (android.widget.TextView) bindings[6];
        this.actionView.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 makes every group in executeBindings run, because each of its masks
                // (0xb, 0xa and 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included recycler counts as pending for the dialog.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CartGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CartGiftViewModel ViewModel) {
        // Registering under local id 1 routes whole-object notifications from the model to
        // onDialogChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x2 selects every group that reads the model, since both 0xb and 0xa contain
                // it.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules a binding pass instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the hint-text field registered in executeBindings and 1 is the model registered
        // in setViewModel; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onDialogChanged((CartGiftViewModel) object, fieldId);
            case 2 :
                return onStateChanged((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<text.span.builder.CouponText> Text, int fieldId) {
        // Only BindingIds.ALL sets bit 0x1, and mask 0xb then refreshes titleView on the next
        // pass.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDialogChanged(CartGiftViewModel Dialog, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(io.pritatec.viewmodel.binding.HeaderViewModel State, int fieldId) {
        // Bit 0x4 is in none of executeBindings' masks, so this change leaves the dialog's own
        // views untouched; the include is still run through executeBindingsOn.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included recycler gets the same lifecycle owner as the dialog.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String headerTextViewModelTitle = null;
        text.span.builder.CouponText textGet = null;
        // Reads mViewModel once, so the whole pass works on a single model.
        CartGiftViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable actionViewAndroidDrawableDrawableIfViewModelCreateConfirmBackground = null;
        boolean viewModelSelectable = false;
        android.view.View.OnClickListener actionViewAndroidViewViewOnClickListenerIfViewModelCreateConfirmListener = null;
        androidx.databinding.ObservableField<text.span.builder.CouponText> text = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb is 0x8 | 0x2 | 0x1, so a full refresh, a new model or a new hint-text value all
        // re-read the title. Example: flags of 0x1 after onTextChanged give 0x1 & 0xb = 0x1, so
        // the title is reset while the 0xa group is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    text = viewModel.hintText;
                }
                // Registering on every pass moves the observer to whichever hint-text field the
                // current model holds; with a null model, text stays null.
                updateRegistration(0, text);


                if (text != null) {
                    // read viewModel.text.get()
                    textGet = text.get();
                }
        }
        // 0xa is 0x8 | 0x2, so these plain model fields are re-read only on a full refresh or a
        // model change, never when just the hint text changes.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    headerTextViewModelTitle = viewModel.headerText;
                    // read viewModel.createConfirmBackground()
                    actionViewAndroidDrawableDrawableIfViewModelCreateConfirmBackground = viewModel.createConfirmBackground();
                    // read viewModel.selectable
                    viewModelSelectable = viewModel.selectable;
                    // read viewModel.createConfirmListener()
                    actionViewAndroidViewViewOnClickListenerIfViewModelCreateConfirmListener = viewModel.createConfirmListener();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are attached once per full refresh; they read mViewModel at click
            // time, so swapping the model does not require attaching them again.
            this.closeImage.setOnClickListener(firstClickListener);
            this.frameRoot.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null model the defaults pass through: false for visibility, and null for the
            // background, the click listener and the header text.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.constraintRoot, viewModelSelectable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionView, actionViewAndroidDrawableDrawableIfViewModelCreateConfirmBackground);
            this.actionView.setOnClickListener(actionViewAndroidViewViewOnClickListenerIfViewModelCreateConfirmListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextViewModelTitle);
        }
        // The include runs on every pass, whatever this binding's flags are.
        executeBindingsOn(listLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        CartGiftViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is the frame tap and source 2 is the close-image tap; both dismiss the dialog,
        // a null model turns either into a no-op, and other ids do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dismissDialog()
                    viewModel.dismissDialog();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dismissDialog()
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
