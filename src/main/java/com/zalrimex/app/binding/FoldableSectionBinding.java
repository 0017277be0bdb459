/*
 * Binds a photo-picker view model to a bar holding an arrow image, a bucket label, an expand
 * button, a subtitle and a confirm label, plus one included list binding. Seven observed slots
 * mark bits 0x1 to 0x40 in dirtyFlags, and 0x80 means a full rebind. executeBindings reads only
 * the view-model fields whose bits are set. It also sets extra local bits (0x100 to 0x2000) for
 * which branch it took, and then writes each view group under its own mask. Clicks on the expand
 * button come back through _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.PhotoMultiViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class FoldableSectionBinding extends ActivityPhotoMultiBinding implements PositionClickListener.ClickCallback2 {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Nine slots: the include_recycler binding sits at slot 7 under the root (slot 0), and
        // view_line is found by id into slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"include_recycler"}, new int[]{7}, new int[]{com.azoya.cecsfn.R.layout.include_recycler});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.azoya.cecsfn.R.id.view_line, 8);
    }

    /**
     * Set on the expand button only in a full-rebind pass (bit 0x80).
     */
    private final View.OnClickListener expandClickListener;
    private final LinearLayout rootLayout;
    private final TextView expandButton;
    private final ConstraintLayout contentLayout;
    private final TextView subtitleText;
    private final TextView labelText;
    /**
     * Bits: 0x1 bucketPopupOpen, 0x2 slot-1 child, 0x4 confirmEnabled, 0x8 view model, 0x10
     * bucketName, 0x20 singleSelectEnabled, 0x40 confirmText, 0x80 full rebind.
     */
    private long dirtyFlags = -1L;

    public FoldableSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FoldableSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local field ids (0 to 6); slot 7 is the child binding, slot 3 the
        // arrow image, slot 2 the TextView the superclass holds as labelView, and slot 8 the
        // id-mapped line view.
        super(bindingComponent, root, 7, (HeaderViewModel) bindings[7], (ImageView) bindings[3], (TextView) bindings[2], (View) bindings[8]);

        setContainedBinding(this.titleView);

        this.imageView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.expandButton = (TextView) bindings[1];
        this.expandButton.setTag(null);

        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);

        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);

        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);

        labelView.setTag(null);

        setRootTag(root);

        // Created with this binding as its callback and source id 1; this class's
        // _internalCallbackOnClick is that callback.
        this.expandClickListener = new PositionClickListener(this, 1);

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
            // 0x80 is part of every mask in executeBindings, so after this call the next pass
            // reads and writes everything.
            dirtyFlags = 0x80L;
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
            setItem((PhotoMultiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings and setItem; each
        // handler below sets bit 1 << slot on a whole-object change only.
        switch (localFieldId) {
            case 0:
                return onArrowDirectionChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onRecyclerChanged((HeaderViewModel) object, fieldId);
            case 2:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onItemChanged((PhotoMultiViewModel) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onHiddenChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onLabelChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onArrowDirectionChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecyclerChanged(HeaderViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(PhotoMultiViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onHiddenChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored, so any callback from the listener calls onCloseClick; with no view
        // model set, a click does nothing.
        PhotoMultiViewModel item = this.viewModel;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onCloseClick();
        }
    }

    public void setItem(PhotoMultiViewModel item) {
        // Slot 3 is the view model; its bit 0x8 is in every read mask, so a new model refreshes
        // every view group.
        updateRegistration(3, item);
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Taking and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        PhotoMultiViewModel item = this.viewModel;
        int themeColor;
        // On a full rebind the theme color is read here; otherwise it starts at 0 and may be read
        // later when the confirm branch sets 0x200.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            themeColor = ThemeManager.getInstance().getThemeColor();
        } else {
            themeColor = 0;
        }
        java.lang.String itemConfirmTextGet = null;
        SingleClickListener bucketToggleListener;
        Drawable arrowDrawable;
        boolean itemConfirmEnabledGet;
        int subtitleTextColor;
        boolean singleSelectDisabled;
        java.lang.String itemBucketNameGet;
        SingleClickListener confirmListener;
        SingleClickListener previewListener;
        // 0xfd is every bit but 0x2, so a change in the slot-1 child alone skips all reads and
        // only runs that child's binding at the end.
        if ((dirtyFlagsLocal & 0xfdL) != 0) {
            // read item.createBucketToggleListener()
            if ((dirtyFlagsLocal & 0x88L) != 0 && item != null) {
                bucketToggleListener = item.createBucketToggleListener();
            } else {
                bucketToggleListener = null;
            }
            // 0x89 covers the popup-open field, the view model and a full rebind.
            long arrowFlags = dirtyFlagsLocal & 0x89L;
            if (arrowFlags != 0) {
                ObservableBoolean itemBucketListShown;
                // read item.bucketPopupOpen
                if (item != null) {
                    itemBucketListShown = item.bucketPopupOpen;
                } else {
                    itemBucketListShown = null;
                }
                // Follows whichever field item.bucketPopupOpen holds now, so its changes mark bit
                // 0x1.
                updateRegistration(0, itemBucketListShown);
                boolean itemBucketListShownGet;
                if (itemBucketListShown != null) {
                    itemBucketListShownGet = itemBucketListShown.get();
                } else {
                    itemBucketListShownGet = false;
                }
                // These branch bits are local only; neither is tested later in this method.
                dirtyFlagsLocal |= itemBucketListShownGet ? 0x2000L : 0x1000L;
                Context context;
                int arrowResId;
                // An open popup gives the up arrow; a closed popup, or a missing model or field
                // (read as false), gives the down arrow.
                if (itemBucketListShownGet) {
                    context = this.imageView.getContext();
                    arrowResId = R.drawable.ic_arrow_top_photo;
                } else {
                    context = this.imageView.getContext();
                    arrowResId = R.drawable.ic_arrow_down_photo;
                }
                arrowDrawable = AppCompatResources.getDrawable(context, arrowResId);
            } else {
                arrowDrawable = null;
            }
            // 0x8c covers confirmEnabled, the view model and a full rebind; one read serves the
            // subtitle color, the confirm label color and both click states.
            if ((dirtyFlagsLocal & 0x8cL) != 0) {
                ObservableBoolean itemConfirmEnabled;
                // read item.createConfirmListener(), item.confirmEnabled and item.createPreviewListener()
                if (item != null) {
                    confirmListener = item.createConfirmListener();
                    itemConfirmEnabled = item.confirmEnabled;
                    previewListener = item.createPreviewListener();
                } else {
                    itemConfirmEnabled = null;
                    confirmListener = null;
                    previewListener = null;
                }
                updateRegistration(2, itemConfirmEnabled);
                if (itemConfirmEnabled != null) {
                    itemConfirmEnabledGet = itemConfirmEnabled.get();
                } else {
                    itemConfirmEnabledGet = false;
                }
                // 0x200 is the bit tested below to read the theme color; 0x800, 0x100 and 0x400
                // are not tested later in this method.
                if (itemConfirmEnabledGet) {
                    dirtyFlagsLocal |= 0x200L;
                    dirtyFlagsLocal |= 0x800L;
                } else {
                    dirtyFlagsLocal |= 0x100L;
                    dirtyFlagsLocal |= 0x400L;
                }
                // Enabled gives color_333333 for the subtitle text and disabled gives
                // color_cccccc; a null model or field counts as disabled.
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText,
                        itemConfirmEnabledGet ? R.color.color_333333 : R.color.color_cccccc);
            } else {
                confirmListener = null;
                previewListener = null;
                subtitleTextColor = 0;
                itemConfirmEnabledGet = false;
            }
            if ((dirtyFlagsLocal & 0x98L) != 0) {
                ObservableField<java.lang.String> itemBucketName;
                // read item.bucketName
                if (item != null) {
                    itemBucketName = item.bucketName;
                } else {
                    itemBucketName = null;
                }
                // Registering slot 4 makes a later change of bucketName set 0x10, which is tested
                // again at the label write.
                updateRegistration(4, itemBucketName);
                if (itemBucketName != null) {
                    itemBucketNameGet = itemBucketName.get();
                } else {
                    itemBucketNameGet = null;
                }
            } else {
                itemBucketNameGet = null;
            }
            if ((dirtyFlagsLocal & 0xa8L) != 0) {
                ObservableBoolean itemSingleSelectEnabled;
                // read item.singleSelectEnabled
                if (item != null) {
                    itemSingleSelectEnabled = item.singleSelectEnabled;
                } else {
                    itemSingleSelectEnabled = null;
                }
                updateRegistration(5, itemSingleSelectEnabled);
                // True when the field is false, or when the model or field is null; it is passed
                // on as the content layout's visibility flag.
                singleSelectDisabled = !(itemSingleSelectEnabled != null ? itemSingleSelectEnabled.get() : false);
            } else {
                singleSelectDisabled = false;
            }
            if ((dirtyFlagsLocal & 0xc8L) != 0) {
                ObservableField<java.lang.String> itemConfirmText;
                // read item.confirmText
                if (item != null) {
                    itemConfirmText = item.confirmText;
                } else {
                    itemConfirmText = null;
                }
                // A null model or field leaves the confirm text null, so the label text is
                // cleared.
                updateRegistration(6, itemConfirmText);
                if (itemConfirmText != null) {
                    itemConfirmTextGet = itemConfirmText.get();
                }
            }
        } else {
            // Reached only when 0x2 alone is set; every value gets its default, and none of the
            // masks below (except the child run) match.
            previewListener = null;
            arrowDrawable = null;
            bucketToggleListener = null;
            confirmListener = null;
            itemConfirmTextGet = null;
            itemBucketNameGet = null;
            subtitleTextColor = 0;
            itemConfirmEnabledGet = false;
            singleSelectDisabled = false;
        }
        // Example: if only 0x4 is set and confirmEnabled is true, 0x200 is added above, so the
        // theme color is read here and becomes the label background color below.
        if ((dirtyFlagsLocal & 0x200L) != 0) {
            themeColor = ThemeManager.getInstance().getThemeColor();
        }
        long confirmFlags = dirtyFlagsLocal & 0x8cL;
        // Computed only in a confirm pass: enabled gives the theme color, disabled gives
        // color_dddddd, and outside a confirm pass it is 0 and unused.
        int labelBackgroundColor = confirmFlags != 0
                ? itemConfirmEnabledGet ? themeColor : ViewDataBinding.getColorFromResource(this.labelText, R.color.color_dddddd)
                : 0;
        if ((dirtyFlagsLocal & 0x89L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.imageView, arrowDrawable);
        }
        // The arrow image and labelView get the same toggle listener, so both views share one
        // click action.
        if ((dirtyFlagsLocal & 0x88L) != 0) {
            this.imageView.setOnClickListener(bucketToggleListener);
            labelView.setOnClickListener(bucketToggleListener);
        }
        // In a full rebind the labelText background is first set from the theme color here; since
        // 0x80 is also in 0x8c, the confirm block below then sets its background color again from
        // the confirm state.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            this.expandButton.setOnClickListener(this.expandClickListener);
            ViewBindingAdapter.setBackground(this.labelText, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlagsLocal & 0xa8L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.contentLayout, singleSelectDisabled);
        }
        if (confirmFlags != 0) {
            ColorBindingAdapters.setTextColor(this.subtitleText, subtitleTextColor);
            // The clickable flag follows confirmEnabled, so the subtitle and the label only take
            // clicks while confirm is enabled.
            ViewBindingAdapter.setOnClick(this.subtitleText, previewListener, itemConfirmEnabledGet);
            ViewBindingAdapters.setBgColor(this.labelText, labelBackgroundColor);
            ViewBindingAdapter.setOnClick(this.labelText, confirmListener, itemConfirmEnabledGet);
        }
        if ((dirtyFlagsLocal & 0xc8L) != 0) {
            ColorBindingAdapters.setText(this.labelText, itemConfirmTextGet);
        }
        if ((dirtyFlagsLocal & 0x98L) != 0) {
            // labelView shows the bucket name; a null model or field clears it.
            TextViewBindingAdapter.setText(labelView, itemBucketNameGet);
        }
        // Runs the child binding on every pass so its own pending changes are applied.
        executeBindingsOn(titleView);
    }
}
