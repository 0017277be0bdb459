/*
 * Binds a layout's image view to the theme manager's search-result-empty icon URL and its text
 * view to the view model's searchHint value. Changes arrive through setViewModel or observer
 * callbacks routed by onFieldChange; each sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object lock and refreshes only the
 * views the bits select: 0x1 for the title field, 0x2 for the view model, 0x4 for full
 * invalidation.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.SearchRecommendViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class AvatarTitleBinding extends AbstractAvatarTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final TextView titleView;

    public AvatarTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root layout, 1 the image view, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AvatarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the title field and slot 1 for the view
        // model.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so the first pass loads both the icon and
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but it falls inside the title mask 0x7 too, so both views refresh;
            // no other bit refreshes the icon.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SearchRecommendViewModel) variable);
        } else {
            // Any other variable id returns false, telling the caller this binding does not hold
            // it.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchRecommendViewModel ViewModel) {
        // Moves the slot-1 listener to the new model so its change events reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<CouponText>) object, fieldId);
            case 1:
                return onChangeViewModel((SearchRecommendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<CouponText> Title, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the title dirty; any other property id returns
            // false and causes no rebind.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SearchRecommendViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-binding sets fresh
            // bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchRecommendViewModel ViewModel = mViewModel;
        long iconDirty = dirtyFlags & 0x4L;
        // Flags of 0x2 alone give iconDirty 0, so a view model swap leaves the image untouched.
        String ThemeManagerGetSearchResultEmptyIcon = iconDirty != 0
                ? ThemeManager.getInstance().getSearchResultEmptyIcon() : null;
        // Flags of 0x1, 0x2 or 0x4 each give a nonzero result, so the text is rebound on any
        // change.
        long titleDirty = dirtyFlags & 0x7L;
        CouponText TitleFieldGet = null;

        if (titleDirty != 0) {
            ObservableField<CouponText> TitleField = null;
            if (ViewModel != null) {
                TitleField = ViewModel.searchHint;
            }
            // Moves the slot-0 listener onto the current model's searchHint; with a null model the
            // field stays null and the text is set to null.
            updateRegistration(0, TitleField);

            if (TitleField != null) {
                TitleFieldGet = TitleField.get();
            }
        }
        if (iconDirty != 0) {
            ImageBindingAdapter.setImageUrl(this.avatarView, ThemeManagerGetSearchResultEmptyIcon, null, null);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, TitleFieldGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
