/*
 * Binds an address picker dialog: four WheelView columns, found by view id, go to the base class,
 * and the root, button row and two text buttons are taken from the mapped views. The first binding
 * pass applies a themed background and the promotion color. It also gives the cancel and confirm
 * texts click listeners that reach _internalCallbackOnClick with source ids 1 and 2. Those
 * handlers read mViewModel at click time and call dismissDialog or confirmSelection on it. Bits in
 * mDirtyFlags, always touched while holding this object's lock, decide what executeBindings
 * refreshes.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.view.widget.WheelView;
import com.zalrimex.app.viewmodel.dialog.AddressPickerDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

public class AddressPickerBinding extends AddressPickerDialogBinding implements PositionClickListener.ClickCallback2 {

	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		INCLUDES = null;
		// Each wheel's view id maps to its slot, 4 to 7, in the 8-entry bindings array; slots 0 to
		// 3 hold the root, the button row and the two texts.
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.wv_country, 4);
		VIEWS_WITH_IDS.put(R.id.wv_province, 5);
		VIEWS_WITH_IDS.put(R.id.wv_city, 6);
		VIEWS_WITH_IDS.put(R.id.wv_district, 7);
	}
	private final FrameLayout rootFrame;
	private final FlexboxLayout buttonsLayout;
	private final TextView cancelText;
	private final TextView confirmText;
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback7;
	private long mDirtyFlags = -1;

	public AddressPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
	}

	private AddressPickerBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// One observable slot, local field id 0, for the view model. The wheels are passed in the
		// base constructor's parameter order (city, country, district, province), not in slot
		// order.
		super(bindingComponent, root, 1
			, (WheelView) bindings[6]
			, (WheelView) bindings[4]
			, (WheelView) bindings[7]
			, (WheelView) bindings[5]
			);
		this.rootFrame = (FrameLayout) bindings[0];
		// Each mapped view's tag is cleared once it has been read out of the bindings array;
		// setRootTag then marks the root with this binding.
		this.rootFrame.setTag(null);
		this.buttonsLayout = (FlexboxLayout) bindings[1];
		this.buttonsLayout.setTag(null);
		this.cancelText = (TextView) bindings[2];
		this.cancelText.setTag(null);
		this.confirmText = (TextView) bindings[3];
		this.confirmText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback6 = new PositionClickListener(this, 1);
		// The second argument is the source id handed back to _internalCallbackOnClick: 1 for
		// cancel through mCallback6, 2 for confirm through mCallback7.
		mCallback7 = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is the full-rebind bit; the assignment replaces any pending bits rather than
			// adding to them.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending; this binding has no child binding to ask.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((AddressPickerDialogViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(AddressPickerDialogViewModel ViewModel, int fieldId) {
		switch (fieldId) {
		// Only a whole-object change marks the view model dirty. Any other property id returns
		// false, so no rebind is requested for it.
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so a change arriving during the pass
			// sets bits for the next pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int ViewModelPromotionColor = 0;

		// Both blocks depend on bit 0x2, which only invalidateAll sets. Example: after
		// construction dirtyFlags is 0x2, so the color is read and applied; a later setViewModel
		// sets only 0x1, and both blocks are skipped.
		if ((dirtyFlags & 0x2L) != 0) {

			ViewModelPromotionColor = ThemeManager.getInstance().getPromotionColor();
		}

		if ((dirtyFlags & 0x2L) != 0) {

			ViewBindingAdapter.setBackground(this.buttonsLayout, DrawableFactory.promotionBackground());
			this.cancelText.setOnClickListener(mCallback6);
			this.confirmText.setTextColor(ViewModelPromotionColor);
			this.confirmText.setOnClickListener(mCallback7);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
		boolean MainNavPageViewModelViewModelConfirm = false;
		boolean MainNavPageViewModelViewModelLeftActionClick = false;
		// The view model is read when the click happens, so a replaced view model takes effect at
		// once; with none set, the click does nothing.
		AddressPickerDialogViewModel ViewModel = mViewModel;

		switch (sourceId) {
			case 2: {

				MainNavPageViewModelViewModelConfirm = (ViewModel!=null);
				if (MainNavPageViewModelViewModelConfirm) {




									ViewModel.confirmSelection();

				}
				break;
			}
			case 1: {

				MainNavPageViewModelViewModelLeftActionClick = (ViewModel!=null);
				if (MainNavPageViewModelViewModelLeftActionClick) {




									ViewModel.dismissDialog();

				}
				break;
			}
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns false for any id other than BindingIds.VIEW_MODEL, telling the caller this
		// layout has no such variable.
		boolean variableSet = true;
		switch (variableId) {
			case BindingIds.VIEW_MODEL :
				setViewModel((AddressPickerDialogViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable AddressPickerDialogViewModel ViewModel) {
		// Moves the change listener for local id 0 onto the new object, so its whole-object
		// changes arrive through onFieldChange case 0.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}
	/* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
