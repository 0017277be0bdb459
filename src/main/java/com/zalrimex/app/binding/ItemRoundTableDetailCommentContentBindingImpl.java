/*
 * Shows the content of a RoundTableCommentContentModel's comment entity in a card and keeps the
 * included include_recycler binding in step with it. Setting the view model, or a change on a
 * registered observable, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes
 * those bits, reads viewModel.comment, then get(), then getContent() only when a relevant bit is
 * set, writes the text and its visibility, and then runs the included binding. The constructor
 * calls invalidateAll, so the first pass always binds.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class ItemRoundTableDetailCommentContentBindingImpl extends ItemRoundTableDetailCommentContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    static {
        // Sized for the four binding slots; the include sits inside slot 1 (containerLayout) and
        // its binding is stored in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1,
            new String[]{"include_recycler"},
            new int[]{3},
            new int[]{R.layout.include_recycler});
        VIEWS = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final TextView contentText;
    // variables
    private long mDirtyFlags = -1L;

    public ItemRoundTableDetailCommentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root: 0 is the card, 1 the container, 2 the
        // content TextView and 3 the include binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }
    private ItemRoundTableDetailCommentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches registration slots 0 to 2, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[3]
        );
        this.containerLayout.setTag(null);
        // Links the include to this binding so that it is rebound as part of this binding's pass.
        setContainedBinding(this.includeRecycler);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x8 alone already satisfies every
                // read mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, since its bindings only run through
        // executeBindingsOn at the end of this binding's pass.
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false so the caller can tell
        // that the layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.RoundTableCommentContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.RoundTableCommentContentModel ViewModel) {
        // Moves listener slot 2 to the new model, so later property changes reach
        // onViewModelChange and set 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEntityChange((androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableCommentEntity>) object, fieldId);
            case 1 :
                return onIncludeChange((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 2 :
                return onViewModelChange((com.zalrimex.app.item.RoundTableCommentContentModel) object, fieldId);
        }
        return false;
    }
    private boolean onEntityChange(androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableCommentEntity> ViewModelEntity, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id marks the binding dirty; any other field id returns false
            // and no rebind follows.
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeChange(io.pritatec.viewmodel.binding.HeaderViewModel include, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.zalrimex.app.item.RoundTableCommentContentModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableCommentEntity> viewModelEntity = null;
        boolean stringUtilsIsAllNotBlankViewModelEntityGetContent = false;
        java.lang.String viewModelEntityGetContent = null;
        com.zalrimex.app.item.RoundTableCommentContentModel viewModel = mViewModel;
        com.zalrimex.app.entity.RoundTableCommentEntity viewModelEntityGet = null;

        // 0xd is 0x1 (entity), 0x4 (view model) and 0x8 (invalidateAll); an include-only change
        // (0x2) gives 0x2 & 0xd = 0 and skips the reads.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.comment;
                }
                // Re-registers slot 0 on whatever comment observable the current model holds, so
                // swapping models moves the listener along with them.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // A null model, observable or entity at any step leaves the content null.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getContent()
                    viewModelEntityGetContent = viewModelEntityGet.getContent();
                }


                // read io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModel.entity.get().getContent())
                stringUtilsIsAllNotBlankViewModelEntityGetContent = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelEntityGetContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility and text use the same mask, so they always update together.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.contentText, stringUtilsIsAllNotBlankViewModelEntityGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelEntityGetContent);
        }
        // The included binding runs after this one's own views are set.
        executeBindingsOn(includeRecycler);
    }
}
