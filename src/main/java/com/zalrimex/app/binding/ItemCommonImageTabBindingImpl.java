/*
 * Pushes the observable fields of a CommonImageTabViewModel onto a tab cell made of a root frame,
 * a content layout, an image view and a text view. setViewModel and the per-field change handlers
 * only set dirty bits under the binding's lock. setViewModel then asks for a rebind, and the
 * handlers return true to ask for one. executeBindings later swaps the bits out, re-reads just the
 * observables whose masks match, re-registers listeners for them and hands the values to view
 * adapters. The selected flag chooses between two text colours and two alphas, and bits 15 to 18
 * make sure only the chosen observable is read.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.item.CommonImageTabViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a CommonImageTabViewModel into a root frame, a content layout, and the image and text
 * views held by ItemCommonImageTabBinding. Dirty bits 0–13 equal the local field ids given to
 * updateRegistration, with bit 8 for the item itself, and bit 14 is the invalidate-all bit.
 */
public class ItemCommonImageTabBindingImpl extends ItemCommonImageTabBinding  {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so
     * mapBindings returns just the four views the private constructor takes by index.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view of the cell; its width comes from the item's itemWidth and its height from
     * itemHeight.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Inner layout; the only value bound to it is the alpha picked by the selected flag.
     */
    @NonNull
    private final LinearLayout contentLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings collects the layout's 4 bound views into the array that the private constructor
     * indexes.
     */
    public ItemCommonImageTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step. A change notice that arrives while
        // views are being updated then sets a fresh bit and triggers another pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            }
        // item
        CommonImageTabViewModel item3 = item;
        // item.title
        ObservableField<String> item3Title = null;
        // Each local below keeps its default (null, false or 0) when the item or its observable is
        // null, and that default is what reaches the view.
        String item3TitleGet = null;
        // item.image
        ObservableField<Object> item3Image = null;
        Object item3ImageGet = null;
        // item.isSelected
        ObservableBoolean item3IsSelected = null;
        boolean item3IsSelectedGet = false;
        // item.imageWidth
        ObservableInt item3ImageWidth = null;
        int item3ImageWidthGet = 0;
        // item.textStyle
        ObservableField<Integer> item3TextStyle = null;
        int item3TextStyleGet = 0;
        // item.itemHeight
        ObservableInt item3ItemHeight = null;
        int item3ItemHeightGet = 0;
        // item.imageHeight
        ObservableInt item3ImageHeight = null;
        int item3ImageHeightGet = 0;
        // item.textSize
        ObservableField<Integer> item3TextSize = null;
        int item3TextSizeGet = 0;
        // item.itemWidth
        ObservableInt item3ItemWidth = null;
        int item3ItemWidthGet = 0;
        // item.normalTextColor
        ObservableInt item3NormalTextColor = null;
        int item3NormalTextColorGet = 0;
        // item.selectedAlpha
        ObservableField<Float> item3SelectedAlpha = null;
        Float item3SelectedAlphaGet = null;
        // item.normalAlpha
        ObservableField<Float> item3NormalAlpha = null;
        Float item3NormalAlphaGet = null;
        // item.selectedTextColor
        ObservableInt item3SelectedTextColor = null;
        int item3SelectedTextColorGet = 0;
        // item.isSelected.get() ? item.selectedTextColor : item.normalTextColor
        int item3TextColor = 0;
        // item.isSelected.get() ? item.selectedAlpha : item.normalAlpha
        float item3Alpha = 0.0F;

        // 32767 covers bits 0 to 14, so this block runs whenever any base bit is set; bits 15 to
        // 18 are only added inside it.
        if ((dirtyFlags & 32767L) != 0) {


            // 16642 is bit 14, bit 8 and bit 1, so the title is re-read on invalidateAll, on a new
            // item or on a title change. Each block below follows this pattern: bits 14 and 8 plus
            // the bit of its own observable.
            if ((dirtyFlags & 16642L) != 0) {

                    // The value labelled title is read from the item's text field.
                    if (item3 != null) {
                        // read item.title
                        item3Title = item3.text;
                    }
                    // With a null item this passes null, which drops any listener held for id 1;
                    // otherwise it listens so that a later change reaches onChangeItemTitle.
                    updateRegistration(1, item3Title);


                    if (item3Title != null) {
                        // read item.title.get()
                        item3TitleGet = item3Title.get();
                    }
            }
            if ((dirtyFlags & 16644L) != 0) {

                    // The image is read from the item's tag field.
                    if (item3 != null) {
                        // read item.image
                        item3Image = item3.tag;
                    }
                    updateRegistration(2, item3Image);


                    if (item3Image != null) {
                        // read item.image.get()
                        item3ImageGet = item3Image.get();
                    }
            }
            // 20841 is bits 0, 3, 5, 6, 8, 12 and 14. The selected flag is re-read whenever either
            // colour, either alpha, the flag itself, the item or invalidateAll is dirty, because
            // both picks below need its current value.
            if ((dirtyFlags & 20841L) != 0) {

                    if (item3 != null) {
                        // read item.isSelected
                        item3IsSelected = item3.selected;
                    }
                    updateRegistration(3, item3IsSelected);


                    if (item3IsSelected != null) {
                        // read item.isSelected.get()
                        item3IsSelectedGet = item3IsSelected.get();
                    }
                // 20745 (bits 0, 3, 8, 12, 14) means the text colour needs a pick: selected adds
                // bit 16 to read selectedTextColor, otherwise bit 15 adds normalTextColor.
                // Example: only normalTextColor changed (flags 1) on an unselected item, so bit 15
                // is added and the normal colour is read and reapplied. The alpha stays untouched,
                // since 16744 & 1 is 0.
                if ((dirtyFlags & 20745L) != 0) {
                    if(item3IsSelectedGet) {
                            dirtyFlags |= 65536L;
                        }
                    else {
                            dirtyFlags |= 32768L;
                        }
                }
                // 16744 (bits 3, 5, 6, 8, 14) does the same for alpha: bit 18 picks selectedAlpha
                // and bit 17 picks normalAlpha.
                if ((dirtyFlags & 16744L) != 0) {
                    if(item3IsSelectedGet) {
                            dirtyFlags |= 262144L;
                        }
                    else {
                            dirtyFlags |= 131072L;
                        }
                }
                if ((dirtyFlags & 16648L) != 0) {
                    if(item3IsSelectedGet) {
                            dirtyFlags |= 1048576L;
                        }
                    else {
                            dirtyFlags |= 524288L;
                        }
                }
            }
            if ((dirtyFlags & 16656L) != 0) {

                    // imageWidth is read from the item's startValue field.
                    if (item3 != null) {
                        // read item.imageWidth
                        item3ImageWidth = item3.startValue;
                    }
                    updateRegistration(4, item3ImageWidth);


                    if (item3ImageWidth != null) {
                        // read item.imageWidth.get()
                        item3ImageWidthGet = item3ImageWidth.get();
                    }
            }
            if ((dirtyFlags & 16768L) != 0) {

                    if (item3 != null) {
                        // read item.textStyle
                        item3TextStyle = item3.textStyle;
                    }
                    updateRegistration(7, item3TextStyle);


                    // read item.textStyle.get()
                    item3TextStyleGet = ViewDataBinding.safeUnbox(item3TextStyle != null ? item3TextStyle.get() : null);
            }
            if ((dirtyFlags & 17152L) != 0) {

                    // itemHeight is read from the item's height field.
                    if (item3 != null) {
                        // read item.itemHeight
                        item3ItemHeight = item3.height;
                    }
                    updateRegistration(9, item3ItemHeight);


                    if (item3ItemHeight != null) {
                        // read item.itemHeight.get()
                        item3ItemHeightGet = item3ItemHeight.get();
                    }
            }
            if ((dirtyFlags & 17664L) != 0) {

                    // imageHeight is read from the item's endValue field.
                    if (item3 != null) {
                        // read item.imageHeight
                        item3ImageHeight = item3.endValue;
                    }
                    updateRegistration(10, item3ImageHeight);


                    if (item3ImageHeight != null) {
                        // read item.imageHeight.get()
                        item3ImageHeightGet = item3ImageHeight.get();
                    }
            }
            if ((dirtyFlags & 18688L) != 0) {

                    if (item3 != null) {
                        // read item.textSize
                        item3TextSize = item3.textSize;
                    }
                    updateRegistration(11, item3TextSize);


                    // read item.textSize.get()
                    item3TextSizeGet = ViewDataBinding.safeUnbox(item3TextSize != null ? item3TextSize.get() : null);
            }
            if ((dirtyFlags & 24832L) != 0) {

                    // itemWidth is read from the item's width field.
                    if (item3 != null) {
                        // read item.itemWidth
                        item3ItemWidth = item3.width;
                    }
                    updateRegistration(13, item3ItemWidth);


                    if (item3ItemWidth != null) {
                        // read item.itemWidth.get()
                        item3ItemWidthGet = item3ItemWidth.get();
                    }
            }
        }
        // Bit 15 is only set above for an unselected item, so the normal colour is read and
        // registered only while it is the one shown.
        if ((dirtyFlags & 32768L) != 0) {

                if (item3 != null) {
                    // read item.normalTextColor
                    item3NormalTextColor = item3.textColor;
                }
                updateRegistration(0, item3NormalTextColor);


                if (item3NormalTextColor != null) {
                    // read item.normalTextColor.get()
                    item3NormalTextColorGet = item3NormalTextColor.get();
                }
        }
        // Bit 18 means selected, so selectedAlpha is read only for a selected item; bit 17 below
        // covers the unselected case.
        if ((dirtyFlags & 262144L) != 0) {

                if (item3 != null) {
                    // read item.selectedAlpha
                    item3SelectedAlpha = item3.selectedAlpha;
                }
                updateRegistration(5, item3SelectedAlpha);


                if (item3SelectedAlpha != null) {
                    // read item.selectedAlpha.get()
                    item3SelectedAlphaGet = item3SelectedAlpha.get();
                }
        }
        if ((dirtyFlags & 131072L) != 0) {

                if (item3 != null) {
                    // read item.normalAlpha
                    item3NormalAlpha = item3.normalAlpha;
                }
                updateRegistration(6, item3NormalAlpha);


                if (item3NormalAlpha != null) {
                    // read item.normalAlpha.get()
                    item3NormalAlphaGet = item3NormalAlpha.get();
                }
        }
        // Bit 16 means selected; the selected text colour is read from the item's backgroundColor
        // field.
        if ((dirtyFlags & 65536L) != 0) {

                if (item3 != null) {
                    // read item.selectedTextColor
                    item3SelectedTextColor = item3.backgroundColor;
                }
                updateRegistration(12, item3SelectedTextColor);


                if (item3SelectedTextColor != null) {
                    // read item.selectedTextColor.get()
                    item3SelectedTextColorGet = item3SelectedTextColor.get();
                }
        }
        // The colour that was not picked stays 0 because its block did not run, but the ternary
        // never chooses it.
        if ((dirtyFlags & 20745L) != 0) {
                // read item.isSelected.get() ? item.selectedTextColor.get() : item.normalTextColor.get()
                item3TextColor = item3IsSelectedGet ? item3SelectedTextColorGet : item3NormalTextColorGet;
        }
        // safeUnbox maps a null Float alpha to 0.0f before it reaches the content layout.
        if ((dirtyFlags & 16744L) != 0) {
                // read item.isSelected.get() ? item.selectedAlpha.get() : item.normalAlpha.get()
                item3Alpha = ViewDataBinding.safeUnbox(item3IsSelectedGet ? item3SelectedAlphaGet : item3NormalAlphaGet);
        }



        // The apply phase reuses the read masks, so a view is touched only when the values it
        // shows were just recomputed.
        if ((dirtyFlags & 16656L) != 0) {

            ViewBindingAdapters.setViewWidth(this.imageView, item3ImageWidthGet);
        }
        if ((dirtyFlags & 17664L) != 0) {

            ViewBindingAdapters.setViewHeight(this.imageView, item3ImageHeightGet);
        }
        if ((dirtyFlags & 16644L) != 0) {

            ImageBindingAdapter.setImage(this.imageView, item3ImageGet, null, null);
        }
        if ((dirtyFlags & 20745L) != 0) {

            ColorBindingAdapters.setTextColor(this.textView, item3TextColor);
        }
        if ((dirtyFlags & 16648L) != 0) {

            ColorBindingAdapters.setSelected(this.textView, item3IsSelectedGet);
        }
        if ((dirtyFlags & 17152L) != 0) {

            // itemHeight sizes both the text view and the root frame, so the two always share one
            // height.
            ViewBindingAdapters.setViewHeight(this.textView, item3ItemHeightGet);
            ViewBindingAdapters.setViewHeight(this.rootFrame, item3ItemHeightGet);
        }
        if ((dirtyFlags & 16642L) != 0) {

            TextViewBindingAdapter.setText(this.textView, item3TitleGet);
        }
        if ((dirtyFlags & 16768L) != 0) {

            ColorBindingAdapters.setTextStyle(this.textView, item3TextStyleGet);
        }
        if ((dirtyFlags & 18688L) != 0) {

            TextViewBindingAdapter.setTextSize(this.textView, item3TextSizeGet);
        }
        if ((dirtyFlags & 24832L) != 0) {

            ViewBindingAdapters.setViewWidth(this.rootFrame, item3ItemWidthGet);
        }
        if ((dirtyFlags & 16744L) != 0) {

            ViewBindingAdapters.setAlpha(this.contentLayout, item3Alpha);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one added by a change notice since the last pass, means
            // a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 14 rather than ORing it. Every read mask includes 16384, so the next
                // pass re-reads and reapplies everything.
                mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false so the caller knows
        // this layout lacks that variable. A value of another type fails the cast.
        if (BindingIds.VIEW_MODEL == variableId) {

            setViewModel((CommonImageTabViewModel) variable);
        }
        else {
            variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable CommonImageTabViewModel ViewModel) {
        // Registering the item under id 8 lets its all-properties notices reach onChangeViewModel;
        // a null item drops that listener.
        updateRegistration(8, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        // Observers of the binding hear about the new view model first, then requestRebind
        // schedules executeBindings for bit 8.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local id passed to updateRegistration for that observable, which
        // is what makes each cast match its object.
        switch (localFieldId) {
            case 0 :
                return onChangeItemNormalTextColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemImage((ObservableField<Object>) object, fieldId);
            case 3 :
                return onChangeItemIsSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemImageWidth((ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemSelectedAlpha((ObservableField<Float>) object, fieldId);
            case 6 :
                return onChangeItemNormalAlpha((ObservableField<Float>) object, fieldId);
            case 7 :
                return onChangeItemTextStyle((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModel((CommonImageTabViewModel) object, fieldId);
            case 9 :
                return onChangeItemItemHeight((ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemImageHeight((ObservableInt) object, fieldId);
            case 11 :
                return onChangeItemTextSize((ObservableField<Integer>) object, fieldId);
            case 12 :
                return onChangeItemSelectedTextColor((ObservableInt) object, fieldId);
            case 13 :
                return onChangeItemItemWidth((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BindingIds.ALL notice sets this field's bit (1L) and returns true to ask for a
     * rebind; other property ids are ignored. Each handler below does the same with its own bit.
     */
    private boolean onChangeItemNormalTextColor(ObservableInt ItemNormalTextColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImage(ObservableField<Object> ItemImage, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageWidth(ObservableInt ItemImageWidth, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedAlpha(ObservableField<Float> ItemSelectedAlpha, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNormalAlpha(ObservableField<Float> ItemNormalAlpha, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextStyle(ObservableField<Integer> ItemTextStyle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 256 is part of every read mask, so a notice from the item itself re-reads all of its
     * fields, not just one.
     */
    private boolean onChangeViewModel(CommonImageTabViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemHeight(ObservableInt ItemItemHeight, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageHeight(ObservableInt ItemImageHeight, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextSize(ObservableField<Integer> ItemTextSize, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedTextColor(ObservableInt ItemSelectedTextColor, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemWidth(ObservableInt ItemItemWidth, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }
    private ItemCommonImageTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 14 local field ids (0 to 13) match the cases in onFieldChange; bindings[2] is the image
        // view and bindings[3] the text view.
        super(bindingComponent, root, 14
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags only served mapBindings to locate the views, so they are cleared once the views
        // are held.
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 14 and schedules the first full bind.
        invalidateAll();
    }

}
