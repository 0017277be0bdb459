/*
 * Ties a SplashViewModel's two observable fields to a poster screen. splashImage feeds the image
 * view, and skipText feeds both the text view and the card's visibility. dirtyFlags holds one bit
 * per source; setViewModel, the field change callbacks and invalidateAll set bits that
 * executeBindings takes and clears under the lock. Each field is re-read only when its own bit,
 * the view model bit or the full-rebind bit is set, so an image change leaves the text untouched
 * and the reverse. Root and card clicks reach the view model through _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.SplashViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a SplashViewModel to activity_splash. The splash drawable goes to image and the skip text
 * goes to text. The card is shown only while the skip text passes StringUtils.isAllNotBlank. A root
 * click calls goToWelcomeOrMain and a card click calls onSplashClicked.
 */
public class PosterDialogBinding extends ActivitySplashBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views are mapped for this layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public PosterDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers indices 0 to 3, which hold the root, image, card and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PosterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used below: 0 splashImage, 1 viewModel, 2 skipText.
        // onFieldChange must handle the same ids.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks (0xb, 0xe and 0x8), so one full pass binds the image,
                // the text, the card visibility and both listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BindingIds.VIEW_MODEL: {
                setViewModel((SplashViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // Registers slot 1 only. Slots 0 and 2 are registered for the two fields inside
        // executeBindings.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is part of both 0xb and 0xe, so a new view model re-reads both fields but leaves
            // the listeners alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        // As with the other callbacks, only BindingIds.ALL marks the field dirty, and other ids
        // are ignored.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so notifications that arrive during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashViewModel viewModel = mViewModel;
        boolean titleIsAllNotBlank = false;
        String titleViewModelTitleGet = null;
        Drawable iconViewModelGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8 | 0x2 | 0x1, meaning a full rebind, a view model change or an image field
            // change.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Drawable> iconViewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    iconViewModelIcon = viewModel.splashImage;
                }
                // Keeps slot 0 on the splashImage field of the current view model, so slot 0
                // follows a replaced field or view model. A null view model passes null.
                updateRegistration(0, iconViewModelIcon);

                if (iconViewModelIcon != null) {
                    // read viewModel.icon.get()
                    iconViewModelGetValue = iconViewModelIcon.get();
                }
            }
            // 0xe is 0x8 | 0x4 | 0x2. Example: skipText.set(value) sets 0x4, so 0x4 & 0xb == 0
            // skips the image while this branch re-reads the text.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.skipText;
                }
                // Slot 2 follows the skipText field of the current view model, matching case 2 in
                // onFieldChange.
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleViewModelTitleGet = viewModelTitle.get();
                }
                // read StringUtils.isAllNotBlank(viewModel.title.get())
                titleIsAllNotBlank = StringUtils.isAllNotBlank(titleViewModelTitleGet);
            }
        }
        // Without a view model the image is given a null drawable.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapter.setImageDrawable(this.image, iconViewModelGetValue);
        }
        // Listeners are set only on a full rebind, because they look up mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(firstClickListener);
            this.cardView.setOnClickListener(secondClickListener);
        }
        // Visibility and text share one mask, so the card's visibility and its text are always
        // updated in the same pass.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, titleIsAllNotBlank);
            TextViewBindingAdapter.setText(this.text, titleViewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SplashViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read into a local before the null check, so a concurrent setViewModel
        // cannot null it between the check and the call. Other ids are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goToWelcomeOrMain();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSplashClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
