/*
 * Fills one exchange-record row, showing a thumbnail, time, status, quantity, discount text and
 * name from an ExchangeRecordPresenter and its record. Dirty bits decide the work:
 * setExchangeRecord sets 0x1 and invalidateAll sets 0x2, and executeBindings refreshes the record
 * views for either bit, while theme color and the click listener are refreshed only on 0x2. No
 * observable is registered, so only these two calls schedule a rebind. A click on the row layout
 * goes through a PositionClickListener back to _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.points.ExchangeRecordEntity;
import com.zalrimex.app.item.ExchangeRecordPresenter;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.util.ProductSpans;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class ExchangeRecordItemBinding extends ItemInfoBinding  implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means a new presenter and 0x2 a full invalidation; starting at -1 marks both.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout exchangeLayout;
    private final android.widget.TextView exchangeTimeText;
    private final android.widget.TextView exchangeNameText;
    /**
     * Built once in the constructor with this binding as its callback and source id 1.
     */
    private final View.OnClickListener mCallback1;

    public ExchangeRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ExchangeRecordPresenter viewModel = this.viewModel;



        // sourceId and the clicked view are ignored; a click with no presenter set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openOrderDetail();
        }

    }
    /**
     * The presenter is stored without registering for its changes, so later changes inside it show
     * only after this is called again or after invalidateAll.
     */
    public void setExchangeRecord(ExchangeRecordPresenter ExchangeRecord) {
        this.viewModel = ExchangeRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable picassoPlaceholder = null;
        java.lang.String exchangeNumText = null;
        com.zalrimex.app.entity.points.ExchangeRecordEntity.RowsDTO item = null;
        double itemExchangePrice = 0.0;
        java.lang.String itemLinkName = null;
        java.lang.String itemExchangeTime = null;
        java.lang.CharSequence discountText = null;
        int itemExchangeNum = 0;
        int itemExchangePoints = 0;
        java.lang.String itemLinkImageUrl = null;
        java.lang.String itemCurrencySymbol = null;
        int promotionColor = 0;
        com.zalrimex.app.item.ExchangeRecordPresenter viewModel = this.viewModel;
        java.lang.String viewModelStatusText = null;

        // The promotion color is read only on a full invalidation, not when the presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ThemeManager.getInstance().getPromotionColor()
            promotionColor = ThemeManager.getInstance().getPromotionColor();
        }

        // Mask 0x3 matches either bit, so a new presenter or an invalidation re-reads the
        // placeholder and every record field.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ThemeManager.getInstance().getPlaceholderDrawable()
            picassoPlaceholder = ThemeManager.getInstance().getPlaceholderDrawable();

                if (viewModel != null) {
                    // read viewModel.item
                    item = viewModel.record;
                    // read viewModel.getStatusText()
                    viewModelStatusText = viewModel.getStatusText();
                }


                // With no presenter or record, the fields keep their defaults, so the quantity
                // shows as "x0", the text views receive null, and the discount text is built from
                // 0, 0.0 and null.
                if (item != null) {
                    // read item.linkImageUrl
                    itemLinkImageUrl = item.getLinkImageUrl();
                    // read item.exchangePrice
                    itemExchangePrice = item.getExchangePrice();
                    // read item.linkName
                    itemLinkName = item.getLinkName();
                    // read item.exchangeTime
                    itemExchangeTime = item.getExchangeTime();
                    // read item.currencySymbol
                    itemCurrencySymbol = item.getCurrencySymbol();
                    // read item.exchangePoints
                    itemExchangePoints = item.getExchangePoints();
                    // read item.exchangeNum
                    itemExchangeNum = item.getExchangeNum();
                }
            // read ("x") + (item.exchangeNum)
            exchangeNumText = "x" + itemExchangeNum;
            // read ProductSpans.getDiscountText(item.exchangePoints, item.exchangePrice, item.currencySymbol)
            discountText = ProductSpans.buildDiscountText(itemExchangePoints, itemExchangePrice, itemCurrencySymbol);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same theme drawable is passed for both drawable arguments of the image adapter.
            ImageBindingAdapter.setImageUrl(this.thumbnail, itemLinkImageUrl, picassoPlaceholder, picassoPlaceholder);
            TextViewBindingAdapter.setText(this.exchangeTimeText, itemExchangeTime);
            TextViewBindingAdapter.setText(this.exchangeNameText, viewModelStatusText);
            TextViewBindingAdapter.setText(this.titleText, exchangeNumText);
            TextViewBindingAdapter.setText(this.subtitleText, discountText);
            TextViewBindingAdapter.setText(this.priceText, itemLinkName);
        }
        // The listener and color depend on nothing the presenter supplies, so they are applied
        // only on invalidation, which the constructor always triggers once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.exchangeLayout.setOnClickListener(mCallback1);
            this.subtitleText.setTextColor(promotionColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone also satisfies the 0x3 mask, so invalidation refreshes theme and
            // record views alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BindingIds.VIEW_MODEL == variableId) {
            setExchangeRecord((ExchangeRecordPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ExchangeRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout maps to seven views; four go to the superclass with zero observable fields,
        // and bindings[0], [5] and [6] stay here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        this.exchangeLayout = (RelativeLayout) bindings[0];
        this.exchangeLayout.setTag(null);
        this.exchangeTimeText = (TextView) bindings[5];
        this.exchangeTimeText.setTag(null);
        this.exchangeNameText = (TextView) bindings[6];
        this.exchangeNameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first bind pass attaches a listener
        // that already exists.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }
}
