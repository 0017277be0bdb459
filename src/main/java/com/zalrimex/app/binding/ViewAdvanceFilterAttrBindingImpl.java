/*
 * Binds one collapsible attribute row of an advanced filter to an AttributeFilterViewModel.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads just the view-model
 * fields each bit touches, pushes them to the row's views and then runs the included header
 * binding. A tap on the content layout reaches _internalCallbackOnClick through
 * PositionClickListener and toggles the row's expanded state.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.AttributeFilterViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ViewAdvanceFilterAttrBindingImpl extends LinearTextBinding implements PositionClickListener.ClickCallback2 {

	/**
	 * The include_recycler layout sits inside the root view (index 0), and its binding goes in
	 * slot 4 of the six-slot array from mapBindings.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(0
            , new String[] {"include_recycler"}
            , new int[] {4}
            , new int[] {R.layout.include_recycler});
		sViewsWithIds = new android.util.SparseIntArray();
		// The divider is located through its id and stored in slot 5.
		sViewsWithIds.put(R.id.view_divider, 5);
	}
	/**
	 * Bit map: 0x1 expandable, 0x2 header include, 0x4 selectedText, 0x8 expanded, 0x10 viewModel,
	 * 0x20 full rebind.
	 */
	private long mDirtyFlags = -1L;
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	// listeners
	private final android.view.View.OnClickListener clickListener;

	public ViewAdvanceFilterAttrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ViewAdvanceFilterAttrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five observable slots (0 to 4) may be registered; the slot indexes match the
		// onFieldChange cases.
		super(bindingComponent, root, 5
			, (HeaderViewModel) bindings[4]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.view.View) bindings[5]
			);
		// Registers the header include as a child binding of this one.
		setContainedBinding(this.headerInclude);
		this.contentLayout.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new PositionClickListener(this, 1);
		// Sets only the 0x20 bit, so the first executeBindings reads every field and also attaches
		// the click listener.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Bindings count as pending if either this binding or the header include still has
		// unapplied changes.
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Every update mask in executeBindings contains 0x20, so all views are refreshed on
			// the next pass; the assignment replaces any earlier bits rather than adding to them.
			mDirtyFlags = 32L;
		}
		headerInclude.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Each local field id maps to one dirty bit, and a change only counts when fieldId is
			// BindingIds.ALL.
			case 0 :
				return onChangeVisible((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeRecycler((HeaderViewModel) object, fieldId);
			case 2 :
				return onChangeSubtitle((ObservableField<String>) object, fieldId);
			case 3 :
				return onChangeEnabled((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeViewModel((AttributeFilterViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRecycler(HeaderViewModel recycler, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
		if (fieldId == BindingIds.ALL) {
			synchronized(this) {
				        mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModel(AttributeFilterViewModel viewModel, int fieldId) {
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
		if (BindingIds.VIEW_MODEL == variableId) {
			setViewModel((AttributeFilterViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	public void setViewModel(AttributeFilterViewModel viewModel) {
		// Moves the slot 4 observer to the new view model before storing it, so changes to the old
		// one no longer mark this binding dirty.
		updateRegistration(4, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BindingIds.VIEW_MODEL);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean expandedBoolean = false;
		boolean expandableBoolean1 = false;
		synchronized(this) {
			// Taking and zeroing the flags under the lock lets changes that arrive during this
			// pass set fresh bits for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String viewModelTitle = null;
		AttributeFilterViewModel viewModel = this.viewModel;
		String viewModelSelectedText = null;

		// 0x3d is every bit except the header include bit 0x2, so a change only in the header
		// skips all reads here.
		if ((dirtyFlags & 0x3dL) != 0) {

				// Example: setViewModel sets 0x10, which matches 0x30, 0x31, 0x34 and 0x38, so all
				// four fields are read again; key, a plain field, is re-read only then or on a
				// full rebind.
				if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
					// read viewModel.key
					viewModelTitle = viewModel.key;
				}
				if ((dirtyFlags & 0x31L) != 0) {
						ObservableBoolean expandable = null;
						if (viewModel != null) {
							// read viewModel.expandable
							expandable = viewModel.expandable;
						}
						// Re-registering slot 0 follows the current expandable instance (null when
						// there is no view model), so later changes to it set 0x1.
						updateRegistration(0, expandable);
						if (expandable != null) {
							// read viewModel.expandable.get()
							expandableBoolean1 = expandable.get();
						}
				}
				if ((dirtyFlags & 0x34L) != 0) {
						ObservableField<String> first = null;
						if (viewModel != null) {
							// read viewModel.selectedText
							first = viewModel.selectedText;
						}
						updateRegistration(2, first);
						if (first != null) {
							// read viewModel.selectedText.get()
							viewModelSelectedText = first.get();
						}
				}
				if ((dirtyFlags & 0x38L) != 0) {
						ObservableBoolean expanded = null;
						if (viewModel != null) {
							// read viewModel.expanded
							expanded = viewModel.expanded;
						}
						updateRegistration(3, expanded);
						if (expanded != null) {
							// read viewModel.expanded.get()
							expandedBoolean = expanded.get();
						}
				}
		}

		// Example: a change to expanded sets only 0x8, so only the selected state of contentLayout
		// is updated.
		if ((dirtyFlags & 0x38L) != 0) {
			ViewBindingAdapters.setSelected(this.contentLayout, expandedBoolean);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			ViewBindingAdapters.setVisibilityBoolean(this.contentLayout, expandableBoolean1);
		}
		// The listener is attached only on a full rebind, since it does not depend on the view
		// model.
		if ((dirtyFlags & 0x20L) != 0) {
			this.contentLayout.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			TextViewBindingAdapter.setText(this.firstText, viewModelSelectedText);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			TextViewBindingAdapter.setText(this.secondText, viewModelTitle);
		}
		// Runs the header include's own pending bindings after this row's views are updated.
		executeBindingsOn(headerInclude);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// localize variables for thread safety
		AttributeFilterViewModel viewModel = this.viewModel;
		// With no view model the tap does nothing; sourceId is not checked because this binding
		// creates a single callback.
		boolean viewModelNotNull = (viewModel) != (null);
		if (viewModelNotNull) {
			viewModel.toggleExpand();
		}
	}
}
