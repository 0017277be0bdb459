/*
 * Abstract binding base holding an included title binding typed as HeaderViewModel and a value
 * TextView, with a bindable RoundTableCommentItem left for subclasses to set.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.item.RoundTableCommentItem;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class LinearTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewModel includeTitle;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected RoundTableCommentItem viewModel;

  protected LinearTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, HeaderViewModel includeTitle, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields take the constructor's arguments as passed.
    this.includeTitle = includeTitle;
    this.valueText = valueText;
  }
}
