/*
 * Binds a product item view model to a large product card. It watches ten observable view-model
 * values and records which ones changed as bits in a dirty-flag word. On the next executeBindings
 * pass it recomputes only the views those bits touch. Changes arrive through setViewModel or
 * onFieldChange, which set bits under the object lock and request a rebind. executeBindings takes
 * and clears the bits, reads the view model and ThemeManager, derives visibility flags, then
 * writes backgrounds, text, images and listeners. Every test on the raw flags includes the
 * full-rebind bit 0x400, so a full rebind refreshes everything, including the theme colors that
 * are set nowhere else.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.item.ProductLargeItemViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the PositionClickListener built in the constructor can call back
 * into _internalCallbackOnClick when actionView is clicked.
 */
public class ItemHomeProductLargeBindingImpl extends ItemHomeProductLargeBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are located by id: lly_tags goes into slot 14 of the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lly_tags, 14);
    }
    // views
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final ImageView productImage;
    /**
     * Created once in the constructor and attached to actionView only in the full-rebind block of
     * executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    @NonNull
    private final TextView soldOutLabel;
    @NonNull
    private final CardView cardView;
    // dirty flags; 0x400 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into a 15-slot array. Each slot index is the one the
     * private constructor casts and assigns, so the layout and these indices must agree or the
     * casts fail.
     */
    public ItemHomeProductLargeBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeProductLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 10, is the number of observable local fields, matching localFieldId
        // 0 to 9 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 10
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[13]
                , (FlexboxLayout) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to find views. setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.actionView.setTag(null);
        // These four views are not passed to the super constructor, so they are taken from their
        // own slots here.
        this.productImage = (ImageView) bindings[10];
        this.productImage.setTag(null);
        this.soldOutLabel = (TextView) bindings[2];
        this.soldOutLabel.setTag(null);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.cardView = (CardView) bindings[9];
        this.cardView.setTag(null);
        this.tagsLayout.setTag(null);
        this.vipTag.setTag(null);
        this.nameText.setTag(null);
        this.hintText.setTag(null);
        this.categoryText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. Every raw-flag mask in executeBindings includes
     * 0x400, so a full rebind already covers any individual bit it overwrites.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set in mDirtyFlags. executeBindings zeroes the word at its start,
     * so this turns false during a pass unless a new change arrives meanwhile.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted. Any other id leaves state untouched and returns
     * false, telling the caller the variable does not belong to this layout. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((ProductLargeItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers the view model itself under local id 2, so a later whole-object notification on it
     * reaches onChangeViewModel. Bit 0x4 reruns every view-model-dependent block. Passing null
     * unregisters slot 2, and the blocks fall back to their defaults of false, null and 0.
     */
    public void setViewModel(@Nullable ProductLargeItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Maps each registration slot to its dirty bit: 0 hasVipPrice→0x1, 1 imageUrl→0x2, 2 view
     * model→0x4, 3 showCartButton→0x8, 4 referencePriceText→0x10, 5 priceText→0x20, 6
     * subPriceText→0x40, 7 discountText→0x80, 8 vipPriceText→0x100, 9 showLabel→0x200. Returning
     * true makes ViewDataBinding schedule a rebind. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasVipPrice((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ProductLargeItemViewModel) object, fieldId);
            case 3 :
                return onChangeShowCartButton((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeReferencePrice((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangePrice((ObservableField<text.span.builder.CouponText>) object, fieldId);
            case 6 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSubPrice((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVipPrice((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeShowLabel((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like every onChange handler here, it sets its bit only when fieldId equals BindingIds.ALL.
     * Any other fieldId returns false and sets nothing.
     */
    private boolean onChangeViewModel(ProductLargeItemViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCartButton(ObservableBoolean ShowCartButton, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferencePrice(ObservableField<String> ReferencePrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField<text.span.builder.CouponText> Price, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers viewModel.discountText under local id 7, so this bit (0x80) tracks hint
     * changes.
     */
    private boolean onChangeSubPrice(ObservableField<String> SubPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipPrice(ObservableField<String> VipPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLabel(ObservableBoolean ShowLabel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Image URL changes use bit 0x2, so they rerun only the blocks whose masks include it, namely
     * the image and placeholder stages.
     */
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasVipPrice(ObservableBoolean HasVipPrice, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores sourceId and the clicked view. It reads the current viewModel once into a local and
     * calls addToShopCart only when that is non-null, so a tap before a view model is set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProductLargeItemViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.addToShopCart();
        }
    }

    /**
     * Turns a snapshot of dirty bits into view updates in three stages. First it reads observables
     * and computes values. Then it widens the local flags with derived bits that record branch
     * results (0x800 and above). Finally it applies only the setters whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while this pass runs set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductLargeItemViewModel viewModel = this.viewModel;
        int promotionColor = 0;
        int promotionTintLight = 0;
        String outOfStockIcon = null;
        // Theme values are read only on a full rebind. promotionColor and promotionTintLight stay
        // 0 otherwise, and the setters that use them are also gated on 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            // read ThemeManager.getInstance() values
            outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();
            promotionColor = ThemeManager.getInstance().getPromotionColor();
            promotionTintLight = ThemeManager.getInstance().getPromotionTintLight();
        }
        boolean hintNotBlank = false;
        Drawable subtitleBackground = null;
        Drawable cartButtonBackground = null;
        String activityDesc = null;
        String referencePrice = null;
        text.span.builder.CouponText price = null;
        String imageUrl = null;
        boolean soldOut = false;
        String hint = null;
        float imageRadius = 0.0F;
        Drawable activityDescBackground = null;
        Drawable soldOutBackground = null;
        String vipPrice = null;
        boolean activityDescNotBlank = false;
        Drawable itemBackground = null;
        boolean referencePriceNotBlank = false;
        View.OnClickListener itemClickListener = null;
        boolean notSoldOut = false;
        boolean showLabel = false;
        boolean showCartButton = false;
        ObservableBoolean viewModelHasVipPrice = null;
        String name = null;
        boolean hasVipPrice = false;
        ObservableField<String> viewModelSubtitle = null;
        String subtitle = null;

        // 0x7ff spans 0x1 through 0x400, every bit the setters put in mDirtyFlags, so the reading
        // stage is skipped only when the snapshot is empty.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // hasVipPrice feeds cardView visibility and showHint, so it is read when its own bit,
            // the view-model bit or the full-rebind bit is set.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasVipPrice
                        viewModelHasVipPrice = viewModel.hasVipPrice;
                    }
                    // Re-registering on each pass moves the listener to the current view model's
                    // field. With a null view model the slot is unregistered and hasVipPrice stays
                    // false.
                    updateRegistration(0, viewModelHasVipPrice);

                    if (viewModelHasVipPrice != null) {
                        // read viewModel.hasVipPrice.get()
                        hasVipPrice = viewModelHasVipPrice.get();
                    }
            }
            // Values from plain getters and from the product entity are not observed. They refresh
            // only when the view model is replaced or notified as a whole (0x4), or on a full
            // rebind.
            if ((dirtyFlags & 0x404L) != 0) {
                    ProductEntity detailItem = null;
                    if (viewModel != null) {
                        activityDescBackground = viewModel.getTagDrawable();
                        soldOutBackground = viewModel.getMaskDrawable();
                        subtitleBackground = viewModel.getStrokeDrawable();
                        // read viewModel.product
                        detailItem = viewModel.product;
                        // read viewModel.getClickListener()
                        itemClickListener = viewModel.getClickListener();
                        cartButtonBackground = viewModel.getButtonDrawable();
                        itemBackground = viewModel.getBackgroundDrawable();
                    }

                    if (detailItem != null) {
                        activityDesc = detailItem.getActivityDesc();
                        // read viewModel.product.soldOut
                        soldOut = detailItem.isSoldOut();
                        name = detailItem.getName();
                    }

                // Records which side of soldOut was taken as extra local bits. Sold out sets
                // 0x1000 and 0x100000, which later trigger reading the theme's out-of-stock icon.
                if((dirtyFlags & 0x404L) != 0) {
                    if(soldOut) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read StringUtils.isAllNotBlank(viewModel.product.getActivityDesc())
                    activityDescNotBlank = StringUtils.isAllNotBlank(activityDesc);
                    // read !viewModel.product.soldOut
                    notSoldOut = !soldOut;
            }
            // imageUrl and compact drive the image. For example, a compact view model gets a
            // corner radius from dimen dp_8, otherwise dp_0, both converted to pixels by
            // getDimension.
            if ((dirtyFlags & 0x406L) != 0) {
                    ObservableField<String> viewModelImageUrl = null;
                    boolean showRoundImage = false;
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.imageUrl;
                        // read viewModel.compact
                        showRoundImage = viewModel.compact;
                    }
                    updateRegistration(1, viewModelImageUrl);

                if((dirtyFlags & 0x406L) != 0) {
                    if(showRoundImage) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        imageUrl = viewModelImageUrl.get();
                    }
                    // read viewModel.compact ? @dimen/dp_8 : @dimen/dp_0
                    imageRadius = ((showRoundImage) ? (imageView.getResources().getDimension(R.dimen.dp_8)) : (imageView.getResources().getDimension(R.dimen.dp_0)));
            }
            // showCartButton controls only actionView visibility. Whether actionView is enabled
            // comes from soldOut in the 0x404 block.
            if ((dirtyFlags & 0x40cL) != 0) {
                    ObservableBoolean viewModelShowCartButton = null;
                    if (viewModel != null) {
                        // read viewModel.showCartButton
                        viewModelShowCartButton = viewModel.showCartButton;
                    }
                    updateRegistration(3, viewModelShowCartButton);

                    if (viewModelShowCartButton != null) {
                        // read viewModel.showCartButton.get()
                        showCartButton = viewModelShowCartButton.get();
                    }
            }
            // priceText is shown only when referencePriceText passes isAllNotBlank. Its text is
            // still set, so a null or blank value gives a hidden view with that text.
            if ((dirtyFlags & 0x414L) != 0) {
                    ObservableField<String> viewModelReferencePrice = null;
                    if (viewModel != null) {
                        // read viewModel.referencePriceText
                        viewModelReferencePrice = viewModel.referencePriceText;
                    }
                    updateRegistration(4, viewModelReferencePrice);

                    if (viewModelReferencePrice != null) {
                        // read viewModel.referencePriceText.get()
                        referencePrice = viewModelReferencePrice.get();
                    }
                    // read StringUtils.isAllNotBlank(viewModel.referencePriceText.get())
                    referencePriceNotBlank = StringUtils.isAllNotBlank(referencePrice);
            }
            if ((dirtyFlags & 0x424L) != 0) {
                    ObservableField<text.span.builder.CouponText> viewModelPrice = null;
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPrice = viewModel.priceText;
                    }
                    updateRegistration(5, viewModelPrice);

                    if (viewModelPrice != null) {
                        // read viewModel.priceText.get()
                        price = viewModelPrice.get();
                    }
            }
            // viewModelSubtitle is declared outside this block so the 0x4000 stage can reuse it.
            // subPriceText supplies vipTag's text.
            if ((dirtyFlags & 0x444L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subPriceText
                        viewModelSubtitle = viewModel.subPriceText;
                    }
                    updateRegistration(6, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subPriceText.get()
                        subtitle = viewModelSubtitle.get();
                    }
            }
            // The mask includes 0x80 for discountText itself and 0x1 because showHint also depends
            // on hasVipPrice.
            if ((dirtyFlags & 0x485L) != 0) {
                    ObservableField<String> viewModelHint = null;
                    if (viewModel != null) {
                        // read viewModel.discountText
                        viewModelHint = viewModel.discountText;
                    }
                    updateRegistration(7, viewModelHint);

                    if (viewModelHint != null) {
                        // read viewModel.discountText.get()
                        hint = viewModelHint.get();
                    }
                    // read StringUtils.isAllNotBlank(viewModel.discountText.get())
                    hintNotBlank = StringUtils.isAllNotBlank(hint);

                // A non-blank hint sets 0x10000, which makes the later stage read hasVipPrice to
                // compute noVipPrice. A blank hint sets 0x8000 and leaves noVipPrice false.
                if((dirtyFlags & 0x485L) != 0) {
                    if(hintNotBlank) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    ObservableField<String> viewModelVipPrice = null;
                    if (viewModel != null) {
                        // read viewModel.vipPriceText
                        viewModelVipPrice = viewModel.vipPriceText;
                    }
                    updateRegistration(8, viewModelVipPrice);

                    if (viewModelVipPrice != null) {
                        // read viewModel.vipPriceText.get()
                        vipPrice = viewModelVipPrice.get();
                    }
            }
            // The mask adds 0x40 because showSubtitle combines showLabel with whether subPriceText
            // is blank.
            if ((dirtyFlags & 0x644L) != 0) {
                    ObservableBoolean viewModelShowLabel = null;
                    if (viewModel != null) {
                        // read viewModel.showLabel
                        viewModelShowLabel = viewModel.showLabel;
                    }
                    updateRegistration(9, viewModelShowLabel);

                    if (viewModelShowLabel != null) {
                        // read viewModel.showLabel.get()
                        showLabel = viewModelShowLabel.get();
                    }

                // showLabel true sets 0x4000 so the later stage checks subPriceText. False sets
                // 0x2000, and showSubtitle stays false.
                if((dirtyFlags & 0x644L) != 0) {
                    if(showLabel) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // batch finished

        Drawable placeholder = null;
        // The placeholder comes from the theme whenever the image is rebound and is passed to
        // setRoundImageUrl in two argument positions.
        if ((dirtyFlags & 0x406L) != 0) {
                // read ThemeManager.getInstance().placeholderDrawable
                placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
        }
        boolean noVipPrice = false;
        // Reached only when the hint is non-blank. hasVipPrice is re-read because the 0x405 block
        // may have been skipped. For example, if only discountText changed, dirty is 0x80, the
        // 0x405 test fails, and hasVipPrice would otherwise stay false.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasVipPrice
                    viewModelHasVipPrice = viewModel.hasVipPrice;
                }
                updateRegistration(0, viewModelHasVipPrice);

                if (viewModelHasVipPrice != null) {
                    // read viewModel.hasVipPrice.get()
                    hasVipPrice = viewModelHasVipPrice.get();
                }
                // read !viewModel.hasVipPrice.get()
                noVipPrice = !hasVipPrice;
        }
        boolean outOfStockIconBlank = false;
        boolean outOfStockIconNotBlank = false;
        // Runs only on the sold-out side of the 0x404 branch. There 0x1000 and 0x100000 are set
        // together, so both the hasBlank and isAllNotBlank checks on the out-of-stock icon are
        // computed.
        if ((dirtyFlags & 0x101000L) != 0) {
                // read ThemeManager.getInstance().outOfStockIcon
                outOfStockIcon = ThemeManager.getInstance().getOutOfStockIcon();

                if((dirtyFlags & 0x1000L) != 0) {
                    // read StringUtils.hasBlank(ThemeManager.getInstance().outOfStockIcon)
                    outOfStockIconBlank = StringUtils.hasBlank(outOfStockIcon);
                }
                if((dirtyFlags & 0x100000L) != 0) {
                    // read StringUtils.isAllNotBlank(ThemeManager.getInstance().outOfStockIcon)
                    outOfStockIconNotBlank = StringUtils.isAllNotBlank(outOfStockIcon);
                }
        }
        boolean subtitleNotBlank = false;
        // Reached only when showLabel is true. subPriceText is re-read so subtitleNotBlank is
        // valid even when the 0x444 block was skipped, as when only showLabel (0x200) changed.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subPriceText
                    viewModelSubtitle = viewModel.subPriceText;
                }
                updateRegistration(6, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subPriceText.get()
                    subtitle = viewModelSubtitle.get();
                }
                // read StringUtils.isAllNotBlank(viewModel.subPriceText.get())
                subtitleNotBlank = StringUtils.isAllNotBlank(subtitle);
        }
        boolean showSoldOutLabel = false;
        boolean showSoldOutIcon = false;
        // Example: sold out with a blank theme icon gives showSoldOutLabel true and
        // showSoldOutIcon false, and with an icon set it is the reverse. When not sold out both
        // are false, since the icon checks never ran.
        if ((dirtyFlags & 0x404L) != 0) {
                // sold out: text label without an icon, icon otherwise
                showSoldOutLabel = soldOut ? outOfStockIconBlank : false;
                showSoldOutIcon = soldOut ? outOfStockIconNotBlank : false;
        }
        boolean showSubtitle = false;
        if ((dirtyFlags & 0x644L) != 0) {
                // read viewModel.showLabel.get() ? StringUtils.isAllNotBlank(viewModel.subPriceText.get()) : false
                showSubtitle = showLabel ? subtitleNotBlank : false;
        }
        boolean showHint = false;
        // Example: a non-blank discountText with hasVipPrice false shows hintText. A true
        // hasVipPrice or a blank hint hides it.
        if ((dirtyFlags & 0x485L) != 0) {
                // read StringUtils.isAllNotBlank(viewModel.discountText.get()) ? !viewModel.hasVipPrice.get() : false
                showHint = hintNotBlank ? noVipPrice : false;
        }
        // batch binding
        if ((dirtyFlags & 0x404L) != 0) {
            // Everything here depends on the view model or its product, so it runs on 0x4 or a
            // full rebind. actionView is enabled only for items that are not sold out.
            ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
            this.rootLayout.setOnClickListener(itemClickListener);
            ViewBindingAdapter.setBackground(this.actionView, cartButtonBackground);
            this.actionView.setEnabled(notSoldOut);
            ViewBindingAdapter.setBackground(this.soldOutLabel, soldOutBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.soldOutLabel, showSoldOutLabel);
            ViewBindingAdapters.setVisibilityBoolean(this.badgeImage, showSoldOutIcon);
            ViewBindingAdapter.setBackground(this.tagsLayout, activityDescBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.tagsLayout, activityDescNotBlank);
            TextViewBindingAdapter.setText(this.tagsLayout, activityDesc);
            ViewBindingAdapter.setBackground(this.vipTag, subtitleBackground);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            // Rebinds the image when the URL, the view model (which carries compact) or the
            // full-rebind bit changes.
            ImageBindingAdapter.setRoundImageUrl(this.imageView, imageUrl, imageRadius, placeholder, placeholder, null);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.actionView, showCartButton);
        }
        // These bindings run only on a full rebind: the cart click callback, all theme colors, and
        // the badge image from the out-of-stock icon read at the start of the pass. Replacing the
        // view model does not rerun them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionView.setOnClickListener(mCallback);
            ViewBindingAdapter.setBackground(this.productImage, Converters.convertColorToDrawable(promotionColor));
            ImageBindingAdapter.setImageUrl(this.badgeImage, outOfStockIcon, null, null);
            ColorBindingAdapters.RisingColor(this.categoryText, promotionColor);
            ViewBindingAdapter.setBackground(this.tagText, Converters.convertColorToDrawable(promotionTintLight));
            this.tagText.setTextColor(promotionColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // cardView is visible exactly when hasVipPrice is true, and hidden when there is no
            // view model.
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, hasVipPrice);
        }
        if ((dirtyFlags & 0x644L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.vipTag, showSubtitle);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            TextViewBindingAdapter.setText(this.vipTag, subtitle);
        }
        if ((dirtyFlags & 0x485L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.hintText, showHint);
        }
        // Text uses 0x484 while visibility uses 0x485, because the hint text itself does not
        // depend on hasVipPrice.
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // categoryText shows the CouponText from priceText, and priceText below shows
            // referencePriceText. Keep this pairing in mind when editing the layout.
            TextViewBindingAdapter.setText(this.categoryText, price);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.priceText, referencePriceNotBlank);
            TextViewBindingAdapter.setText(this.priceText, referencePrice);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // tagText shows vipPriceText. Its background and text color are set only in the
            // full-rebind block above.
            TextViewBindingAdapter.setText(this.tagText, vipPrice);
        }
    }

}
