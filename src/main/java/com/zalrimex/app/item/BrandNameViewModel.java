/*
 * Row model for one brand entry: the constructor stores the brand in an observable field that the
 * item_brand_name layout reads, and openDetail starts the brand detail screen with that brand.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BareBinding;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.view.activity.BrandDetailActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class BrandNameViewModel extends BaseViewModel<BindingHolder<BareBinding>> {

  public ObservableField<BrandsEntity.BrandsItem.Brand> brand = new ObservableField<>();

  private BrandNameViewModel(){}
  public BrandNameViewModel(BrandsEntity.BrandsItem.Brand brand) {
    super();
    this.brand.set(brand);
  }

  /**
   * Reads the field at click time, so a brand set later through the public field is the one that
   * opens.
   */
  public void openDetail() {
    BrandDetailActivity.start(getContext(), brand.get());
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_brand_name;
  }

  @Override
  public void onViewBound(View view) {}
}
