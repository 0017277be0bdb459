/*
 * Keeps a product card layout in step with a GiftZoneSingleViewModel. Seven observables and the
 * view model itself use registration slots 0 to 7, each owning one dirty bit (1, 2, 4, up to 128),
 * and bit 256 means rebuild everything. setViewModel ORs in bit 16 and requests a rebind, while a
 * whole-object change on an observable ORs in its own bit under the instance lock and reports
 * true. executeBindings then snapshots the bits, re-reads only the values whose group mask is hit,
 * re-registers what it read, and writes just those views. Three PositionClickListener instances
 * route taps on the image, textThree and textFive through _internalCallbackOnClick to the current
 * view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.viewmodel.view.GiftZoneSingleViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class HomeContentBinding extends FiveTextBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    private long dirtyFlags;
    /**
     * Each listener is created once in the constructor and attached only on a full rebind. The ids
     * 1, 2 and 3 they carry are the sourceId values switched on in _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener1,clickListener2,clickListener3;
    private final ConstraintLayout backgroundLayout;
    private final ConstraintLayout bottomLayout;

    public HomeContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root backgroundLayout, 1 is bottomLayout, and 2 to 7 go to
        // the image and text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4]);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // 256.
        this.dirtyFlags = -1;
        // Each mapped view gets its tag cleared once it has been located.
        this.image.setTag(null);
        this.backgroundLayout = (ConstraintLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every group mask in executeBindings, so the next pass re-reads all values.
            // It is also the only bit that reattaches the click listeners.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings or setViewModel.
     * Each handler marks only its own bit, so a desc change (bit 1) later refreshes textOne alone.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescField((ObservableField) object, fieldId);
            case 1:
                return onChangeImageUrlField((ObservableField) object, fieldId);
            case 2:
                return onChangeProductNameField((ObservableField) object, fieldId);
            case 3:
                return onChangeTopPadding((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((GiftZoneSingleViewModel) object, fieldId);
            case 5:
                return onChangeButtonField((ObservableField) object, fieldId);
            case 6:
                return onChangeHasProduct((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeLeftPadding((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDescField(ObservableField<String> ObservableField, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) counts; any other property id returns false.
        // The handlers below follow the same pattern with bits 2 through 128.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeImageUrlField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeProductNameField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTopPadding(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(GiftZoneSingleViewModel viewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeButtonField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeHasProduct(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeLeftPadding(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((GiftZoneSingleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GiftZoneSingleViewModel viewModel) {
        // Registering in slot 4 replaces any earlier registration, so changes on a previous model
        // stop reaching onFieldChange.
        updateRegistration(4, viewModel);
        this.model = viewModel;
        synchronized (this) {
            // Bit 16 appears in every group mask (0x111, 0x112, 0x114, 0x198, 0x110, 0x130,
            // 0x150). A new model, or null, therefore forces every derived value to be recomputed.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A tap is ignored while no view model is set. sourceId 1 and 2 both open product detail,
        // 3 opens search results, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                GiftZoneSingleViewModel viewModel = this.model;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProductDetail();
                }
                break;
            }
            case 2: {
                GiftZoneSingleViewModel viewModel1 = this.model;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.openProductDetail();
                }
                break;
            }
            case 3: {
                GiftZoneSingleViewModel viewModel2 = this.model;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.openSearchResults();
                }
                break;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GiftZoneSingleViewModel viewModel = this.model;

        Drawable placeholderDrawable = null;
        String desc = null;
        String imageUrl = null;
        float cornerRadius = 0;
        String productName = null;
        int topPadding = 0;
        int leftPadding = 0;
        Drawable roundedBackground = null;
        Drawable ovalBackground = null;
        Drawable addButtonBackground = null;
        int secondaryBackgroundColor = 0;
        String buttonText = null;
        boolean hasProduct = false;
        // 0x1ff covers bits 1 through 256. Each group below tests its own bit plus 0x10 (view
        // model) and 0x100 (full rebind); for example 0x114 is product name.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x111) != 0) {
                ObservableField<String> descField = viewModel != null ? viewModel.getDesc() : null;
                // With no view model null is registered, which drops the slot-0 listener and
                // leaves desc null for textOne.
                updateRegistration(0, descField);
                desc = descField != null ? descField.get() : null;
            }
            if ((dirtyFlags & 0x112) != 0) {
                ObservableField<String> imageUrlField;
                boolean isFirstItem;
                if (viewModel != null) {
                    imageUrlField = viewModel.getImageUrl();
                    isFirstItem = viewModel.isFirstItem();
                } else {
                    isFirstItem = false;
                    imageUrlField = null;
                }
                updateRegistration(1, imageUrlField);
                dirtyFlags |= isFirstItem ? 0x400L : 0x200L;
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
                // The first item gets the dp_8 corner radius and every other item dp_0. With no
                // view model isFirstItem is false, so the radius is the dp_0 dimension.
                cornerRadius = image.getResources().getDimension(isFirstItem ? R.dimen.dp_8 : R.dimen.dp_0);
            }
            if ((dirtyFlags & 0x114) != 0) {
                ObservableField<String> productNameField = viewModel != null ? viewModel.getProductName() : null;
                updateRegistration(2, productNameField);
                productName = productNameField != null ? productNameField.get() : null;
            }
            // 0x198 is bits 8, 128, 16 and 256. A change to either padding observable re-reads
            // both, because both feed one setPadding call.
            if ((dirtyFlags & 0x198) != 0) {
                ObservableInt topPaddingField;
                ObservableInt leftPaddingField;
                if (viewModel != null) {
                    topPaddingField = viewModel.getTopPadding();
                    leftPaddingField = viewModel.getLeftPadding();
                } else {
                    topPaddingField = null;
                    leftPaddingField = null;
                }
                updateRegistration(3, topPaddingField);
                updateRegistration(7, leftPaddingField);
                topPadding = topPaddingField != null ? topPaddingField.get() : 0;
                leftPadding = leftPaddingField != null ? leftPaddingField.get() : 0;
            }
            if ((dirtyFlags & 0x110) != 0) {
                HomeContentEntity content;
                if (viewModel != null) {
                    // These drawables are created anew on each view-model change or full rebind.
                    // With no view model they stay null, and null is passed as the backgrounds.
                    roundedBackground = viewModel.createRoundedBackground();
                    ovalBackground = viewModel.createOvalBackground();
                    content = viewModel.getContent();
                    addButtonBackground = viewModel.createAddButtonBackground();
                } else {
                    content = null;
                }
                // With no view model or no content, parseColor receives null; its result becomes a
                // color drawable for backgroundLayout.
                secondaryBackgroundColor = ColorParser.parseColor(content != null ? content.getBlankColor() : null);
            }
            if ((dirtyFlags & 0x130) != 0) {
                // textFive shows the view model's date-range field, registered in slot 5 so that
                // its changes set bit 32.
                ObservableField<String> buttonField = viewModel != null ? viewModel.getDateRange() : null;
                updateRegistration(5, buttonField);
                buttonText = buttonField != null ? buttonField.get() : null;
            }
            if ((dirtyFlags & 0x150) != 0) {
                ObservableBoolean hasProductField = viewModel != null ? viewModel.getHasProduct() : null;
                updateRegistration(6, hasProductField);
                // A missing field reads as false, and that value drives setVisibilityBoolean on
                // backgroundLayout.
                hasProduct = hasProductField != null ? hasProductField.get() : false;
            }
        }
        if ((dirtyFlags & 0x112) != 0) {
            // The placeholder is fetched from ThemeManager only when the image is rebound, and it
            // is passed as both drawable arguments of setImageRoundUrl.
            placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
        }

        if ((dirtyFlags & 0x100) != 0) {
            // The listeners do not depend on the view model, so they are set only on a full
            // rebind.
            this.image.setOnClickListener(this.clickListener1);
            this.textThree.setOnClickListener(this.clickListener3);
            this.textFive.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags&0x112)!=0) {
            ImageBindingAdapter.setImageRoundUrl(this.image, imageUrl, cornerRadius, placeholderDrawable, placeholderDrawable, null);
        }
        if ((dirtyFlags & 0x110) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(secondaryBackgroundColor));
            ViewBindingAdapter.setBackground(this.bottomLayout, roundedBackground);
            ViewBindingAdapter.setBackground(this.textTwo, ovalBackground);
            ViewBindingAdapters.setBgDrawable(this.textThree, addButtonBackground);
        }
        if ((dirtyFlags & 0X150) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.backgroundLayout, hasProduct);
        }
        if ((dirtyFlags & 0X198) != 0) {
            // The left value fills the first three padding arguments and the top value the last;
            // both are 0 with no view model. Example: left 12 and top 4 give (12, 12, 12, 4).
            ViewBindingAdapters.setPadding(this.backgroundLayout, leftPadding, leftPadding, leftPadding, topPadding);
        }
        if ((dirtyFlags & 0X111) != 0) {
            TextViewBindingAdapter.setText(this.textOne, desc);
        }
        if ((dirtyFlags & 0X114) != 0) {
            TextViewBindingAdapter.setText(this.textFour, productName);
        }
        if ((dirtyFlags & 0X130) != 0) {
            TextViewBindingAdapter.setText(this.textFive, buttonText);
        }
    }
}
