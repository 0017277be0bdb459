/*
 * Binds a root LinearLayout whose only content is two included layouts, a post-sale title bar and
 * a swipe list. Invalidation, pending checks, the lifecycle owner and each binding pass are all
 * forwarded to those two child bindings. Its own dirty bits are set and cleared, but no view of
 * its own is updated from them.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.PostSaleListViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Root layout holding two included layouts, a title bar and a swipe contentLayout. It sets no values of
 * its own and passes binding through to both.
 */
public class PostSaleListBinding extends TwoPartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the title bar binding and 2 the contentLayout
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes hang under the root at slot 0, and their bindings land at indices 1 and 2,
        // which the private constructor casts to the title bar and list types.
        sIncludes.setIncludes(0, 
            new String[] {"view_post_sale_title_bar", "view_page_swipe_recycler"},
            new int[] {1, 2},
            new int[] {R.layout.view_post_sale_title_bar, R.layout.view_page_swipe_recycler});
        // No id-only views need to be mapped here.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout llRoot;

    public PostSaleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostSaleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count for onFieldChange ids 0 to 2; contentLayout comes from index
        // 2 and titleBar from index 1.
        super(bindingComponent, root, 3
            , (RefreshListBinding) bindings[2]
            , (ViewPostSaleTitleBarBinding) bindings[1]
            );
        // Contained bindings follow this binding's rebinding and lifecycle.
        setContainedBinding(this.contentLayout);
        setContainedBinding(this.titleBar);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit; since nothing reads the flags, it only marks this
                // binding pending until executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The view-model id is accepted and forwarded to setViewModel, which stores nothing; any
        // other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PostSaleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PostSaleListViewModel ViewModel) {
        // No binding expression reads the view model.
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4, which, like 0x8, serve only to make
        // hasPendingBindings report true.
        switch (localFieldId) {
            case 0 :
                return onRecyclerChanged((RefreshListBinding) object, fieldId);
            case 1 :
                return onTitleBarChanged((ViewPostSaleTitleBarBinding) object, fieldId);
            case 2 :
                return onPostSaleChanged((PostSaleListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(ViewPostSaleTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecyclerChanged(RefreshListBinding Recycler, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPostSaleChanged(PostSaleListViewModel PostSale, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because this layout binds no values itself;
        // each child then runs its own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): contentLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
