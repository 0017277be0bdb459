/*
 * Binds one product list item layout to an AddonSearchResultViewModel and to theme values from
 * ThemeManager. Each observable field of the view model owns a low bit of mDirtyFlags. A change
 * callback sets that bit and the base class schedules executeBindings. executeBindings reads only
 * the inputs whose bits are set, derives visibility flags and writes only the affected views. Bit
 * 0x1000 is set only by invalidateAll and is part of every mask, so a full invalidate re-reads the
 * whole model and every theme value. Clicks on the add-to-cart view come back through
 * _internalCallbackOnClick to the view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.AddonSearchResultViewModel;
import io.pritatec.library.binding.adapter.image.ImageAdapter;
import io.pritatec.library.binding.adapter.text.TextAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class GoodsItemBinding extends GoodsItemBindingBase implements PositionClickListener.ClickCallback2 {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps two layout view ids to fixed slots of the mapped view array: tv_sold_out to slot 21 and
	 * view_top to slot 22, matching the objects[21] and objects[22] casts in the constructor.
	 */
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_sold_out, 21);
        sViewsWithIds.put(R.id.view_top, 22);
    }

	/**
	 * Pending-change bits. Bits 0x1 to 0x800 match local field ids 0 to 11 as 1 << id (id 5 gives
	 * 0x20). 0x1000 means everything. Higher bits are only ORed into the local copy inside
	 * executeBindings, to record which branch a derived value took. The -1 start is replaced with
	 * 0x1000 when the constructor calls invalidateAll. Every read and write happens inside
	 * synchronized (this).
	 */
	private long mDirtyFlags = -1L;
	/**
	 * These four views come from slots 13, 14, 2 and 4, which are not passed to the super
	 * constructor, so this class keeps them itself.
	 */
	private final CardView cardView;
	private final ImageView productImage;
	private final View divider;
	private final ImageView badgeImage;
	private final View.OnClickListener clickListener;

	public GoodsItemBinding(DataBindingComponent dataBindingComponent, View view) {
		// Collects the 23 views under the root into an array indexed by slot, then hands it to the
		// private constructor.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent,
                view, 23, sIncludes, sViewsWithIds));
	}

	private GoodsItemBinding(DataBindingComponent dataBindingComponent,
                             View view, Object[] objects) {
        // 12 is the number of local field ids (0 to 11) this binding can observe, matching the
        // cases in onFieldChange; the slots are cast in the order the base constructor takes its
        // views.
        super(dataBindingComponent, view, 12,
                (ConstraintLayout) objects[0],
                (ConstraintLayout) objects[3],
                (FlexboxLayout) objects[6],
                (FlexboxLayout) objects[17],
                (ImageView) objects[1],
                (ImageView) objects[20],
                (TextView) objects[9],
                (TextView) objects[10],
                (TextView) objects[7],
                (TextView) objects[12],
                (TextView) objects[11],
                (TextView) objects[16],
                (TextView) objects[8],
                (TextView) objects[21],
                (TextView) objects[19],
                (TextView) objects[5],
                (TextView) objects[15],
                (TextView) objects[18],
                (View) objects[22]);
		// Each mapped view's tag is reset to null once the view has been located.
		container.setTag(null);
		brandView.setTag(null);
		priceView.setTag(null);
		saleTagView.setTag(null);
		imageView.setTag(null);
		addCartView.setTag(null);
		cardView = (CardView) objects[13];
		cardView.setTag(null);
		productImage = (ImageView) objects[14];
		productImage.setTag(null);
		divider = (View) objects[2];
		divider.setTag(null);
		badgeImage = (ImageView) objects[4];
		badgeImage.setTag(null);
		nameView.setTag(null);
		titleView.setTag(null);
		tagView.setTag(null);
		referencePriceView.setTag(null);
		couponTagView.setTag(null);
		saleTextView.setTag(null);
		discountView.setTag(null);
		storeView.setTag(null);
		weightView.setTag(null);
		vipPriceView.setTag(null);
		outOfStockView.setTag(null);
		setRootTag(view);
		// One listener, created with this binding as its callback and source id 1, is installed on
		// addCartView during a full invalidate.
		clickListener = new PositionClickListener(this, 1);
		// Must come last so the first executeBindings sees bit 0x1000 and fills every view.
		invalidateAll();
	}

	/**
	 * Each onChange method handles one observable. For BindingIds.ALL it sets that observable's
	 * dirty bit, 0x10 here for the view model itself, and returns true so the base class schedules
	 * a rebind. Any other field id is ignored and returns false.
	 */
	private boolean onChangeViewModel(AddonSearchResultViewModel addonSearchResultViewModel, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeHighlight(ObservableField<CouponText> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeVipFlag(ObservableBoolean observableBoolean, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeNewFlag(ObservableBoolean observableBoolean, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTagText(ObservableField<CouponText> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangePrice(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeStoreName(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Id 10 observes the same viewModel.brandText field as id 7. A single change to it therefore
	 * marks both 0x80 and 0x400, and both couponTagView and vipPriceView get rewritten.
	 */
	private boolean onChangeBrand(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
				return true;
			}
		}
		return false;
	}

	// 监听字段变化
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration in executeBindings and
		// setViewModel. Each cast holds only while that slot is registered with the type shown
		// here. An unknown id returns false, so nothing is rebound.
		switch (localFieldId) {
			case 0 : {
				return onChangeName((ObservableField<String>) object, fieldId);
			}
			case 1 : {
				return onChangePrice((ObservableField<String>) object, fieldId);
			}
			case 2 : {
				return onChangeTitle((ObservableField<String>) object, fieldId);
			}
			case 3 : {
				return onChangeVipFlag((ObservableBoolean) object, fieldId);
			}
			case 4 : {
				return onChangeViewModel((AddonSearchResultViewModel) object, fieldId);
			}
			case 5 : {
				return onChangeHighlight((ObservableField<CouponText>) object, fieldId);
			}
			case 6 : {
				return onChangeSubtitle((ObservableField<String>) object, fieldId);
            }
			case 7 : {
                return onChangeTagText((ObservableField<CouponText>) object, fieldId);
            }
			case 8 : {
                return onChangeStoreName((ObservableField<String>) object, fieldId);
            }
			case 9 : {
				return onChangeNewFlag((ObservableBoolean) object, fieldId);
			}
			case 10 : {
                return onChangeBrand((ObservableField<String>) object, fieldId);
            }
			case 11 : {
                return onChangeDescription((ObservableField<String>) object, fieldId);
            }
		}
		return false;
	}

	// 数据改变
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock. A change that arrives while views are being written
		// sets a fresh bit and leads to another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AddonSearchResultViewModel viewModel = mViewModel;
		// 0x1011 covers weightText (0x1), the view model (0x10) and a full invalidate (0x1000).
		// The theme's discount-tag switch is read only then. Its result is kept as bit 0x10000
		// (shown) or 0x8000 (hidden) and decides below whether weightText is checked at all.
		long nameFlags = dirtyFlags & 0x1011L;
		boolean discountTagShown;
		if (nameFlags != 0L) {
			discountTagShown = ThemeManager.getInstance().isAppProductListDiscountTagShown();
			if (nameFlags != 0L) {
				if (discountTagShown) {
					dirtyFlags |= 0x10000L;
				} else {
					dirtyFlags |= 0x8000L;
				}
			}
		} else {
			discountTagShown = false;
		}
		int secondaryColor;
		int primaryColor;
		String soldOutImageUrl;
		String addCartIconUrl;
		// Theme colors and image URLs are read only on a full invalidate; otherwise they stay 0 or
		// null. The view writes that use them also run only under 0x1000, so those zeros are never
		// applied. A theme change therefore reaches these views only through invalidateAll.
		if ((dirtyFlags & 0x1000L) != 0L) {
			primaryColor = ThemeManager.getInstance().getPrimaryColor();
			soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
			secondaryColor = ThemeManager.getInstance().getSecondaryColor();
			addCartIconUrl = ThemeManager.getInstance().getAddCartIconUrl();
		} else {
			primaryColor = 0;
			secondaryColor = 0;
			soldOutImageUrl = null;
			addCartIconUrl = null;
		}
		CouponText highlightValue;
		Drawable tagBackground;
		ProductEntity product;
		boolean hasVipPrice;
		int cornerRadius;
		View.OnClickListener itemClickListener;
		String storeName;
		CharSequence brandValue;
		String descriptionValue;
		String imageUrl;
		double vipPrice;
		String priceValue;
		boolean vipFlag;
		CouponText tagTextValue;
		boolean soldOut;
		int couponTagType;
		String productName;
		boolean hasPrice;
		boolean showDescription;
		boolean newFlag;
		String nameValue;
		String titleValue;
		ObservableField<String> subtitleField;
		boolean hasSubtitle;
		ObservableField<String> storeNameField;
		String subtitleValue;
		String storeNameValue;
		// Everything taken from the view model sits under 0x1fff, and each sub-block checks its
		// own bit plus 0x10 and 0x1000. updateRegistration runs before each read, so the slot
		// listens to the current view model's field, or stops listening when the view model or
		// field is null.
		if ((dirtyFlags & 0x1fffL) != 0L) {
			if ((dirtyFlags & 0x1011L) != 0L) {
				ObservableField<String> nameField;
				if (viewModel != null) {
					nameField = viewModel.weightText;
				} else {
					nameField = null;
				}
				updateRegistration(0, nameField);
				if (nameField != null) {
					nameValue = nameField.get();
				} else {
					nameValue = null;
				}
			} else {
				nameValue = null;
			}
			// Plain view model members and the ProductEntity are read only when the view model is
			// replaced or on a full invalidate. Changes inside them do not cause a rebind by
			// themselves.
			long productFlags = dirtyFlags & 0x1010L;
			if (productFlags != 0L) {
				if (viewModel != null) {
					couponTagType = viewModel.priceLevel;
					cornerRadius = viewModel.smallCornerRadius;
					product = viewModel.product;
					showDescription = viewModel.isAddonPurchase;
					itemClickListener = viewModel.getDetailClickListener();
					tagBackground = viewModel.getItemBackground();
				} else {
					couponTagType = 0;
					cornerRadius = 0;
					showDescription = false;
					product = null;
					itemClickListener = null;
					tagBackground = null;
				}
				if (product != null) {
					soldOut = product.isSoldOut();
					storeName = product.getStoreName();
					imageUrl = product.getImageUrl();
					productName = product.getName();
					vipPrice = product.getVipPrice();
				} else {
					soldOut = false;
					vipPrice = 0.0;
					storeName = null;
					imageUrl = null;
					productName = null;
				}
				// A sold-out product sets 0x1000000 and 0x1000000000; otherwise 0x800000 and
				// 0x800000000 are set. The sold-out bits decide below whether the theme's sold-out
				// image URL is examined. A null product counts as not sold out.
				if (productFlags != 0L) {
					if (soldOut) {
						dirtyFlags = dirtyFlags | 0x1000000L | 0x1000000000L;
					} else {
						dirtyFlags = dirtyFlags | 0x800000L | 0x800000000L;
					}
				}
				// Only a strictly positive VIP price shows cardView; 0.0 or a negative value hides
				// it.
				if (vipPrice > 0.0) {
					hasVipPrice = true;
				} else {
					hasVipPrice = false;
				}
			} else {
				couponTagType = 0;
				cornerRadius = 0;
				showDescription = false;
				hasVipPrice = false;
				soldOut = false;
				vipPrice = 0.0;
				product = null;
				itemClickListener = null;
				tagBackground = null;
				storeName = null;
				imageUrl = null;
				productName = null;
			}
			if ((dirtyFlags & 0x1012L) != 0L) {
				ObservableField<String> priceField;
				if (viewModel != null) {
					priceField = viewModel.saleText;
				} else {
					priceField = null;
				}
				updateRegistration(1, priceField);
				if (priceField != null) {
					priceValue = priceField.get();
				} else {
					priceValue = null;
				}
				// A null or empty saleText hides saleTextView.
				hasPrice = StringUtils.isNotEmpty(priceValue);
			} else {
				hasPrice = false;
				priceValue = null;
			}
			if ((dirtyFlags & 0x1014L) != 0L) {
				ObservableField<String> titleField;
				if (viewModel != null) {
					titleField = viewModel.referencePrice;
				} else {
					titleField = null;
				}
				updateRegistration(2, titleField);
				if (titleField != null) {
					titleValue = titleField.get();
				} else {
					titleValue = null;
				}
			} else {
				titleValue = null;
			}
			if ((dirtyFlags & 0x1018L) != 0L) {
				ObservableBoolean vipFlagField;
				if (viewModel != null) {
					vipFlagField = viewModel.hasBrand;
				} else {
					vipFlagField = null;
				}
				updateRegistration(3, vipFlagField);
				if (vipFlagField != null) {
					vipFlag = vipFlagField.get();
				} else {
					vipFlag = false;
				}
			} else {
				vipFlag = false;
			}
			if ((dirtyFlags & 0x1030L) != 0L) {
				ObservableField<CouponText> highlightField;
				if (viewModel != null) {
					highlightField = viewModel.price;
				} else {
					highlightField = null;
				}
				updateRegistration(5, highlightField);
				if (highlightField != null) {
					highlightValue = highlightField.get();
				} else {
					highlightValue = null;
				}
			} else {
				highlightValue = null;
			}
			if ((dirtyFlags & 0x1050L) != 0L) {
				if (viewModel != null) {
					subtitleField = viewModel.productTagText;
				} else {
					subtitleField = null;
				}
				updateRegistration(6, subtitleField);
				if (subtitleField != null) {
					subtitleValue = subtitleField.get();
				} else {
					subtitleValue = null;
				}
				hasSubtitle = StringUtils.isNotEmpty(subtitleValue);
				if ((dirtyFlags & 0x40000000L) != 0L) {
					if (hasSubtitle) {
						dirtyFlags |= 0x40000L;
					} else {
						dirtyFlags |= 0x20000L;
					}
				}
			} else {
				subtitleValue = null;
				hasSubtitle = false;
				subtitleField = null;
			}
			if ((dirtyFlags & 0x1090L) != 0L) {
				ObservableField<CouponText> tagTextField;
				if (viewModel != null) {
					tagTextField = viewModel.brandText;
				} else {
					tagTextField = null;
				}
				updateRegistration(7, tagTextField);
				if (tagTextField != null) {
					tagTextValue = tagTextField.get();
				} else {
					tagTextValue = null;
				}
			} else {
				tagTextValue = null;
			}
			if ((dirtyFlags & 0x1110L) != 0L) {
				if (viewModel != null) {
					storeNameField = viewModel.discountText;
				} else {
					storeNameField = null;
				}
				updateRegistration(8, storeNameField);
				if (storeNameField != null) {
					storeNameValue = storeNameField.get();
				} else {
					storeNameValue = null;
				}
			} else {
				storeNameValue = null;
				storeNameField = null;
			}
			if ((dirtyFlags & 0x1210L) != 0L) {
				ObservableBoolean newFlagField;
				if (viewModel != null) {
					newFlagField = viewModel.hasSaleTags;
				} else {
					newFlagField = null;
				}
				updateRegistration(9, newFlagField);
				if (newFlagField != null) {
					newFlag = newFlagField.get();
				} else {
					newFlag = false;
				}
			} else {
				newFlag = false;
			}
			if ((dirtyFlags & 0x1410L) != 0L) {
				ObservableField<CouponText> brandField;
				if (viewModel != null) {
					brandField = viewModel.brandText;
				} else {
					brandField = null;
				}
				updateRegistration(10, brandField);
				if (brandField != null) {
					brandValue = brandField.get();
				} else {
					brandValue = null;
				}
			} else {
				brandValue = null;
			}
			if ((dirtyFlags & 0x1810L) != 0L) {
				ObservableField<String> descriptionField;
				if (viewModel != null) {
					descriptionField = viewModel.vipPrice;
				} else {
					descriptionField = null;
				}
				updateRegistration(11, descriptionField);
				if (descriptionField != null) {
					descriptionValue = descriptionField.get();
				} else {
					descriptionValue = null;
				}
			} else {
				descriptionValue = null;
			}
		} else {
			vipPrice = 0.0;
			showDescription = false;
			tagBackground = null;
			storeName = null;
			itemClickListener = null;
			productName = null;
			nameValue = null;
			titleValue = null;
			newFlag = false;
			hasVipPrice = false;
			cornerRadius = 0;
			couponTagType = 0;
			storeNameField = null;
			product = null;
			descriptionValue = null;
			brandValue = null;
			priceValue = null;
			hasPrice = false;
			subtitleField = null;
			tagTextValue = null;
			vipFlag = false;
			soldOut = false;
			highlightValue = null;
			subtitleValue = null;
			storeNameValue = null;
			hasSubtitle = false;
			imageUrl = null;
		}
		long imageFlags = dirtyFlags & 0x1010L;
		Drawable placeholderDrawable;
		boolean addCartEnabled;
		// The add-to-cart switch is kept as bit 0x400000 (enabled) or 0x200000 (disabled). Only
		// the enabled bit lets showAddCart be derived from the sold-out state.
		if (imageFlags != 0L) {
			placeholderDrawable = ThemeManager.getInstance().getPlaceholderDrawable();
			addCartEnabled = ThemeManager.getInstance().isAddCartEnabled();
			if (imageFlags != 0L) {
				if (addCartEnabled) {
					dirtyFlags |= 0x400000L;
				} else {
					dirtyFlags |= 0x200000L;
				}
			}
		} else {
			placeholderDrawable = null;
			addCartEnabled = false;
		}
		long titleFlags = dirtyFlags & 0x1014L;
		boolean referencePriceShown;
		if (titleFlags != 0L) {
			referencePriceShown = ThemeManager.getInstance().isReferencePriceShown();
			if (titleFlags != 0L) {
				if (referencePriceShown) {
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x80000L;
				}
			}
		} else {
			referencePriceShown = false;
		}
		// Starts the tag-row chain. A forced tag bar sets 0x4000000. Otherwise 0x2000000 is set,
		// which then asks whether the theme's new tag is enabled and records 0x4000 or 0x2000.
		long tagBarFlags = dirtyFlags & 0x1150L;
		if (tagBarFlags != 0L && tagBarFlags != 0L) {
			if (ThemeManager.getInstance().isTagBarForced()) {
				dirtyFlags |= 0x4000000L;
			} else {
				dirtyFlags |= 0x2000000L;
			}
		}
		boolean hasName;
		// hasName is computed only when the discount-tag switch is on; otherwise it stays false,
		// and so the weight view stays hidden.
		if ((dirtyFlags & 0x10000L) != 0L) {
			hasName = StringUtils.isNotEmpty(nameValue);
		} else {
			hasName = false;
		}
		boolean hasSoldOutImage;
		boolean noSoldOutImage;
		// The URL is fetched again because the earlier fetch ran only on a full invalidate.
		// Example: for a sold-out product with an empty theme URL, brandView shows and badgeImage
		// hides; with a non-empty URL it is the reverse.
		if ((dirtyFlags & 0x1001000000L) != 0L) {
			soldOutImageUrl = ThemeManager.getInstance().getSoldOutImageUrl();
			if ((dirtyFlags & 0x1000000L) != 0L) {
				noSoldOutImage = StringUtils.isEmpty(soldOutImageUrl);
			} else {
				noSoldOutImage = false;
			}
			if ((dirtyFlags & 0x1000000000L) != 0L) {
				hasSoldOutImage = StringUtils.isNotEmpty(soldOutImageUrl);
			} else {
				hasSoldOutImage = false;
			}
		} else {
			hasSoldOutImage = false;
			noSoldOutImage = false;
		}
		long newTagFlags = dirtyFlags & 0x2000000L;
		boolean newTagEnabled;
		if (newTagFlags != 0L) {
			newTagEnabled = ThemeManager.getInstance().isNewTagEnabled();
			if (newTagFlags != 0L) {
				dirtyFlags |= newTagEnabled ? 16384L : 8192L;
			}
		} else {
			newTagEnabled = false;
		}
		boolean hasTitle;
		if ((dirtyFlags & 0x100000L) != 0L) {
			hasTitle = StringUtils.isNotEmpty(titleValue);
		} else {
			hasTitle = false;
		}
		boolean showAddCart;
		if ((dirtyFlags & 0x400000L) != 0L) {
			showAddCart = !soldOut;
		} else {
			showAddCart = false;
		}
		boolean showName;
		if ((dirtyFlags & 0x1011L) != 0L) {
			showName = !discountTagShown ? false : hasName;
		} else {
			showName = false;
		}
		// The reference price needs the theme switch on and referencePrice non-empty. Only then is
		// bit 0x400000000 set, which permits the VIP-price check.
		long referenceFlags = dirtyFlags & 0x1014L;
		if (referenceFlags != 0L) {
			if (!referencePriceShown) {
				hasTitle = false;
			}
			if (referenceFlags != 0L) {
				dirtyFlags |= hasTitle ? 17179869184L : 8589934592L;
			}
		} else {
			hasTitle = false;
		}
		// showAddCart ends true only when add-to-cart is enabled and the product is not sold out.
		// Both sold-out image flags are cleared for a product that is not sold out. A true
		// showAddCart sets 0x100000000, which gates the icon URL check.
		long soldOutFlags = dirtyFlags & 0x1010L;
		if (soldOutFlags != 0L) {
			if (!addCartEnabled) {
				showAddCart = false;
			}
			if (!soldOut) {
				noSoldOutImage = false;
			}
			if (!soldOut) {
				hasSoldOutImage = false;
			}
			if (soldOutFlags != 0L) {
				dirtyFlags |= showAddCart ? 4294967296L : 2147483648L;
			}
		} else {
			hasSoldOutImage = false;
			noSoldOutImage = false;
			showAddCart = false;
		}
		int newTagShown;
		boolean noVipPrice;
		// The product is read again here. When only referencePrice (0x4) or productTagText (0x40)
		// changed, the 0x1010 block skipped it. With no product, the local vipPrice is used, and
		// it is 0.0 in that case, so the product counts as having no VIP price.
		if ((dirtyFlags & 0x400004000L) != 0L) {
			if (viewModel != null) {
				product = viewModel.product;
			}
			if ((dirtyFlags & 0x4000L) != 0L) {
				int showNewTag;
				if (product != null) {
					showNewTag = product.getShowNewTag();
				} else {
					showNewTag = 0;
				}
				if (showNewTag == 1) {
					newTagShown = 1;
				} else {
					newTagShown = 0;
				}
			} else {
				newTagShown = 0;
			}
			// The test is exact equality with 0.0, so a negative VIP price also hides the
			// reference price.
			if ((dirtyFlags & 0x400000000L) != 0L && (product != null ? product.getVipPrice() : vipPrice) == 0.0) {
				noVipPrice = true;
			} else {
				noVipPrice = false;
			}
		} else {
			newTagShown = 0;
			noVipPrice = false;
		}
		boolean hasAddCartIcon;
		if ((dirtyFlags & 0x100000000L) != 0L) {
			addCartIconUrl = ThemeManager.getInstance().getAddCartIconUrl();
			hasAddCartIcon = StringUtils.isNotEmpty(addCartIconUrl);
		} else {
			hasAddCartIcon = false;
		}
		// The product's showNewTag value survives only when the tag bar is not forced and the
		// theme's new tag is enabled.
		if ((dirtyFlags & 0x2000000L) == 0L || !newTagEnabled) {
			newTagShown = 0;
		}
		if ((dirtyFlags & 0x1010L) == 0L || !showAddCart) {
			hasAddCartIcon = false;
		}
		boolean showReferencePrice;
		if ((dirtyFlags & 0x1014L) != 0L) {
			// Example: referencePrice "12.00" with the switch on and getVipPrice() 0.0 shows
			// referencePriceView. With getVipPrice() 5.0 it stays hidden although the text is
			// still set.
			showReferencePrice = !hasTitle ? false : noVipPrice;
		} else {
			showReferencePrice = false;
		}
		// The tag row is enabled by the first true of these: a forced tag bar, a product new tag,
		// the theme's promotion tags, or its activity tags. Example: not forced, new tag enabled
		// and showNewTag 1 give newTagShown 1, so the row is enabled without asking the last two
		// switches.
		long tagRowFlags = dirtyFlags & 0x1150L;
		boolean tagRowEnabled;
		if (tagRowFlags != 0L) {
			if (ThemeManager.getInstance().isTagBarForced()) {
				newTagShown = 1;
			}
			if (tagRowFlags != 0L) {
				dirtyFlags |= newTagShown != 0 ? 268435456L : 134217728L;
			}
			boolean promotionTagEnabled;
			if (newTagShown != 0) {
				promotionTagEnabled = true;
			} else {
				promotionTagEnabled = ThemeManager.getInstance().isPromotionTagEnabled();
			}
			if ((dirtyFlags & 0x1150L) != 0L) {
				dirtyFlags |= promotionTagEnabled ? 274877906944L : 137438953472L;
			}
			if (promotionTagEnabled) {
				tagRowEnabled = true;
			} else {
				tagRowEnabled = ThemeManager.getInstance().isActivityTagEnabled();
			}
			if ((dirtyFlags & 0x1150L) != 0L) {
				if (tagRowEnabled) {
					dirtyFlags |= 0x40000000L;
				} else {
					dirtyFlags |= 0x20000000L;
				}
			}
		} else {
			tagRowEnabled = false;
		}
		// The subtitle is fetched again here. When only discountText (0x100) changed, the 0x1050
		// block above did not read it, yet the row still depends on it.
		long subtitleFlags = dirtyFlags & 0x40000000L;
		if (subtitleFlags != 0L) {
			if (viewModel != null) {
				subtitleField = viewModel.productTagText;
			}
			updateRegistration(6, subtitleField);
			if (subtitleField != null) {
				subtitleValue = subtitleField.get();
			}
			hasSubtitle = StringUtils.isNotEmpty(subtitleValue);
			if (subtitleFlags != 0L) {
				if (hasSubtitle) {
					dirtyFlags |= 0x40000L;
				} else {
					dirtyFlags |= 0x20000L;
				}
			}
		}
		boolean showTagRow;
		// discountText is consulted only when the subtitle is empty (bit 0x20000). Example:
		// subtitle empty and discountText "-20%" gives true. Subtitle "New" gives true without
		// reading discountText. Both empty gives false.
		if ((dirtyFlags & 0x20000L) != 0L) {
			if (viewModel != null) {
				storeNameField = viewModel.discountText;
			}
			updateRegistration(8, storeNameField);
			if (storeNameField != null) {
				storeNameValue = storeNameField.get();
			}
			showTagRow = StringUtils.isNotEmpty(storeNameValue);
		} else {
			showTagRow = false;
		}
		if ((dirtyFlags & 0x40000000L) != 0L) {
			if (hasSubtitle) {
				showTagRow = true;
			}
		} else {
			showTagRow = false;
		}
		long priceRowFlags = dirtyFlags & 0x1150L;
		// Final gate: without a relevant change or an enabled tag row, priceView is hidden
		// whatever the texts hold.
		if (priceRowFlags == 0L || !tagRowEnabled) {
			showTagRow = false;
		}
		// The theme placeholder drawable is passed for both drawable arguments of the rounded
		// image load. The item click listener comes from the view model, so it changes only with
		// the view model.
		if ((dirtyFlags & 0x1010L) != 0L) {
			container.setOnClickListener(itemClickListener);
			ViewAdapter.setVisible(brandView, noSoldOutImage);
			ImageAdapter.loadRoundedImage(this.imageView, imageUrl, cornerRadius, placeholderDrawable, placeholderDrawable, null);
			ViewAdapter.setVisible(addCartView, hasAddCartIcon);
			ViewAdapter.setVisible(cardView, hasVipPrice);
			ViewAdapter.setVisible(this.badgeImage, hasSoldOutImage);
			TextViewBindingAdapter.setText(this.titleView, productName);
			ViewBindingAdapter.setBackground(this.tagView, tagBackground);
			TextAdapter.setTagStyle(this.couponTagView, couponTagType);
			TextViewBindingAdapter.setText(storeView, storeName);
			ViewAdapter.setVisible(outOfStockView, showDescription);
		}
		if (priceRowFlags != 0L) {
			ViewAdapter.setVisible(this.priceView, showTagRow);
		}
		if ((0x1210L & dirtyFlags) != 0L) {
			ViewAdapter.setVisible(saleTagView, newFlag);
		}
		// Theme styling and the add-to-cart listener are applied only on a full invalidate.
		// vipPriceView gets a primaryColor background and secondaryColor text. safeUnbox turns a
		// null divider setting into false.
		if ((0x1000L & dirtyFlags) != 0L) {
			addCartView.setOnClickListener(this.clickListener);
			ImageAdapter.loadImage(addCartView, addCartIconUrl, null, null);
			ViewBindingAdapter.setBackground(this.productImage, Converters.convertColorToDrawable(secondaryColor));
			ViewAdapter.setVisible(this.divider, ViewDataBinding.safeUnbox(ThemeManager.getInstance().isItemDividerShown()));
			ImageAdapter.loadImage(this.badgeImage, soldOutImageUrl, null, null);
			ViewAdapter.setVisible(storeView, ThemeManager.getInstance().isStoreNameShown());
			ViewBindingAdapter.setBackground(vipPriceView, Converters.convertColorToDrawable(primaryColor));
			vipPriceView.setTextColor(secondaryColor);
		}
		if ((dirtyFlags & 0x1030L) != 0L) {
			TextViewBindingAdapter.setText(nameView, highlightValue);
		}
		// nameView takes its text from viewModel.price and its visibility from viewModel.hasBrand.
		// These sit in separate groups, so a change to one does not rewrite the other.
		if ((dirtyFlags & 0x1018L) != 0L) {
			ViewAdapter.setVisible(nameView, vipFlag);
		}
		if ((dirtyFlags & 0x1050L) != 0L) {
			TextViewBindingAdapter.setText(this.tagView, subtitleValue);
			ViewAdapter.setVisible(this.tagView, hasSubtitle);
		}
		if ((dirtyFlags & 0x1014L) != 0L) {
			ViewAdapter.setVisible(this.referencePriceView, showReferencePrice);
			TextViewBindingAdapter.setText(this.referencePriceView, titleValue);
		}
		if ((0x1090L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.couponTagView, tagTextValue);
		}
		if ((dirtyFlags & 0x1012L) != 0L) {
			ViewAdapter.setVisible(this.saleTextView, hasPrice);
			TextViewBindingAdapter.setText(this.saleTextView, priceValue);
		}
		if ((0x1110L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.discountView, storeNameValue);
		}
		if ((0x1011L & dirtyFlags) != 0L) {
			ViewAdapter.setVisible(weightView, showName);
			TextViewBindingAdapter.setText(weightView, nameValue);
		}
		if ((0x1410L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(vipPriceView, brandValue);
		}
		if ((dirtyFlags & 0x1810L) != 0L) {
			TextViewBindingAdapter.setText(outOfStockView, descriptionValue);
		}
	}

	/**
	 * sourceId is not checked, since the only listener created here uses id 1. Without a view
	 * model the click does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		AddonSearchResultViewModel viewModel = mViewModel;
		boolean viewModelJavaLangObjectNull = false;
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onAddToCartClick();
		}
	}

	// 注入 viewModel 字段
	public void setViewModel(AddonSearchResultViewModel viewModel) {
		// Slot 4 makes a BindingIds.ALL change from the view model itself set bit 0x10. Every
		// view-model mask contains that bit, so all model-driven views refresh, but the theme-only
		// writes under 0x1000 do not.
		updateRegistration(4, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		// Schedules executeBindings rather than running it immediately.
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// True while any bit waits for executeBindings, including right after construction.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment rather than OR replaces any pending bits. Nothing is lost, since 0x1000
			// is part of every mask.
			mDirtyFlags = 0x1000L;
		}
		requestRebind();
	}



	/**
	 * Only BindingIds.VIEW_MODEL is accepted; other ids return false. A value of the wrong type
	 * fails at the cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
				case BindingIds.VIEW_MODEL: {
					setViewModel((AddonSearchResultViewModel) variable);
				}
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}
}
