/*
 * Binds a bucket row to a PhotoSelectViewModel. The bucket's name goes into the title text, the
 * view model's photoCountText value goes into the description text, the selected flag sets the
 * album icon's visibility, and a tap on the root layout calls runCallback. Change notifications
 * from the view model and its three observable fields set bits in mDirtyFlags. executeBindings
 * later reads and clears those bits and refreshes only the views whose inputs changed. Until
 * setViewModel is called, every view is bound with null or false.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.BucketBean;
import com.zalrimex.app.item.PhotoSelectViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class BucketItemBinding extends ImageTextBinding implements PositionClickListener.ClickCallback2 {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The view with id iv_album_icon lands at index 4 of the bindings array, and the
		// superclass receives it as its ImageView; the albumIcon field below takes index 3, which
		// is a different view.
		sViewsWithIds.put(R.id.iv_album_icon, 4);
	}
	/**
	 * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
	 * runs. Bits: 0x1 selected, 0x2 bucket, 0x4 view model, 0x8 photoCountText, 0x10 full rebind.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private final android.widget.ImageView albumIcon;
	// listeners
	private final android.view.View.OnClickListener clickListener;

	public BucketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a five-slot array from the inflated root, and the private constructor
		// then picks each view out by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private BucketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 4
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.albumIcon = (android.widget.ImageView) bindings[3];
		this.albumIcon.setTag(null);
		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new PositionClickListener(this, 1);
		// Leaves only bit 0x10 set, so the first executeBindings attaches the click listener and
		// refreshes every view.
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
			// Assigns instead of ORing because 0x10 is part of every mask executeBindings tests,
			// so any earlier bits would add nothing.
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeSelected((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeBucket((ObservableField<BucketBean>) object, fieldId);
			case 2 :
				return onChangeViewModel((PhotoSelectViewModel) object, fieldId);
			case 3 :
				return onChangeTitle((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSelected(ObservableBoolean selected, int fieldId) {
		// Only a whole-object change (BindingIds.ALL) counts here; a notification for a single
		// property id returns false and marks nothing dirty.
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeBucket(ObservableField<BucketBean> bucket, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(PhotoSelectViewModel viewModel, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only VIEW_MODEL is accepted; any other id leaves all state untouched and returns false.
		if (BindingIds.VIEW_MODEL == variableId) {
			setViewModel((PhotoSelectViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	public void setViewModel(PhotoSelectViewModel viewModel) {
		// Slot 2 watches the view model itself. Its change sets bit 0x4, which is in all three
		// field masks, so selected, bucket and photoCountText are all read again.
		updateRegistration(2, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		// requestRebind schedules executeBindings instead of running it now, so several setter
		// calls in a row lead to one pass.
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock, so a change that arrives during this
			// pass sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PhotoSelectViewModel viewModel = this.viewModel;
		boolean viewModelSelected = false;
		String viewModelBucketName = null;
		String viewModelPhotoCountText = null;

		// 0x1f is the union of all five bits. Each inner mask joins one field bit with 0x4 (new
		// view model) and 0x10 (full rebind), because either of those can change the field's
		// source object.
		if ((dirtyFlags & 0x1fL) != 0) {

				if ((dirtyFlags & 0x15L) != 0) {
						ObservableBoolean selected = null;
						if (viewModel != null) {
							// read viewModel.selected
							selected = viewModel.selected;
						}
						// Registering even when the value is null moves the slot-0 listener from
						// the old ObservableBoolean to the new one, or drops it.
						updateRegistration(0, selected);
						if (selected != null) {
							// read viewModel.selected.get()
							viewModelSelected = selected.get();
						}
				}
				if ((dirtyFlags & 0x16L) != 0) {
						ObservableField<BucketBean> bucket = null;
						BucketBean bucketBucketName = null;
						if (viewModel != null) {
							// read viewModel.bucket
							bucket = viewModel.bucket;
						}
						updateRegistration(1, bucket);
						if (bucket != null) {
							// read viewModel.bucket.get()
							bucketBucketName = bucket.get();
						}
						// If the view model, the bucket field or the bucket is missing, the name
						// stays null, and the title is set to null instead of keeping its old
						// text.
						if (bucketBucketName != null) {
							// read viewModel.bucket.get().bucketName
							viewModelBucketName = bucketBucketName.getBucketName();
						}
				}
				if ((dirtyFlags & 0x1cL) != 0) {
						ObservableField<String> bucketTitle = null;
						if (viewModel != null) {
							// read viewModel.photoCountText
							bucketTitle = viewModel.photoCountText;
						}
						updateRegistration(3, bucketTitle);
						if (bucketTitle != null) {
							// read viewModel.photoCountText.get()
							viewModelPhotoCountText = bucketTitle.get();
						}
				}
		}

		// Only a full rebind attaches the listener; it never changes later, so ordinary updates
		// skip this step.
		if ((dirtyFlags & 0x10L) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			// viewModelSelected stays false when the view model or its field is null, so in that
			// case the icon gets the false state.
			ViewBindingAdapters.setVisibilityBoolean(this.albumIcon, viewModelSelected);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelBucketName);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			TextViewBindingAdapter.setText(this.descriptionText, viewModelPhotoCountText);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// localize variables for thread safety
		PhotoSelectViewModel viewModel = this.viewModel;
		boolean viewModelNotNull = (viewModel) != (null);
		if (viewModelNotNull) {
			viewModel.runCallback();
		}
	}
}
