/*
 * Binds a RoundTableCommentSubmitViewModel to a layout holding a card view, an edit field, two
 * text views and two included layouts. Changes arrive through setDetail or through observables
 * registered with updateRegistration. Each change goes through onFieldChange and sets one bit in
 * dirtyFlags. executeBindings then re-reads only the view model fields those bits cover, pushes
 * them to the views, and rebinds the included layouts. Two InverseBindingListeners copy text from
 * searchEdit and searchButton back into the view model, so content and remainingCount are two-way.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.RoundTableCommentSubmitViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class EditCardBinding extends CardSearchBaseBinding {

    /**
     * Both layouts are included in the view at slot 0: include_header's binding lands in slot 5
     * and include_recycler's in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * No views in this layout are looked up by id.
     */
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_header", "include_recycler"},
                new int[]{5, 6},
                new int[]{ R.layout.include_header,  R.layout.include_recycler});
        viewIds = null;
    }

    /**
     * One bit per observed source, as in the flag mapping at the end of the class. Bit 128 (0x80)
     * is set only by invalidateAll and forces every binding, including the one-time text watcher
     * setup. The field is read and written only under this binding's lock.
     */
    private long dirtyFlags;

    public EditCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: the root at 0, the plain views at 1 to 4, and the
        // included bindings at 5 and 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    private EditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base class is the number of local observable ids, matching cases 0
        // to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (CardView) bindings[1]
                , (EditText) bindings[3]
                , (RefreshPageBaseBinding) bindings[5]
                , (HeaderViewModel) bindings[6]
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.cardView.setTag(null);
        this.searchEdit.setTag(null);
        // Marking the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(searchInclude);
        setContainedBinding(clickHandler);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // The -1 is replaced straight away by invalidateAll with the single full-refresh bit 128.
        dirtyFlags = -1L;
        invalidateAll();
    }

    private final LinearLayout rootLayout;

    private final TextView titleView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoundTableCommentSubmitViewModel viewModel = this.viewModel;
        boolean viewModelSync = false;
        String viewModelRemainingCount;
        String viewModelContent;
        String viewModelTitle;

        // 189 = 128 | 32 | 16 | 8 | 4 | 1, meaning a full refresh, a view model swap, or a change
        // in one of the four observed fields. Bits 2 and 64 (the included bindings) are not in the
        // mask, so on their own they read nothing here.
        if ((dirtyFlags & 189L) != 0L) {
            // 161 = 128 | 32 | 1: isReply is re-read on a full refresh, a new view model, or its
            // own change. The masks 164, 168 and 176 follow the same pattern with bits 4, 8 and
            // 16.
            if ((dirtyFlags & 161L) != 0L) {
                // read viewModel.isSync
                ObservableBoolean isSync = viewModel != null ? viewModel.isReply : null;
                // Registers this ObservableBoolean under local id 0, or drops the old registration
                // when it is null, so its later changes reach onFlagChange.
                updateRegistration(0, isSync);
                if (isSync != null) {
                    viewModelSync = isSync.get();
                }
            }
            if ((dirtyFlags & 164L) != 0L) {
                // read viewModel.remainingCount
                ObservableField<String> remainingCount = viewModel != null ? viewModel.remainingCount : null;
                updateRegistration(2, remainingCount);
                viewModelRemainingCount = remainingCount != null ? remainingCount.get() : null;
            } else {
                viewModelRemainingCount = null;
            }
            if ((dirtyFlags & 168L) != 0L) {
                // read viewModel.content
                ObservableField<String> content = viewModel != null ? viewModel.content : null;
                updateRegistration(3, content);
                viewModelContent = content != null ? content.get() : null;
            } else {
                viewModelContent = null;
            }
            if ((dirtyFlags & 176L) != 0L) {
                // read viewModel.title
                ObservableField<String> title = viewModel != null ? viewModel.replyTip : null;
                updateRegistration(4, title);
                viewModelTitle = title != null ? title.get() : null;
            } else {
                viewModelTitle = null;
            }
        } else {
            viewModelTitle = null;
            viewModelRemainingCount = null;
            viewModelContent = null;
        }

        // Example: replyTip changes, so onNoteFieldChange sets bit 16. Both 16 & 189 and 16 & 176
        // are non-zero, so the title is re-read and set on titleView. 16 & 161, 16 & 168 and 16 &
        // 164 are all zero, so visibility and the two other texts are left as they are.
        if ((dirtyFlags & 161L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, viewModelSync);
        }
        if ((dirtyFlags & 168L) != 0) {
            // searchEdit is two-way: the text set here comes from content, and titleListener
            // writes typed text back into content.
            TextViewBindingAdapter.setText(this.searchEdit, viewModelContent);
        }
        // Only invalidateAll sets bit 128, so the inverse text watchers are attached on the first
        // pass and on later full invalidations, not on every field change.
        if ((dirtyFlags & 128L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.searchButton, null, null, null, this.subtitleListener);
        }
        if ((dirtyFlags & 176L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 164L) != 0) {
            // searchButton shows remainingCount, and subtitleListener writes changes to its text
            // back into the same field.
            TextViewBindingAdapter.setText(this.searchButton, viewModelRemainingCount);
        }
        // The included bindings are run on every pass, whichever bits were set.
        executeBindingsOn(this.searchInclude);
        executeBindingsOn(this.clickHandler);
    }
    /**
     * Inverse binding for searchEdit: copies its current text into viewModel.content. Nothing is
     * written when there is no view model or its content field is null. Setting content fires that
     * observable, which marks bit 8 and feeds the same text back on the next pass.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            java.lang.String titleListener = TextViewBindingAdapter.getTextString(searchEdit);
            // Set it to the viewModel
            RoundTableCommentSubmitViewModel viewModel = EditCardBinding.this.viewModel;
            if (viewModel != null) {

                boolean viewModelContentNotNull = viewModel.content != null;
                if (viewModelContentNotNull) {

                    viewModel.content.set(titleListener);
                }
            }
        }
    };
    /**
     * Same pattern for searchButton: its text is written into remainingCount, whose change then
     * marks bit 4.
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remainingCount.get()
            java.lang.String subtitleListener = TextViewBindingAdapter.getTextString(searchButton);
            // Set it to the viewModel
            RoundTableCommentSubmitViewModel viewModel = EditCardBinding.this.viewModel;
            if (viewModel != null) {

                boolean viewModelRemainingCountNotNull = viewModel.remainingCount != null;
                if (viewModelRemainingCountNotNull) {

                    viewModel.remainingCount.set(subtitleListener);
                }
            }
        }
    };

    /**
     * Registers the new view model under local id 5 so its whole-object notices set bit 32. It
     * also sets bit 32 now, so the next executeBindings re-reads every field from the new instance
     * and moves the field registrations onto its observables.
     */
    public void setDetail(@Nullable RoundTableCommentSubmitViewModel item) {
        updateRegistration(5, item);
        this.viewModel = item;
        synchronized(this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Reports true while any own bit is set or either included binding has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchInclude.hasPendingBindings()) {
            return true;
        }
        if (this.clickHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 128 rather than OR-ing, and every mask in executeBindings contains
     * 128. Both included bindings are invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128;
        }
        searchInclude.invalidateAll();
        this.clickHandler.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change to a handler by the local id the observable was registered under in
     * updateRegistration. The casts rely on each id being used for one type only. A true result
     * tells the base class to schedule a rebind; unknown ids return false.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onFlagChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onTextInputFilterChange((HeaderViewModel) object, fieldId);
            case 2 :
                return onSubtitleFieldChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onTitleFieldChange((ObservableField<String>) object, fieldId);
            case 4 :
                return onNoteFieldChange((ObservableField<String>) object, fieldId);
            case 5 :
                return onDetailChange((RoundTableCommentSubmitViewModel) object, fieldId);
            case 6 :
                return onStateChange((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchInclude.setLifecycleOwner(lifecycleOwner);
        this.clickHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingIds.VIEW_MODEL is accepted and handed to setDetail. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setDetail((RoundTableCommentSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This handler and each field handler below react only to BindingIds.ALL by setting their own
     * bit. Any other property id returns false and schedules nothing.
     */
    private boolean onDetailChange(RoundTableCommentSubmitViewModel detail, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 32;
                }
                return true;
            }
            return false;
    }


    private boolean onNoteFieldChange(ObservableField<String> noteField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextInputFilterChange(HeaderViewModel textInputFilter, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleFieldChange(ObservableField<String> textField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
            return false;
        }

    private boolean onFlagChange(ObservableBoolean flag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onStateChange(RefreshPageBaseBinding state, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleFieldChange(ObservableField<String> subTitleField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isSync
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel.remainingCount
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): searchInclude
        flag 7 (0x80L): null
    flag mapping end*/
}
