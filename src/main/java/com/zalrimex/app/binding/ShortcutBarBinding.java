/*
 * Binds a shortcut bar dialog to a DirectFunctionDialogViewModel and to the app theme. The model
 * supplies three button backgrounds and a statusBarHeight that becomes the root's top padding.
 * Four fixed listeners send clicks through _internalCallbackOnClick to onServiceClick,
 * onHomeClick, onCartClick and close. ThemeManager's theme table supplies three icon strings, each
 * loaded with a bundled drawable. A new model sets 0x1, the badge slot 0x2 and a full rebind 0x4.
 * executeBindings reads the model on 0x1 or 0x4, but reads the theme and attaches listeners only
 * on 0x4, then runs the nested badge binding.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.DirectFunctionDialogViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ShortcutBarBinding extends DialogButtonsBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots. view_badge is included under the frame at index 6 and lands in slot 9.
        // tv_title, known only by id, takes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6,
                new String[]{"view_badge"},
                new int[]{9},
                new int[]{R.layout.view_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    // dirty flags; 0x4 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Ids map as follows: 4 to onServiceClick, 2 to onHomeClick, 3 to onCartClick and 1 to close.
     * The model is read at click time, and with no model set the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 4:
            {
                // viewModel
                DirectFunctionDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onServiceClick();
                }
                break;
            }
            case 2:
            {
                // viewModel
                DirectFunctionDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHomeClick();
                }
                break;
            }
            case 3:
            {
                // viewModel
                DirectFunctionDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCartClick();
                }
                break;
            }
            case 1:
            {
                // viewModel
                DirectFunctionDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
        }
    }

    public ShortcutBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ShortcutBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two field slots. onFieldChange sends slot 0 to onChangeViewModel and slot 1 to
        // onChangeBadge.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[10]
                , (BaseViewModelBinding) bindings[9]
                );
        this.buttonContainer.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Marking contentView as contained ties the nested binding to this one. invalidateAll,
        // hasPendingBindings and setLifecycleOwner below pass on to it.
        setContainedBinding(this.contentView);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // This starts the first full pass, the only kind that reads the theme.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 model mask and the 0x4 theme mask, so a full pass
                // writes everything.
                mDirtyFlags = 0x4L;
        }
        // contentView is invalidated too, so its own first pass runs in the same rebind.
        this.contentView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in contentView keeps this binding pending even when its own bits are clear.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DirectFunctionDialogViewModel) object, fieldId);
            case 1 :
                return onChangeBadge((BaseViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DirectFunctionDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBadge(BaseViewModelBinding Badge, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        // No mask in executeBindings tests 0x2, so this bit only keeps the binding
                        // pending until the next pass clears it.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // contentView gets the same owner, so both observe under one lifecycle.
        contentView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // raise bits for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        DirectFunctionDialogViewModel viewModel = mViewModel;
        // (dirtyFlags & (0x5L))
        long viewModelDirtyFlags = dirtyFlags & (0x5L);
        // viewModel.getHomeBackground()
        Drawable viewModelHomeBackground = null;
        // viewModel.getServiceBackground()
        Drawable viewModelServiceBackground = null;
        // viewModel.getCartBackground()
        Drawable viewModelCartBackground = null;
        // viewModel.paddingTop
        int viewModelPaddingTop = 0;
        // Nonzero for a new model (0x1) or a full rebind (0x4). With a null model the backgrounds
        // stay null and the padding stays 0.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            viewModelHomeBackground = viewModel.getHomeBackground();
            viewModelServiceBackground = viewModel.getServiceBackground();
            viewModelCartBackground = viewModel.getCartBackground();
            viewModelPaddingTop = viewModel.statusBarHeight;
        }
        // (dirtyFlags & (0x4L))
        long themeDirtyFlags = dirtyFlags & (0x4L);
        // ThemeManager.getInstance().getThemeTable()
        ThemeTable themeTable;
        // themeTableAppShortcutServiceIcon
        java.lang.String themeTableAppShortcutServiceIcon = null;
        // themeTableAppShortcutCartIcon
        java.lang.String themeTableAppShortcutCartIcon = null;
        // themeTableAppShortcutHomeIcon
        java.lang.String themeTableAppShortcutHomeIcon = null;
        // The theme is read only on a full rebind, so a theme table that changes later reaches
        // these views only after invalidateAll. A null table leaves all three icon strings null.
        if (themeDirtyFlags != 0 && (themeTable = ThemeManager.getInstance().getThemeTable()) != null) {
            themeTableAppShortcutServiceIcon = themeTable.appShortcutServiceIcon;
            themeTableAppShortcutCartIcon = themeTable.appShortcutCartIcon;
            themeTableAppShortcutHomeIcon = themeTable.appShortcutHomeIcon;
        }
        // batch finished
        if (viewModelDirtyFlags != 0) {
            // Example: after setViewModel the flags are 0x1, so viewModelDirtyFlags is 0x1 and
            // themeDirtyFlags is 0. The backgrounds and padding are written again, while the
            // listeners and icons keep what the last full pass gave them.
            ViewBindingAdapter.setBackground(this.buttonContainer, viewModelServiceBackground);
            ViewBindingAdapter.setBackground(this.positiveButton, viewModelHomeBackground);
            ViewBindingAdapter.setBackground(this.negativeButton, viewModelCartBackground);
            // Only the top padding comes from the model. Left, right and bottom are set to 0.
            ViewBindingAdapters.setPadding(this.mboundView0, 0, viewModelPaddingTop, 0, 0);
        }
        if (themeDirtyFlags != 0) {
            // The listeners are fixed objects, so they are attached only in this full-rebind
            // block.
            this.buttonContainer.setOnClickListener(mCallback4);
            this.positiveButton.setOnClickListener(mCallback2);
            this.negativeButton.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            // Each icon gets its theme string together with a bundled drawable: ic_home for slot
            // 3, ic_shopping_cart for slot 5 and ic_custom_service for slot 8.
            ImageBindingAdapter.loadImage(this.mboundView3, themeTableAppShortcutHomeIcon, AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_home), null);
            ImageBindingAdapter.loadImage(this.mboundView5, themeTableAppShortcutCartIcon, AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_shopping_cart), null);
            ImageBindingAdapter.loadImage(this.mboundView8, themeTableAppShortcutServiceIcon, AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_custom_service), null);
        }
        // The nested badge binding runs last, doing its own pending work.
        executeBindingsOn(contentView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((DirectFunctionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DirectFunctionDialogViewModel ViewModel) {
        // The model is registered at slot 0, so its notices go to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any pending 0x4, so a full pass that also reads the theme is not
            // narrowed to 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // The rebind is scheduled, not run here.
        super.requestRebind();
    }
}
