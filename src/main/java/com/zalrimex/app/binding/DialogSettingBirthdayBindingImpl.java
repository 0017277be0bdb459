/*
 * Binds a birthday-setting dialog that shows a title, a message, card and button backgrounds, and
 * three click targets. Bits in mDirtyFlags track the title field (0x1), the message field (0x2)
 * and the view model (0x4), and 0x8 marks a full rebind. Each executeBindings pass reads only the
 * parts whose bits are set, re-registers the watched ObservableFields of the current view model,
 * and writes text, backgrounds and the listeners that stay the same. Clicks on the root, the
 * confirm button and the icon reach _internalCallbackOnClick with ids 1, 2 and 3, and call close,
 * confirm and close when a view model is set.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.SettingBirthdayDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

public class DialogSettingBirthdayBindingImpl extends DialogSettingBirthdayBinding implements PositionClickListener.ClickCallback2 {

	@Nullable
	private static final IncludedLayouts INCLUDES;
	@Nullable
	private static final SparseIntArray VIEWS_WITH_IDS;
	static {
		INCLUDES = null;
		// No included layouts and no views found only by id; all 6 slots come from views tagged in
		// the layout.
		VIEWS_WITH_IDS = null;
	}
	private final ConstraintLayout rootConstraint;
	private final ImageView iconImage;
	private final View.OnClickListener mCallback14;
	private final View.OnClickListener mCallback16;
	private final View.OnClickListener mCallback15;
	private long mDirtyFlags = -1;

	public DialogSettingBirthdayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
	}

	private DialogSettingBirthdayBindingImpl(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// Three observable slots: 0 title field, 1 message field, 2 view model. The views follow
		// the base constructor's parameter order.
		super(bindingComponent, root, 3
			, (ConstraintLayout) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			);
		this.cardLayout.setTag(null);
		this.rootConstraint = (ConstraintLayout) bindings[0];
		this.rootConstraint.setTag(null);
		this.iconImage = (ImageView) bindings[5];
		this.iconImage.setTag(null);
		this.messageText.setTag(null);
		this.confirmButton.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback14 = new PositionClickListener(this, 1);
		// Source ids: 1 for the root through mCallback14, 3 for the icon through mCallback16, and
		// 2 for the confirm button through mCallback15.
		mCallback16 = new PositionClickListener(this, 3);
		mCallback15 = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x8 is the full-rebind bit; the assignment replaces any pending bits.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
			// Local ids 0 and 1 are the title and message fields registered in executeBindings,
			// and 2 is the view model registered in setViewModel.
			return onChangeTitle((ObservableField<String>) object, fieldId);
		case 1:
			return onChangeMessage((ObservableField<String>) object, fieldId);
		case 2:
			return onChangeViewModel((SettingBirthdayDialogViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
		switch (fieldId) {
		// Only a whole-object change counts; any other property id returns false and requests no
		// rebind.
		case BindingIds.ALL: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeMessage(ObservableField<String> Message, int fieldId) {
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

	private boolean onChangeViewModel(SettingBirthdayDialogViewModel ViewModel, int fieldId) {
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
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock, so a change that arrives during the
			// pass is kept for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String MessageText = null;
		java.lang.String ViewModelTitleBestYoLabel = null;
		Drawable ViewModelTitleBestYoCardBackground = null;
		Drawable ViewModelTitleBestYoConfirmButtonBackground = null;
		SettingBirthdayDialogViewModel ViewModel = mViewModel;
		ObservableField<java.lang.String> Title = null;
		ObservableField<java.lang.String> Message = null;

		// 0xf covers all four bits. Each inner mask is its own bit plus view model (0x4) and full
		// (0x8): 0xd for the title, 0xc for the backgrounds, 0xe for the message.
		if ((dirtyFlags & 0xfL) != 0) {

			// Example: only the message changed, so dirtyFlags is 0x2. 0x2 & 0xd and 0x2 & 0xc are
			// both zero, while 0x2 & 0xe is not, so only the message is re-read and written.
			if ((dirtyFlags & 0xdL) != 0) {

					if (ViewModel != null) {
						// read ViewModel.title
						Title = ViewModel.title;
					}
				// Re-registering makes local id 0 follow the current view model's title field;
				// with no view model Title is null.
				updateRegistration(0, Title);


				if (Title != null) {
					// read Title.get()
					ViewModelTitleBestYoLabel = Title.get();
				}
			}
			if ((dirtyFlags & 0xcL) != 0) {

					if (ViewModel != null) {
						// read ViewModel.getCardBackground()
						ViewModelTitleBestYoCardBackground = ViewModel.getCardBackground();
						// read ViewModel.getConfirmButtonBackground()
						ViewModelTitleBestYoConfirmButtonBackground = ViewModel.getConfirmButtonBackground();
					}
			}
			if ((dirtyFlags & 0xeL) != 0) {

					if (ViewModel != null) {
						// read ViewModel.message
						Message = ViewModel.message;
					}
				// The same re-registration for the message field at local id 1.
				updateRegistration(1, Message);


				if (Message != null) {
					// read Message.get()
					MessageText = Message.get();
				}
			}
		}

		if ((dirtyFlags & 0xcL) != 0) {

			ViewBindingAdapter.setBackground(this.cardLayout, ViewModelTitleBestYoCardBackground);
			ViewBindingAdapter.setBackground(this.confirmButton, ViewModelTitleBestYoConfirmButtonBackground);
		}
		// The three click listeners are attached only on a full rebind, since they never change.
		if ((dirtyFlags & 0x8L) != 0) {

			this.rootConstraint.setOnClickListener(mCallback14);
			this.iconImage.setOnClickListener(mCallback16);
			this.confirmButton.setOnClickListener(mCallback15);
		}
		if ((dirtyFlags & 0xeL) != 0) {

			TextViewBindingAdapter.setText(this.messageText, MessageText);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			TextViewBindingAdapter.setText(this.titleText, ViewModelTitleBestYoLabel);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
		boolean MainNavPageViewModelViewModelClose = false;
		// The view model is read at click time; with none set, every click does nothing.
		SettingBirthdayDialogViewModel ViewModel = mViewModel;
		boolean CommonClickPoOnClickTageCallback16 = false;
		boolean MainNavPageViewModelViewModelConfirm = false;

		switch (sourceId) {
			// Id 3, the icon, and id 1, the root, both call close; id 2, the confirm button, calls
			// confirm.
			case 3: {

				CommonClickPoOnClickTageCallback16 = (ViewModel!=null);
				if (CommonClickPoOnClickTageCallback16) {


									ViewModel.close();
				}
				break;
			}
			case 2: {

				MainNavPageViewModelViewModelConfirm = (ViewModel!=null);
				if (MainNavPageViewModelViewModelConfirm) {




									ViewModel.confirm();

				}
				break;
			}
			case 1: {

				MainNavPageViewModelViewModelClose = (ViewModel!=null);
				if (MainNavPageViewModelViewModelClose) {




									ViewModel.close();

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
				setViewModel((SettingBirthdayDialogViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable SettingBirthdayDialogViewModel ViewModel) {
		// The view model uses local id 2; bit 0x4 makes the next pass re-read everything taken
		// from it.
		updateRegistration(2, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}
	/* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): Message
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
