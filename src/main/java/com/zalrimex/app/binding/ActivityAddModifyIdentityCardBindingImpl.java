package com.zalrimex.app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.IdentityCardAuthViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

/**
 * Binding for the ID card upload page. Local observable ids map to dirty bits: 0→1, 1→2, 2→4, 3→8
 * (view model), 4→16, 5→32, 6→64, 7→128, 8→256, 9→512. 1024 marks a full invalidation. The handler
 * names differ from the getters registered at those ids; what counts is the bit each one sets.
 */
public class ActivityAddModifyIdentityCardBindingImpl extends SearchBarBinding implements PositionClickListener.ClickCallback2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ConstraintLayout mboundView10;

    @NonNull
    private final TextView mboundView12;

    @NonNull
    private final ImageView mboundView13;

    @NonNull
    private final View mboundView14;

    @NonNull
    private final TextView mboundView15;

    @NonNull
    private final TextView mboundView16;

    @NonNull
    private final ConstraintLayout mboundView4;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final ImageView mboundView7;

    @NonNull
    private final View mboundView8;

    @NonNull
    private final TextView mboundView9;

    @Nullable
    private final View.OnClickListener mCallback10;

    @Nullable
    private final View.OnClickListener mCallback11;

    @Nullable
    private final View.OnClickListener mCallback12;

    @Nullable
    private final View.OnClickListener mCallback9;
    private long mDirtyFlags = -1L;

    public ActivityAddModifyIdentityCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 27 view slots: 0–16 are tagged views, 17 is the included header, 18–26 are views located
        // by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityAddModifyIdentityCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 10 local observable ids, 0 to 9. The superclass receives views from mixed slots,
        // including the header binding at slot 17.
        super(
                component,
                root,
                10,
                (ConstraintLayout) bindings[18],
                (EditText) bindings[2],
                (EditText) bindings[1],
                (RefreshPageBaseBinding) bindings[17],
                (ImageView) bindings[24],
                (ImageView) bindings[5],
                (ImageView) bindings[25],
                (ImageView) bindings[11],
                (View) bindings[20],
                (View) bindings[22],
                (TextView) bindings[26],
                (TextView) bindings[3],
                (TextView) bindings[23],
                (TextView) bindings[21],
                (TextView) bindings[19]
        );

        this.searchInput.setTag(null);
        this.clearInput.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.searchIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // These ids come back as sourceId: 1 opens the agreement, 2 the front picker, 3 the back
        // picker, 4 submits. The field suffixes do not follow these ids.
        this.mCallback10 = new PositionClickListener(this, 4);
        this.mCallback11 = new PositionClickListener(this, 1);
        this.mCallback12 = new PositionClickListener(this, 2);
        this.mCallback9 = new PositionClickListener(this, 3);
        this.invalidateAll();
    }

    /**
     * Each onXChange handler below sets its bit only for field id 0, a whole-object change; other
     * field ids return false.
     */
    private boolean onViewModelChange(IdentityCardAuthViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onCardEnabledChange(ObservableBoolean observableBoolean, int viewModelField) {
        if (viewModelField == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onUploadedChange(ObservableBoolean observableBoolean, int viewModelField) {
        if (viewModelField == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }

        return false;
    }

    private boolean onReverseOverlayChange(ObservableBoolean observableBoolean, int viewModelField) {
        if (viewModelField == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onLoadingChange(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onFrontBitmapChange(ObservableField<Bitmap> viewModelField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onReverseBitmapChange(ObservableField<Bitmap> viewModelField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    private boolean onReverseVisibleChange(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }

        return false;
    }

    private boolean onFrontVisibleChange(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onHeaderChange(RefreshPageBaseBinding headerBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }

        return false;
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        IdentityCardAuthViewModel viewModel;
        boolean viewModelMill;

        // Every branch reads and null-checks the view model, so taps before it is set do nothing.
        switch (sourceId) {
            case 1:
                viewModelMill = (boolean) ((viewModel = this.viewModel) != null);
                if (viewModelMill) {
                    viewModel.openAgreement();
                }

                break;
            case 2:
                viewModelMill = (boolean) ((viewModel = this.viewModel) != null);
                if (viewModelMill) {
                    viewModel.showFrontPickDialog();
                }

                break;
            case 3:
                viewModelMill = (boolean) ((viewModel = this.viewModel) != null);
                if (viewModelMill) {
                    viewModel.showBackPickDialog();
                }

                break;
            case 4:
                viewModelMill = (boolean) ((viewModel = this.viewModel) != null);
                if (viewModelMill) {
                    viewModel.submit();
                }
        }

    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a change during binding schedules another pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String backTipText = null;
        Drawable mainButtonBackground = null;
        String frontTipText = null;
        boolean backUploaded = false;
        Drawable moreIconDrawable = null;
        boolean idCardUploaded = false;
        Bitmap frontBitmap = null;
        boolean frontError = false;
        boolean viewModelFlag = false;
        Drawable viewModelMill = null;
        boolean viewModelLayoutHelper = false;
        Bitmap backBitmap = null;
        boolean frontUploaded = false;
        Resources resources = null;
        Drawable searchIconDrawable = null;

        IdentityCardAuthViewModel viewModel = this.viewModel;
        ObservableField<Bitmap> bitmapField;
        ObservableBoolean useFocusField;
        boolean viewModelNotNull;
        boolean layoutHelper;
        boolean flag;
        // 2015 is every bit from 1 to 1024 except 32. A header change alone skips this block and
        // reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 2015L) != 0L) {
            // Each mask is 1024|8 plus the field's own bit, e.g. 1033 = 1024+8+1. The value is
            // re-read on a full invalidation, a new view model, or a change to that field.
            if ((dirtyFlags & 1033L) != 0L) {
                bitmapField = null;
                if (viewModel != null) {
                    bitmapField = viewModel.getFrontBitmap();
                }

                // Registering here moves the listener to the current view model's field. A null
                // field unregisters it, and the bitmap stays null.
                this.updateRegistration(0, bitmapField);
                frontBitmap = null;
                viewModelNotNull = (boolean) (bitmapField != null);
                if (viewModelNotNull) {
                    frontBitmap = bitmapField.get();
                }
            }

            if ((dirtyFlags & 1034L) != 0L) {
                bitmapField = null;
                if (viewModel != null) {
                    bitmapField = viewModel.getBackBitmap();
                }

                this.updateRegistration(1, bitmapField);
                backBitmap = null;
                viewModelNotNull = (boolean) (bitmapField != null);
                if (viewModelNotNull) {
                    backBitmap = bitmapField.get();
                }
            }

            if ((dirtyFlags & 1036L) != 0L) {
                useFocusField = null;
                if (viewModel != null) {
                    useFocusField = viewModel.getFrontUploaded();
                }

                // The value stays false when the model or the field is null, which hides
                // mboundView9 further down.
                this.updateRegistration(2, useFocusField);
                frontUploaded = false;
                viewModelNotNull = (boolean) (useFocusField != null);
                if (viewModelNotNull) {
                    frontUploaded = useFocusField.get();
                }
            }

            if ((dirtyFlags & 1048L) != 0L) {
                useFocusField = null;
                if (viewModel != null) {
                    useFocusField = viewModel.getFrontError();
                }

                this.updateRegistration(4, useFocusField);
                frontError = false;
                viewModelNotNull = (boolean) (useFocusField != null);
                if (viewModelNotNull) {
                    frontError = useFocusField.get();
                }
            }

            // Plain getters, not observables: the backgrounds refresh only when the view model is
            // set or on a full invalidation.
            if ((dirtyFlags & 1032L) != 0L && viewModel != null) {
                mainButtonBackground = viewModel.getMainButtonBackground();
                viewModelMill = viewModel.getAddButtonBackground();
            }

            if ((dirtyFlags & 1096L) != 0L) {
                ObservableBoolean addModeField = null;
                if (viewModel != null) {
                    addModeField = viewModel.getAddMode();
                }

                // addMode enables both inputs; with no view model it stays false and both are
                // disabled.
                this.updateRegistration(6, addModeField);
                viewModelFlag = false;
                viewModelNotNull = (boolean) (addModeField != null);
                if (viewModelNotNull) {
                    viewModelFlag = addModeField.get();
                }
            }

            if ((dirtyFlags & 1160L) != 0L) {

                useFocusField = null;
                layoutHelper = (boolean) (viewModel != null);
                if (layoutHelper) {
                    useFocusField = viewModel.getIdentityImageUploaded();
                }

                // This one flag drives both tip texts and both icons.
                this.updateRegistration(7, useFocusField);
                idCardUploaded = false;
                flag = (boolean) (useFocusField != null);
                if (flag) {
                    idCardUploaded = useFocusField.get();
                }

                // Marks the dependent expressions of the chosen branch as dirty.
                flag = (boolean) ((dirtyFlags & 1160L) != 0L);
                if (flag) {
                    if (idCardUploaded) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                    }
                }

                // Each string is loaded through the resources of the view that shows it.
                resources = this.mboundView12.getResources();
                if (idCardUploaded) {
                    backTipText = resources.getString(R.string.str_upload_id_card_had);
                } else {
                    backTipText = resources.getString(R.string.str_upload_id_card_tip_reverse);
                }

                if (idCardUploaded) {
                    frontTipText = this.mboundView6.getResources().getString(R.string.str_upload_id_card_had);
                } else {
                    frontTipText = this.mboundView6.getResources().getString(R.string.str_upload_id_card_tip_front);
                }

                Context context = this.moreIcon.getContext();
                int drawableRes;
                if (idCardUploaded) {
                    drawableRes = R.drawable.ic_upload_id_had;
                    moreIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_upload_id_had);
                } else {
                    drawableRes = R.drawable.ic_upload_id_card_camera;
                    moreIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_upload_id_card_camera);
                }

                // searchIcon gets the same resource as moreIcon: ic_upload_id_had when uploaded,
                // the camera icon otherwise. It is loaded through its own context.
                if (idCardUploaded) {
                    context = this.searchIcon.getContext();
                } else {
                    context = this.searchIcon.getContext();
                    drawableRes = R.drawable.ic_upload_id_card_camera;
                }

                searchIconDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }


            if ((dirtyFlags & 1288L) != 0L) {
                useFocusField = null;
                boolean viewModelMillWas = (boolean) (viewModel != null);
                if (viewModelMillWas) {
                    useFocusField = viewModel.getBackUploaded();
                }

                this.updateRegistration(8, useFocusField);

                backUploaded = false;
                viewModelMillWas = (boolean) (useFocusField != null);
                if (viewModelMillWas) {
                    backUploaded = useFocusField.get();
                }
            }

            if ((dirtyFlags & 1544L) != 0L) {

                useFocusField = null;
                boolean viewModelMillWas = (boolean) (viewModel != null);
                if (viewModelMillWas) {
                    useFocusField = viewModel.getBackError();
                }

                // This value drives the visibility of mboundView14.
                this.updateRegistration(9, useFocusField);
                viewModelLayoutHelper = false;
                viewModelMillWas = (boolean) (useFocusField != null);
                if (viewModelMillWas) {
                    viewModelLayoutHelper = useFocusField.get();
                }
            }
        }

        if ((dirtyFlags & 1096L) != 0L) {
            this.searchInput.setEnabled(viewModelFlag);
            this.clearInput.setEnabled(viewModelFlag);
        }

        if ((dirtyFlags & 1160L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.moreIcon, moreIconDrawable);
            TextViewBindingAdapter.setText(this.mboundView12, backTipText);
            TextViewBindingAdapter.setText(this.mboundView6, frontTipText);
        }

        // The callbacks are final, so they are attached only on a full invalidation: id 3 on
        // mboundView10, 4 on mboundView16, 2 on mboundView4, 1 on titleText.
        if ((dirtyFlags & 1024L) != 0L) {
            this.mboundView10.setOnClickListener(this.mCallback9);
            this.mboundView16.setOnClickListener(this.mCallback10);
            this.mboundView4.setOnClickListener(this.mCallback12);
            this.titleText.setOnClickListener(this.mCallback11);
        }

        if ((dirtyFlags & 1033L) != 0L) {
            ImageBindingAdapter.setImageBitmap(this.mboundView13, frontBitmap);
        }

        if ((dirtyFlags & 1032L) != 0L) {
            // The add-button background goes to both mboundView14 and mboundView8. Their
            // visibility follows the back and front error flags.
            ViewBindingAdapter.setBackground(this.mboundView14, viewModelMill);
            ViewBindingAdapter.setBackground(this.mboundView16, mainButtonBackground);
            ViewBindingAdapter.setBackground(this.mboundView8, viewModelMill);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView14, viewModelLayoutHelper);
        }

        if ((dirtyFlags & 1288L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView15, backUploaded);
        }

        if ((dirtyFlags & 1034L) != 0L) {
            ImageBindingAdapter.setImageBitmap(this.mboundView7, backBitmap);
        }

        if ((dirtyFlags & 1048L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView8, frontError);
        }

        if ((dirtyFlags & 1036L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView9, frontUploaded);
        }

        // Runs on every pass so the included header flushes its own changes.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask, so it alone forces a full rebind.
            this.mDirtyFlags = 1024L;
        }
        this.toolbar.invalidateAll();
        super.requestRebind();
    }

    public void setViewModel(@Nullable IdentityCardAuthViewModel viewModel) {
        // Local id 3 (bit 8). Registering again replaces the listener on the previous view model.
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        // 6 is the variable id that setVariable accepts.
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFrontBitmapChange((ObservableField) object, fieldId);
            case 1:
                return this.onReverseBitmapChange((ObservableField) object, fieldId);
            case 2:
                return this.onFrontVisibleChange((ObservableBoolean) object, fieldId);
            case 3:
                return this.onViewModelChange((IdentityCardAuthViewModel) object, fieldId);
            case 4:
                return this.onLoadingChange((ObservableBoolean) object, fieldId);
            case 5:
                return this.onHeaderChange((RefreshPageBaseBinding) object, fieldId);
            case 6:
                return this.onCardEnabledChange((ObservableBoolean) object, fieldId);
            case 7:
                return this.onUploadedChange((ObservableBoolean) object, fieldId);
            case 8:
                return this.onReverseVisibleChange((ObservableBoolean) object, fieldId);
            case 9:
                return this.onReverseOverlayChange((ObservableBoolean) object, fieldId);

            default:
                return false;

        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean flag = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel((IdentityCardAuthViewModel) object);
        } else {
            // Any other id returns false, so the caller knows the variable was not taken here.
            flag = false;
        }
        return flag;
    }

    static {
        int layoutCount = 27;
        sIncludes = new ViewDataBinding.IncludedLayouts(layoutCount);
        // include_header sits under root slot 0 and lands in slot 17.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{17}, new int[]{R.layout.include_header});

        // These ids place views in slots 18–26 for the superclass constructor; no expressions are
        // bound to them here.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.clMiddle, 18);
        sViewsWithIds.put(R.id.tvNameTitle, 19);
        sViewsWithIds.put(com.allpayx.sdk.R.id.line1, 20);
        sViewsWithIds.put(R.id.tvIdCardTitle, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tvIdCardImageTitle, 23);
        sViewsWithIds.put(R.id.iv_upload_front, 24);
        sViewsWithIds.put(R.id.iv_upload_reverse, 25);
        sViewsWithIds.put(R.id.realName, 26);
    }
}
