/*
 * Connects a points-center view model to the views of one page and its included header, and keeps
 * them in step with the view model's observable fields. The constructor unpacks 27 mapped views,
 * splits them between this class and its base, and wires seven click listeners that all report
 * back through one id-based callback. Each observable field is registered under a slot number. Its
 * change handler sets one bit in dirtyFlags and returns true, and the binding library then
 * schedules executeBindings, which reads and writes only the parts whose bits are set. dirtyFlags
 * is touched only inside synchronized(this), and a full rebind (bit 4096) is the only pass that
 * sets theme colors, the avatar and the click listeners.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.BindingAdapters;
import com.zalrimex.app.item.PointsIndexProductItem;
import com.zalrimex.app.page.PointsCenterViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

import java.util.List;

/**
 * Implements the click callback so that each PositionClickListener made in the constructor reports
 * its fixed id back to _internalCallbackOnClick, and one method handles all seven clickable views.
 */
public class PageBinding extends BaseBinding implements PositionClickListener.ClickCallback2 {
    /**
     * Declares that slot 0 of the mapped view array holds one included layout, include_header,
     * whose binding lands at index 23.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the layout ids of views that have no bound expression to their indexes (24 to 26) in
     * the mapped array, so mapBindings can still find them by id.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Click listeners, each wrapping this binding with a distinct id; they are attached once,
     * during a full rebind in executeBindings.
     */
    private final View.OnClickListener onClickAvailable;
    private final View.OnClickListener onClickCard;
    private final View.OnClickListener onClickFooterLeft;
    private final View.OnClickListener onClickFooterRight;
    private final View.OnClickListener onClickRefresh;
    private final View.OnClickListener onClickSubmit;
    private final View.OnClickListener onClickSwitch;
    private final CardView cardView;
    private final FrameLayout flAvailable;
    private final FrameLayout flContainer;
    private final FrameLayout flSwitch;
    private final ImageView ivAvatar;
    private final ImageView ivIcon;
    /**
     * Pending-change bit set. Bits 1, 2, 8, 16, 64, 128, 256, 512, 1024 and 2048 each mark one
     * observable field, 4 marks the view model itself, 32 marks the header binding and 4096 marks
     * a full rebind.
     */
    private long dirtyFlags;
    private final RecyclerView rvFirst;
    private final RecyclerView rvSecond;
    private final LinearLayout rootLayout;
    private final TextView tvAction;
    private final TextView tvAvailable;
    private final TextView tvCount;
    private final TextView tvDescription;
    private final TextView tvFooterLeft;
    private final TextView tvFooterRight;
    private final TextView tvHint;
    private final TextView tvSubmit;
    private final TextView tvSubtitle;

    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Ids match the views wired in the constructor and executeBindings: 1 tvFrozenLabel, 2
        // tvFooterLeft, 3 tvFooterRight, 4 flContainer, 5 cardView, 6 tvSubmit, 7 tvAvailable.
        switch (sourceId) {
            case 1: {
                // The field is read into a local once, so the null check and the call use the same
                // object; with no view model bound the click is dropped.
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showFrozenRules();
                }
                break;
            }
            case 2: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openExchangeRecord();
                }
                break;
            }
            case 3: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openMyPoints();
                }
                break;
            }
            case 4: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAdPage();
                }
                break;
            }
            case 5: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSearch();
                }
                break;
            }
            // Ids 6 and 7 reach the same method and differ only in the argument: tvSubmit passes 2
            // and tvAvailable passes 1.
            case 6: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openExchangeGoods(2);
                }
                break;
            }
            case 7: {
                PointsCenterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openExchangeGoods(1);
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }

    static {
        // 27 is the total number of view slots in the mapped array, indexes 0 to 26.
        IncludedLayouts includedLayouts = new IncludedLayouts(27);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{23}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.smart_layout, 24);
        sparseIntArray.put(R.id.iv_avatar, 25);
        sparseIntArray.put(R.id.layout_available, 26);
    }

    public PageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 27-slot array by tag, include and id,
        // which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observable slots, 0 through 11, that onFieldChange dispatches on. The
        // header binding at index 23 and the views at indexes 3 to 6, 9 and 24 to 26 are handed to
        // the base class to hold.
        super(bindingComponent, root, 12, (RefreshPageBaseBinding) bindings[23], (CardView) bindings[25], (LinearLayout) bindings[26], (SmartRefreshLayout) bindings[24], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9]);
        // This value is overwritten by invalidateAll at the end of the constructor, so the first
        // pass starts with only bit 4096 set.
        this.dirtyFlags = -1;
        // Marks the header binding as contained in this one before any of its views are used.
        setContainedBinding(this.titleView);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared right after lookup, because the tag only served to
        // find the view during mapping.
        this.rootLayout.setTag(null);
        this.tvAction = (TextView) bindings[1];
        this.tvAction.setTag(null);
        this.flContainer = (FrameLayout) bindings[10];
        this.flContainer.setTag(null);
        this.tvSubtitle = (TextView) bindings[11];
        this.tvSubtitle.setTag(null);
        this.tvCount = (TextView) bindings[12];
        this.tvCount.setTag(null);
        this.ivIcon = (ImageView) bindings[13];
        this.ivIcon.setTag(null);
        this.cardView = (CardView) bindings[14];
        this.cardView.setTag(null);
        this.tvDescription = (TextView) bindings[15];
        this.tvDescription.setTag(null);
        this.tvHint = (TextView) bindings[16];
        this.tvHint.setTag(null);
        this.flSwitch = (FrameLayout) bindings[17];
        this.flSwitch.setTag(null);
        this.tvSubmit = (TextView) bindings[18];
        this.tvSubmit.setTag(null);
        this.rvFirst = (RecyclerView) bindings[19];
        this.rvFirst.setTag(null);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.flAvailable = (FrameLayout) bindings[20];
        this.flAvailable.setTag(null);
        this.tvAvailable = (TextView) bindings[21];
        this.tvAvailable.setTag(null);
        this.rvSecond = (RecyclerView) bindings[22];
        this.rvSecond.setTag(null);
        this.tvFooterLeft = (TextView) bindings[7];
        this.tvFooterLeft.setTag(null);
        this.tvFooterRight = (TextView) bindings[8];
        this.tvFooterRight.setTag(null);
        // These five views are held by the base class, so their tags are cleared through the
        // inherited fields.
        this.tvAvailableValue.setTag(null);
        this.tvAvailableLabel.setTag(null);
        this.tvFrozenText.setTag(null);
        this.tvFrozenLabel.setTag(null);
        this.tvEarnLabel.setTag(null);
        setRootTag(root);
        // The second argument fixes which view model method runs: 4 openAdPage, 5 openSearch, 1
        // showFrozenRules, 6 and 7 openExchangeGoods, 2 openExchangeRecord, 3 openMyPoints.
        this.onClickRefresh = new PositionClickListener(this, 4);
        this.onClickCard = new PositionClickListener(this, 5);
        this.onClickSubmit = new PositionClickListener(this, 1);
        this.onClickSwitch = new PositionClickListener(this, 6);
        this.onClickFooterLeft = new PositionClickListener(this, 2);
        this.onClickAvailable = new PositionClickListener(this, 7);
        this.onClickFooterRight = new PositionClickListener(this, 3);
        // Schedules the first full bind; no view shows bound data until executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock first. If they are clear, the header decides,
        // so a change only in the header still reports pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any bits already set. That loses nothing, because 4096
            // satisfies every mask tested in executeBindings.
            this.dirtyFlags = 4096;
        }
        // The header is invalidated too, so its next pass also rebinds fully.
        this.titleView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; any other id returns false to signal it was
        // not handled. A value of another type under that id fails the cast with
        // ClassCastException.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((PointsCenterViewModel) variable);
        return true;
    }

    private boolean onChangeHeaderBinding(RefreshPageBaseBinding titleView, int index) {
        // Only fieldId 0, a change of the whole object, counts; any other property id returns
        // false and leaves the flags alone. Every onChange method below follows the same rule.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 lies outside mask 8159 in executeBindings, so a header-only change skips all
            // view model reads and only rebinds the header at the end.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> viewModelVisible, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(PointsCenterViewModel viewModel, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is part of every per-field mask in executeBindings. A notification from the
            // view model therefore rereads all its fields and labels, but not the listeners,
            // colors and avatar, which need 4096.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelRecords(ObservableField<List<PointsIndexProductItem>> viewModelRecords, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> viewModelLabel, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelCount(ObservableField<String> viewModelCount, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelItemList(ObservableField<List<PointsIndexProductItem>> viewModelItemList, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> viewModelLoading, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelVisible((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModel((PointsCenterViewModel) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelRecords((ObservableField) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewModelHint((ObservableField) object, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeHeaderBinding((RefreshPageBaseBinding) object, fieldId);
        }
        if (localFieldId == 6) {
            return onChangeViewModelLabel((ObservableField) object, fieldId);
        }
        if (localFieldId == 7) {
            return onChangeViewModelCount((ObservableField) object, fieldId);
        }
        if (localFieldId == 8) {
            return onChangeViewModelItemList((ObservableField) object, fieldId);
        }
        if (localFieldId == 9) {
            return onChangeViewModelLoading((ObservableField) object, fieldId);
        }
        if (localFieldId == 10) {
            return onChangeViewModelEnabled((ObservableField) object, fieldId);
        }
        // Ids above 11 return false, so no rebind is scheduled.
        if (localFieldId != 11) {
            return false;
        }
        return onChangeViewModelSubtitle((ObservableField) object, fieldId);
    }

    public void setViewModel(PointsCenterViewModel ViewModel) {
        // Slot 2 listens to the view model object itself, and this call moves that listener from
        // any previous view model to the new one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Example: with flags at 0, setting a view model leaves 4. Because 4 matches every
            // per-field mask, the next pass rebinds all view model data.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // requestRebind schedules executeBindings instead of running it now, so several setters in
        // a row share one pass.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included header so both bindings observe with the same owner.
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model may be null, and then every field and label below resolves to null or
        // false and the views are cleared.
        PointsCenterViewModel viewModel = this.viewModel;
        // Theme colors are only read on the initial full rebind
        int textColor = 0;
        int backgroundColor = 0;
        if ((dirtyFlags & 4096) != 0) {
            textColor = ThemeManager.getInstance().getSecondaryColor();
            backgroundColor = ThemeManager.getInstance().getPromotionColor();
        }
        String titleValue = null;
        List<PointsIndexProductItem> recordsList = null;
        RecyclerConfig recordsConfig = null;
        boolean visibleValue = false;
        String hintValue = null;
        String frozenLabel = null;
        String availableLabel = null;
        String descriptionLabel = null;
        String earnLabel = null;
        String footerRightLabel = null;
        String subtitleLabel = null;
        String labelValue = null;
        List<PointsIndexProductItem> itemList = null;
        RecyclerConfig itemListConfig = null;
        String countValue = null;
        boolean loadingValue = false;
        boolean enabledValue = false;
        String subtitleValue = null;
        // 8159 is every bit from 1 to 4096 except 32, so this block is skipped only when the
        // header alone changed.
        if ((dirtyFlags & 8159) != 0) {
            if ((dirtyFlags & 4101) != 0) {
                ObservableField<String> titleField = viewModel != null ? viewModel.frozenPointsText : null;
                // With no view model this registers null, which drops the slot-0 listener from the
                // old field. Every slot below follows the same pattern.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                }
            }
            // Worked mask: 4108 = 4096 + 8 + 4, so this block runs on a full rebind, a productList
            // change or a new view model.
            if ((dirtyFlags & 4108) != 0) {
                ObservableField<List<PointsIndexProductItem>> recordsField = null;
                if (viewModel != null) {
                    recordsConfig = viewModel.productAdapter;
                    recordsField = viewModel.productList;
                }
                updateRegistration(3, recordsField);
                if (recordsField != null) {
                    recordsList = recordsField.get();
                }
            }
            if ((dirtyFlags & 4102) != 0) {
                ObservableField<Boolean> visibleField = viewModel != null ? viewModel.couponsVisible : null;
                updateRegistration(1, visibleField);
                // safeUnbox turns a null Boolean into false, so a missing field or view model
                // hides the view.
                visibleValue = ViewDataBinding.safeUnbox(visibleField != null ? visibleField.get() : null);
            }
            if ((dirtyFlags & 4116) != 0) {
                ObservableField<String> hintField = viewModel != null ? viewModel.multiplePointsText : null;
                updateRegistration(4, hintField);
                if (hintField != null) {
                    hintValue = hintField.get();
                }
            }
            // These labels come from plain method calls with no registration, so they refresh only
            // on bit 4 or 4096 and never on a field change.
            if ((dirtyFlags & 4100) != 0 && viewModel != null) {
                frozenLabel = viewModel.frozenPointsLabel();
                availableLabel = viewModel.availablePointsLabel();
                descriptionLabel = viewModel.multiplePointsLabel();
                earnLabel = viewModel.earnPointsLabel();
                footerRightLabel = viewModel.pointsDetailLabel();
                subtitleLabel = viewModel.placeOrderLabel();
            }
            if ((dirtyFlags & 4164) != 0) {
                ObservableField<String> labelField = viewModel != null ? viewModel.nearExpiredTips : null;
                updateRegistration(6, labelField);
                if (labelField != null) {
                    labelValue = labelField.get();
                }
            }
            // Example: couponList notifies and onChangeViewModelItemList sets 256. Because 256 &
            // 4356 is 256, this is the only read block that runs, and rvFirst is rebound with
            // goodsAdapter.
            if ((dirtyFlags & 4356) != 0) {
                ObservableField<List<PointsIndexProductItem>> itemListField = null;
                if (viewModel != null) {
                    itemListConfig = viewModel.goodsAdapter;
                    itemListField = viewModel.couponList;
                }
                updateRegistration(8, itemListField);
                if (itemListField != null) {
                    itemList = itemListField.get();
                }
            }
            if ((dirtyFlags & 4228) != 0) {
                ObservableField<String> countField = viewModel != null ? viewModel.pointsRateText : null;
                updateRegistration(7, countField);
                if (countField != null) {
                    countValue = countField.get();
                }
            }
            // The Boolean read here from productsVisible sets the visibility of flAvailable below.
            if ((dirtyFlags & 4612) != 0) {
                ObservableField<Boolean> loadingField = viewModel != null ? viewModel.productsVisible : null;
                updateRegistration(9, loadingField);
                loadingValue = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            }
            if ((dirtyFlags & 5124) != 0) {
                ObservableField<Boolean> enabledField = viewModel != null ? viewModel.nearExpiredVisible : null;
                updateRegistration(10, enabledField);
                enabledValue = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
            }
            if ((dirtyFlags & 6148) != 0) {
                ObservableField<String> subtitleField = viewModel != null ? viewModel.availablePointsText : null;
                updateRegistration(11, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                }
            }
        }
        // Runs on the first pass and after invalidateAll. Colors, icon tint, avatar and every
        // click listener are set only here.
        if ((dirtyFlags & 4096) != 0) {
            ViewBindingAdapter.setBackground(this.tvAction, Converters.convertColorToDrawable(backgroundColor));
            this.tvAction.setTextColor(textColor);
            this.flContainer.setOnClickListener(this.onClickRefresh);
            ViewBindingAdapters.setColorFilter(this.ivIcon, ViewDataBinding.getColorFromResource(this.ivIcon, R.color.white));
            this.cardView.setOnClickListener(this.onClickCard);
            this.tvSubmit.setOnClickListener(this.onClickSwitch);
            // The avatar URL is read from the session only during a full rebind, so a later change
            // shows only after invalidateAll.
            ImageBindingAdapter.loadImage(this.ivAvatar, UserSession.getInstance().getAvatarUrl(), AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_avatar), null);
            this.tvAvailable.setOnClickListener(this.onClickAvailable);
            this.tvFooterLeft.setOnClickListener(this.onClickFooterLeft);
            this.tvFooterRight.setOnClickListener(this.onClickFooterRight);
            this.tvFrozenLabel.setOnClickListener(this.onClickSubmit);
        }
        if ((dirtyFlags & 5124) != 0) {
            // tvAction takes its visibility from nearExpiredVisible and its text from
            // nearExpiredTips, each under its own bit, so either can update alone.
            ViewBindingAdapters.setVisible(this.tvAction, enabledValue);
        }
        if ((dirtyFlags & 4164) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, labelValue);
        }
        if ((dirtyFlags & 4100) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleLabel);
            TextViewBindingAdapter.setText(this.tvDescription, descriptionLabel);
            TextViewBindingAdapter.setText(this.tvFooterRight, footerRightLabel);
            TextViewBindingAdapter.setText(this.tvAvailableLabel, availableLabel);
            TextViewBindingAdapter.setText(this.tvFrozenLabel, frozenLabel);
            TextViewBindingAdapter.setText(this.tvEarnLabel, earnLabel);
        }
        if ((dirtyFlags & 4228) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, countValue);
        }
        if ((dirtyFlags & 4116) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, hintValue);
        }
        if ((dirtyFlags & 4102) != 0) {
            ViewBindingAdapters.setVisible(this.flSwitch, visibleValue);
        }
        if ((dirtyFlags & 4356) != 0) {
            // Adapter config and list are read in the same block, so they always reach the
            // RecyclerView as a pair; rvFirst shows couponList and rvSecond shows productList.
            BindingAdapters.bindRecyclerAdapter(this.rvFirst, itemListConfig, itemList, null);
        }
        if ((dirtyFlags & 4612) != 0) {
            ViewBindingAdapters.setVisible(this.flAvailable, loadingValue);
        }
        if ((dirtyFlags & 4108) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.rvSecond, recordsConfig, recordsList, null);
        }
        if ((dirtyFlags & 6148) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailableValue, subtitleValue);
        }
        if ((dirtyFlags & 4101) != 0) {
            TextViewBindingAdapter.setText(this.tvFrozenText, titleValue);
        }
        // Runs the header's pending bindings on every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.titleView);
    }
}
