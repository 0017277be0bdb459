/*
 * Binds a page shell made of a themed frame and a tab row around three included layouts: a header,
 * a horizontal tab layout and a reusable view pager. Its own bindings only set the theme
 * background color and the section background, and they are applied when bit 0x10 marks a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to the three child bindings. Change handlers set bits 0x1 to 0x8, which only cause a pass that
 * reruns the children.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.viewmodel.BindingIds;

public class TabPagerBinding extends ToolbarBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // There are six bound views. The root (index 0) includes the pager at index 5, the frame
        // container (index 1) includes the header at index 3, and the tab container (index 2)
        // includes the tab layout at index 4.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"include_reuse_view_pager"},
                new int[]{5}, new int[]{R.layout.include_reuse_view_pager});
        includedLayouts.setIncludes(1, new String[]{"include_header"},
                new int[]{3}, new int[]{R.layout.include_header});
        includedLayouts.setIncludes(2, new String[]{"include_tab_horizontal_layout_view_model"},
                new int[]{4}, new int[]{R.layout.include_tab_horizontal_layout_view_model});
        // No view is bound by id alone, so no id map is needed.
        viewIds = null;
    }

    private final LinearLayout rootLayout;
    private final android.widget.FrameLayout frameContainer;
    private final LinearLayout tabContainer;

    private long dirtyFlags = -1L;

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] boundViews) {
        // 4 is the number of observable slots, which matches onFieldChange cases 0 to 3. Indexes 3
        // to 5 are the included child bindings.
        super(bindingComponent, root, 4
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) boundViews[3]
                , (io.pritatec.viewmodel.binding.FirstItemModel) boundViews[4]
                , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) boundViews[5]
        );
        // Each included binding becomes a child, so its rebind requests run through this binding.
        this.setContainedBinding(toolbarContent);
        this.setContainedBinding(leftButton);
        this.setContainedBinding(rightButton);

        this.rootLayout = (LinearLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) boundViews[1];
        this.frameContainer.setTag(null);
        this.tabContainer = (LinearLayout) boundViews[2];
        this.tabContainer.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view.
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit executeBindings tests, so setting it alone reapplies every own
            // view.
            dirtyFlags = 0x10L;
        }
        toolbarContent.invalidateAll();
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set, and otherwise asks each child in turn.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable id is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The body is empty: the view model is neither stored nor registered, and executeBindings
     * reads nothing from it.
     */
    public void setViewModel(com.zalrimex.app.page.LoginViewModel newViewModel) {
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
        leftButton.setLifecycleOwner(lifecycleOwner);
        rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each handler sets its own bit only for BindingIds.ALL, and a true return schedules a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onTabLayoutChanged((io.pritatec.viewmodel.binding.FirstItemModel) observable, fieldId);
            case 1:
                return onPagerBindingChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) observable, fieldId);
            case 2:
                return onTabViewModelChanged((com.zalrimex.app.page.LoginViewModel) observable, fieldId);
            case 3:
                return onHeaderBindingChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * None of bits 0x1 to 0x8 is tested in executeBindings, so a change here only leads to a pass
     * that reruns the child bindings.
     */
    private boolean onTabLayoutChanged(io.pritatec.viewmodel.binding.FirstItemModel tabLayoutBinding, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    private boolean onPagerBindingChanged(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding pagerBinding, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    private boolean onTabViewModelChanged(com.zalrimex.app.page.LoginViewModel tabViewModel, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    private boolean onHeaderBindingChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding headerBinding, int fieldId) {
        boolean fieldChanged;
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            fieldChanged = true;
        } else {
            fieldChanged = false;
        }
        return fieldChanged;
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets a
            // new bit for the next pass.
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        int themeColor = 0;
        if ((localFlags & 0x10L) != 0) {
            // The theme color is read only on full invalidation, not on later child changes.
            themeColor = ThemeManager.getInstance().getMainColor();
        }
        if ((localFlags & 0x10L) != 0) {

            ViewBindingAdapter.setBackground(this.frameContainer, Converters.convertColorToDrawable(themeColor));
            ViewBindingAdapter.setBackground(this.tabContainer, DrawableFactory.getSectionBackground());
        }
        // Child bindings run after the own views, on every pass, whatever bits were set.
        executeBindingsOn(toolbarContent);
        executeBindingsOn(leftButton);
        executeBindingsOn(rightButton);
    }
}
