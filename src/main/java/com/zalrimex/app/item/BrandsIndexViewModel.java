/*
 * Row model for one letter of a brand index: title holds the letter, selected marks the letter as
 * enabled, and highlighted marks the current one, and the two flags together decide the text
 * color; clicks go to an action the owner supplies.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SimpleItemBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.vmodel.BaseViewModel;

public class BrandsIndexViewModel extends BaseViewModel<BindingHolder<SimpleItemBinding>> {

  public ObservableField<String> title = new ObservableField<>();
  public ObservableBoolean selected = new ObservableBoolean();
  public ObservableBoolean highlighted = new ObservableBoolean();

  private Action clickAction;

  @Override
  public void onViewBound(View view) {

  }

  /**
   * Does nothing until setClickAction has supplied an action.
   */
  public void runClick() {
    if (clickAction != null) {
      clickAction.call();
    }
  }

  public void setClickAction(Action clickAction) {
    this.clickAction = clickAction;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted.set(highlighted);
    notifyChange();
  }

  public String getTitle() {
    return title.get();
  }

  @Bindable
  public int getTextColor() {
    // Enabled and highlighted gives white, enabled alone gives 333333, and a disabled letter stays
    // dddddd whatever highlighted is.
    if (selected.get()) {
      return getColor(highlighted.get() ? R.color.white : R.color.color_333333);
    } else {
      return getColor(R.color.color_dddddd);
    }
  }

  private BrandsIndexViewModel(){}
  public BrandsIndexViewModel(String letter, boolean enabled) {
    super();
    this.title.set(letter);
    this.selected.set(enabled);
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_brands_index;
  }
}
