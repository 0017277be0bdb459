/*
 * Keeps the logout-reason screen's views in step with a LogoutAccountReasonViewModel and its
 * observable fields. The model and each field it exposes are registered under a local id, and a
 * change on any of them sets one bit in pendingFlags. executeBindings then reads those bits and
 * refreshes only the views that depend on them. Two inverse listeners copy user edits in
 * reasonEditText and titleView back into model.otherReason and model.lengthHint. The two included
 * layouts run as nested bindings: invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to them. setModel supplies the model, and requestRebind defers the view work
 * to a later pass.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.LogoutAccountReasonViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binding over eight mapped slots: slot 0 holds the include_header layout at slot 6, slot 1 holds
 * include_recycler at slot 7, slots 3 to 5 are the edit field and two text views, and slots 0 to 2
 * are the containers.
 */
public class ActivityLogoutAccountReasonBinding extends EditSearchBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {6},
            new int[] {com.azoya.cecsfn.R.layout.include_header});
        sIncludes.setIncludes(1, 
            new String[] {"include_recycler"},
            new int[] {7},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        // Null because every view used here comes from a tagged or included slot, none from a
        // plain id lookup.
        sViewsWithIds = null;
    }
    
    /**
     * This is the reverse half of the reasonEditText binding: typed text is written back to
     * model.otherReason. With no model, or a null field, the edit stays only in the view.
     */
    private InverseBindingListener searchInputTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            // getTextString converts the view's CharSequence text to a String before it is stored
            // in the model field.
            String otherReason = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reasonEditText);

            LogoutAccountReasonViewModel viewModel = ActivityLogoutAccountReasonBinding.this.viewModel;

            if ((viewModel != null)) {
                androidx.databinding.ObservableField<String> otherReason1 = viewModel.otherReason;

                if ((otherReason1 != null)) {
                    otherReason1.set(otherReason);
                }
            }
        }
    };
    /**
     * Reverse half of the titleView text binding: any text change on titleView is copied into
     * model.lengthHint, and with no model or a null field the text stays only in the view.
     */
    private InverseBindingListener titleTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String lengthHint = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView);

            LogoutAccountReasonViewModel viewModel = ActivityLogoutAccountReasonBinding.this.viewModel;

            if ((viewModel != null)) {
                androidx.databinding.ObservableField<String> lengthHint1 = viewModel.lengthHint;

                if ((lengthHint1 != null)) {
                    lengthHint1.set(lengthHint);
                }
            }
        }
    };

    /**
     * Bits: 1 maxLength, 2 and 128 the included bindings (local ids 1 and 7), 4 model, 8
     * lengthHint, 16 selectedIndex, 32 inputEnabled, 64 otherReason, 256 full refresh. 512 and
     * 1024 are set only in the local copy inside executeBindings. The starting value of -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 256.
     */
    private long pendingFlags = -1L;
        // views
        @NonNull
        private final LinearLayout headerLayout;
        @NonNull
        private final LinearLayout recyclerLayout;
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @NonNull
        private final TextView titleView;
        @NonNull
        private final TextView subtitleView;

    public ActivityLogoutAccountReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-entry array by tag and
        // include position; the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutAccountReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 8 is the count of observable slots, matching local ids 0 to 7 in onFieldChange.
        // Slot 3 is the edit field, and slots 6 and 7 are the included bindings.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[3]
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[6]
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[7]
            );
        // The layout tags were only needed by mapBindings, so clearing them frees each view's tag.
        this.reasonEditText.setTag(null);
        // Making the includes contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.titleInclude);
        setContainedBinding(this.answerListView);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.recyclerLayout = (android.widget.LinearLayout) bindings[1];
        this.recyclerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        // setRootTag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // Must come last: it sets bit 256 and schedules the first pass, which reads every field
        // assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted. A value of the wrong type fails the cast, and
        // any other id returns false without changing anything.
        if (BindingIds.VIEW_MODEL == variableId) {
            setModel((LogoutAccountReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 256 is part of every own mask and a full pass
                // recomputes everything anyway.
                pendingFlags = 256L;
        }
        titleInclude.invalidateAll();
        answerListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because change callbacks write the flags; the included bindings are checked after
        // the lock is released.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        if (answerListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each local id is the first argument of an updateRegistration call. Every handler reacts
        // only to BindingIds.ALL, so other field ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onStateChanged((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 2 :
                return onModelChanged((LogoutAccountReasonViewModel) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onViewModelChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is registered to model.maxLength in executeBindings, so this marks bit 1.
     */
    private boolean onIndexChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 appears in no own mask; the included binding updates itself through executeBindingsOn.
     */
    private boolean onStateChanged(io.pritatec.viewmodel.binding.HeaderViewModel HeaderViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 appears in every own mask, so a model-level change refreshes all model-driven views.
     */
    private boolean onModelChanged(LogoutAccountReasonViewModel model, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is model.selectedIndex; bit 16 reruns the confirm color and click state.
     */
    private boolean onCountChanged(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding RefreshPageBaseBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    pendingFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included bindings get the same owner so they observe under the same lifecycle as this
     * screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
        answerListView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being set
        // marks the emptied field and triggers another pass instead of being lost.
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String lengthHint = null;
        boolean inputEnabled = false;
        int mainColor = 0;
        View.OnClickListener confirmClickListener = null;
        boolean selectedBoolean = false;
        int selectedIndexGetColorBbbbbb = 0;
        int maxLength = 0;
        LogoutAccountReasonViewModel viewModel = this.viewModel;
        java.lang.String otherReasonGet = null;

        // 381 covers every own bit (1, 4, 8, 16, 32, 64, 256). Each inner test pairs one field's
        // bit with 4 (model) and 256 (full refresh).
        if ((pendingFlags & 381) != 0) {
            if ((pendingFlags & 276) != 0) {
                ObservableInt selectedIndex = null;
                if (viewModel != null) {
                    // read model.createConfirmClickListener()
                    confirmClickListener = viewModel.createConfirmClickListener();
                    // read model.selectedIndex
                    selectedIndex = viewModel.selectedIndex;
                }
                // Moves the listener at id 4 to the current model's selectedIndex, or drops it
                // when the field is null. A null field counts as 0, so selectedBoolean becomes
                // true.
                updateRegistration(4, selectedIndex);

                // read model.selectedIndex.get() >= 0
                selectedBoolean = (selectedIndex != null ? selectedIndex.get() : 0) >= (0);
                // Example: an index of 2 gives true and sets 1024, so the theme color is fetched
                // below. An index of -1 gives false and sets 512, mainColor stays 0, and the grey
                // resource color is used. Bit 512 is never tested afterwards.
                if((pendingFlags & 276) != 0) {
                    if(selectedBoolean) {
                            pendingFlags |= 1024L;
                    }
                    else {
                            pendingFlags |= 512L;
                    }
                }
            }
            if ((pendingFlags & 261) != 0) {
                ObservableInt maxLengthField = null;
                if (viewModel != null) {
                    // read model.maxLength
                    maxLengthField = viewModel.maxLength;
                }
                // With no model or field, maxLength stays 0 and that 0 is still applied below.
                updateRegistration(0, maxLengthField);
                if (maxLengthField != null) {
                    maxLength = maxLengthField.get();
                }
            }
            if ((pendingFlags & 268) != 0) {
                ObservableField<String> lengthHintField = null;
                if (viewModel != null) {
                    // read model.lengthHint
                    lengthHintField = viewModel.lengthHint;
                }
                updateRegistration(3, lengthHintField);
                if (lengthHintField != null) {
                    lengthHint = lengthHintField.get();
                }
            }
            if ((pendingFlags & 292) != 0) {
                ObservableBoolean inputEnabledField = null;
                if (viewModel != null) {
                    // read model.inputEnabled
                    inputEnabledField = viewModel.inputEnabled;
                }
                updateRegistration(5, inputEnabledField);
                if (inputEnabledField != null) {
                    inputEnabled = inputEnabledField.get();
                }
            }
            if ((pendingFlags & 324) != 0) {
                ObservableField<String> otherReasonField = null;
                if (viewModel != null) {
                    // read model.otherReason
                    otherReasonField = viewModel.otherReason;
                }
                updateRegistration(6, otherReasonField);
                if (otherReasonField != null) {
                    otherReasonGet = otherReasonField.get();
                }
            }
        }
        // ThemeManager is consulted only when the confirm view will actually show the main color.
        if ((pendingFlags & 1024) != 0) {
            // read ThemeManager.getInstance().getMainColor()
            mainColor = ThemeManager.getInstance().getMainColor();
        }
        if ((pendingFlags & 276) != 0) {
            // read model.selectedIndex.get() >= 0 ? ThemeManager.getInstance().getMainColor() : getColorFromResource(subtitleView, R.color.color_bbbbbb)
            selectedIndexGetColorBbbbbb = ((selectedBoolean) ? (mainColor) : (getColorFromResource(subtitleView, R.color.color_bbbbbb)));
        }

        if ((pendingFlags & 261) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.reasonEditText, maxLength);
        }
        if ((pendingFlags & 324) != 0) {
            // The androidx setText compares contents and skips equal text, which stops the
            // write-back from searchInputTextListener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonEditText, otherReasonGet);
        }
        // Watchers are attached only on a full refresh (construction or invalidateAll); the
        // listener objects never change.
        if ((pendingFlags & 256) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reasonEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextListener);
        }
        if ((pendingFlags & 292) != 0) {
            // Visibility follows model.inputEnabled, which is false when the model or field is
            // missing.
            ViewBindingAdapters.setVisibilityBoolean(this.rootLayout, inputEnabled);
        }
        if ((pendingFlags & 268) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, lengthHint);
        }
        // subtitleView is the confirm control: its background color and clickability both follow
        // selectedIndex >= 0, and a new confirm listener is created on each pass that reaches
        // here.
        if ((pendingFlags & 276) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedIndexGetColorBbbbbb));
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.subtitleView, confirmClickListener, selectedBoolean);
        }
        // Included bindings run after this binding's views, each only if it has pending work.
        executeBindingsOn(titleInclude);
        executeBindingsOn(answerListView);
    }

    public void setModel(@Nullable LogoutAccountReasonViewModel Model) {
        // Registering before storing swaps the change listener from any previous model. Bit 4 then
        // marks every model-driven view dirty. Views update on the scheduled pass, not inside this
        // call.
        updateRegistration(2, Model);
        this.viewModel = Model;
        synchronized(this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
}
