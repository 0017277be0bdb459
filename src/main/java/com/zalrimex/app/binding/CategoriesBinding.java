/*
 * Binds a categories screen to a CategoriesViewModel, taking the view model's selected category
 * tree, loading flag, error flag and divider drawable into the banner card, linearSecond, the
 * flipper container and the right-hand scroll view. setViewModel and the observers registered
 * under local ids 0 to 5 set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose masks match.
 * Two PositionClickListeners send clicks on linearFourth and the banner card back through
 * _internalCallbackOnClick to the view model. The three included bindings are invalidated, bound
 * and given the lifecycle owner together with this one.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.CategoriesViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.databinding.LoadingBaseBinding;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class CategoriesBinding extends ViewFlipperBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Lists the three included layouts and their slots in the 16-slot array built by mapBindings:
     * the header include under root 0 takes slot 8, the loading include under view 6 takes slot 9,
     * and the error include under view 7 takes slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{8},
                new int[]{R.layout.include_header});
        sIncludes.setIncludes(6,
                new String[]{"include_loading"},
                new int[]{9},
                new int[]{R.layout.include_loading});
        sIncludes.setIncludes(7,
                new String[]{"view_common_error"},
                new int[]{10},
                new int[]{R.layout.view_common_error});
        // Views found by id rather than by binding tag fill slots 11 to 15, and the private
        // constructor casts them back by those same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSearch, 11);
        sViewsWithIds.put(R.id.view_flipper, 12);
        sViewsWithIds.put(R.id.ll_left_categories, 13);
        sViewsWithIds.put(R.id.sv_right_content, 14);
        sViewsWithIds.put(R.id.ll_right_categories, 15);
    }

    private final LinearLayout llHeader;
    private final LinearLayout llBody;
    private final ScrollView svRightContent;
    private final CardView cvBanner;
    private final ImageView ivBanner;
    private final LoadingBaseBinding loadingBinding;
    private final FrameLayout flViewFlipper;
    private final android.view.View.OnClickListener clickListenerOne;
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills 16 slots. Slot numbers must stay in step with
        // sIncludes, sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local ids, matching cases 0 to 5 in onFieldChange.
        // Slots 8 and 10 are the included header and error bindings.
        super(bindingComponent, root, 6
                , (ViewCommonErrorBinding) bindings[10]
                , (RefreshPageBaseBinding) bindings[8]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[2]
                , (ScrollView) bindings[14]
                , (ViewFlipper) bindings[12]
        );
        // Included bindings are registered as contained so that they are handled as children of
        // this binding.
        setContainedBinding(this.topBar);
        setContainedBinding(this.contentVModel);
        // These tags were only needed by mapBindings to locate the views, so they are cleared once
        // mapping is done.
        this.linearSecond.setTag(null);
        this.linearFourth.setTag(null);
        this.llHeader = (LinearLayout) bindings[0];
        this.llHeader.setTag(null);
        this.llBody = (LinearLayout) bindings[1];
        this.llBody.setTag(null);
        this.svRightContent = (ScrollView) bindings[3];
        this.svRightContent.setTag(null);
        this.cvBanner = (CardView) bindings[4];
        this.cvBanner.setTag(null);
        this.ivBanner = (ImageView) bindings[5];
        this.ivBanner.setTag(null);
        this.loadingBinding = (LoadingBaseBinding) bindings[9];
        setContainedBinding(this.loadingBinding);
        this.flViewFlipper = (FrameLayout) bindings[7];
        this.flViewFlipper.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerOne = new PositionClickListener(this, 1);
        // Each PositionClickListener carries its source id, 1 for clickListenerOne and 2 for this
        // one, and passes that id to _internalCallbackOnClick.
        this.clickListenerTwo = new PositionClickListener(this, 2);
        // Runs last because it touches the included bindings and requests the first rebind, so
        // every field must already be assigned.
        invalidateAll();
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL. Any other id returns false, which tells the caller that
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((CategoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering under local id 1 moves the observer from any previous view model to the new one.
     * Bit 0x2 is part of every mask except the full-rebind-only one, so almost all views are
     * recomputed. When the view model is null, executeBindings treats every value as absent.
     */
    public void setViewModel(CategoriesViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.flipperViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if any of its three included bindings
     * has pending work. The lock is held only while mDirtyFlags is read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentVModel.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x40 rather than ORing it in, because every mask in executeBindings contains that
     * bit, so a full rebind already covers every other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        contentVModel.invalidateAll();
        loadingBinding.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change notification by the local id under which the observable was registered. An
     * unknown id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCategoryChanged((ObservableField<CategoriesEntity.CategoryTree>) object, fieldId);
            case 1:
                return onViewModelChanged((CategoriesViewModel) object, fieldId);
            case 2:
                return onErrorViewChanged((ViewCommonErrorBinding) object, fieldId);
            case 3:
                return onHeaderChanged((RefreshPageBaseBinding) object, fieldId);
            case 4:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onErrorFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks the selected tree dirty. A notification
     * for a single property id returns false and causes no rebind. The other handlers below follow
     * the same rule with their own bits.
     */
    private boolean onCategoryChanged(ObservableField<CategoriesEntity.CategoryTree> Category, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(CategoriesViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds only the flipper container's visibility, and 0x10 in the next handler feeds
     * only linearSecond.
     */
    private boolean onErrorFlagChanged(ObservableBoolean ErrorFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingFlagChanged(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorViewChanged(ViewCommonErrorBinding ErrorView, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(RefreshPageBaseBinding Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to each included binding so that they observe lifecycle-aware data
     * under the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentVModel.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock means that a change arriving while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local so that this whole pass works on a single view model.
        CategoriesViewModel viewModel = flipperViewModel;
        String banner = null;
        int bannerVisibility = 0;
        Drawable divider = null;
        boolean errorFlagValue = false;
        int loadingVisibility = 0;

        // flag bits: 0x1 selected tree, 0x2 view model, 0x10 loading, 0x20 error, 0x40 full rebind
        if ((dirtyFlags & 0x73L) != 0) {
            // GONE is the default for linearSecond unless the loading flag below reads true.
            loadingVisibility = View.GONE;
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<CategoriesEntity.CategoryTree> selectedTree = null;
                if (viewModel != null) {
                    selectedTree = viewModel.selectedTree;
                }
                // Registering again on every pass makes local id 0 follow the current view model's
                // selectedTree. A null field leaves id 0 unobserved.
                updateRegistration(0, selectedTree);

                CategoriesEntity.CategoryTree selectedTreeValue = null;
                if (selectedTree != null) {
                    selectedTreeValue = selectedTree.get();
                }
                if (selectedTreeValue != null) {
                    banner = selectedTreeValue.getBanner();
                }
                // banner stays null when there is no view model, no selected tree or no banner
                // value. The card is hidden exactly when StringUtils.isEmpty reports the banner
                // empty, and the same banner value is passed to setImageUrl either way.
                boolean bannerEmpty = StringUtils.isEmpty(banner);
                if ((dirtyFlags & 0x43L) != 0) {
                    if (bannerEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // hide the banner card when there is no banner
                bannerVisibility = bannerEmpty ? View.GONE : View.VISIBLE;
            }
            // divider is read directly rather than observed, so it is refreshed only when bit 0x2
            // or 0x40 is set.
            if ((dirtyFlags & 0x42L) != 0 && viewModel != null) {
                divider = viewModel.divider;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean LoadingFlag = null;
                if (viewModel != null) {
                    LoadingFlag = viewModel.loading;
                }
                // Registered under local id 4, so changes to the flag reach onLoadingFlagChanged
                // and set bit 0x10.
                updateRegistration(4, LoadingFlag);

                boolean LoadingFlag1 = false;
                if (LoadingFlag != null) {
                    LoadingFlag1 = LoadingFlag.get();
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (LoadingFlag1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: a loading value of true makes linearSecond VISIBLE, while false, a null
                // flag or no view model keeps the GONE set above.
                if (LoadingFlag1) {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean errorFlag = null;
                if (viewModel != null) {
                    errorFlag = viewModel.error;
                }
                // Registered under local id 5. errorFlagValue stays false when the view model or
                // its error field is null.
                updateRegistration(5, errorFlag);

                if (errorFlag != null) {
                    errorFlagValue = errorFlag.get();
                }
            }
        }
        // linearSecond is written only under mask 0x52, the same mask under which the loading
        // visibility was computed.
        if ((dirtyFlags & 0x52L) != 0) {
            this.linearSecond.setVisibility(loadingVisibility);
        }
        // The click listeners and the inset hairline background on llBody do not depend on data,
        // so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.linearFourth.setOnClickListener(this.clickListenerOne);
            ViewBindingAdapter.setBackground(this.llBody, DrawableFactory.createHairlineInsetDrawable());
            this.cvBanner.setOnClickListener(this.clickListenerTwo);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.setBackground(this.svRightContent, divider);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.cvBanner.setVisibility(bannerVisibility);
            ImageBindingAdapter.setImageUrl(this.ivBanner, banner, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters.setVisibility(this.flViewFlipper, errorFlagValue);
        }
        // The included bindings are brought up to date after this binding's own views.
        executeBindingsOn(contentVModel);
        executeBindingsOn(loadingBinding);
        executeBindingsOn(topBar);
    }

    /**
     * Reads the view model at click time. Id 1 calls openSearch and id 2 calls openSearchResult,
     * and a click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        CategoriesViewModel flipper = flipperViewModel;
        boolean flipperJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                flipperJavaLangObjectNull = (flipper) != (null);
                if (flipperJavaLangObjectNull) {
                    flipper.openSearch();
                }
                break;
            }
            case 2: {
                flipperJavaLangObjectNull = (flipper) != (null);
                if (flipperJavaLangObjectNull) {
                    flipper.openSearchResult();
                }
                break;
            }
        }
    }
}
