/*
 * Binds a view model to a settings row with a title text, a toggle text whose color and
 * clickability follow an agree-checked field, and a clickable subtitle, plus an included header
 * binding. Four observed slots mark bits 0x1 to 0x8 in dirtyFlags, and 0x10 means a full rebind.
 * executeBindings takes the bits under the lock, reads the checked and title fields only when
 * their masks match, then writes the views. Subtitle clicks come back through
 * _internalCallbackOnClick, which calls syncCheckBox on the view model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.LogoutAccountPreViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class PrivateSettingBinding extends CheckBoxItemBinding
        implements PositionClickListener.ClickCallback2 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Six slots: the header include sits at slot 4 under the root (slot 0), and cb_private is
        // found by id into slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{4}, new int[]{com.azoya.cecsfn.R.layout.include_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.azoya.cecsfn.R.id.cb_private, 5);
    }

    /**
     * Set on subtitleView only during a full-rebind pass (0x10).
     */
    private final View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView toggleText;
    /**
     * Bits: 0x1 agreeChecked, 0x2 contentText, 0x4 view model, 0x8 header child, 0x10 full rebind.
     */
    private long dirtyFlags = -1L;

    public PrivateSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private PrivateSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local field ids (0 to 3); slot 5 is the checkbox, slot 4 the
        // header binding, and slot 2 the TextView held as subtitleView.
        super(bindingComponent, root, 4, (CheckBox) bindings[5], (RefreshPageBaseBinding) bindings[4], (TextView) bindings[2]);

        setContainedBinding(this.titleView);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        this.toggleText = (TextView) bindings[3];
        this.toggleText.setTag(null);

        subtitleView.setTag(null);

        setRootTag(root);

        this.clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which every mask in
            // executeBindings includes.
            dirtyFlags = 0x10L;
        }
        this.titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((LogoutAccountPreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below; each handler sets bit 1 << slot
        // on a whole-object change only.
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onItemChanged((LogoutAccountPreViewModel) object, fieldId);
            case 3:
                return onHeaderChanged((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(LogoutAccountPreViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(RefreshPageBaseBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LogoutAccountPreViewModel item = this.viewModel;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.syncCheckBox();
        }
    }

    public void setItem(LogoutAccountPreViewModel item) {
        // Registering at slot 2 routes the model's whole-object changes to onItemChanged and bit
        // 0x4.
        updateRegistration(2, item);
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and clearing under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        LogoutAccountPreViewModel item = this.viewModel;
        int toggleBackgroundColor = 0;
        java.lang.String itemTitleGet = null;
        boolean itemCheckedGet;
        View.OnClickListener reasonClickListener;
        // 0x17 excludes 0x8, so a header-only change skips the reads and just runs the child
        // binding.
        if ((dirtyFlagsLocal & 0x17L) != 0) {
            if ((dirtyFlagsLocal & 0x15L) != 0) {
                ObservableField<Boolean> itemChecked;
                // read item.checked and item.createReasonClickListener()
                if (item != null) {
                    // agreeChecked is registered at slot 0 below, so its changes set 0x1; a fresh
                    // reason listener is built on every pass through this branch.
                    itemChecked = item.agreeChecked;
                    reasonClickListener = item.createReasonClickListener();
                } else {
                    itemChecked = null;
                    reasonClickListener = null;
                }
                updateRegistration(0, itemChecked);
                // safeUnbox maps a null Boolean to false, so a missing model or field reads as
                // unchecked.
                itemCheckedGet = ViewDataBinding.safeUnbox(itemChecked != null ? itemChecked.get() : null);
                if (itemCheckedGet) {
                    // 0x40 is the only derived bit read later; it triggers the theme-color read.
                    dirtyFlagsLocal |= 0x40L;
                } else {
                    dirtyFlagsLocal |= 0x20L;
                }
            } else {
                itemCheckedGet = false;
                reasonClickListener = null;
            }
            if ((dirtyFlagsLocal & 0x16L) != 0) {
                ObservableField<java.lang.String> itemTitle;
                // read item.title
                if (item != null) {
                    // contentText feeds titleText; a null model or field leaves the title null,
                    // which clears the text.
                    itemTitle = item.contentText;
                } else {
                    itemTitle = null;
                }
                updateRegistration(1, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
        } else {
            itemCheckedGet = false;
            reasonClickListener = null;
        }
        // Example: with agreeChecked true, 0x40 is set, the theme color is read here and becomes
        // the toggle background; with false, color_bbbbbb is used and the theme is not read.
        int themeColor = (dirtyFlagsLocal & 0x40L) != 0 ? ThemeManager.getInstance().getThemeColor() : 0;
        if ((dirtyFlagsLocal & 0x15L) != 0) {
            toggleBackgroundColor = !itemCheckedGet ? ViewDataBinding.getColorFromResource(this.toggleText, R.color.color_bbbbbb) : themeColor;
        }
        if ((dirtyFlagsLocal & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
        }
        if ((dirtyFlagsLocal & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.toggleText, Converters.convertColorToDrawable(toggleBackgroundColor));
            // The toggle text takes clicks only while agreeChecked is true.
            ViewBindingAdapter.setOnClick(this.toggleText, reasonClickListener, itemCheckedGet);
        }
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            subtitleView.setOnClickListener(this.clickListener);
        }
        // The header child runs on every pass, whatever bits were set.
        executeBindingsOn(titleView);
    }
}
