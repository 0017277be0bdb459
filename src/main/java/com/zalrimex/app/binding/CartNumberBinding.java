/*
 * Binds a number stepper layout (minus button, EditText, plus button) to a CartNumberView.
 * Observable sizes on the CartNumberView set the widths of the input and the two buttons and the
 * height of the root. canIncrease and canDecrease enable the buttons and choose their icon tint,
 * and afterTextChangedWatcher is attached to the input. Taps go through two PositionClickListener
 * instances to _internalCallbackOnClick, which calls changeNumber with false for minus and true
 * for plus. Change notifications set bits in mDirtyFlags, and executeBindings reads and clears
 * those bits to decide which views to refresh.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.view.widget.CartNumberView;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class CartNumberBinding extends CartNumberInputBinding implements PositionClickListener.ClickCallback2 {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}
	/**
	 * Bits: 0x1 minusBtnSize, 0x2 canIncrease, 0x4 plusBtnSize, 0x8 canDecrease and 0x10
	 * numberWidth (slots 0 to 4 as registered in executeBindings), 0x20 the CartNumberView
	 * variable, 0x40 full rebind. All bits start set until invalidateAll runs.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.FrameLayout minusButton;
	private final android.widget.ImageView minusIcon;
	private final android.widget.FrameLayout plusButton;
	private final android.widget.ImageView plusIcon;
	// listeners
	private final android.view.View.OnClickListener plusClickListener;
	private final android.view.View.OnClickListener minusClickListener;

	public CartNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// sViewsWithIds is null, so mapBindings fills the six slots with no id table; index 3 is
		// the EditText that the superclass keeps as inputField.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private CartNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 5
			, (android.widget.EditText) bindings[3]
			);
		this.inputField.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.minusButton = (android.widget.FrameLayout) bindings[1];
		this.minusButton.setTag(null);
		this.minusIcon = (android.widget.ImageView) bindings[2];
		this.minusIcon.setTag(null);
		this.plusButton = (android.widget.FrameLayout) bindings[4];
		this.plusButton.setTag(null);
		this.plusIcon = (android.widget.ImageView) bindings[5];
		this.plusIcon.setTag(null);
		setRootTag(root);
		// listeners
		plusClickListener = new PositionClickListener(this, 2);
		minusClickListener = new PositionClickListener(this, 1);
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
			// 0x40 is part of every mask executeBindings tests, so setting it alone gives a
			// complete first pass, including attaching both click listeners.
			mDirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeQuantity((ObservableInt) object, fieldId);
			case 1 :
				return onChangeMinEnabled((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeMaxLimit((ObservableInt) object, fieldId);
			case 3 :
				return onChangePlusEnabled((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeMinLimit((ObservableInt) object, fieldId);
		}
		return false;
	}
	private boolean onChangeQuantity(ObservableInt quantity, int fieldId) {
		// Only whole-object notifications count; a change reported under a specific property id
		// returns false and is not marked dirty.
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMinEnabled(ObservableBoolean minEnabled, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMaxLimit(ObservableInt maxLimit, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePlusEnabled(ObservableBoolean plusEnabled, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMinLimit(ObservableInt minLimit, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// VIEW_MODEL maps to a CartNumberView here; passing an object of any other type throws
		// ClassCastException.
		if (BindingIds.VIEW_MODEL == variableId) {
			setCartNumberView((CartNumberView) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setCartNumberView(CartNumberView cartNumberView) {
		// The CartNumberView itself is not registered for notifications, so only this setter marks
		// bit 0x20. Changes inside the view reach the screen only through its observable fields.
		this.numberView = cartNumberView;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean numberViewCanIncreaseBoolean = false;
		int minusBtnSizeValue = 0;
		int plusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = 0;
		int numberViewNumberWidth = 0;
		int plusBtnSizeValue = 0;
		boolean numberViewCanDecreaseBoolean = false;
		int minusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = 0;
		synchronized(this) {
			// Snapshot and reset happen under the lock, so notifications that arrive while the
			// views update set new bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		TextViewBindingAdapter.AfterTextChanged viewModelAfterTextChangedWatcher = null;
		CartNumberView viewModel = numberView;

		// Each inner mask is one field bit plus 0x20 and 0x40, because a new CartNumberView or a
		// full rebind means every field must be read again from the current source.
		if ((dirtyFlags & 0x7fL) != 0) {

				// The watcher is a plain field, not an observable, so it is read again only when
				// the CartNumberView is replaced (0x20) or on a full rebind (0x40).
				if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
					// read viewModel.afterTextChangedWatcher
					viewModelAfterTextChangedWatcher = viewModel.afterTextChangedWatcher;
				}
				if ((dirtyFlags & 0x61L) != 0) {
						ObservableInt minusBtnSize = null;
						if (viewModel != null) {
							// read viewModel.minusBtnSize
							minusBtnSize = viewModel.minusBtnSize;
						}
						// Registering moves the slot-0 listener to the current view's
						// minusBtnSize, or removes it when the view is null; in that case the
						// width falls back to 0.
						updateRegistration(0, minusBtnSize);
						if (minusBtnSize != null) {
							minusBtnSizeValue = minusBtnSize.get();
						}
				}
				if ((dirtyFlags & 0x62L) != 0) {
						ObservableBoolean canIncrease = null;
						if (viewModel != null) {
							// read viewModel.canIncrease
							canIncrease = viewModel.canIncrease;
						}
						updateRegistration(1, canIncrease);
						if (canIncrease != null) {
							// read viewModel.canIncrease.get()
							numberViewCanIncreaseBoolean = canIncrease.get();
						}
					if((dirtyFlags & 0x62L) != 0) {
						if(numberViewCanIncreaseBoolean) {
								dirtyFlags |= 0x100L;
						}
						else {
								dirtyFlags |= 0x80L;
						}
					}
					// Example: canIncrease true tints the plus icon with the color_666666
					// resource; false, or a null view or field, uses color_dddddd.
					ImageView plusIcon = this.plusIcon;
					if(numberViewCanIncreaseBoolean) {
									plusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = getColorFromResource(plusIcon, R.color.color_666666);
					}
					else {
									plusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = getColorFromResource(plusIcon, R.color.color_dddddd);
					}
				}
				if ((dirtyFlags & 0x64L) != 0) {
						ObservableInt plusBtnSize = null;
						if (viewModel != null) {
							// read viewModel.plusBtnSize
							plusBtnSize = viewModel.plusBtnSize;
						}
						updateRegistration(2, plusBtnSize);
						if (plusBtnSize != null) {
							plusBtnSizeValue = plusBtnSize.get();
						}
				}
				if ((dirtyFlags & 0x68L) != 0) {
						ObservableBoolean canDecrease = null;
						if (viewModel != null) {
							// read viewModel.canDecrease
							canDecrease = viewModel.canDecrease;
						}
						updateRegistration(3, canDecrease);
						if (canDecrease != null) {
							// read viewModel.canDecrease.get()
							numberViewCanDecreaseBoolean = canDecrease.get();
						}
					if((dirtyFlags & 0x68L) != 0) {
						if(numberViewCanDecreaseBoolean) {
								dirtyFlags |= 0x400L;
						}
						else {
								dirtyFlags |= 0x200L;
						}
					}
					// The minus icon gets the same choice, driven by canDecrease.
					ImageView minusIcon = this.minusIcon;
					if(numberViewCanDecreaseBoolean) {
									minusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = getColorFromResource(minusIcon, R.color.color_666666);
					}
					else {
									minusIconAndroidColorGrayColorDDDDDColorDdddddColor666666 = getColorFromResource(minusIcon, R.color.color_dddddd);
					}
				}
				if ((dirtyFlags & 0x70L) != 0) {
						ObservableInt numberWidth = null;
						if (viewModel != null) {
							// read viewModel.numberWidth
							numberWidth = viewModel.numberWidth;
						}
						updateRegistration(4, numberWidth);
						if (numberWidth != null) {
							numberViewNumberWidth = numberWidth.get();
						}
				}
		}

		if ((dirtyFlags & 0x64L) != 0) {
			// plusBtnSize drives only the input field's width. Both buttons take their width from
			// minusBtnSize below, and the root's height comes from numberWidth.
			ViewBindingAdapters.setViewWidth(this.inputField, plusBtnSizeValue);
		}
		if ((dirtyFlags & 0x60L) != 0) {
			// Only the after-text-changed callback is given; the other slots are null, and a null
			// watcher removes the one attached before.
			TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, viewModelAfterTextChangedWatcher, null);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			ViewBindingAdapters.setViewHeight(this.rootLayout, numberViewNumberWidth);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			ViewBindingAdapters.setViewWidth(this.minusButton, minusBtnSizeValue);
			ViewBindingAdapters.setViewWidth(this.plusButton, minusBtnSizeValue);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			// While canDecrease is false the button is disabled, so touches do not reach
			// changeNumber(false); the plus block below gates changeNumber(true) the same way with
			// canIncrease.
			this.minusButton.setEnabled(numberViewCanDecreaseBoolean);
			ViewBindingAdapters.setColorFilter(this.minusIcon, minusIconAndroidColorGrayColorDDDDDColorDdddddColor666666);
		}
		if ((dirtyFlags & 0x40L) != 0) {
			// Listeners are attached only on a full rebind; the canIncrease and canDecrease blocks
			// handle enabling and disabling.
			this.minusButton.setOnClickListener(minusClickListener);
			this.plusButton.setOnClickListener(plusClickListener);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			this.plusButton.setEnabled(numberViewCanIncreaseBoolean);
			ViewBindingAdapters.setColorFilter(this.plusIcon, plusIconAndroidColorGrayColorDDDDDColorDdddddColor666666);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// localize variables for thread safety
		switch(sourceId) {
			case 1: {
				CartNumberView numberView = this.numberView;
				if (numberView != null) {
					numberView.changeNumber(false);
				}
				break;
			}
			case 2: {
				CartNumberView numberView = this.numberView;
				if (numberView != null) {
					numberView.changeNumber(true);
				}
				break;
			}
		}
	}
}
