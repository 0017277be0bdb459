/*
 * Binds one small flash-sale product card to a FlashSaleSmallProductModel and sends its clicks
 * back to that model. The model and seven of its observable fields are registered under local ids
 * 0 to 7. Each change handler only sets a bit in dirtyFlags. A later rebind pass takes those bits,
 * clears them, and updates only the views whose groups are marked. Bit 0x100 stands for a full
 * rebind, and executeBindings adds derived bits (sold out or not, subtitle blank or not) to its
 * local snapshot so later checks can branch on them. Theme colours and the sold-out image URL are
 * read from ThemeManager, mostly only on a full rebind.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.FlashSaleSmallProductModel;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

/**
 * Also serves as the callback for both PositionClickListener instances, which report clicks
 * through _internalCallbackOnClick with their source id.
 */
public class ItemHomeFlashSaleSmallBindingImpl extends ItemHomeFlashSaleSmallBinding implements PositionClickListener.ClickCallback2 {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings locates by id.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    // One bit per observable that still has to be rebound
    private long dirtyFlags = -1;
    /**
     * Root card at bindings slot 0; it gets the card background, width, bottom padding and the
     * root click listener.
     */
    private final ConstraintLayout layout;
    /**
     * Sold-out text overlay, visible only when the product is sold out and the theme's sold-out
     * image URL is blank.
     */
    private final TextView titleText;
    /**
     * Sold-out image overlay, visible only when the product is sold out and the theme gives a
     * non-blank sold-out image URL.
     */
    private final ImageView coverImage;
    /**
     * Gets a background of the theme colour on each full rebind.
     */
    private final ImageView priceImage;
    /**
     * Attached to priceView; it reports source id 2.
     */
    private final View.OnClickListener onActionClickListener;
    /**
     * Attached to the root layout; it reports source id 1.
     */
    private final View.OnClickListener onRootClickListener;

    static {
        // lly_tags takes slot 13, the last of the 14 slots passed to mapBindings, and becomes the
        // FlexboxLayout argument of the superclass.
        viewIdsMap.put(R.id.lly_tags, 13);
    }

    public ItemHomeFlashSaleSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 14 bound views of the root into an array, then hands them to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdsMap));
    }

    private ItemHomeFlashSaleSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching local ids 0 to 7 used by
        // updateRegistration and onFieldChange. Each slot is cast to a fixed view type, so moving
        // views in the layout means updating these indices.
        super(bindingComponent, root, 8, (ImageView) bindings[1], (FlexboxLayout) bindings[13], (TextView) bindings[5], (TextView) bindings[12],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[11],
                (TextView) bindings[10]);
        // Clears the tag each bound view carried for mapBindings; the view references are now held
        // in fields.
        this.imageView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.priceImage = (ImageView) bindings[9];
        this.priceImage.setTag(null);
        this.activityView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.couponView.setTag(null);
        this.referencePriceView.setTag(null);
        this.vipPriceView.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view.
        setRootTag(root);
        // Both listeners call back into this object; the second argument is the source id that
        // _internalCallbackOnClick switches on.
        this.onRootClickListener = new PositionClickListener(this, 1);
        this.onActionClickListener = new PositionClickListener(this, 2);
        // Schedules the first full binding. The listeners are assigned before this call and are
        // attached to the views on that 0x100 pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single full-rebind bit. Every group mask in
            // executeBindings includes 0x100, so every view is refreshed.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 if invalidateAll had not yet
            // run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false without casting the
        // argument.
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((FlashSaleSmallProductModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(FlashSaleSmallProductModel ViewModel) {
        // Registers the model under local id 2 so its notifications reach onChangeViewModel; the
        // registration for the previous model is replaced.
        updateRegistration(2, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            // Bit 4 is in the product mask 0x104 and in every field mask. A new model therefore
            // refreshes all model-driven views and re-registers each of its observable fields.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 isVip, 1 imageUrl, 2 the model, 3
        // referencePriceText, 4 finalPrice, 5 priceText, 6 flashSaleStatus, 7 vipPriceText.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSoldOutField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeNameField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((FlashSaleSmallProductModel) object, fieldId);
            case 3:
                return onChangePriceField((ObservableField) object, fieldId);
            case 4:
                return onChangeImageField((ObservableField) object, fieldId);
            case 5:
                return onChangeTagField((ObservableField) object, fieldId);
            case 6:
                return onChangeDescField((ObservableField) object, fieldId);
            case 7:
                return onChangeStatusField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(FlashSaleSmallProductModel ViewModel, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the model dirty. A notification for a
        // single property id returns false and causes no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSoldOutField(ObservableBoolean SoldOutField, int fieldId) {
        // Handles isVip. Bit 1 is in the subtitle mask 0x145, so a VIP change recomputes the
        // subtitle visibility.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
        // Handles imageUrl, registered at local id 1; bit 2 is in the image mask 0x106.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceField(ObservableField<String> PriceField, int fieldId) {
        // Handles referencePriceText; bit 8 is in mask 0x10c, which drives the reference price
        // text and its visibility.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageField(ObservableField<CouponText> CouponTextField, int fieldId) {
        // Handles finalPrice, a CouponText field; bit 16 is in mask 0x114, which sets couponView.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagField(ObservableField<String> TagField, int fieldId) {
        // Handles priceText; bit 32 is in mask 0x124, which sets priceView's text.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeDescField(ObservableField<String> DescField, int fieldId) {
        // Handles flashSaleStatus; bit 64 is in 0x145 (subtitle visibility) and in 0x144 (subtitle
        // text).
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusField(ObservableField<String> StatusField, int fieldId) {
        // Handles vipPriceText; bit 128 is in mask 0x184, which sets vipPriceView.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FlashSaleSmallProductModel viewModel = this.model;
        int themeBackgroundColor;
        String soldOutImageUrl;
        int themeColor;
        // Theme values are read only on a full rebind. The zero and null defaults are never
        // applied, because every use is guarded by the same 0x100 check.
        if ((dirtyFlags & 0x100L) != 0L) {
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
            themeColor = ThemeManager.getInstance().getThemeColor();
            themeBackgroundColor = ThemeManager.getInstance().getThemeBackgroundColor();
        } else {
            soldOutImageUrl = null;
            themeColor = 0;
            themeBackgroundColor = 0;
        }
        boolean soldOut;
        int priceViewHeight;
        int width;
        float cornerRadius;
        Drawable cardBackground;
        String imageUrl;
        CouponText couponText;
        String priceText;
        Drawable originalPriceBackground;
        boolean hasReferencePrice;
        String subtitle;
        int nameTopMargin;
        Drawable soldOutBackground;
        String activityDesc;
        int nameTextSize;
        int imageSize;
        boolean hasSubtitle;
        Drawable activityBackground;
        String referencePrice;
        Drawable priceBackground;
        String vipPrice;
        int padding;
        String name;
        String originalPrice;
        // 0x1ff covers the eight observable bits plus the full-rebind bit. When none is set, every
        // model-derived value keeps its null, zero or false default.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // After invalidateAll the snapshot is 0x100, and 0x100 & 0x104 is non-zero, so this
            // block runs. A priceText change alone gives 0x20, which skips it.
            long productDirty = dirtyFlags & 0x104L;
            if (productDirty != 0L) {
                ProductEntity product;
                // With a null model the sizes stay 0 and the drawables null, and these values are
                // still applied to the views below.
                if (viewModel != null) {
                    activityBackground = viewModel.createButtonBackground();
                    imageSize = viewModel.imageHeight;
                    priceViewHeight = viewModel.cartHeight;
                    soldOutBackground = viewModel.createOverlayBackground();
                    nameTopMargin = viewModel.coverDivider;
                    nameTextSize = viewModel.nameSize;
                    originalPriceBackground = viewModel.createRoundedBackground();
                    product = viewModel.product;
                    priceBackground = viewModel.createCartBackground();
                    originalPrice = viewModel.discountLabel;
                    width = viewModel.width;
                    padding = viewModel.padding;
                    cardBackground = viewModel.createBorderBackground();
                } else {
                    originalPrice = null;
                    width = 0;
                    product = null;
                    priceViewHeight = 0;
                    soldOutBackground = null;
                    imageSize = 0;
                    nameTextSize = 0;
                    nameTopMargin = 0;
                    padding = 0;
                    activityBackground = null;
                    originalPriceBackground = null;
                    priceBackground = null;
                    cardBackground = null;
                }
                // A null product leaves the name and activity text null and counts as not sold
                // out.
                if (product != null) {
                    activityDesc = product.getActivityDesc();
                    soldOut = product.isSoldOut();
                    name = product.getName();
                } else {
                    name = null;
                    activityDesc = null;
                    soldOut = false;
                }
                // Adds derived bits to the local snapshot: 0x400 and 0x10000 when sold out,
                // otherwise 0x200 and 0x8000. For example, a sold-out product on a full rebind
                // turns 0x100 into 0x10500, which enables both sold-out checks below.
                if (productDirty != 0L) {
                    if (soldOut) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
                    }
                }
            } else {
                originalPrice = null;
                width = 0;
                name = null;
                priceViewHeight = 0;
                soldOutBackground = null;
                imageSize = 0;
                nameTextSize = 0;
                nameTopMargin = 0;
                padding = 0;
                activityBackground = null;
                originalPriceBackground = null;
                priceBackground = null;
                cardBackground = null;
                activityDesc = null;
                soldOut = false;
            }
            long imageDirty = dirtyFlags & 0x106L;
            if (imageDirty != 0L) {
                boolean roundCorner;
                ObservableField<String> imageUrlField;
                if (viewModel != null) {
                    imageUrlField = viewModel.imageUrl;
                    roundCorner = viewModel.roundStyle;
                } else {
                    imageUrlField = null;
                    roundCorner = false;
                }
                // Re-registering on each pass moves local id 1 to the current model's imageUrl; a
                // null field drops the registration.
                updateRegistration(1, imageUrlField);
                if (imageDirty != 0L) {
                    // Records the corner style in the snapshot as 0x4000 (round) or 0x2000. The
                    // radius below is taken from roundCorner itself.
                    dirtyFlags |= roundCorner ? 16384L : 8192L;
                }
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
                // The radius comes from the dp_8 dimension for round style and from dp_0
                // otherwise, read through imageView's resources.
                cornerRadius = this.imageView.getResources().getDimension(roundCorner ? R.dimen.dp_8 : R.dimen.dp_0);
            } else {
                imageUrl = null;
                cornerRadius = 0.0f;
            }
            if ((dirtyFlags & 0x10cL) != 0L) {
                ObservableField<String> PriceField;
                if (viewModel != null) {
                    PriceField = viewModel.referencePriceText;
                } else {
                    PriceField = null;
                }
                updateRegistration(3, PriceField);
                if (PriceField != null) {
                    referencePrice = PriceField.get();
                } else {
                    referencePrice = null;
                }
                // The reference price view is shown only when the text is not blank; a null field
                // or null text gives false.
                hasReferencePrice = StringUtils.isAllNotBlank(referencePrice);
            } else {
                hasReferencePrice = false;
                referencePrice = null;
            }
            if ((dirtyFlags & 0x114L) != 0L) {
                ObservableField<CouponText> CouponTextField;
                if (viewModel != null) {
                    CouponTextField = viewModel.finalPrice;
                } else {
                    CouponTextField = null;
                }
                updateRegistration(4, CouponTextField);
                if (CouponTextField != null) {
                    couponText = CouponTextField.get();
                } else {
                    couponText = null;
                }
            } else {
                couponText = null;
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                ObservableField<String> TagField;
                if (viewModel != null) {
                    TagField = viewModel.priceText;
                } else {
                    TagField = null;
                }
                updateRegistration(5, TagField);
                if (TagField != null) {
                    priceText = TagField.get();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            // Mask 0x145 includes bit 1, so an isVip change alone re-reads flashSaleStatus and
            // keeps hasSubtitle current for the visibility check.
            long subtitleDirty = dirtyFlags & 0x145L;
            if (subtitleDirty != 0L) {
                ObservableField<String> DescField;
                if (viewModel != null) {
                    DescField = viewModel.flashSaleStatus;
                } else {
                    DescField = null;
                }
                updateRegistration(6, DescField);
                if (DescField != null) {
                    subtitle = DescField.get();
                } else {
                    subtitle = null;
                }
                hasSubtitle = StringUtils.isAllNotBlank(subtitle);
                // A non-blank subtitle adds 0x1000, and only that bit makes isVip get read and
                // registered below. A blank subtitle adds 0x800.
                if (subtitleDirty != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                subtitle = null;
                hasSubtitle = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> StatusField;
                if (viewModel != null) {
                    StatusField = viewModel.vipPriceText;
                } else {
                    StatusField = null;
                }
                updateRegistration(7, StatusField);
                if (StatusField != null) {
                    vipPrice = StatusField.get();
                } else {
                    vipPrice = null;
                }
            } else {
                vipPrice = null;
            }
        } else {
            // None of 0x1ff is set here. Each apply step below is skipped, because its mask bits
            // are also unset.
            originalPrice = null;
            activityBackground = null;
            padding = 0;
            width = 0;
            activityDesc = null;
            cardBackground = null;
            name = null;
            imageSize = 0;
            priceBackground = null;
            originalPriceBackground = null;
            priceViewHeight = 0;
            soldOutBackground = null;
            vipPrice = null;
            referencePrice = null;
            hasReferencePrice = false;
            hasSubtitle = false;
            imageUrl = null;
            nameTextSize = 0;
            soldOut = false;
            nameTopMargin = 0;
            cornerRadius = 0.0f;
            couponText = null;
            subtitle = null;
            priceText = null;
        }
        long imageDirty = dirtyFlags & 0x106L;
        Drawable placeholder;
        // The theme placeholder is fetched only when the product image is rebound, and is used
        // there for both the loading and the error image.
        if (imageDirty != 0L) {
            placeholder = ThemeManager.getInstance().getPlaceholderDrawable();
        } else {
            placeholder = null;
        }
        boolean subtitleShown;
        // isVip is registered under local id 0 only when the subtitle has text. Otherwise
        // subtitleShown stays false and isVip is not re-registered on this pass.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean SoldOutField;
            if (viewModel != null) {
                SoldOutField = viewModel.isVip;
            } else {
                SoldOutField = null;
            }
            updateRegistration(0, SoldOutField);
            // The subtitle is shown only for non-VIP users; a null isVip field counts as not VIP.
            subtitleShown = !(SoldOutField != null ? SoldOutField.get() : false);
        } else {
            subtitleShown = false;
        }
        boolean showSoldOutText;
        boolean showSoldOutImage;
        // Sold out with a blank theme URL shows the text overlay only. Sold out with a URL shows
        // the image overlay only. When not sold out neither bit is set, so both overlays are
        // hidden.
        if ((dirtyFlags & 0x10400L) != 0L) {
            // Read again here because the earlier read happens only on a full rebind, while the
            // sold-out bits can also come from a model change (bit 4).
            soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
            if ((dirtyFlags & 0x400L) != 0L) {
                showSoldOutText = StringUtils.hasBlank(soldOutImageUrl);
            } else {
                showSoldOutText = false;
            }
            showSoldOutImage = (dirtyFlags & 0x10000L) != 0L ? StringUtils.isAllNotBlank(soldOutImageUrl) : false;
        } else {
            showSoldOutImage = false;
            showSoldOutText = false;
        }
        long productDirty = dirtyFlags & 0x104L;
        // Both overlays are forced off when the product is not sold out. Outside a product pass
        // both stay false, and the overlays are not touched because their setters below need
        // productDirty.
        if (productDirty != 0L) {
            if (!soldOut) {
                showSoldOutText = false;
            }
            if (!soldOut) {
                showSoldOutImage = false;
            }
        } else {
            showSoldOutImage = false;
            showSoldOutText = false;
        }
        long subtitleDirty = dirtyFlags & 0x145L;
        // For example, a status of "Ends soon" with isVip false shows the subtitle; a VIP user or
        // a blank status hides it.
        boolean subtitleVisible = subtitleDirty != 0L && hasSubtitle && subtitleShown;
        if (productDirty != 0L) {
            // The product image is square, using imageSize for both sides. padding serves as its
            // left, top and right margin, as the card's bottom padding and as the name's side
            // margins.
            ViewBindingAdapters.setViewHeight(this.imageView, imageSize);
            ViewBindingAdapters.setViewWidth(this.imageView, imageSize);
            ViewBindingAdapters.setMargins(this.imageView, padding, padding, padding, 0);
            ViewBindingAdapter.setBackground(this.layout, cardBackground);
            ViewBindingAdapters.setViewWidth(this.layout, width);
            ViewBindingAdapters.setPadding(this.layout, 0, 0, 0, padding);
            ViewBindingAdapter.setBackground(this.titleText, soldOutBackground);
            ViewBindingAdapters.setVisibilityBoolean(this.titleText, showSoldOutText);
            ViewBindingAdapters.setVisibilityBoolean(this.coverImage, showSoldOutImage);
            ViewBindingAdapter.setBackground(this.activityView, activityBackground);
            TextViewBindingAdapter.setText(this.activityView, activityDesc);
            ViewBindingAdapter.setBackground(this.priceView, priceBackground);
            ViewBindingAdapters.setViewHeight(this.priceView, priceViewHeight);
            ViewBindingAdapter.setBackground(this.originalPriceView, originalPriceBackground);
            TextViewBindingAdapter.setText(this.originalPriceView, originalPrice);
            TextViewBindingAdapter.setText(this.nameView, name);
            ViewBindingAdapters.setMargins(this.nameView, padding, nameTopMargin, padding, 0);
            ColorBindingAdapters.setTextSize(this.nameView, 0, nameTextSize);
        }
        if (imageDirty != 0L) {
            // Loads the product image with the computed corner radius, using the theme placeholder
            // for both extra drawables.
            ImageBindingAdapter.setImageRoundUrl(this.imageView, imageUrl, cornerRadius, placeholder, placeholder, null);
        }
        // Full rebind only: attaches both click listeners, loads the sold-out image even while
        // hidden, and applies the theme colours to priceImage, couponView and vipPriceView.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.layout.setOnClickListener(this.onRootClickListener);
            ImageBindingAdapter.setImageUrl(this.coverImage, soldOutImageUrl, null, null);
            ViewBindingAdapter.setBackground(this.priceImage, Converters.convertColorToDrawable(themeColor));
            this.priceView.setOnClickListener(this.onActionClickListener);
            ColorBindingAdapters.setTextColor(this.couponView, themeColor);
            ViewBindingAdapter.setBackground(this.vipPriceView, Converters.convertColorToDrawable(themeBackgroundColor));
            this.vipPriceView.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        // Visibility uses mask 0x145 but the text below uses 0x144, so an isVip change updates
        // only the visibility.
        if (subtitleDirty != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.subtitleView, subtitleVisible);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            TextViewBindingAdapter.setText(this.couponView, couponText);
        }
        // Reference price visibility and text use the same mask and always change together.
        if ((dirtyFlags & 0x10cL) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.referencePriceView, hasReferencePrice);
            TextViewBindingAdapter.setText(this.referencePriceView, referencePrice);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.vipPriceView, vipPrice);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both the card (id 1) and the price area (id 2) open the product detail. A click before a
        // model is set does nothing.
        switch (sourceId) {
            case 1: {
                FlashSaleSmallProductModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.goToDetail();
                }
                break;
            }
            case 2: {
                FlashSaleSmallProductModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.goToDetail();
                }
                break;
            }
        }
    }
}
