/*
 * Binds a shop-cart store header row to a ShopCartStoreTitleViewModel. The bound values are the
 * store name, the store icon's selected state and background, and a select label with its
 * visibility, background, colour and click listener. It observes the model and two of its
 * ObservableBoolean fields, checked and hasCoupons. It sets bits 0x1 for checked, 0x2 for
 * hasCoupons, 0x4 for the model and 0x8 for a full rebind. executeBindings then reapplies only the
 * views whose mask has a set bit. Row taps go to the model's store click listener and icon taps go
 * to toggleSelect.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ShopCartGroupEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.ShopCartStoreTitleViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class StoreCartGroupItemBinding extends AbstractStoreCartGroupItemBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ivStore is found by id, into slot 5. The other five slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivStore, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final LinearLayout llDefault;
    /**
     * -1 sets every bit, so work is pending before the first pass. Later reads and writes hold the
     * lock on this.
     */
    private long dirtyFlags = -1;

    public StoreCartGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreCartGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable ids: 0 for checked, 1 for hasCoupons and 2 for the
        // model.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.ivStoreBase.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llDefault = (LinearLayout) bindings[2];
        this.llDefault.setTag(null);
        this.tvSelect.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new PositionClickListener(this, 2);
        callback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask tested in executeBindings. It is also the only bit that reloads
            // the theme colour and attaches the two fixed listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is viewModel.checked, handled by onChangeFlagB, which sets bit 0x1. Slot
                // 1 is viewModel.hasCoupons, handled by onChangeFlagA, which sets bit 0x2.
                return onChangeFlagB((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFlagA((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((ShopCartStoreTitleViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks the model dirty. Any single property id
     * returns false.
     */
    private boolean onChangeViewModel(ShopCartStoreTitleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlagA(ObservableBoolean FlagA, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlagB(ObservableBoolean FlagB, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BindingIds.VIEW_MODEL. Any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopCartStoreTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShopCartStoreTitleViewModel ViewModel) {
        // Moves observable slot 2 onto the new model and sets 0x4. That bit reruns the name,
        // background, listener, checked and hasCoupons blocks, so both flag registrations move to
        // the new model's fields.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean flagA;
        ShopCartStoreTitleViewModel viewModel;
        boolean flagAGet = false;
        Drawable viewModelSelectStoreBackground = null;
        android.view.View.OnClickListener viewModelStoreClickListener = null;
        int themeColor = 0;
        boolean flagBGet = false;
        String groupStoreName = null;
        Drawable viewModelSelectBackground = null;
        ObservableBoolean flagA1 = null;
        ShopCartGroupEntity group = null;
        android.view.View.OnClickListener viewModelSelectClickListener = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;

        // The theme colour is read from the ThemeManager singleton on a full rebind only. A later
        // theme change reaches tvSelect only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeManager.getInstance().getThemeColor()
            themeColor = ThemeManager.getInstance().getThemeColor();
        }

        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners and drawables are re-read from the model only when it is replaced or on a
            // full rebind. With a null model, every value here stays null, and a null group leaves
            // the store name null.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel.getStoreIconBackground()
                viewModelSelectStoreBackground = viewModel != null ? viewModel.getBorderDrawable() : null;
                // read viewModel.getStoreClickListener()
                viewModelStoreClickListener = viewModel != null ? viewModel.getStoreClickListener() : null;
                // read viewModel.getSelectClickListener()
                viewModelSelectClickListener = viewModel != null ? viewModel.getGroupIdClickListener() : null;
                // read viewModel.group
                if (viewModel != null) {
                    group = viewModel.group;
                } else {
                    group = null;
                }
                // read viewModel.getSelectBackground()
                viewModelSelectBackground = viewModel != null ? viewModel.getRoundedBackground() : null;


                if (group != null) {
                    // read viewModel.group.getStoreName()
                    groupStoreName = group.getStoreName();
                }
            }

            // Moves slot 0 onto viewModel.checked. For example, when checked flips, only bit 0x1
            // is set. It matches mask 0xd but not 0xc, 0xe or 0x8, so the pass only reruns
            // setSelected on ivStoreBase.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.storeChecked
                if (viewModel != null) {
                    flagA = viewModel.checked;
                } else {
                    flagA = null;
                }
                updateRegistration(0, flagA);

                if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.storeChecked.get()
                    flagAGet = flagA != null ? flagA.get() : false;

                }
            }

            // Moves slot 1 onto viewModel.hasCoupons, whose value drives tvSelect's visibility. A
            // null model or a null field gives false.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.selectShown
                if (viewModel != null) {
                    flagA1 = viewModel.hasCoupons;
                } else {
                    flagA1 = null;
                }
                updateRegistration(1, flagA1);

                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.selectShown.get()
                    flagBGet = flagA1 != null ? flagA1.get() : false;

                }
            }
        }

        // llDefault receives the model's store listener directly, while llRoot reaches the same
        // getter through callback1 at click time.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.ivStoreBase, viewModelSelectStoreBackground);
            this.llDefault.setOnClickListener(viewModelStoreClickListener);
            ViewBindingAdapter.setBackground(this.tvSelect, viewModelSelectBackground);
            this.tvSelect.setOnClickListener(viewModelSelectClickListener);
            TextViewBindingAdapter.setText(this.tvStoreName, groupStoreName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.setSelected(this.ivStoreBase, flagAGet);
        }
        // These three run only on a full rebind: the icon and row listeners read the model when
        // tapped, and the colour comes from the theme rather than the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivStoreBase.setOnClickListener(callback2);
            this.llRoot.setOnClickListener(callback1);
            this.tvSelect.setTextColor(themeColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvSelect, flagBGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch (sourceId) {

            case 1: {


                // event: callback1
                ShopCartStoreTitleViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Calls getStoreClickListener() at click time and forwards the tapped view to it.
                // Nothing runs without a model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getStoreClickListener().onClick(callbackArg_0);
                }
                break;
            }
            case 2: {


                // event: callback2
                ShopCartStoreTitleViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // toggleSelect runs only while a model is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleSelect();
                }
                break;
            }
        }
    }
}
