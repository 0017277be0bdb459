/*
 * Renders one after-sale list row: a PostSaleListItemViewModel supplies observable texts, flags
 * and a product list, which are copied into text views, view visibility and a nested RecyclerView.
 * Setting the model, invalidating, or a change in any registered observable only sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose masks they hit. Each observable is registered under a
 * local id n whose handler sets bit 1<<n, so registration ids and bits must stay paired. Clicks on
 * the row and on the action text go back to the current model through one position callback.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.PostSaleProductItemViewModel;
import com.zalrimex.app.item.PostSaleListItemViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.BindingAdapters;
import text.span.builder.CouponText;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds one PostSaleListItemViewModel row to its views and the nested RecyclerView. Each observed
 * source owns one bit of dirtyFlags: 1 productItems, 2 statusText, 4 processTypeText, 8
 * statusHint, 16 actionVisible, 32 the model itself, 64 countdownText, 128 countdownVisible, and
 * 256 for a full rebind.
 */
public class RecyclerPageBinding extends RecyclerBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both static tables stay null because the layout has no includes and no extra id map, so
     * mapBindings only resolves the nine tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Calls _internalCallbackOnClick with source id 1, which forwards to onDetailClick. It is
     * attached to containerLayout.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Source id 2, forwarded to onActionClick. It is attached to actionText.
     */
    private final View.OnClickListener clickListener;
    private final LinearLayout containerLayout;
    private final View divider;
    private final LinearLayout detailLayout;
    /**
     * Pending-change bits, read and written only inside synchronized (this). Zero means there is
     * nothing to rebind.
     */
    private long dirtyFlags;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView priceText;
    private final TextView statusText;
    private final TextView actionText;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 must match the view slots the private constructor reads from bindings, indexes 0
        // through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids (0 to 7) this binding registers. bindings[3] is
        // the nested list, handed to the superclass as recycler.
        super(bindingComponent, root, 8, (RecyclerView) bindings[3]);
        // All bits are set so the binding starts dirty. invalidateAll below then replaces this
        // with the single full-rebind bit 256.
        this.dirtyFlags = -1;
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.detailLayout = (LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 2);
        this.clickCallback = new PositionClickListener(this, 1);
        // Schedules the first full pass, so every view, both listeners and the theme color are set
        // before the row is shown.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int themeColor;
        ObservableArrayList observableArrayList;
        CouponText amountText;
        CouponText countdownText;
        RecyclerConfig recyclerConfig;
        String status;
        String processType;
        String statusHint;
        boolean countdownVisible;
        boolean actionVisible;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostSaleListItemViewModel model = this.model;
        // The theme color is fetched only on a full rebind. On partial passes it stays 0, but it
        // is also not applied, because it is used only under the same 256 test.
        if ((256 & dirtyFlags) != 0) {
            themeColor = ThemeManager.getInstance().getThemeColor();
        } else {
            themeColor = 0;
        }
        // 511 covers all nine bits. With none set, every value keeps its null or false default and
        // no setter below runs.
        if ((511 & dirtyFlags) != 0) {
            // 289 is bits 256, 32 and 1, so the product list and its config are re-read on a full
            // rebind, a model swap or a list change. Registering under id 0 moves the listener to
            // the new list, or drops it when the model is null.
            if ((289 & dirtyFlags) != 0) {
                if (model != null) {
                    observableArrayList = model.productItems;
                } else {
                    observableArrayList = null;
                }
                updateRegistration(0, observableArrayList);
                if (model != null) {
                    recyclerConfig = model.productListConfig;
                } else {
                    recyclerConfig = null;
                }
            } else {
                observableArrayList = null;
                recyclerConfig = null;
            }
            // Example: a change to statusText sets bit 2 through onChangeName. 290 & 2 is
            // non-zero, so this branch runs and phoneText is updated below, while masks such as
            // 292 or 288 miss and leave the other views alone.
            if ((290 & dirtyFlags) != 0) {
                ObservableField observableField;
                if (model != null) {
                    observableField = model.statusText;
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    status = (String) observableField.get();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((292 & dirtyFlags) != 0) {
                ObservableField observableField2;
                if (model != null) {
                    observableField2 = model.processTypeText;
                } else {
                    observableField2 = null;
                }
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    processType = (String) observableField2.get();
                } else {
                    processType = null;
                }
            } else {
                processType = null;
            }
            // The amount text is built only on a model swap or a full rebind (288 = 256 + 32).
            // Changes to the observable fields never rebuild it.
            if ((288 & dirtyFlags) != 0 && model != null) {
                amountText = model.buildAmountText();
            } else {
                amountText = null;
            }
            if ((296 & dirtyFlags) != 0) {
                ObservableField observableField3;
                if (model != null) {
                    observableField3 = model.statusHint;
                } else {
                    observableField3 = null;
                }
                updateRegistration(3, observableField3);
                if (observableField3 != null) {
                    statusHint = (String) observableField3.get();
                } else {
                    statusHint = null;
                }
            } else {
                statusHint = null;
            }
            if ((304 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (model != null) {
                    observableBoolean = model.actionVisible;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(4, observableBoolean);
                // A missing model or field yields false, which hides detailLayout below.
                if (observableBoolean != null) {
                    actionVisible = observableBoolean.get();
                } else {
                    actionVisible = false;
                }
            } else {
                actionVisible = false;
            }
            // 352 is bits 256, 64 and 32. The countdown text is registered under id 6 to match bit
            // 64.
            if ((352 & dirtyFlags) != 0) {
                ObservableField observableField4;
                if (model != null) {
                    observableField4 = model.countdownText;
                } else {
                    observableField4 = null;
                }
                updateRegistration(6, observableField4);
                if (observableField4 != null) {
                    countdownText = (CouponText) observableField4.get();
                } else {
                    countdownText = null;
                }
            } else {
                countdownText = null;
            }
            // 416 pairs id 7 with bit 128. This one flag drives the visibility of both divider and
            // statusText.
            if ((416 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean2;
                if (model != null) {
                    observableBoolean2 = model.countdownVisible;
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(7, observableBoolean2);
                if (observableBoolean2 != null) {
                    countdownVisible = observableBoolean2.get();
                } else {
                    countdownVisible = false;
                }
            } else {
                countdownVisible = false;
            }
        } else {
            processType = null;
            countdownText = null;
            status = null;
            observableArrayList = null;
            recyclerConfig = null;
            statusHint = null;
            amountText = null;
            countdownVisible = false;
            actionVisible = false;
        }
        // The listeners and the theme color do not depend on the model, so they are set only on a
        // full rebind. The listeners read this.model when clicked, so a model swap needs no
        // re-attach.
        if ((256 & dirtyFlags) != 0) {
            this.containerLayout.setOnClickListener(this.clickCallback);
            this.priceText.setTextColor(themeColor);
            this.actionText.setOnClickListener(this.clickListener);
        }
        // Views receive values by mask, not by matching names: processType goes to nameText,
        // status to phoneText, countdownText to statusText and statusHint to actionText.
        if ((292 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, processType);
        }
        if ((290 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, status);
        }
        if ((288 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceText, amountText);
        }
        if ((416 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.divider, countdownVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.statusText, countdownVisible);
        }
        if ((304 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.detailLayout, actionVisible);
        }
        if ((352 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusText, countdownText);
        }
        if ((296 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionText, statusHint);
        }
        // Runs on the same bits that refreshed recyclerConfig and the list, so the adapter always
        // gets both values from one read. When there is no model, both values are passed as null.
        if ((dirtyFlags & 289) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recycler, recyclerConfig, observableArrayList, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction and after a field change
        // that has not yet been executed.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Registers the model under id 5, so a whole-model notification sets bit 32 through
     * onChangeViewModel. Bit 32 is in every mask except the full-rebind-only block, so all
     * model-derived views refresh while listeners and the theme color stay as they are. A null
     * model empties the texts and hides the flag-driven views.
     */
    public void setViewModel(@Nullable PostSaleListItemViewModel viewModel) {
        updateRegistration(5, viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 256 lies in every mask and other bits would add nothing
        // to a full pass.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Only the view-model variable id is accepted. Any other id returns false, telling the caller
     * the variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BindingIds.VIEW_MODEL:
                setViewModel((PostSaleListItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps local ids to handlers in the same order as the updateRegistration calls. Returning true
     * marks the binding dirty and leads the base class to schedule a rebind; false ignores the
     * event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeList((ObservableArrayList) object, fieldId);
            case 1:
                return onChangeName((ObservableField) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeLabel((ObservableField) object, fieldId);
            case 4:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModel((PostSaleListItemViewModel) object, fieldId);
            case 6:
                return onChangeStatus((ObservableField) object, fieldId);
            case 7:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reacts only to BindingIds.ALL; a notification for any other field id returns false and
     * leaves the row unchanged. Every handler below follows the same rule.
     */
    private boolean onChangeList(ObservableArrayList<PostSaleProductItemViewModel> observableArrayList, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 here has the same effect on views as calling setViewModel again with the same model,
     * without touching the registration.
     */
    private boolean onChangeViewModel(PostSaleListItemViewModel postSaleItemViewModel4, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeStatus(ObservableField<CouponText> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Source id 1 comes from the row container and 2 from actionText, per the ids given to the two
     * PositionClickListener instances. Clicks while no model is set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PostSaleListItemViewModel model;
        boolean hasModel = true;
        switch (sourceId) {
            case 1:
                model = this.model;
                if (model == null) {
                    hasModel = false;
                }
                if (hasModel) {
                    model.onDetailClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                model = this.model;
                if (model == null) {
                    hasModel = false;
                }
                if (hasModel) {
                    model.onActionClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
