/*
 * Binds a SettingViewModel, held in mPo, to a layout whose root includes a header layout bound as
 * the child titleBar. Bits in mDirtyFlags track versionName (0x1), pushEnabled (0x2), mPo (0x4),
 * titleBar (0x8) and cacheSize (0x10), and 0x20 marks a full rebind. executeBindings reads from
 * mPo only the fields whose bits are set. It shows versionName in titleText and cacheSize in
 * priceText, and sets cardView's visibility from pushEnabled. On a full pass it also applies a
 * themed background and click listeners, and it always ends by running titleBar's bindings. Clicks
 * on tagsLayout, actionsLayout and cardView call onQrCardClick, onActionClick and onHeaderClick
 * when mPo is set.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.SettingViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class GoodsDetailBinding extends ActivitySettingBinding implements PositionClickListener.ClickCallback2 {

	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// Sized to the 7 binding slots; the included binding fills slot 6.
		INCLUDES = new IncludedLayouts(7);
		// Slot 0, the root, includes include_header. Its binding fills slot 6 and is handed to the
		// base class as titleBar.
		INCLUDES.setIncludes(0, new String[] { "include_header" }, new int[] { 6 }, new int[] { R.layout.include_header });
		VIEWS_WITH_IDS = null;
	}

	private final LinearLayout rootLayout;
	private final TextView titleText;
	private final FlexboxLayout tagsLayout;
	private final TextView priceText;
	private final FlexboxLayout actionsLayout;
	private final MaterialCardView cardView;
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback1;
	private final View.OnClickListener mCallback2;
	private long mDirtyFlags = -1;

	public GoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Slots: 0 root, 1 title text, 2 tags, 3 price text, 4 actions, 5 card, 6 included header
		// binding.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
	}

	private GoodsDetailBinding(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Five observable local ids: 0 versionName, 1 pushEnabled, 2 mPo, 3 titleBar, 4 cacheSize.
		super(bindingComponent, root, 5, (RefreshPageBaseBinding) bindings[6]);
		// Links titleBar to this binding, so its rebind requests are routed to this binding's
		// pass.
		setContainedBinding(this.titleBar);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.tagsLayout = (FlexboxLayout) bindings[2];
		this.tagsLayout.setTag(null);
		this.priceText = (TextView) bindings[3];
		this.priceText.setTag(null);
		this.actionsLayout = (FlexboxLayout) bindings[4];
		this.actionsLayout.setTag(null);
		this.cardView = (MaterialCardView) bindings[5];
		this.cardView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new PositionClickListener(this, 3);
		mCallback1 = new PositionClickListener(this, 1);
		mCallback2 = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x20 is the full-rebind bit; titleBar is invalidated too, so one pass refreshes
			// both bindings.
			mDirtyFlags = 0x20L;
		}
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Work is pending if either this binding or titleBar has dirty bits.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeTitle((ObservableField<String>) object, fieldId);
		case 1:
			return onChangeFlag((ObservableBoolean) object, fieldId);
		case 2:
			return onChangePo((SettingViewModel) object, fieldId);
		case 3:
			return onChangeModel((RefreshPageBaseBinding) object, fieldId);
		case 4:
			return onChangePrice((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangePo(SettingViewModel Po, int fieldId) {
		switch (fieldId) {
		// Only a whole-object change counts; any other property id returns false and requests no
		// rebind.
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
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

	private boolean onChangePrice(ObservableField<String> Price, int fieldId) {
		switch (fieldId) {
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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

	private boolean onChangeModel(RefreshPageBaseBinding Model, int fieldId) {
		switch (fieldId) {
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so a change made during the pass is
			// kept for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SettingViewModel Po = mPo;
		java.lang.String titleValue = null;
		java.lang.String priceValue = null;
		boolean flagValue = false;

		// 0x37 is every bit except titleBar's 0x8, so a change only in titleBar skips all reads
		// from mPo.
		if ((dirtyFlags & 0x37L) != 0) {

			// Each mask is one field's bit plus mPo (0x4) and full (0x20): 0x25 versionName, 0x26
			// pushEnabled, 0x34 cacheSize. Example: pushEnabled toggles, so dirtyFlags is 0x2;
			// only 0x26 matches, and only cardView's visibility is updated.
			if ((dirtyFlags & 0x25L) != 0) {
				ObservableField<String> Title = null;
				if (Po != null) {
					// read Po.versionName
					Title = Po.versionName;
				}
				// Re-registering makes local id 0 follow the current mPo's versionName; with no
				// mPo, Title is null and titleValue stays null.
				updateRegistration(0, Title);
				if (Title != null) {
					titleValue = Title.get();
				}
			}
			if ((dirtyFlags & 0x26L) != 0) {
				ObservableBoolean Flag = null;
				if (Po != null) {
					// read Po.pushEnabled
					Flag = Po.pushEnabled;
				}
				// The same for pushEnabled at local id 1; flagValue stays false when either mPo or
				// the field is null.
				updateRegistration(1, Flag);
				if (Flag != null) {
					flagValue = Flag.get();
				}
			}
			if ((dirtyFlags & 0x34L) != 0) {
				ObservableField<String> Price = null;
				if (Po != null) {
					// read Po.cacheSize
					Price = Po.cacheSize;
				}
				// The same for cacheSize at local id 4.
				updateRegistration(4, Price);
				if (Price != null) {
					priceValue = Price.get();
				}
			}
		}

		if ((dirtyFlags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, titleValue);
		}
		// The background and the three click listeners are applied only on a full rebind.
		if ((dirtyFlags & 0x20L) != 0) {
			ViewBindingAdapter.setBackground(this.tagsLayout, DrawableFactory.promotionBackground());
			this.tagsLayout.setOnClickListener(mCallback1);
			this.actionsLayout.setOnClickListener(mCallback2);
			this.cardView.setOnClickListener(mCallback3);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.priceText, priceValue);
		}
		if ((dirtyFlags & 0x26L) != 0) {
			ViewBindingAdapters.bindVisibility(this.cardView, flagValue);
		}
		// titleBar runs after this binding's writes on every pass.
		executeBindingsOn(titleBar);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
		// mPo is read at click time; with it unset, every click does nothing.
		SettingViewModel Po = mPo;
		boolean CommonClickPoOnClickTageCallback1 = false;
		boolean CommonClickPoOnClickTageCallback2 = false;
		boolean CommonClickPoOnClickTageCallback3 = false;

		switch (sourceId) {
			case 3: {

				CommonClickPoOnClickTageCallback2 = (Po!=null);
				if (CommonClickPoOnClickTageCallback2) {




									Po.onHeaderClick();

				}
				break;
			}
			case 2: {

				CommonClickPoOnClickTageCallback1 = (Po!=null);
				if (CommonClickPoOnClickTageCallback1) {




									Po.onActionClick();

				}
				break;
			}
			case 1: {

				CommonClickPoOnClickTageCallback3 = (Po!=null);
				if (CommonClickPoOnClickTageCallback3) {




									Po.onQrCardClick();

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
				// The shared BindingIds.VIEW_MODEL id sets mPo here.
				setPo((SettingViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setPo(@Nullable SettingViewModel Po) {
		// mPo uses local id 2; bit 0x4 makes the next pass re-read every field taken from it.
		updateRegistration(2, Po);
		this.mPo = Po;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}
	/* flag mapping
        flag 0 (0x1L): Po.versionName
        flag 1 (0x2L): Po.pushEnabled
        flag 2 (0x4L): Po
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): Po.cacheSize
        flag 5 (0x20L): null
    flag mapping end*/
}
