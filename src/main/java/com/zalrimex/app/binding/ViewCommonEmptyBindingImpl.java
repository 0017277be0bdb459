/*
 * Binds an empty-state screen to a CommonEmptyViewModel. It drives a scroll container whose
 * height, background and top padding come from the view model, an image whose visibility and
 * source follow it, a divider sized from its itemHeight, and a title text. Every observable the
 * view model exposes is registered in its own slot and owns one dirty bit, and executeBindings
 * reads only the fields whose masks meet the taken bits. The title comes from one of two sources,
 * chosen at bind time by hasEmptyHint through two extra bits that exist only inside
 * executeBindings.
 */
package com.zalrimex.app.binding;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ViewCommonEmptyBindingImpl extends ScrollTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * lly_button is found by id and put in slot 4, which the superclass receives as its
     * LinearLayout.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.lly_button, 4);
    }
    private final android.widget.ImageView imageView;
    private final android.view.View divider;

    public ViewCommonEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ViewCommonEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observable slots, 0 to 9, match the cases of onFieldChange; slot 0 of the bindings
        // array is the scroll view root and slot 3 is the title text.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is contained in every read mask, so the next pass refreshes all views; in
                // the constructor this also replaces the all-ones initial value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setDetail((com.zalrimex.app.viewmodel.view.CommonEmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(com.zalrimex.app.viewmodel.view.CommonEmptyViewModel Detail) {
        // Slot 3 is re-pointed at the new view model before it is stored; bit 0x8 is in every read
        // mask, so all fields are read again.
        updateRegistration(3, Detail);
        this.viewModel = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 itemHeight 0x1, 1 topMargin 0x2, 2 emptyText 0x4, 3 view model 0x8, 4
        // emptyHint 0x10, 5 visible 0x20, 6 hasEmptyHint 0x40, 7 selection 0x80, 8 backgroundColor
        // 0x100, 9 height 0x200.
        switch (localFieldId) {
            case 0 :
                return onPrimaryCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondaryCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDetailChanged((com.zalrimex.app.viewmodel.view.CommonEmptyViewModel) object, fieldId);
            case 4 :
                return onSpannableTextChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onIconChanged((androidx.databinding.ObservableField<java.lang.Object>) object, fieldId);
            case 8 :
                return onBadgeCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onFooterCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(com.zalrimex.app.viewmodel.view.CommonEmptyViewModel Detail, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the view model dirty; notifications
        // for single properties are ignored here.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryCountChanged(androidx.databinding.ObservableInt PrimaryCount, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryCountChanged(androidx.databinding.ObservableInt SecondaryCount, int fieldId) {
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
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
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
    private boolean onFooterCountChanged(androidx.databinding.ObservableInt FooterCount, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBadgeCountChanged(androidx.databinding.ObservableInt BadgeCount, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<java.lang.Object> Icon, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSpannableTextChanged(androidx.databinding.ObservableField<android.text.SpannableString> SpannableText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // The bits are taken and cleared under the lock, so notifications that arrive during
            // this pass set bits for a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonEmptyViewModel detail = viewModel;
        int detailPrimaryCount = 0;
        int detailSecondaryCount = 0;
        boolean visible = false;
        boolean enabled = false;
        java.lang.Object icon = null;
        int badgeCount = 0;
        int footerCount = 0;
        java.lang.CharSequence titleText = null;
        SpannableString spannableText = null;

        // 0x7ff is every stored bit, so no field is read when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the field's own bit plus 0x8 (view model) and 0x400 (full rebind);
            // 0x409 is itemHeight's.
            if ((dirtyFlags & 0x409L) != 0) {
                ObservableInt primaryCount = null;
                if (detail != null) {
                    primaryCount = detail.itemHeight;
                }
                updateRegistration(0, primaryCount);
                if (primaryCount != null) {
                    detailPrimaryCount = primaryCount.get();
                }
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                ObservableInt secondaryCount = null;
                if (detail != null) {
                    secondaryCount = detail.topMargin;
                }
                updateRegistration(1, secondaryCount);
                if (secondaryCount != null) {
                    detailSecondaryCount = secondaryCount.get();
                }
            }
            if ((dirtyFlags & 0x428L) != 0) {
                ObservableBoolean detailVisible = null;
                if (detail != null) {
                    detailVisible = detail.visible;
                }
                updateRegistration(5, detailVisible);
                if (detailVisible != null) {
                    visible = detailVisible.get();
                }
            }
            // 0x45c joins hasEmptyHint, emptyHint, emptyText and the view model, so a change to
            // any title source re-decides which one to show.
            if ((dirtyFlags & 0x45cL) != 0) {
                ObservableBoolean detailEnabled = null;
                if (detail != null) {
                    detailEnabled = detail.hasEmptyHint;
                }
                updateRegistration(6, detailEnabled);
                if (detailEnabled != null) {
                    enabled = detailEnabled.get();
                }
                // These local bits pick the title source: 0x1000 reads emptyHint and 0x800 reads
                // emptyText. Only one of them is set, so only the chosen field is read and
                // registered in this pass.
                if (enabled) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x488L) != 0) {
                ObservableField<java.lang.Object> detailIcon = null;
                if (detail != null) {
                    detailIcon = detail.selection;
                }
                updateRegistration(7, detailIcon);
                if (detailIcon != null) {
                    icon = detailIcon.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableInt detailBadgeCount = null;
                if (detail != null) {
                    detailBadgeCount = detail.backgroundColor;
                }
                updateRegistration(8, detailBadgeCount);
                if (detailBadgeCount != null) {
                    badgeCount = detailBadgeCount.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt detailFooterCount = null;
                if (detail != null) {
                    detailFooterCount = detail.height;
                }
                updateRegistration(9, detailFooterCount);
                if (detailFooterCount != null) {
                    footerCount = detailFooterCount.get();
                }
            }
        }
        // Example: hasEmptyHint false sets 0x800, so emptyText is read into titleText and slot 2
        // follows it, while the hint block below is skipped.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableField<java.lang.String> detailTitleText = null;
            if (detail != null) {
                detailTitleText = detail.emptyText;
            }
            updateRegistration(2, detailTitleText);
            if (detailTitleText != null) {
                titleText = detailTitleText.get();
            }
        }
        // Example: hasEmptyHint true sets 0x1000 instead, so emptyHint is read and registered in
        // slot 4 and replaces the title below.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<SpannableString> detailSpannableText = null;
            if (detail != null) {
                detailSpannableText = detail.emptyHint;
            }
            updateRegistration(4, detailSpannableText);
            if (detailSpannableText != null) {
                spannableText = detailSpannableText.get();
            }
        }
        // when enabled the title shows the spannable text instead of the plain one
        if ((dirtyFlags & 0x45cL) != 0) {
            if (enabled) {
                titleText = spannableText;
            }
        }
        else {
            // When no title source changed, setText below is skipped, so this null is never
            // written to the view.
            titleText = null;
        }
        if ((dirtyFlags & 0x428L) != 0) {
            // Example: a change to visible sets 0x20, which of the read masks only 0x428 includes,
            // so only the image visibility is reapplied.
            ViewBindingAdapters.setVisibilityBoolean(this.imageView, visible);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            ImageBindingAdapter.setImage(this.imageView, icon, null, null);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The divider's height comes from itemHeight; the scroll view's own height comes from
            // the height field below.
            ViewBindingAdapters.setViewHeight(this.divider, detailPrimaryCount);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            ViewBindingAdapters.setBgColor(this.scrollView, badgeCount);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapters.setViewHeight(this.scrollView, footerCount);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // Only the top padding is driven; left, right and bottom are set to 0 each time.
            ViewBindingAdapters.setPadding(this.scrollView, 0, detailSecondaryCount, 0, 0);
        }
        if ((dirtyFlags & 0x45cL) != 0) {
            // titleText holds either emptyText's string or emptyHint's spannable, both passed as a
            // CharSequence.
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    /**
     * Declared last, but Java runs field initializers before the constructor body, so
     * invalidateAll in the constructor still overwrites this all-ones value with 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
