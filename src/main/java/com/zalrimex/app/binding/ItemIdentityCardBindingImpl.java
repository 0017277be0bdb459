/*
 * Binds an identity-card list item. It shows the name and identity number from an
 * IdentityCardItem's model, switches between the upload image and an uploaded layout according to
 * the item's uploaded flag, and sends clicks on the upload image to the item's openEditor. State
 * changes only set bits in dirtyFlags, and executeBindings writes the views later after reading
 * and clearing those bits under the object's lock. setItem registers the item in slot 1 and
 * executeBindings registers the item's uploaded ObservableBoolean in slot 0, so a change to either
 * comes back through onFieldChange and schedules another pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.IdentityCardModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.IdentityCardItem;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class ItemIdentityCardBindingImpl extends CardImageBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView identityText;
    @NonNull
    private final ConstraintLayout uploadedLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits of pending work: 0x1 means the uploaded flag changed, 0x2 means the item was set or
     * notified, and 0x4 means a full rebind that also attaches the click listener.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to fixed slots 5 to 11 of the bindings array, which line up with the casts
        // passed to the superclass constructor; for example R.id.cvIdCardFront lands in slot 6 and
        // becomes the CardView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIdCardTitle, 5);
        sViewsWithIds.put(R.id.cvIdCardFront, 6);
        sViewsWithIds.put(R.id.ivIdCartFront, 7);
        sViewsWithIds.put(R.id.iv_upload_front_tip, 8);
        sViewsWithIds.put(R.id.ivIdCartReverse, 9);
        sViewsWithIds.put(R.id.iv_upload_reverse_tip, 10);
        sViewsWithIds.put(R.id.lineDivider, 11);
    }

    public ItemIdentityCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array and must cover the highest slot read, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemIdentityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: 0 for the uploaded flag
        // and 1 for the item, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CardView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // Replaced right away by invalidateAll at the end of the constructor, which also requests
        // the first bind.
        this.dirtyFlags = -1;
        this.primaryImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.identityText = (TextView) bindings[2];
        this.identityText.setTag(null);
        this.uploadedLayout = (ConstraintLayout) bindings[4];
        this.uploadedLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Created once and attached to primaryImage only on a full rebind (bit 0x4); the callback
        // ignores the source id 1.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them in; 0x4 alone is enough because every mask
            // in executeBindings includes it, so all views are rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((IdentityCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers must match the updateRegistration calls: 0 is the uploaded flag and
                // 1 is the item.
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onDataChanged((IdentityCardItem) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(IdentityCardItem item, int fieldId) {
        // Only a whole-object notification marks the item dirty; a change reported for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(@Nullable IdentityCardItem item) {
        // Moves the slot-1 listener from the previous item to this one, so notifications from the
        // old item stop marking this binding dirty.
        updateRegistration(1, item);
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean notChecked = false;
        boolean checked = false;
        String name = null;
        String identity = null;
        IdentityCardItem item = this.model;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean checkedField = null;
            if (item != null) {
                checkedField = item.getUploaded();
            }
            // Re-registers slot 0 on each pass because a new item brings a different
            // ObservableBoolean; passing null when there is no item drops the old listener.
            updateRegistration(0, checkedField);

            if (checkedField != null) {
                checked = checkedField.get();
            }
            // With no item or no flag, checked stays false, so the upload image is shown and the
            // uploaded layout is hidden.
            notChecked = !checked;
            // Text is reread only when the item changed or on a full rebind. If only the uploaded
            // flag flipped (bits = 0x1), name and identity stay null and the text setters below
            // are skipped, so the views keep their text.
            if ((dirtyFlags & 0x6L) != 0) {
                IdentityCardModel idCardItem = null;
                if (item != null) {
                    idCardItem = item.getIdentityCardModel();
                }
                if (idCardItem != null) {
                    name = idCardItem.getName();
                    identity = idCardItem.getIdentity();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.primaryImage, notChecked);
            ViewBindingAdapters.setVisibilityBoolean(this.uploadedLayout, checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.identityText, identity);
            TextViewBindingAdapter.setText(this.captionText, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Copies the model into a local so a concurrent setItem cannot null it between the check
        // and the call; a click with no item does nothing.
        IdentityCardItem model = this.model;
        if (model != null) {
            model.openEditor();
        }
    }
}
