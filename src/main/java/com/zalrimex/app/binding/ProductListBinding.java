/*
 * Binds a product list page with a side drawer to an AddonsSearchResultViewModel. The model's
 * observable fields drive the text, tint colours, selected states and visibility of the header,
 * the sort and filter tabs and the bottom bar. Thirteen click listeners send taps back to
 * view-model methods. Each observed field owns a local id and a bit in mDirtyFlags: a change sets
 * that bit, and executeBindings later snapshots and clears the bits and updates only the views
 * whose masks overlap them. The included swipe-recycler binding is invalidated, given the
 * lifecycle owner and executed together with this binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.AddonsSearchResultViewModel;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import text.span.builder.CouponText;

/**
 * Holds the views the superclass does not expose, the click listeners and the dirty-bit state.
 * Each listener is built with this binding and a number, and each number matches a case in
 * _internalCallbackOnClick, where the click is turned into a view-model call.
 */
public class ProductListBinding extends DrawerMainBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Table of included layouts used by mapBindings while it fills the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that are found by resource id rather than by binding tag. They take slots 31 to 47,
     * right after the included binding's slot 30. The constructor casts each slot to the type the
     * superclass expects, so an index changed here must also change there.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 48 is the length of the bindings array. Slot 0 is the root, slot 30 the included
        // binding, slots 31 to 47 the id-mapped views, and the other slots hold the views whose
        // tags the constructor clears.
        INCLUDES = new ViewDataBinding.IncludedLayouts(48);
        // The view in slot 9 contains one include of include_hf_swipe_recycler, and its child
        // binding is stored in slot 30, which the constructor passes to the superclass as an
        // HFSRecyclerBinding.
        INCLUDES.setIncludes(9, new String[] {"include_hf_swipe_recycler"}, new int[] {30}, new int[] {com.azoya.cecsfn.R.layout.include_hf_swipe_recycler});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.iv_back, 31);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.iv_toggle, 32);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.iv_direct_function, 33);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.dl_content, 34);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.appbar, 35);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.flSortFilter, 36);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.clOption, 37);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.view_divider_synthesize, 38);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.view_divider_category, 39);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.groupBrandFilter, 40);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.view_divider_price_range, 41);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.tv_filter, 42);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.groupTileFilter, 43);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.view_tab_divider, 44);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.option_group, 45);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.rlSummary, 46);
        VIEWS_WITH_IDS.put(com.azoya.cecsfn.R.id.navigationView, 47);
    }

    /**
     * Slot 0, the layout root. It is kept here because the superclass constructor is not given it.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The click listeners are created once in the constructor and attached only in a full-refresh
     * pass of executeBindings. The number in each name is the source id that the handler switch
     * receives.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Four views that only this subclass refers to. titleText3 shows the weight label with its own
     * background and visibility, titleText2 the subtotal in the theme title colour, and tvKeyword
     * the page hint. toggleIcon only receives listener 3.
     */
    @NonNull
    private final android.widget.TextView titleText3;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView tvKeyword;
    @NonNull
    private final android.widget.ImageView toggleIcon;

    /**
     * mapBindings walks the inflated root once and fills the 48-slot array using the two tables
     * above. The private constructor then unpacks that array.
     */
    public ProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Takes the filled array and hands each slot to the superclass in its parameter order. A cast
     * fails with ClassCastException if the layout puts a different view type in a slot.
     */
    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable ids this binding uses, 0 to 19, matching the cases
        // of onFieldChange.
        super(bindingComponent, root, 20
            , (AppBarLayout) bindings[35]
            , (CoordinatorLayout) bindings[9]
            , (ConstraintLayout) bindings[37]
            , (DrawerLayout) bindings[34]
            , (FrameLayout) bindings[36]
            , (Group) bindings[40]
            , (Group) bindings[43]
            , (HFSRecyclerBinding) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[33]
            , (ImageView) bindings[21]
            , (ImageView) bindings[12]
            , (ImageView) bindings[26]
            , (ImageView) bindings[32]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (NavigationView) bindings[47]
            , (Group) bindings[45]
            , (ConstraintLayout) bindings[46]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[42]
            , (TextView) bindings[29]
            , (TextView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (View) bindings[39]
            , (View) bindings[41]
            , (View) bindings[38]
            , (View) bindings[2]
            , (View) bindings[44]
            );
        // The tags only served mapBindings in finding the views, so each is reset to null once the
        // views are held in fields.
        this.coordinatorLayout.setTag(null);
        // Makes the included binding a child of this one; onFieldChange handles that child under
        // id 0.
        setContainedBinding(this.includeProductList);
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.searchImage.setTag(null);
        this.menuImage.setTag(null);
        this.shareImage.setTag(null);
        this.ivToggleBackground.setTag(null);
        this.llyBrand.setTag(null);
        this.mineTab.setTag(null);
        this.llyFilter.setTag(null);
        this.cartTab.setTag(null);
        this.llyPrice.setTag(null);
        this.messageTab.setTag(null);
        this.bottomBar.setTag(null);
        this.llySearchBar.setTag(null);
        this.llySynthesize.setTag(null);
        // The root and the three views owned by this class are assigned here, after super, because
        // they are final fields of this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[24];
        this.titleText3.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[25];
        this.titleText2.setTag(null);
        this.tvKeyword = (android.widget.TextView) bindings[27];
        this.tvKeyword.setTag(null);
        this.toggleIcon = (android.widget.ImageView) bindings[5];
        this.toggleIcon.setTag(null);
        this.tvBrand.setTag(null);
        this.tvCategory.setTag(null);
        this.tvFilter.setTag(null);
        this.tvPrice.setTag(null);
        this.countText4.setTag(null);
        this.countText5.setTag(null);
        this.countText6.setTag(null);
        this.countText7.setTag(null);
        this.divider4.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        // Each listener captures this binding; none is attached to a view until executeBindings
        // runs with bit 20 set.
        mCallback11 = new PositionClickListener(this, 11);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        // Called last so that every field and listener above exists before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 20 alone rather than OR-ing it in, which also overwrites the
     * all-ones starting value of mDirtyFlags. Bit 20 is in the mask of every observed field, so
     * the next executeBindings re-reads every model value, applies the theme colours and
     * reattaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The child is marked dirty as well; it is brought up to date by executeBindingsOn at the
        // end of executeBindings.
        includeProductList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or the included binding has work of its own. The
     * flags are read under the same lock the setters and change handlers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeProductList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the view-model variable id, and any other id returns false without changing
     * anything. A value of the wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((AddonsSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the superclass field that both executeBindings and click handling read,
     * and sets bit 13. Bit 13 is in every field mask, so all model-driven views refresh. The theme
     * colours and listeners are tied to bit 20 only, so they stay as they are. A null model is
     * allowed: the values then fall back to null, false or 0.
     */
    public void setViewModel(@Nullable AddonsSearchResultViewModel ViewModel) {
        // Observes the model object itself under id 13. Registering another object moves the
        // listener to it, and registering null drops it.
        updateRegistration(13, ViewModel);
        this.detailViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells outside observers of this binding that its view-model variable changed.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included binding observes with the same owner as this one.
        includeProductList.setLifecycleOwner(owner);
    }

    /**
     * Sends a change from observable id 0 to 19 to the handler that sets that id's bit: id n sets
     * bit n, so id 4 sets 0x10 and id 13 sets 0x2000. Match handlers to model fields by id as
     * registered in executeBindings, not by their names. Each handler reacts only to
     * BindingIds.ALL, so a notification for one named property returns false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((HFSRecyclerBinding) object, fieldId);
            case 1 :
                return onChangeColorB((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeColorA((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSortIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeBrandVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItem((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 10 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTileIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModel((AddonsSearchResultViewModel) object, fieldId);
            case 14 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeTileVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeOptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeFilterActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 19 returns false, and no rebind is requested.
        return false;
    }
    /**
     * Bit 0 lies outside the 0x1ffffe mask. A change in the child alone therefore leaves every
     * value in executeBindings at its default, skips every own-view update and only reaches
     * executeBindingsOn.
     */
    private boolean onChangeBinding(HFSRecyclerBinding Binding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2, is registered with the searchType field. It appears only in the keyword mask
     * 0x102002, so its change recomputes the keyword path and updates tvFilter alone; bottomBar
     * and countText4 are left as they are.
     */
    private boolean onChangeColorB(androidx.databinding.ObservableInt ColorB, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, bit 0x4, is registered with priceColor. Through mask 0x102004 it re-tints searchImage
     * and recolours countText6.
     */
    private boolean onChangeColorA(androidx.databinding.ObservableInt ColorA, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, bit 0x8, is registered with synthesizeText. Through mask 0x102008 it sets the text of
     * countText7.
     */
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, bit 0x10, is registered with brandColor. Through mask 0x102010 it re-tints avatarImage
     * and recolours tvBrand.
     */
    private boolean onChangeSortIndex(androidx.databinding.ObservableInt SortIndex, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, bit 0x20, is registered with totalText. Only its emptiness is used, through hasTitle,
     * to show or hide shareImage.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6, bit 0x40, is registered with weightText. It appears in both the visibility mask
     * 0x182040 and the text mask 0x102040, so a change updates both the text and the visibility of
     * titleText3.
     */
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7, bit 0x80, is registered with scrollToTopVisible. It controls the visibility of
     * ivToggleBackground.
     */
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8, bit 0x100, is registered with categorySelected. It sets the selected state of
     * llyPrice.
     */
    private boolean onChangeBrandVisible(androidx.databinding.ObservableBoolean BrandVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9, bit 0x200, is registered with subtotal, a CouponText value. It becomes the text of
     * titleText2.
     */
    private boolean onChangeItem(androidx.databinding.ObservableField<CouponText> Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10, bit 0x400, is registered with pageHint. It sets the text of tvKeyword, while the
     * visibility of tvKeyword comes from id 16.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, bit 0x800, is registered with categoryColor. Through mask 0x102800 it re-tints
     * backImage and recolours tvCategory.
     */
    private boolean onChangeTileIndex(androidx.databinding.ObservableInt TileIndex, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12, bit 0x1000, is registered with meetTip. It sets the text of countText5, while the top
     * margin of that view comes from id 18.
     */
    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the model itself and sets the same bit as setViewModel. A change notification for
     * the whole model therefore refreshes everything that a newly set model would.
     */
    private boolean onChangeViewModel(AddonsSearchResultViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14, bit 0x4000, is registered with brandSelected. Through mask 0x106000 it sets the
     * selected state of cartTab.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15, bit 0x8000, is registered with the loading field. Through mask 0x10a000 it sets the
     * selected state of llySynthesize.
     */
    private boolean onChangeTileVisible(androidx.databinding.ObservableBoolean TileVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16, bit 0x10000, is registered with pageHintVisible. It controls the visibility of
     * tvKeyword.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17, bit 0x20000, is registered with priceSelected. It sets the selected state of
     * llySearchBar.
     */
    private boolean onChangeOptionVisible(androidx.databinding.ObservableBoolean OptionVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18, bit 0x40000, is registered with textPadding. It becomes the top margin of countText5.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19, bit 0x80000, is registered with weightShown, and only while the label text is
     * non-empty. It appears in the label mask 0x182040 but not in the text mask, so its change
     * affects only the visibility of titleText3.
     */
    private boolean onChangeFilterActive(androidx.databinding.ObservableBoolean FilterActive, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: it reads the values whose masks hit the snapshot, then derives bits
     * 21 to 24 and reads the values they guard, then writes each view only where its own mask
     * hits. A field mask is bit 20, bit 13 and the field's bit together; for example 0x102010 is
     * 0x100000, 0x2000 and 0x10. A field's views therefore update on a full refresh, on a new
     * model, or on that field's own change.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written sets its bit again and is handled in a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model reference.
        AddonsSearchResultViewModel viewModel = detailViewModel;
        int mainColor;
        boolean orderTabVisible;
        int titleColor;

        // Theme values are read only on a full refresh; otherwise they default to 0 or false.
        // Those defaults never reach a view, because the block that applies them is gated on the
        // same bit 20.
        if ((dirtyFlags & 0x100000L) != 0) {
            mainColor = ThemeManager.getInstance().getMainColor();
            orderTabVisible = ThemeManager.getInstance().isOrderTabVisible();
            titleColor = ThemeManager.getInstance().getTitleColor();
        } else {
            mainColor = 0;
            orderTabVisible = false;
            titleColor = 0;
        }
        CouponText couponText;
        java.lang.String label;
        int topMargin;
        java.lang.String keyword;
        Drawable buttonBackground;
        java.lang.String subtitle;
        boolean cartSelected;
        boolean tabSelected;
        boolean subtitleVisible;
        boolean sideSelected;
        boolean hasLabel;
        boolean moreVisible;
        boolean categorySelected;
        java.lang.String hint;
        java.lang.String name;
        int tileColor;
        boolean keywordEmpty;
        int sortColor;
        boolean hasTitle;
        int colorA;
        Drawable titleBackground;
        boolean hasKeyword;

        // 0x1ffffe covers bits 1 to 20, that is all observed fields plus full refresh but not bit
        // 0. When none of them is set, the values take the defaults in the else branch, and every
        // view update below is gated by a mask those bits do not meet.
        if ((dirtyFlags & 0x1ffffeL) != 0) {
            // The keyword path runs on a full refresh, on a new model, or when searchType (id 1)
            // changes, because the visibility of tvFilter depends on both keyword emptiness and
            // searchType.
            long keywordDirty = dirtyFlags & 0x102002L;
            if (keywordDirty != 0) {
                if (viewModel != null) {
                    // getKeywordText is a plain call with no observed field behind it. A new
                    // keyword value shows only after something else sets bit 1, 13 or 20.
                    keyword = viewModel.getKeywordText();
                } else {
                    keyword = null;
                }
                // Example: with only id 1 dirty, flags are 0x2, so hasKeyword is false here. The
                // bottomBar update is gated by 0x102000, so that false is never applied in such a
                // pass.
                hasKeyword = (dirtyFlags & 0x102000L) != 0 ? StringUtils.isNotEmpty(keyword) : false;
                // keywordEmpty decides which derived bit is raised: bit 24 lets the searchType
                // block further down run and register id 1.
                keywordEmpty = StringUtils.isEmpty(keyword);
                if (keywordDirty != 0) {
                    if (keywordEmpty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                keywordEmpty = false;
                hasKeyword = false;
                keyword = null;
            }
            // Each observed-field block follows the same pattern. It takes the field from the
            // model, or null without one, re-registers its id so later changes reach
            // onFieldChange, and then reads it with a default of 0, false or null.
            if ((dirtyFlags & 0x102004L) != 0) {
                androidx.databinding.ObservableInt colorAField;
                if (viewModel != null) {
                    colorAField = viewModel.priceColor;
                } else {
                    colorAField = null;
                }
                // Re-registering on each relevant pass keeps the listener on the current model's
                // field; a null argument when there is no model drops the old listener.
                updateRegistration(2, colorAField);
                if (colorAField != null) {
                    colorA = colorAField.get();
                } else {
                    colorA = 0;
                }
            } else {
                colorA = 0;
            }
            if ((dirtyFlags & 0x102008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.synthesizeText;
                } else {
                    nameField = null;
                }
                updateRegistration(3, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x102010L) != 0) {
                androidx.databinding.ObservableInt sortColorField;
                if (viewModel != null) {
                    sortColorField = viewModel.brandColor;
                } else {
                    sortColorField = null;
                }
                updateRegistration(4, sortColorField);
                if (sortColorField != null) {
                    sortColor = sortColorField.get();
                } else {
                    sortColor = 0;
                }
            } else {
                sortColor = 0;
            }
            if ((dirtyFlags & 0x102020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.totalText;
                } else {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                // Only whether totalText is empty is used; the text itself is not shown by this
                // binding.
                hasTitle = StringUtils.isNotEmpty(titleField != null ? titleField.get() : null);
            } else {
                hasTitle = false;
            }
            // The label mask adds bit 19, because the visibility of titleText3 depends on both the
            // label text and weightShown.
            long labelDirty = dirtyFlags & 0x182040L;
            if (labelDirty != 0) {
                androidx.databinding.ObservableField<java.lang.String> labelField;
                if (viewModel != null) {
                    labelField = viewModel.weightText;
                } else {
                    labelField = null;
                }
                updateRegistration(6, labelField);
                if (labelField != null) {
                    label = labelField.get();
                } else {
                    label = null;
                }
                // hasLabel picks bit 22 or bit 21; only bit 22 leads to weightShown being read and
                // observed below.
                hasLabel = StringUtils.isNotEmpty(label);
                if (labelDirty != 0) {
                    if (hasLabel) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                label = null;
                hasLabel = false;
            }
            if ((dirtyFlags & 0x102080L) != 0) {
                androidx.databinding.ObservableBoolean moreVisibleField;
                if (viewModel != null) {
                    moreVisibleField = viewModel.scrollToTopVisible;
                } else {
                    moreVisibleField = null;
                }
                updateRegistration(7, moreVisibleField);
                if (moreVisibleField != null) {
                    moreVisible = moreVisibleField.get();
                } else {
                    moreVisible = false;
                }
            } else {
                moreVisible = false;
            }
            if ((dirtyFlags & 0x102100L) != 0) {
                androidx.databinding.ObservableBoolean categorySelectedField;
                if (viewModel != null) {
                    categorySelectedField = viewModel.categorySelected;
                } else {
                    categorySelectedField = null;
                }
                updateRegistration(8, categorySelectedField);
                if (categorySelectedField != null) {
                    categorySelected = categorySelectedField.get();
                } else {
                    categorySelected = false;
                }
            } else {
                categorySelected = false;
            }
            if ((dirtyFlags & 0x102200L) != 0) {
                androidx.databinding.ObservableField<CouponText> couponTextField;
                if (viewModel != null) {
                    couponTextField = viewModel.subtotal;
                } else {
                    couponTextField = null;
                }
                updateRegistration(9, couponTextField);
                if (couponTextField != null) {
                    couponText = couponTextField.get();
                } else {
                    couponText = null;
                }
            } else {
                couponText = null;
            }
            // Both drawables are built by the model and are not observed, so they are rebuilt only
            // on a full refresh or a new model. With no model both stay null and the views get a
            // null background.
            if ((dirtyFlags & 0x102000L) != 0 && viewModel != null) {
                titleBackground = viewModel.createPageHintBackground();
                buttonBackground = viewModel.createDefaultBackground();
            } else {
                titleBackground = null;
                buttonBackground = null;
            }
            if ((dirtyFlags & 0x102400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.pageHint;
                } else {
                    subtitleField = null;
                }
                updateRegistration(10, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x102800L) != 0) {
                androidx.databinding.ObservableInt tileColorField;
                if (viewModel != null) {
                    tileColorField = viewModel.categoryColor;
                } else {
                    tileColorField = null;
                }
                updateRegistration(11, tileColorField);
                if (tileColorField != null) {
                    tileColor = tileColorField.get();
                } else {
                    tileColor = 0;
                }
            } else {
                tileColor = 0;
            }
            if ((dirtyFlags & 0x103000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> hintField;
                if (viewModel != null) {
                    hintField = viewModel.meetTip;
                } else {
                    hintField = null;
                }
                updateRegistration(12, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                } else {
                    hint = null;
                }
            } else {
                hint = null;
            }
            // brandSelected is tested with 0x106000 (bit 14 plus bits 13 and 20) and later sets
            // the selected state of cartTab.
            if ((dirtyFlags & 0x106000L) != 0) {
                androidx.databinding.ObservableBoolean cartSelectedField;
                if (viewModel != null) {
                    cartSelectedField = viewModel.brandSelected;
                } else {
                    cartSelectedField = null;
                }
                updateRegistration(14, cartSelectedField);
                if (cartSelectedField != null) {
                    cartSelected = cartSelectedField.get();
                } else {
                    cartSelected = false;
                }
            } else {
                cartSelected = false;
            }
            // The loading field sits under id 15; its mask 0x10a000 later drives the selected
            // state of llySynthesize.
            if ((dirtyFlags & 0x10a000L) != 0) {
                androidx.databinding.ObservableBoolean tabSelectedField;
                if (viewModel != null) {
                    tabSelectedField = viewModel.loading;
                } else {
                    tabSelectedField = null;
                }
                updateRegistration(15, tabSelectedField);
                if (tabSelectedField != null) {
                    tabSelected = tabSelectedField.get();
                } else {
                    tabSelected = false;
                }
            } else {
                tabSelected = false;
            }
            if ((dirtyFlags & 0x112000L) != 0) {
                androidx.databinding.ObservableBoolean subtitleVisibleField;
                if (viewModel != null) {
                    subtitleVisibleField = viewModel.pageHintVisible;
                } else {
                    subtitleVisibleField = null;
                }
                updateRegistration(16, subtitleVisibleField);
                if (subtitleVisibleField != null) {
                    subtitleVisible = subtitleVisibleField.get();
                } else {
                    subtitleVisible = false;
                }
            } else {
                subtitleVisible = false;
            }
            if ((dirtyFlags & 0x122000L) != 0) {
                androidx.databinding.ObservableBoolean sideSelectedField;
                if (viewModel != null) {
                    sideSelectedField = viewModel.priceSelected;
                } else {
                    sideSelectedField = null;
                }
                updateRegistration(17, sideSelectedField);
                if (sideSelectedField != null) {
                    sideSelected = sideSelectedField.get();
                } else {
                    sideSelected = false;
                }
            } else {
                sideSelected = false;
            }
            // textPadding supplies the top margin of countText5 and defaults to 0 with no model.
            if ((dirtyFlags & 0x142000L) != 0) {
                androidx.databinding.ObservableInt topMarginField;
                if (viewModel != null) {
                    topMarginField = viewModel.textPadding;
                } else {
                    topMarginField = null;
                }
                updateRegistration(18, topMarginField);
                if (topMarginField != null) {
                    topMargin = topMarginField.get();
                } else {
                    topMargin = 0;
                }
            } else {
                topMargin = 0;
            }
        } else {
            // Defaults for a pass that touched no field; no view write below is reached with them.
            titleBackground = null;
            name = null;
            hint = null;
            subtitle = null;
            couponText = null;
            label = null;
            keyword = null;
            buttonBackground = null;
            categorySelected = false;
            cartSelected = false;
            moreVisible = false;
            hasKeyword = false;
            hasTitle = false;
            sortColor = 0;
            colorA = 0;
            keywordEmpty = false;
            hasLabel = false;
            tileColor = 0;
            sideSelected = false;
            tabSelected = false;
            subtitleVisible = false;
            topMargin = 0;
        }
        // the search type is only read while the keyword is empty
        boolean searchTypeNotTwo;
        // Example: with keywordEmpty true and searchType at 2, the result is false and tvFilter
        // is hidden; at 0 or any other value it is shown. With a non-empty keyword, bit 24 stays
        // clear, id 1 is not registered again here, and nothing is read.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The field is fetched from the current model so that registering id 1 follows a model
            // swap.
            androidx.databinding.ObservableInt searchTypeField;
            if (viewModel != null) {
                searchTypeField = viewModel.searchType;
            } else {
                searchTypeField = null;
            }
            updateRegistration(1, searchTypeField);
            // A missing field reads as 0, which is not 2, so with no model the result is true.
            if ((searchTypeField != null ? searchTypeField.get() : 0) != 2) {
                searchTypeNotTwo = true;
            } else {
                searchTypeNotTwo = false;
            }
        } else {
            searchTypeNotTwo = false;
        }
        // the label visibility is only read while the label is not empty
        boolean labelVisible;
        // Runs only when bit 22 was raised above, that is when the label text is non-empty in this
        // pass.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.databinding.ObservableBoolean labelVisibleField;
            if (viewModel != null) {
                // weightShown is observed under id 19 only through this path. When the label is
                // empty it is not registered again here, and its old registration remains from
                // earlier passes.
                labelVisibleField = viewModel.weightShown;
            } else {
                labelVisibleField = null;
            }
            updateRegistration(19, labelVisibleField);
            if (labelVisibleField != null) {
                labelVisible = labelVisibleField.get();
            } else {
                labelVisible = false;
            }
        } else {
            labelVisible = false;
        }
        long labelFlags = dirtyFlags & 0x182040L;
        // Forces false when this pass did not touch the label or the label is empty. For example,
        // an empty weightText with weightShown true still hides titleText3.
        if (labelFlags == 0 || !hasLabel) {
            labelVisible = false;
        }
        long keywordFlags = dirtyFlags & 0x102002L;
        // True only when keywordEmpty is true and the search type is not 2. Outside a
        // keyword-related pass the value is unused, because the tvFilter update below is
        // skipped.
        boolean emptyKeywordVisible = keywordFlags == 0 || !keywordEmpty ? false : searchTypeNotTwo;

        // Image tint lists need API 21 or later, so on older devices only the text colour is
        // applied. The same split applies to the three colour blocks that follow.
        if ((dirtyFlags & 0x102010L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.avatarImage.setImageTintList(Converters.convertColorToColorStateList(sortColor));
            }
            ColorBindingAdapters.setTextColor(this.tvBrand, sortColor);
        }
        if ((dirtyFlags & 0x102800L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.backImage.setImageTintList(Converters.convertColorToColorStateList(tileColor));
            }
            ColorBindingAdapters.setTextColor(this.tvCategory, tileColor);
        }
        if ((dirtyFlags & 0x102004L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.searchImage.setImageTintList(Converters.convertColorToColorStateList(colorA));
            }
            ColorBindingAdapters.setTextColor(this.countText6, colorA);
        }
        // Listeners and theme values are applied only on a full refresh. A new model alone does
        // not reattach listeners, and clicks still reach it because the handler reads
        // detailViewModel when the click happens.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.menuImage.setImageTintList(Converters.convertColorToColorStateList(mainColor));
            }
            this.shareImage.setOnClickListener(mCallback12);
            this.ivToggleBackground.setOnClickListener(mCallback11);
            this.llyBrand.setOnClickListener(mCallback1);
            this.mineTab.setOnClickListener(mCallback5);
            // llyFilter is shown or hidden by the theme setting, not by the model.
            ViewBindingAdapters.setVisibilityBoolean(this.llyFilter, orderTabVisible);
            this.llyFilter.setOnClickListener(mCallback4);
            this.cartTab.setOnClickListener(mCallback8);
            this.llyPrice.setOnClickListener(mCallback7);
            this.messageTab.setOnClickListener(mCallback10);
            this.llySearchBar.setOnClickListener(mCallback9);
            this.llySynthesize.setOnClickListener(mCallback6);
            this.titleText2.setTextColor(titleColor);
            this.toggleIcon.setOnClickListener(mCallback3);
            this.tvPrice.setOnClickListener(mCallback13);
            this.countText7.setTextColor(mainColor);
            this.divider4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x102020L) != 0) {
            // shareImage is visible only while totalText is non-empty.
            ViewBindingAdapters.setVisibilityBoolean(this.shareImage, hasTitle);
        }
        if ((dirtyFlags & 0x102080L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.ivToggleBackground, moreVisible);
        }
        if ((dirtyFlags & 0x106000L) != 0) {
            ViewBindingAdapters.setSelected(this.cartTab, cartSelected);
        }
        if ((dirtyFlags & 0x102100L) != 0) {
            ViewBindingAdapters.setSelected(this.llyPrice, categorySelected);
        }
        // On a full refresh or a new model: bottomBar is shown only with a non-empty keyword,
        // countText4 shows the keyword, and titleText3 and tvPrice get the model-built
        // backgrounds.
        if ((dirtyFlags & 0x102000L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.bottomBar, hasKeyword);
            ViewBindingAdapter.setBackground(this.titleText3, titleBackground);
            ViewBindingAdapter.setBackground(this.tvPrice, buttonBackground);
            TextViewBindingAdapter.setText(this.countText4, keyword);
        }
        if ((dirtyFlags & 0x122000L) != 0) {
            ViewBindingAdapters.setSelected(this.llySearchBar, sideSelected);
        }
        if ((dirtyFlags & 0x10a000L) != 0) {
            ViewBindingAdapters.setSelected(this.llySynthesize, tabSelected);
        }
        // titleText3 gets its background, visibility and text from three different masks. Here, a
        // weightShown change alone updates visibility but not text, because 0x102040 leaves out
        // bit 19.
        if (labelFlags != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.titleText3, labelVisible);
        }
        if ((dirtyFlags & 0x102040L) != 0) {
            TextViewBindingAdapter.setText(this.titleText3, label);
        }
        if ((dirtyFlags & 0x102200L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, couponText);
        }
        if ((dirtyFlags & 0x112000L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvKeyword, subtitleVisible);
        }
        if ((dirtyFlags & 0x102400L) != 0) {
            TextViewBindingAdapter.setText(this.tvKeyword, subtitle);
        }
        // tvFilter is written only in keyword passes. Example: an empty keyword with searchType at
        // 1 shows it, and a non-empty keyword hides it.
        if (keywordFlags != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvFilter, emptyKeywordVisible);
        }
        if ((dirtyFlags & 0x103000L) != 0) {
            TextViewBindingAdapter.setText(this.countText5, hint);
        }
        if ((dirtyFlags & 0x142000L) != 0) {
            // Only the top margin comes from the model; the left, right and bottom margins are set
            // to 0 on each write.
            ViewBindingAdapters.setMargins(this.countText5, 0, topMargin, 0, 0);
        }
        if ((dirtyFlags & 0x102008L) != 0) {
            TextViewBindingAdapter.setText(this.countText7, name);
        }
        // The child's bindings run last in every pass, after this binding's own views, including a
        // pass set off only by bit 0.
        executeBindingsOn(includeProductList);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Turns a listener number into one view-model action and does nothing when no model is
        // set. The per-case booleans only hold the null check of that case.
        boolean detailViewModelJavaLangObjectNull = false;
        boolean detailViewModelJavaLangObjectNull1 = false;
        boolean detailViewModelJavaLangObjectNull2 = false;
        boolean detailViewModelJavaLangObjectNull3 = false;
        boolean detailViewModelJavaLangObjectNull4 = false;
        boolean detailViewModelJavaLangObjectNull5 = false;
        boolean detailViewModelJavaLangObjectNull6 = false;
        boolean detailViewModelJavaLangObjectNull7 = false;
        boolean detailViewModelJavaLangObjectNull8 = false;
        boolean detailViewModelJavaLangObjectNull9 = false;
        boolean detailViewModelJavaLangObjectNull10 = false;
        boolean detailViewModelJavaLangObjectNull11 = false;
        boolean detailViewModelJavaLangObjectNull12 = false;
        // A single read of the field, so the null check and the call use the same reference; a
        // click after setViewModel reaches the new model.
        AddonsSearchResultViewModel detailViewModel = this.detailViewModel;

        // A source id outside 1 to 13 matches no case and the click is ignored.
        switch(sourceId) {
            // Tap on llyBrand, attached as mCallback1.
            case 1: {
                detailViewModelJavaLangObjectNull10 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull10) {
                    detailViewModel.onCategoryClicked();
                }
                break;
            }
            // Tap on divider4, attached as mCallback2.
            case 2: {
                detailViewModelJavaLangObjectNull11 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull11) {
                    detailViewModel.onSearchEmptyClicked();
                }
                break;
            }
            // Tap on toggleIcon, attached as mCallback3.
            case 3: {
                detailViewModelJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull) {
                    detailViewModel.onToggleClicked();
                }
                break;
            }
            // Tap on llyFilter, attached as mCallback4; the view is shown only when the theme
            // enables it.
            case 4: {
                detailViewModelJavaLangObjectNull9 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull9) {
                    detailViewModel.onFilterClicked();
                }
                break;
            }
            // Tap on mineTab, attached as mCallback5.
            case 5: {
                detailViewModelJavaLangObjectNull7 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull7) {
                    detailViewModel.onCategoryTabClicked();
                }
                break;
            }
            // Tap on llySynthesize, attached as mCallback6; its selected state comes from id 15.
            case 6: {
                detailViewModelJavaLangObjectNull3 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull3) {
                    detailViewModel.onSortClicked();
                }
                break;
            }
            // Tap on llyPrice, attached as mCallback7; its selected state comes from id 8.
            case 7: {
                detailViewModelJavaLangObjectNull2 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull2) {
                    detailViewModel.onPriceClicked();
                }
                break;
            }
            // Tap on cartTab, attached as mCallback8; its selected state comes from id 14.
            case 8: {
                detailViewModelJavaLangObjectNull4 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull4) {
                    detailViewModel.openMainActivity();
                }
                break;
            }
            // Tap on llySearchBar, attached as mCallback9; its selected state comes from id 17.
            case 9: {
                detailViewModelJavaLangObjectNull5 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull5) {
                    detailViewModel.onSearchClicked();
                }
                break;
            }
            // Tap on messageTab, attached as mCallback10.
            case 10: {
                detailViewModelJavaLangObjectNull8 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull8) {
                    detailViewModel.onHelpClicked();
                }
                break;
            }
            // Tap on ivToggleBackground, attached as mCallback11; the view is visible only while
            // id 7 is true.
            case 11: {
                detailViewModelJavaLangObjectNull6 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull6) {
                    detailViewModel.onScrollToTop();
                }
                break;
            }
            // Tap on shareImage, attached as mCallback12; the view is visible only while totalText
            // is non-empty.
            case 12: {
                detailViewModelJavaLangObjectNull1 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull1) {
                    detailViewModel.onBackClicked();
                }
                break;
            }
            // Tap on tvPrice, attached as mCallback13; its background comes from the model on a
            // full refresh or a new model.
            case 13: {
                detailViewModelJavaLangObjectNull12 = (detailViewModel) != (null);
                if (detailViewModelJavaLangObjectNull12) {
                    detailViewModel.showAddonTipDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeProductList
        flag 1 (0x2L): viewModel.searchType
        flag 2 (0x4L): viewModel.priceColor
        flag 3 (0x8L): viewModel.synthesizeText
        flag 4 (0x10L): viewModel.brandColor
        flag 5 (0x20L): viewModel.totalText
        flag 6 (0x40L): viewModel.weightText
        flag 7 (0x80L): viewModel.scrollToTopVisible
        flag 8 (0x100L): viewModel.categorySelected
        flag 9 (0x200L): viewModel.subtotal
        flag 10 (0x400L): viewModel.pageHint
        flag 11 (0x800L): viewModel.categoryColor
        flag 12 (0x1000L): viewModel.meetTip
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): viewModel.brandSelected
        flag 15 (0x8000L): viewModel.loading
        flag 16 (0x10000L): viewModel.pageHintVisible
        flag 17 (0x20000L): viewModel.priceSelected
        flag 18 (0x40000L): viewModel.textPadding
        flag 19 (0x80000L): viewModel.weightShown
        flag 20 (0x100000L): invalidate all
        flag 21 (0x200000L): label is empty
        flag 22 (0x400000L): label is not empty
        flag 23 (0x800000L): keyword is not empty
        flag 24 (0x1000000L): keyword is empty
    flag mapping end*/
}
