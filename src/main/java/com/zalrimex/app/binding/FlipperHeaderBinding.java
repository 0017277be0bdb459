/*
 * Binds a home header layout to a view model and to an included message layout. The view model
 * supplies a background drawable, a background colour and a status-bar top padding. A theme
 * singleton supplies the logo URL and whether the scan frame is shown. Clicks on the title and on
 * the scan frame are sent to the view model. Changes set bits in mDirtyFlags, and executeBindings
 * consumes those bits to decide which groups of views to refresh. The included header binding is
 * invalidated, observed and executed alongside this one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class FlipperHeaderBinding extends MainPageBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the slot count given to mapBindings. The included message layout sits
        // inside the view at slot 0, and its binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_home_message"},
            new int[] {5},
            new int[] {R.layout.view_home_message});
        // Views that have no expressions but are still exposed as fields are found by id and
        // stored in slots 6 to 9. The private constructor casts each slot by fixed index, so these
        // numbers must stay in step with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLogo, 6);
        sViewsWithIds.put(R.id.ivSearch, 7);
        sViewsWithIds.put(R.id.view_flipper, 8);
        sViewsWithIds.put(R.id.ivScan, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both click listeners are built once in the constructor and attached to their views only on a
     * full refresh in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FlipperHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout once and returns the 10-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FlipperHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field ids: 0 for the included header and 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (com.zalrimex.app.binding.ViewHomeMessageBinding) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (ViewFlipper) bindings[8]
            );
        // Clears the binding tags from the views that carry expressions once their slots have been
        // read.
        this.body.setTag(null);
        this.root.setTag(null);
        this.frame.setTag(null);
        // Ties the included header binding to this one, so it is refreshed from executeBindingsOn
        // at the end of each pass.
        setContainedBinding(this.header);
        this.iconFirst.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Leaves only flag 0x4 set, so the first pass reads the theme and attaches the listeners
        // as well as the view model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both the 0x4 and 0x6 tests in executeBindings
                // match it. Assigning it rather than OR-ing it drops other pending bits, which
                // this bit already covers.
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated too, so a full refresh reaches its views as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only VIEW_MODEL is accepted; any other id returns false without changing anything.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.HomeHeaderViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.HomeHeaderViewModel ViewModel) {
        // Registering under local field id 1 routes later change notifications from this object to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a setViewModel call alone leaves flags at 0x2. Since 0x2 & 0x6 is nonzero,
            // the background, colour and padding rebind. Since 0x2 & 0x4 is zero, the theme logo,
            // scan visibility and listeners are not reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false, so no rebind is queued for them.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((com.zalrimex.app.binding.ViewHomeMessageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.HomeHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(com.zalrimex.app.binding.ViewHomeMessageBinding HeaderViewModel, int fieldId) {
        // Only a whole-object change (ALL) marks the binding dirty; a single-property notification
        // returns false and queues nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    // No view in this layout is bound under bit 0x1; the header's own refresh
                    // comes from executeBindingsOn, which runs on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.HomeHeaderViewModel ViewModel, int fieldId) {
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
            // Flags are copied and cleared under the lock. A change flagged while this pass runs
            // therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppLogo = null;
        com.zalrimex.app.viewmodel.view.HomeHeaderViewModel viewModel = mViewModel;
        boolean viewModelAppScan = false;
        android.graphics.drawable.Drawable viewModelBackgroundDrawable = null;
        int viewModelBackgroundColor = 0;
        int viewModelStatusBarHeight = 0;

        // These values come from the ThemeManager singleton rather than the view model, so they
        // are read only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

                // read the app logo from the theme
                viewModelAppLogo = com.zalrimex.app.api3.ThemeManager.getInstance().getAppLogoImage();
                // read whether the scan entry is shown
                viewModelAppScan = com.zalrimex.app.api3.ThemeManager.getInstance().isAppScanShown();
        }
        // 0x6 matches either the view model bit or the full-refresh bit. With a null view model
        // the drawable stays null and the colour and status-bar height stay 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.statusBarHeight
                    viewModelStatusBarHeight = viewModel.getStatusBarHeight();
                    // read ViewModel.buildBackgroundDrawable
                    viewModelBackgroundDrawable = viewModel.buildBackgroundDrawable();
                    // read ViewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.backgroundColor;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.body, viewModelBackgroundDrawable);
            io.pritatec.library.binding.ViewBindingAdapters.setBgColor(this.root, viewModelBackgroundColor);
            // The top padding equals the status-bar height, so the content sits below the status
            // bar. For example, a height of 63 gives padding (0, 63, 0, 0).
            io.pritatec.library.binding.ViewBindingAdapters.setPadding(this.root, 0
                , viewModelStatusBarHeight, 0
                , 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners never change, so they are attached only on a full refresh. The scan
            // frame's visibility follows the theme flag.
            this.frame.setOnClickListener(mCallback2);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.frame, viewModelAppScan);
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.iconFirst, viewModelAppLogo, null, null);
            this.titleText.setOnClickListener(mCallback1);
        }
        // Runs whatever the flags are, so the included layout's pending bindings are always
        // flushed with this pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zalrimex.app.viewmodel.view.HomeHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A title click opens search. With no view model the click is ignored.
                    viewModel.openSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zalrimex.app.viewmodel.view.HomeHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A click on the scan frame asks the view model for a camera scan, or does
                    // nothing when the view model is null.
                    viewModel.requestCameraScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
