/*
 * Binds a RoundTableProductItemViewModel to a product item layout of ten mapped views, filling in
 * the product image, name, click listener, sold-out state, price, discount and subtitle texts, and
 * theme colors. setItem and the four observable change callbacks only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, reads only
 * the groups they mark, and writes the matching views. Bit 0x10 marks a full rebind and is part of
 * every group mask, so invalidateAll refreshes everything, including the ThemeManager values that
 * are read nowhere else.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ItemRoundTableDetailProductBindingImpl extends AbstractProductItemBinding {

    /**
     * There are no included layouts, so mapBindings fills slots only from tagged views and from
     * the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the fl_promotion view in slot 9 of the bindings array. The private constructor
        // passes bindings[9] to the superclass as its FlexboxLayout, so the slot number and that
        // cast must stay in step.
        sViewsWithIds.put(R.id.fl_promotion, 9);
    }
    // views
    private final android.widget.TextView priceView;
    /**
     * These views are held only by this class; the other mapped views are superclass fields set
     * through the super call.
     */
    private final android.widget.ImageView badgeView;
    private final android.widget.TextView originalPriceView;

    public ItemRoundTableDetailProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans root for up to 10 bound views and hands the filled array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRoundTableDetailProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots and matches local field ids 0 to 3 in
        // updateRegistration and onFieldChange, so adding a slot means raising it. Each array
        // index must match the slot the layout assigned, e.g. 0 for the root ConstraintLayout and
        // 1 for the product image.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag the layout used to mark this view for mapping, now that the view has been
        // found.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[2];
        this.priceView.setTag(null);
        this.badgeView = (android.widget.ImageView) bindings[3];
        this.badgeView.setTag(null);
        this.originalPriceView = (android.widget.TextView) bindings[8];
        this.originalPriceView.setTag(null);
        this.discountView.setTag(null);
        this.nameView.setTag(null);
        this.salePriceView.setTag(null);
        this.referencePriceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before
        // setItem. With a null item, texts are null and both sold-out views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone makes every group mask in
                // executeBindings match and earlier pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((com.zalrimex.app.item.RoundTableProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.zalrimex.app.item.RoundTableProductItemViewModel Item) {
        // Slot 0 now listens to the new item and drops the listener on the previous one; a null
        // item just unregisters the slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules executeBindings rather than running it, so several changes can be applied in
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit, following the registrations in
        // executeBindings: 0 item to 0x1, 1 priceText to 0x2, 2 discountText to 0x4, 3
        // subtitleText to 0x8. A true return asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.zalrimex.app.item.RoundTableProductItemViewModel) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.zalrimex.app.item.RoundTableProductItemViewModel Item, int fieldId) {
        // Reacts only to a whole-object notification. A change to a single named property returns
        // false and leaves the views unchanged; the three handlers below follow the same rule.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<text.span.builder.CouponText> Status, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means changes that arrive while views are being
        // written set fresh bits and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.RoundTableProductItemViewModel item = mItem;
        java.lang.String soldOutIcon = null;
        int mainColor = 0;
        int tagBackgroundColor = 0;
        com.zalrimex.app.entity.ProductEntity product = null;
        android.view.View.OnClickListener itemOnClickItem = null;
        boolean isGray = false;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        boolean productIsSoldOut = false;
        java.lang.String productImage = null;
        java.lang.String productName = null;
        float imageRadius = 0.0f;
        androidx.databinding.ObservableField<text.span.builder.CouponText> status = null;
        text.span.builder.CouponText statusValue = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String titleValue = null;
        boolean titleVisible = false;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        java.lang.String subtitleValue = null;
        boolean subtitleVisible = false;
        android.graphics.drawable.Drawable placeholder = null;
        boolean soldOutIconVisible = false;
        boolean soldOutTextVisible = false;

        // Theme colors and the sold-out icon URL are read only on a full rebind, since none of the
        // observed slots reports theme changes.
        if ((dirtyFlags & 0x10L) != 0) {
                soldOutIcon = ThemeManager.getInstance().getSoldOutIcon();
                mainColor = ThemeManager.getInstance().getMainColor();
                tagBackgroundColor = ThemeManager.getInstance().getTagBackgroundColor();
        }
        // 0x1f covers bits 0 to 4, so any marked change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs on an item change or a full rebind. With a null item every read below keeps its
            // default: no product, no click listener, no mask drawable. imageRadius becomes dp_8
            // when the item's collapsed flag is set and dp_0 otherwise.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.product
                        product = item.product;
                        // read item.onClickItem
                        itemOnClickItem = item.getClickListener();
                        // read item.isGray
                        isGray = item.collapsed;
                        // read item.background
                        backgroundDrawable = item.getMaskDrawable();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(isGray) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // A null product leaves productIsSoldOut false, which takes the not-sold-out
                    // branch below.
                    if (product != null) {
                        // read product.isSoldOut()
                        productIsSoldOut = product.isSoldOut();
                        // read product.imageUrl
                        productImage = product.getImageUrl();
                        // read product.name
                        productName = product.getName();
                    }
                // A sold-out product sets 0x40 and 0x400, the bits that enable the sold-out icon
                // checks after this block; otherwise 0x20 and 0x200 are set.
                if((dirtyFlags & 0x11L) != 0) {
                    if(productIsSoldOut) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read isGray ? @dimen/dp_8 : @dimen/dp_0
                    imageRadius = isGray ? this.imageView.getResources().getDimension(R.dimen.dp_8) : this.imageView.getResources().getDimension(R.dimen.dp_0);
            }
            // Also runs on an item change, so slot 1 is re-pointed at the current item's
            // priceText. A null field unregisters the slot and leaves statusValue null.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.price
                        status = item.priceText;
                    }
                    updateRegistration(1, status);


                    if (status != null) {
                        // read item.price.get()
                        statusValue = status.get();
                    }
            }
            // titleVisible comes from discountText; a null or empty value hides discountView.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.title
                        title = item.discountText;
                    }
                    updateRegistration(2, title);


                    if (title != null) {
                        // read item.title.get()
                        titleValue = title.get();
                    }


                    titleVisible = StringUtils.isNotEmpty(titleValue);
            }
            // Same pattern for subtitleText in slot 3, which drives referencePriceView.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        subtitle = item.subtitleText;
                    }
                    updateRegistration(3, subtitle);


                    if (subtitle != null) {
                        // read item.subtitle.get()
                        subtitleValue = subtitle.get();
                    }


                    subtitleVisible = StringUtils.isNotEmpty(subtitleValue);
            }
        }
        // The placeholder serves as both the loading and the error drawable in setRoundImageUrl.
        if ((dirtyFlags & 0x11L) != 0) {
                placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        // Entered only after the sold-out branch set 0x40 or 0x400. A non-empty icon URL shows the
        // badge image; an empty one shows the text label instead.
        if ((dirtyFlags & 0x440L) != 0) {
                soldOutIcon = ThemeManager.getInstance().getSoldOutIcon();
            if ((dirtyFlags & 0x400L) != 0) {
                    soldOutIconVisible = StringUtils.isNotEmpty(soldOutIcon);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                    soldOutTextVisible = StringUtils.isEmpty(soldOutIcon);
            }
        }
        // Example: a sold-out product with an icon URL gives icon true and text false. A sold-out
        // product with an empty URL gives the reverse, and a product that is not sold out gives
        // both false.
        if ((dirtyFlags & 0x11L) != 0) {
                // the sold-out label shows without an icon, the icon shows when there is one
                soldOutTextVisible = productIsSoldOut ? soldOutTextVisible : false;
                soldOutIconVisible = productIsSoldOut ? soldOutIconVisible : false;
        }
        else {
                // Without an item change these values are never applied, because the setters below
                // also require 0x11.
                soldOutTextVisible = false;
                soldOutIconVisible = false;
        }

        // Writes the item-driven views: the root click listener, the rounded product image, the
        // mask drawable as the priceView background, the two sold-out visibilities and the product
        // name.
        if ((dirtyFlags & 0x11L) != 0) {

            this.rootLayout.setOnClickListener(itemOnClickItem);
            ImageBindingAdapter.setRoundImageUrl(this.imageView, productImage, imageRadius, placeholder, placeholder, null);
            ViewBindingAdapter.setBackground(this.priceView, backgroundDrawable);
            ViewBindingAdapters.setVisibilityBoolean(this.priceView, soldOutTextVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.badgeView, soldOutIconVisible);
            TextViewBindingAdapter.setText(this.nameView, productName);
        }
        // Full rebind only: sets the badge image URL, uses the tag background color as the
        // originalPriceView background, and applies the main color to the discount and sale price
        // texts.
        if ((dirtyFlags & 0x10L) != 0) {

            ImageBindingAdapter.setImageUrl(this.badgeView, soldOutIcon, null, null);
            ViewBindingAdapter.setBackground(this.originalPriceView, Converters.convertColorToDrawable(tagBackgroundColor));
            ColorBindingAdapters.setTextColor(this.discountView, mainColor);
            ColorBindingAdapters.setTextColor(this.salePriceView, mainColor);
        }
        // discountView gets its visibility and text together whenever discountText or the item
        // changes.
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.discountView, titleVisible);
            TextViewBindingAdapter.setText(this.discountView, titleValue);
        }
        // salePriceView shows the CouponText held in the item's priceText.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.salePriceView, statusValue);
        }
        // referencePriceView follows subtitleText and is hidden when it is empty.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.referencePriceView, subtitleVisible);
            TextViewBindingAdapter.setText(this.referencePriceView, subtitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.price
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.subtitle
        flag 4 (0x10L): null
        flag 5 (0x20L): product not sold out
        flag 6 (0x40L): product sold out
        flag 7 (0x80L): item.isGray false
        flag 8 (0x100L): item.isGray true
        flag 9 (0x200L): product not sold out
        flag 10 (0x400L): product sold out
    flag mapping end*/
}
