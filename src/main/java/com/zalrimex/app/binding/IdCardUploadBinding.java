/*
 * Keeps an ID-card upload screen in step with its view model: front and back preview bitmaps, tip
 * and title texts, icon choices, overlay and label visibility, and which controls accept clicks.
 * Observables of the view model are registered in local slots 0 to 11, and each change handler ORs
 * one bit into the shared dirtyFlags mask. executeBindings later takes and clears that mask under
 * the object lock and writes only the views whose bit groups are set. Bit 0x2000 comes from
 * invalidateAll and is in every group, so a full invalidation rewrites every view, while bit 0x8
 * marks a new or wholly changed view model. Clicks on the two upload areas and the submit button
 * return through _internalCallbackOnClick with ids 1 to 3 and are passed on to the view model.
 */
package com.zalrimex.app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.UploadIdCardViewModel;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class IdCardUploadBinding extends ActivityUploadCardPhotoBinding implements PositionClickListener.ClickCallback2 {
    /**
     * Maps the layout ids iv_upload_front and iv_upload_reverse to binding indexes 19 and 20,
     * which the private constructor hands to the superclass as its front and reverse icon views.
     */
    private static final SparseIntArray ID_MAP;
    /**
     * Declares that the view at index 1 includes the include_header layout, whose binding lands at
     * index 18 and becomes includedBar.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * One bit per reason to rebind, guarded by synchronized (this); bits 0x1 to 0x800 follow the
     * observable slots, 0x1000 is view-model property 9 and 0x2000 is a full invalidation.
     */
    private long dirtyFlags;
    private final View.OnClickListener frontClickListener;
    private final TextView frontLabel;
    private final ConstraintLayout frontUploadLayout;
    private final ImageView reverseImage;
    private final View.OnClickListener reverseClickListener;
    private final TextView reverseLabel;
    private final ConstraintLayout reverseUploadLayout;
    private final LinearLayout actionLayout;
    private final LinearLayout containerLayout;
    private final FrameLayout backgroundLayout;
    private final TextView frontTipText;
    private final ImageView cardImage;
    private final View frontOverlay;
    private final View reverseOverlay;
    private final TextView submitButton;
    private final View.OnClickListener submitClickListener;
    private final TextView tipText;
    private final TextView titleText;

    /**
     * mapBindings walks 21 views under the root, placing tagged, included and ID_MAP views into an
     * array by index, and the private constructor picks them out of it.
     */
    public IdCardUploadBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, INCLUDES, ID_MAP));
    }

    /**
     * Receives the position passed to each PositionClickListener in the constructor: 1 is the
     * front upload area, 2 the reverse area, 3 the submit button.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click that arrives while viewModel is null falls through to break and does nothing;
        // ids other than 1 to 3 are ignored as well.
        switch (sourceId) {
            case 1: {
                UploadIdCardViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onFrontClick();
                    return;
                }
            }
            break;
            case 2: {
                UploadIdCardViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onBackClick();
                    return;
                }
            }
            break;
            case 3: {
                UploadIdCardViewModel viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.submit();
                    return;
                }
            }
            break;
        }
    }

    /**
     * Reads each observable only when one of its bits is dirty, then applies each result under the
     * same mask, so the null and false defaults of skipped values never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step, so a change raised while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null view model leaves every field reference null, so updateRegistration drops the old
        // listeners and the views get null images and texts and false flags.
        final UploadIdCardViewModel viewModel = this.viewModel;
        Drawable submitBackground;
        boolean submitEnabled;
        String reverseTip;
        Drawable reverseIconDrawable;
        boolean reverseOverlayVisible;
        boolean editable;
        boolean frontLabelVisible;
        SpannableString title;
        boolean reverseLabelVisible;
        Drawable overlayBackground;
        Bitmap reversePhoto;
        Drawable frontIconDrawable;
        boolean frontOverlayVisible;
        String frontTip;
        Bitmap frontPhoto;
        // 0x3FBF covers every bit from 0x1 to 0x2000 except 0x40; when only the header bit is set,
        // all values take their defaults and none of the masked writes below runs.
        if ((dirtyFlags & 0x3FBFL) != 0x0L) {
            if ((dirtyFlags & 0x2009L) != 0x0L) {
                ObservableField<Bitmap> reversePhotoField = null;
                if (viewModel != null) {
                    reversePhotoField = viewModel.backPreview;
                }
                // Registering in slot 0 ties later changes of backPreview to onChangeField0, which
                // sets bit 0x1 and makes this block run again; each later block does the same for
                // its own slot and bit.
                this.updateRegistration(0, reversePhotoField);
                reversePhoto = null;
                if (reversePhotoField != null) {
                    reversePhoto = reversePhotoField.get();
                }
            } else {
                reversePhoto = null;
            }
            if ((dirtyFlags & 0x200AL) != 0x0L) {
                ObservableField<Bitmap> frontPhotoField = null;
                if (viewModel != null) {
                    frontPhotoField = viewModel.frontPreview;
                }
                this.updateRegistration(1, frontPhotoField);
                frontPhoto = null;
                if (frontPhotoField != null) {
                    frontPhoto = frontPhotoField.get();
                }
            } else {
                frontPhoto = null;
            }
            if ((dirtyFlags & 0x200CL) != 0x0L) {
                ObservableBoolean frontLabelField = null;
                if (viewModel != null) {
                    frontLabelField = viewModel.frontTipVisible;
                }
                this.updateRegistration(2, frontLabelField);
                frontLabelVisible = false;
                if (frontLabelField != null) {
                    frontLabelVisible = frontLabelField.get();
                }
            } else {
                frontLabelVisible = false;
            }
            // Recomputed on a full invalidation, a new view model (0x8), or a change of view-model
            // property 9 (0x1000); a change of any other observable leaves this background
            // untouched.
            submitBackground = (dirtyFlags & 0x3008L) != 0x0L && viewModel != null ? viewModel.getBackgroundDrawable() : null;
            if ((dirtyFlags & 0x2018L) != 0x0L) {
                ObservableBoolean frontOverlayField = null;
                if (viewModel != null) {
                    frontOverlayField = viewModel.frontErrorVisible;
                }
                this.updateRegistration(4, frontOverlayField);
                frontOverlayVisible = false;
                if (frontOverlayField != null) {
                    frontOverlayVisible = frontOverlayField.get();
                }
            } else {
                frontOverlayVisible = false;
            }
            if ((dirtyFlags & 0x2028L) != 0x0L) {
                ObservableField<SpannableString> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.nameTip;
                }
                this.updateRegistration(5, titleField);
                title = null;
                if (titleField != null) {
                    title = titleField.get();
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x2088L) != 0x0L) {
                ObservableBoolean submitEnabledField = null;
                if (viewModel != null) {
                    submitEnabledField = viewModel.highlightEnabled;
                }
                this.updateRegistration(7, submitEnabledField);
                submitEnabled = false;
                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                }
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x2108L) != 0x0L) {
                ObservableBoolean hasIdCardField = null;
                if (viewModel != null) {
                    hasIdCardField = viewModel.hasIdCard;
                }
                this.updateRegistration(8, hasIdCardField);
                // One flag drives four values: with hasIdCard true both icons use ic_upload_id_had
                // and both tips use str_upload_id_card_had; false gives the camera icon and the
                // front or reverse tip string.
                boolean hasIdCard = false;
                if (hasIdCardField != null) {
                    hasIdCard = hasIdCardField.get();
                }
                if ((dirtyFlags & 0x2108L) != 0x0L) {
                    // marks which branch of the id card state was taken
                    if (hasIdCard) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 524288L;
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 1048576L;
                    }
                }
                // Strings and drawables are resolved through the target views' own resources and
                // contexts, so they follow the configuration and theme those views carry.
                final Resources resources = this.tipText.getResources();
                if (hasIdCard) {
                    reverseTip = resources.getString(R.string.str_upload_id_card_had);
                } else {
                    reverseTip = resources.getString(R.string.str_upload_id_card_tip_reverse);
                }
                final Context context = this.reverseIcon.getContext();
                if (hasIdCard) {
                    reverseIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_upload_id_had);
                } else {
                    reverseIconDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_upload_id_card_camera);
                }
                if (hasIdCard) {
                    frontIconDrawable = AppCompatResources.getDrawable(this.frontIcon.getContext(), R.drawable.ic_upload_id_had);
                } else {
                    frontIconDrawable = AppCompatResources.getDrawable(this.frontIcon.getContext(), R.drawable.ic_upload_id_card_camera);
                }
                // Example: hasIdCard false gives frontTipText the str_upload_id_card_tip_front
                // text and tipText the str_upload_id_card_tip_reverse text.
                frontTip = this.frontTipText.getResources()
                        .getString(hasIdCard ? R.string.str_upload_id_card_had : R.string.str_upload_id_card_tip_front);
            } else {
                frontIconDrawable = null;
                frontTip = null;
                reverseIconDrawable = null;
                reverseTip = null;
            }
            if ((dirtyFlags & 0x2208L) != 0x0L) {
                ObservableBoolean reverseLabelField = null;
                if (viewModel != null) {
                    reverseLabelField = viewModel.backTipVisible;
                }
                this.updateRegistration(9, reverseLabelField);
                reverseLabelVisible = false;
                if (reverseLabelField != null) {
                    reverseLabelVisible = reverseLabelField.get();
                }
            } else {
                reverseLabelVisible = false;
            }
            // Only a full invalidation or a view-model change refreshes this drawable; it is then
            // set as the background of both overlay views.
            overlayBackground = (dirtyFlags & 0x2008L) != 0x0L && viewModel != null ? viewModel.getFrontBackground() : null;
            if ((dirtyFlags & 0x2408L) != 0x0L) {
                ObservableBoolean editableField = null;
                if (viewModel != null) {
                    editableField = viewModel.editable;
                }
                this.updateRegistration(10, editableField);
                editable = false;
                if (editableField != null) {
                    editable = editableField.get();
                }
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0x2808L) != 0x0L) {
                ObservableBoolean reverseOverlayField = null;
                if (viewModel != null) {
                    reverseOverlayField = viewModel.backErrorVisible;
                }
                this.updateRegistration(11, reverseOverlayField);
                reverseOverlayVisible = false;
                if (reverseOverlayField != null) {
                    reverseOverlayVisible = reverseOverlayField.get();
                }
            } else {
                reverseOverlayVisible = false;
            }
        } else {
            frontIconDrawable = null;
            frontTip = null;
            title = null;
            reversePhoto = null;
            reverseIconDrawable = null;
            frontPhoto = null;
            overlayBackground = null;
            reverseTip = null;
            submitBackground = null;
            reverseOverlayVisible = false;
            reverseLabelVisible = false;
            editable = false;
            submitEnabled = false;
            frontLabelVisible = false;
            frontOverlayVisible = false;
        }
        // The theme colour is fetched only on a full invalidation, since no observable bit
        // triggers it; a colour change elsewhere shows only after invalidateAll runs again.
        final long themeDirty = dirtyFlags & 0x2000L;
        final int themeColor = themeDirty != 0x0L ? ThemeManager.getInstance().getThemeColor() : 0;
        if ((0x2108L & dirtyFlags) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.frontIcon, frontIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.reverseIcon, reverseIconDrawable);
            TextViewBindingAdapter.setText(this.tipText, reverseTip);
            TextViewBindingAdapter.setText(this.frontTipText, frontTip);
        }
        if (themeDirty != 0x0L) {
            // convertColorToDrawable wraps the colour int in a ColorDrawable for the background of
            // the view at index 1, the one that hosts the header include.
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlags & 0x2009L) != 0x0L) {
            ImageBindingAdapter.setImageBitmap(this.cardImage, reversePhoto);
        }
        if ((dirtyFlags & 0x2008L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.frontOverlay, overlayBackground);
            ViewBindingAdapter.setBackground(this.reverseOverlay, overlayBackground);
        }
        if ((dirtyFlags & 0x2808L) != 0x0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.frontOverlay, reverseOverlayVisible);
        }
        if ((dirtyFlags & 0x2208L) != 0x0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.frontLabel, reverseLabelVisible);
        }
        if ((dirtyFlags & 0x2408L) != 0x0L) {
            // When editable is false, the upload areas keep their listeners but are set
            // non-clickable. The action row and backLayout are hidden.
            ViewBindingAdapters.setVisibilityBoolean(this.actionLayout, editable);
            ViewBindingAdapter.setOnClick(this.frontUploadLayout, this.frontClickListener, editable);
            ViewBindingAdapter.setOnClick(this.reverseUploadLayout, this.reverseClickListener, editable);
            ViewBindingAdapters.setVisibilityBoolean(this.backLayout, editable);
        }
        if ((dirtyFlags & 0x3008L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.submitButton, submitBackground);
        }
        if ((dirtyFlags & 0x2088L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.submitButton, this.submitClickListener, submitEnabled);
        }
        if ((dirtyFlags & 0x2028L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x200AL) != 0x0L) {
            ImageBindingAdapter.setImageBitmap(this.reverseImage, frontPhoto);
        }
        if ((dirtyFlags & 0x2018L) != 0x0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.reverseOverlay, frontOverlayVisible);
        }
        if ((dirtyFlags & 0x200CL) != 0x0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.reverseLabel, frontLabelVisible);
        }
        // The included header runs its own pending bindings after this binding's views are
        // written.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    /**
     * Pending work counts both this binding's mask and any mask left in the included header, so a
     * dirty header alone keeps the whole binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces rather than ORs the mask, dropping the -1 the constructor set and leaving only
     * 0x2000, which every masked group in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.includedBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Registers the view model in slot 3 so onChangeViewModel hears its own notifications, then
     * sets bit 0x8, which is in every group except the theme colour.
     */
    public void setViewModel(UploadIdCardViewModel viewModel) {
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedBar.setLifecycleOwner(owner);
    }

    /**
     * Returns true only for BindingIds.VIEW_MODEL; any other variable id is refused. The cast
     * throws ClassCastException if the object is not an UploadIdCardViewModel.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingIds.VIEW_MODEL == n) {
            this.setViewModel((UploadIdCardViewModel) o);
            return true;
        }
        return false;
    }

    /**
     * Property 9 narrows the rebind to the submit background (0x1000), a whole-object change
     * rebinds every group through 0x8, and other ids are left unhandled with false.
     */
    private boolean onChangeViewModel(final UploadIdCardViewModel viewModel, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 9: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                    return true;
                }
            }
            case BindingIds.ALL: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
    }

    /**
     * Any whole-object change of the header sets 0x40, which no write in executeBindings tests; it
     * keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeHeaderBinding(RefreshPageBaseBinding includedBar, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Passes 12 local observable slots to the superclass, matching cases 0 to 11 of onFieldChange,
     * along with the header binding and the views at indexes 18, 19, 4, 20, 10 and 16.
     */
    private IdCardUploadBinding(DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 12, (RefreshPageBaseBinding) array[18], (ImageView) array[19], (ImageView) array[4], (ImageView) array[20], (ImageView) array[10], (ShadowLayout) array[16]);
        // Marks everything dirty while the fields are set; invalidateAll at the end replaces this
        // with 0x2000.
        this.dirtyFlags = -1L;
        // Makes the header binding a child of this binding so it shares the lifecycle and rebind
        // scheduling.
        this.setContainedBinding(this.includedBar);
        this.frontIcon.setTag(null);
        this.reverseIcon.setTag(null);
        // Each view is taken from its index in the mapped array and its tag is cleared, so layout
        // binding tags are not left on the views.
        this.containerLayout = (LinearLayout) array[0];
        this.containerLayout.setTag(null);
        this.backgroundLayout = (FrameLayout) array[1];
        this.backgroundLayout.setTag(null);
        this.tipText = (TextView) array[11];
        this.tipText.setTag(null);
        this.cardImage = (ImageView) array[12];
        this.cardImage.setTag(null);
        this.frontOverlay = (View) array[13];
        this.frontOverlay.setTag(null);
        this.frontLabel = (TextView) array[14];
        this.frontLabel.setTag(null);
        this.actionLayout = (LinearLayout) array[15];
        this.actionLayout.setTag(null);
        this.submitButton = (TextView) array[17];
        this.submitButton.setTag(null);
        this.titleText = (TextView) array[2];
        this.titleText.setTag(null);
        this.frontUploadLayout = (ConstraintLayout) array[3];
        this.frontUploadLayout.setTag(null);
        this.frontTipText = (TextView) array[5];
        this.frontTipText.setTag(null);
        this.reverseImage = (ImageView) array[6];
        this.reverseImage.setTag(null);
        this.reverseOverlay = (View) array[7];
        this.reverseOverlay.setTag(null);
        this.reverseLabel = (TextView) array[8];
        this.reverseLabel.setTag(null);
        this.reverseUploadLayout = (ConstraintLayout) array[9];
        this.reverseUploadLayout.setTag(null);
        this.backLayout.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        this.setRootTag(view);
        // All three listeners call back into this object with fixed positions that
        // _internalCallbackOnClick switches on.
        this.frontClickListener = new PositionClickListener(this, 1);
        this.reverseClickListener = new PositionClickListener(this, 2);
        this.submitClickListener = new PositionClickListener(this, 3);
        // Runs last so that every final view field is assigned before the first rebind is
        // requested.
        this.invalidateAll();
    }

    /**
     * Sends a change from local slot n to the handler for the type registered there; the slot
     * numbers match the updateRegistration calls in executeBindings and setViewModel.
     */
    @Override
    protected boolean onFieldChange(int n, final Object o, int n2) {
        switch (n) {
            case 11:
                return onChangeField11((ObservableBoolean) o, n2);
            case 10:
                return onChangeField10((ObservableBoolean) o, n2);
            case 9:
                return onChangeField9((ObservableBoolean) o, n2);
            case 8:
                return onChangeField8((ObservableBoolean) o, n2);
            case 7:
                return onChangeField7((ObservableBoolean) o, n2);
            case 6:
                return onChangeHeaderBinding((RefreshPageBaseBinding) o, n2);
            case 5:
                return onChangeField5((ObservableField<SpannableString>) o, n2);
            case 4:
                return onChangeField4((ObservableBoolean) o, n2);
            case 3:
                return onChangeViewModel((UploadIdCardViewModel) o, n2);
            case 2:
                return onChangeField2((ObservableBoolean) o, n2);
            case 1:
                return onChangeField1((ObservableField<Bitmap>) o, n2);
            case 0:
                return onChangeField0((ObservableField<Bitmap>) o, n2);
            default:
                return false;
        }
    }

    static {
        // Both tables are static and shared by every instance, and must be filled before the first
        // constructor call passes them to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        IdCardUploadBinding.INCLUDES.setIncludes(1, new String[] { "include_header" }, new int[] { 18 }, new int[] { R.layout.include_header });
        (ID_MAP = new SparseIntArray()).put(R.id.iv_upload_front, 19);
        IdCardUploadBinding.ID_MAP.put(R.id.iv_upload_reverse, 20);
    }

    /**
     * Each field handler reacts only to a whole-object change, ORs its slot's bit (slot 11 gives
     * 0x800, slot 0 gives 0x1) under the lock, and returns true so the superclass requests a
     * rebind.
     */
    private boolean onChangeField11(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
            return true;
        }
    }

    private boolean onChangeField10(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean onChangeField9(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeField8(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean onChangeField7(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean onChangeField4(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeField5(final ObservableField<SpannableString> observableField, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 2 holds frontTipVisible; bit 0x4 is found only in mask 0x200C, so only the label
     * visibility driven by that field is rewritten.
     */
    private boolean onChangeField2(final ObservableBoolean observableBoolean, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 1 holds frontPreview, and bit 0x2 is tested only by mask 0x200A, which sets the bitmap
     * shown in the reverseImage field.
     */
    private boolean onChangeField1(final ObservableField<Bitmap> observableField, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 0 holds backPreview; bit 0x1 is in masks 0x2009 and 0x3FBF only, so a new back preview
     * rewrites just the bitmap of cardImage.
     */
    private boolean onChangeField0(final ObservableField<Bitmap> observableField, final int n) {
        if (n != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
}
