/*
 * Binds a card holding one image to a ProductImageItem. The product's picture URL is loaded into
 * the image with rounded corners and the theme's placeholder drawable, and a tap on the image
 * calls openProductDetail. The item itself is observed in slot 0, so any whole-object change it
 * reports reloads the image. Bit 0x1 marks the item as changed and 0x2 marks a full rebind;
 * executeBindings reads and clears both.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.Product;
import com.zalrimex.app.item.ProductImageItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ProductImageBinding extends CardImageViewBinding implements PositionClickListener.ClickCallback2 {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}
	private long mDirtyFlags = -1L;
	// listeners
	private final android.view.View.OnClickListener clickListener;

	public ProductImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Two slots: index 0 is the CardView root and index 1 is the ImageView, and both go to the
		// superclass.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ProductImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (androidx.cardview.widget.CardView) bindings[0]
			, (android.widget.ImageView) bindings[1]
			);
		this.cardView.setTag(null);
		this.imageView.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 lies inside both masks executeBindings tests (0x2 and 0x3), so this one bit
			// covers attaching the listener and loading the image.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((ProductImageItem) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(ProductImageItem viewModel, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BindingIds.VIEW_MODEL == variableId) {
			setViewModel((ProductImageItem) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	public void setViewModel(ProductImageItem viewModel) {
		// Both this setter and executeBindings register slot 0, so it always tracks the current
		// item and is dropped when the item is null.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Drawable viewModelPlaceholderDrawableThemeFrom = null;
		String viewModelProductPicture = null;
		ProductImageItem viewModel = this.viewModel;
		Product viewModelProduct = null;

		if ((dirtyFlags & 0x3L) != 0) {
					// The placeholder is fetched from the ThemeManager singleton on each refresh
					// of the image, not stored in a field.
					viewModelPlaceholderDrawableThemeFrom = ThemeManager.getInstance().getPlaceholderDrawable();
					updateRegistration(0, viewModel);

						if (viewModel != null) {
							// read viewModel.product
							viewModelProduct = viewModel.getProduct();
						}


						// With no item or no product the URL stays null, and the adapter still
						// receives it along with the placeholder drawable.
						if (viewModelProduct != null) {
							// read viewModel.product.picture
							viewModelProductPicture = viewModelProduct.getPicture();
						}
		}

		if ((dirtyFlags & 0x2L) != 0) {
			// The listener is on the image view, not on the card.
			this.imageView.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ImageView imageView = this.imageView;
			// getDimension turns the dp_4 resource into a pixel float for the corner radius; the
			// same theme drawable fills both drawable arguments, and the last argument is null.
			ImageBindingAdapter.setImageRoundUrl(imageView, viewModelProductPicture, imageView.getResources().getDimension(R.dimen.dp_4), viewModelPlaceholderDrawableThemeFrom, viewModelPlaceholderDrawableThemeFrom, null);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// localize variables for thread safety
		ProductImageItem viewModel = this.viewModel;
		// A tap made before an item is set does nothing; sourceId is ignored because there is only
		// one listener.
		boolean viewModelNotNull = (viewModel) != (null);
		if (viewModelNotNull) {
			viewModel.openProductDetail();
		}
	}
}
