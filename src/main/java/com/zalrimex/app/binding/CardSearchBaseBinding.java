/*
 * Abstract binding base for a card-style search layout. The constructor takes the card, the search
 * input, an included page binding, a header view model and the search button, and keeps each in a
 * public final field for subclasses and callers. The bindable RoundTableCommentSubmitViewModel
 * starts null and is assigned outside this class.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.page.RoundTableCommentSubmitViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public abstract class CardSearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RefreshPageBaseBinding searchInclude;

  /**
   * Held as the HeaderViewModel instance that the subclass passes in; nothing here creates it.
   */
  @NonNull
  public final HeaderViewModel clickHandler;

  @NonNull
  public final TextView searchButton;

  @Bindable
  protected RoundTableCommentSubmitViewModel viewModel;

  protected CardSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, EditText searchEdit, RefreshPageBaseBinding searchInclude,
      HeaderViewModel clickHandler, TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.searchEdit = searchEdit;
    this.searchInclude = searchInclude;
    this.clickHandler = clickHandler;
    this.searchButton = searchButton;
  }
}
