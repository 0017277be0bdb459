/*
 * Drives a search-result header: a ConstraintLayout with back, toggle, function and search areas,
 * a keyword row, a title text and a hint text. setViewModel registers the view model in slot 0,
 * and executeBindings registers the observable field returned by getKeywordText in slot 1; changes
 * to either set dirty bits 0x1 or 0x2, while invalidateAll sets 0x4. executeBindings uses those
 * bits to pick which visibilities, texts and click listeners to reapply. Clicks go through
 * PositionClickListener instances that call _internalCallbackOnClick with a source id, which
 * dispatches to the matching view model action.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.config.AppConfig;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.SearchResultHeaderViewModel;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class ViewSearchResultHeaderBindingImpl extends ProfileBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions still need fixed array slots; iv_back, iv_toggle and
     * iv_direct_function go to indices 10, 11 and 12, above the tagged views 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;
    private final ImageView mboundView6;
    private final TextView mboundView7;

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_toggle, 11);
        sViewsWithIds.put(R.id.iv_direct_function, 12);
    }

    public ViewSearchResultHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size covering tagged indices 0 to 9 plus the three id-mapped indices 10
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[3]
                );
        this.backLayout.setTag(null);
        this.toggleLayout.setTag(null);
        this.functionLayout.setTag(null);
        this.keywordLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvKeyword.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 back, 2
        // search view, 3 image view 6, 4 function layout, 5 toggle.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed; because the constructor calls this, the first pass runs
                // with only 0x4, which still satisfies every mask below (0x5 and 0x7 both contain
                // 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SearchResultHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchResultHeaderViewModel ViewModel) {
        // Slot 0 registration moves the property-change listener from any old view model to the
        // new one; passing null just removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultHeaderViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds whatever ObservableField the view model returns from
                // getKeywordText, registered during executeBindings.
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchResultHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that changes arriving during the pass
            // set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultHeaderViewModel ViewModel = mViewModel;
        boolean hintVisible = false;
        boolean keywordEmpty = false;
        boolean keywordNotEmpty = false;
        boolean titleVisible = false;
        boolean searchVisible = false;
        String ViewModelKeyword = null;
        String ViewModelTitleGet = null;

        // 0x7 means any of view model, keyword-text field or invalidate-all changed.
        if ((dirtyFlags & 0x7L) != 0) {
                // Keyword and search type are re-read only for a view model change or
                // invalidate-all (0x5), not when just the observed text field changed.
                if ((dirtyFlags & 0x5L) != 0) {
                        int ViewModelType = 0;
                        if (ViewModel != null) {
                            ViewModelKeyword = ViewModel.getKeyword();
                            ViewModelType = ViewModel.getSearchType();
                        }
                        keywordNotEmpty = StringUtils.isNotEmpty(ViewModelKeyword);
                        keywordEmpty = StringUtils.isEmpty(ViewModelKeyword);
                        // Type 2 swaps the search box for the title text; with a null view model
                        // the type stays 0, so the search box shows and the title is hidden.
                        searchVisible = ViewModelType != 2;
                        titleVisible = ViewModelType == 2;

                        if ((dirtyFlags & 0x5L) != 0) {
                            if(keywordEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                }
                ObservableField<String> ViewModelTitle = null;
                if (ViewModel != null) {
                    // read viewModel.getTitle()
                    ViewModelTitle = ViewModel.getKeywordText();
                }
                // Re-registering on every pass keeps slot 1 pointed at the field the current view
                // model returns; a null field clears the old registration.
                updateRegistration(1, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read viewModel.getTitle().get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
        }
        // AppConfig is consulted only on an invalidate-all pass, and the function layout's
        // visibility is set only in that same branch, so the false default is never applied.
        boolean functionVisible = (dirtyFlags & 0x4L) != 0 ? AppConfig.getInstance().isFunctionEnabled() : false;
        // the hint shows only for an empty keyword outside type 2
        if ((dirtyFlags & 0x5L) != 0 && keywordEmpty) {
            // Example: type 1 with an empty keyword gives searchVisible true and hint shown,
            // keyword row hidden; type 2 with an empty keyword gives hint hidden and title shown;
            // a non-empty keyword shows the keyword row and leaves the hint false.
            hintVisible = searchVisible;
        }

        // Click listeners and the function visibility never change after construction, so they are
        // applied only on the invalidate-all pass.
        if ((dirtyFlags & 0x4L) != 0) {
            backLayout.setOnClickListener(mCallback1);
            toggleLayout.setOnClickListener(mCallback5);
            ViewAdapter.setVisible(functionLayout, functionVisible);
            functionLayout.setOnClickListener(mCallback4);
            mboundView6.setOnClickListener(mCallback3);
            searchView.setOnClickListener(mCallback2);
        }
        // Visibility of keyword row, title, hint and search box, plus the keyword text, all come
        // from values computed in the 0x5 branch above.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapter.setVisible(this.keywordLayout, keywordNotEmpty);
            ViewAdapter.setVisible(this.mboundView2, titleVisible);
            ViewAdapter.setVisible(this.mboundView7, hintVisible);
            TextViewBindingAdapter.setText(this.tvKeyword, ViewModelKeyword);
            ViewAdapter.setVisible(this.searchView, searchVisible);
        }
        // The title text is refreshed on any dirty bit because ViewModelTitleGet is read for every
        // mask in 0x7, including a change to the slot 1 field alone.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case reads mViewModel at click time and does nothing if it is null, so clicks
        // before setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                SearchResultHeaderViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.finishActivity();
                }
                break;
            }
            case 2: {
                SearchResultHeaderViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.openSearch();
                }
                break;
            }
            case 3: {
                SearchResultHeaderViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.openSearchAndFinish();
                }
                break;
            }
            case 4: {
                SearchResultHeaderViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.showMenu();
                }
                break;
            }
            case 5: {
                SearchResultHeaderViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.toggleMode();
                }
                break;
            }
        }
    }
}
/* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): viewModel.getTitle()
    flag 2 (0x4L): invalidate all
flag mapping end*/
