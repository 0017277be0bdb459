/*
 * Row model for one child product inside a cart pack, shown in the children layout of a cart row;
 * openDetail opens that child product's detail screen.
 */
package com.zalrimex.app.item;

import android.text.TextUtils;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.OptionBinding;
import com.zalrimex.app.entity.ShopCartItemChildEntity;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.vmodel.BaseViewModel;

public class ShopCartPackViewModel extends BaseViewModel<BindingHolder<OptionBinding>>
    implements DiffItem<ShopCartItemChildEntity> {

  public ShopCartItemChildEntity cartChild;

  public String qtyText;

  public void openDetail(){
    ProductDetailActivity.start(getContext(), cartChild.getProductId());
  }

  public ShopCartPackViewModel(ShopCartItemChildEntity cartChild){
    this.cartChild = cartChild;
    // A plain String built once here, so later quantity changes on the entity are not reflected
    // and a new model is needed to show them.
    qtyText = getFormattedString(R.string.str_product_num_value, cartChild.getQty());
  }

  @Override
  public void onViewBound(View view) {
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_shop_cart_pack;
  }

  @Override
  public ShopCartItemChildEntity getDiffCompareObject() {
    // The child entity itself is the diff key that isDataEquals is later handed.
    return cartChild;
  }

  @Override
  public boolean isDataEquals(ShopCartItemChildEntity shopCartItemEntity) {
    // Children count as equal data when name, image URL, product id and quantity all match.
    boolean retValue = true;
    retValue = retValue && TextUtils.equals(shopCartItemEntity.getName(), cartChild.getName());
    retValue = retValue && TextUtils.equals(shopCartItemEntity.getImageUrl(), cartChild.getImageUrl());
    retValue = retValue && TextUtils.equals(shopCartItemEntity.getProductId(), cartChild.getProductId());
    retValue = retValue && (shopCartItemEntity.getQty() == cartChild.getQty());

    return retValue;
  }
}
