/*
 * Binds a gift-choice dialog whose contentLayout includes a child binding, recyclerContainer.
 * Changes from three sources are tracked in mDirtyFlags: the view model's hintText field, the view
 * model itself, and the child binding, while a fourth bit asks for a full rebind. executeBindings
 * copies the bits and reads from the view model only what those bits require. It then writes the
 * title, subtitle, background, visibility and listeners, and finishes by running the child's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child, so
 * the two bindings stay in step.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.MultiSampleGiftDialogViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import text.span.builder.CouponText;

public class DialogMultiSampleGiftBindingImpl extends MultiSampleGiftDialogBinding implements PositionClickListener.ClickCallback2 {

	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		// Sized to the 8 binding slots mapped for this layout.
		INCLUDES = new IncludedLayouts(8);
		// Slot 1, contentLayout, includes include_recycler. Its binding fills slot 7 and becomes
		// recyclerContainer.
		INCLUDES.setIncludes(1, new String[]{"include_recycler"}, new int[]{7}, new int[]{R.layout.include_recycler});
		VIEWS_WITH_IDS = null;
	}
	private final FrameLayout rootFrame;
	private final LinearLayout contentLayout;
	private final TextView titleText;
	private final ConstraintLayout contentConstraint;
	private final TextView actionText;
	private final View.OnClickListener mCallback9;
	private final View.OnClickListener mCallback10;
	private long mDirtyFlags = -1;

	public DialogMultiSampleGiftBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Slots: 0 root, 1 content, 2 subtitle, 3 close image, 4 title, 5 constraint layout, 6
		// action text, 7 the included binding.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
	}

	private DialogMultiSampleGiftBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// There are 3 observable slots: 0 items, 1 view model, 2 recyclerContainer. The view
		// arguments follow the base constructor's parameter order.
		super(bindingComponent, root, 3
			, (HeaderViewModel) bindings[7]
			, (ImageView) bindings[3]
			, (TextView) bindings[2]
			);
		// Links the child to this binding, so a rebind the child requests is routed to this
		// binding's pass.
		setContainedBinding(this.recyclerContainer);
		this.closeImage.setTag(null);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.titleText = (TextView) bindings[4];
		this.titleText.setTag(null);
		this.contentConstraint = (ConstraintLayout) bindings[5];
		this.contentConstraint.setTag(null);
		this.actionText = (TextView) bindings[6];
		this.actionText.setTag(null);
		// closeImage and subtitleText are base-class fields already set by super, so only their
		// tags need clearing here.
		this.subtitleText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback10 = new PositionClickListener(this, 1);
		// Source ids: 1 for rootFrame through mCallback10 and 2 for closeImage through mCallback9,
		// matching the listeners set in executeBindings.
		mCallback9 = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The child is invalidated too, so one full pass refreshes both bindings.
			mDirtyFlags = 0x8L;
		}
		recyclerContainer.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work is pending if either this binding or its child has dirty bits.
		if (recyclerContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			// Local id 0 is the hintText field registered in executeBindings; id 1 is the view
			// model registered in setViewModel.
			return onChangeItems((ObservableField<CouponText>) object, fieldId);
		case 1:
			return onChangeViewModel((MultiSampleGiftDialogViewModel) object, fieldId);
		case 2:
			// A change here sets bit 0x4, which only leads to the child's bindings running at the
			// end of executeBindings.
			return onChangeList((HeaderViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(MultiSampleGiftDialogViewModel ViewModel, int fieldId) {
		switch (fieldId) {
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeItems(ObservableField<CouponText> Items, int fieldId) {
		switch (fieldId) {
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeList(HeaderViewModel List, int fieldId) {
		switch (fieldId) {
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child shares this binding's lifecycle owner.
		recyclerContainer.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelShopName = null;
		boolean viewModelShowLimitHint = false;
		Drawable viewModelCreateBackground = null;
		CouponText ItemsText = null;
		View.OnClickListener viewModelChooseListener = null;
		ObservableField<CouponText> Items = null;
		MultiSampleGiftDialogViewModel ViewModel = mViewModel;

		// 0xb = items (0x1) | view model (0x2) | full rebind (0x8). A recyclerContainer-only change
		// (0x4) skips these reads.
		if ((dirtyFlags & 0xbL) != 0) {

			// 0xa is view model (0x2) or full rebind (0x8). Example: only hintText changed, so
			// dirtyFlags is 0x1; 0x1 & 0xb is set but 0x1 & 0xa is zero. These reads are skipped
			// and only the title is written.
			if ((dirtyFlags & 0xaL) != 0 && ViewModel != null) {
				// read ViewModel.shopName
				viewModelShopName = ViewModel.shopName;
				// read ViewModel.createBackground()
				viewModelCreateBackground = ViewModel.createBackground();
				// read ViewModel.showLimitHint
				viewModelShowLimitHint = ViewModel.showLimitHint;
				// read ViewModel.chooseListener
				viewModelChooseListener = ViewModel.getChooseListener();
			}

			// hintText is re-read whenever 0xb matches; with no view model Items stays null.
			if (ViewModel != null) {
				// read ViewModel.hintText
				Items = ViewModel.hintText;
			}
			// Re-registering each pass makes local id 0 follow the current view model's hintText
			// field.
			updateRegistration(0, Items);


			// ItemsText stays null when there is no view model or no hintText field.
			if (Items != null) {
				// read Items.get()
				ItemsText = Items.get();
			}
		}

		// The click listeners on closeImage and rootFrame are attached only on a full rebind.
		if ((dirtyFlags & 0x8L) != 0) {

			this.closeImage.setOnClickListener(mCallback9);
			this.rootFrame.setOnClickListener(mCallback10);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			TextViewBindingAdapter.setText(this.titleText, ItemsText);
		}
		// With a null view model these four calls receive false, null, null and null.
		if ((dirtyFlags & 0xaL) != 0) {

			ViewBindingAdapters.bindVisibility(this.contentConstraint, viewModelShowLimitHint);
			ViewBindingAdapter.setBackground(this.actionText, viewModelCreateBackground);
			this.actionText.setOnClickListener(viewModelChooseListener);
			TextViewBindingAdapter.setText(this.subtitleText, viewModelShopName);
		}
		// The child runs after this binding's own writes on every pass, including a pass caused by
		// bit 0x4 alone.
		executeBindingsOn(recyclerContainer);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
		boolean MainNavPageViewModelViewModelChoose = false;
		boolean MainNavPageViewModelViewModelClose = false;
		// The view model is read at click time; with none set, either click does nothing.
		MultiSampleGiftDialogViewModel ViewModel = mViewModel;

		switch (sourceId) {
			case 2: {

				MainNavPageViewModelViewModelChoose = (ViewModel!=null);
				if (MainNavPageViewModelViewModelChoose) {




									ViewModel.dismissDialog();

				}
				break;
			}
			case 1: {

				MainNavPageViewModelViewModelClose = (ViewModel!=null);
				if (MainNavPageViewModelViewModelClose) {




									ViewModel.dismissDialog();

				}
				break;
			}
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		switch (variableId) {
			case BindingIds.VIEW_MODEL :
				setViewModel((MultiSampleGiftDialogViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MultiSampleGiftDialogViewModel ViewModel) {
		// The view model uses local id 1; bit 0x2 makes the next pass re-read all of its values.
		updateRegistration(1, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}
	/* flag mapping
        flag 0 (0x1L): Items
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): recyclerContainer
        flag 3 (0x8L): null
    flag mapping end*/
}
