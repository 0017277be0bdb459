/*
 * View model for a row in a list of collected round tables. The constructor copies the comment
 * count, collect count, collected state and the pk and vote flags from the entity, and those flags
 * then pick the text and color of the title tag. Deleting goes from a confirm dialog to the
 * delete-collect request, and afterDeleteAction runs when that request succeeds.
 */
package com.zalrimex.app.item;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.IconRowBinding;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.RoundTableEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.view.widget.FilledTagSpan;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.action.Action;

import text.span.builder.CouponText;

public class RoundTableCollectViewModel extends BaseViewModel<ViewInterface<IconRowBinding>>
    implements DiffItem<RoundTableCollectViewModel> {

  public ObservableField<RoundTableEntity> roundTable = new ObservableField<>();

  public ObservableField<String> commentsCount = new ObservableField<>();

  public ObservableField<String> collectCount = new ObservableField<>();

  /**
   * Boxed Boolean that starts at false; updateCollectState sets it from is_collect.
   */
  public ObservableField<Boolean> collected = new ObservableField<>(false);

  public ObservableBoolean pk = new ObservableBoolean();

  public ObservableBoolean vote = new ObservableBoolean();

  /**
   * Set by the owner and run once the delete request succeeds; when it is null nothing happens
   * after the delete.
   */
  public io.reactivex.functions.Action afterDeleteAction;

  private int getTypeColor() {
    // pk wins over vote when both are set; with neither, the theme main color and the round-table
    // label are used.
    if (pk.get()) {
      return ResourceHelper.getColor(R.color.color_ff5672);
    } else if (vote.get()) {
      return ResourceHelper.getColor(R.color.color_606cfd);
    }
    return ThemeManager.getInstance().getMainColor();
  }

  private String getTypeTitle() {
    if (pk.get()) {
      return getString(R.string.str_pk);
    } else if (vote.get()) {
      return getString(R.string.str_vote);
    }
    return getString(R.string.str_round_table);
  }

  private void bindEmpty() {

  }

  private void bindCounts() {
    commentsCount.set(String.valueOf(roundTable.get().getComments_count()));
    pk.set(roundTable.get().isPk());
    vote.set(roundTable.get().isVote());
    updateCollectState();
  }

  /**
   * The response body is not inspected: any result that reaches onNext counts as success.
   */
  private void onDeleteResult(HttpResult result) throws Exception {
    if (afterDeleteAction != null) {
      afterDeleteAction.run();
    }
  }

  private void onDeleteConfirmed() {
    deleteRoundTable();
  }

  private void showDeleteDialog() {
    MessageDialog.Builder builder = new MessageDialog.Builder(getContext());

    builder.setMessage(R.string.str_delete_collect_hint);
    builder.setCancelText(R.string.str_cancel_delete_product);
    builder.setConfirmText(R.string.str_accept);
    // Only the confirm action starts the delete request.
    builder.setConfirmAction(() -> onDeleteConfirmed());
    builder.setShowCancel(true);

    builder.build().show();
  }

  public CouponText getTitleSpannable() {
    CouponText title = new CouponText();
    // A filled tag with the type label and color comes first, then the title in bold.
    title.append(getTypeTitle(), new FilledTagSpan(getTypeColor()));
    title.append(roundTable.get().getTitle(), new StyleSpan(Typeface.BOLD));
    return title;
  }

  @Override
  public void onViewBound(View view) {
    bindEmpty();
  }

  @Override
  public RoundTableCollectViewModel getDiffCompareObject() {
    return getSelf();
  }

  @Override
  public boolean isDataEquals(RoundTableCollectViewModel other) {
    return other.equals(this);
  }

  public void onDeleteClick() {
    showDeleteDialog();
  }

  public RoundTableCollectViewModel(RoundTableEntity roundTable) {
    this.roundTable.set(roundTable);
    bindCounts();
  }


  /**
   * Public so callers can refresh the count and the collected flag after changing the entity; an
   * is_collect of 1 means collected, and any other value, such as 0 or 2, clears it.
   */
  public void updateCollectState() {
    collectCount.set(String.valueOf(roundTable.get().getCollect_count()));
    if (1 == roundTable.get().getIs_collect()) {
      collected.set(true);
    } else {
      collected.set(false);
    }
  }

  public View.OnClickListener getDetailClickListener() {
    return new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        RoundTableDetailActivity.start(getContext(), roundTable.get().getId());
      }
    };
  }

  public void deleteRoundTable() {
    // The loading dialog is shown before subscribing, and doFinally dismisses it on success, error
    // or disposal. Errors go to an empty consumer, so a failed delete only closes the dialog and
    // afterDeleteAction does not run.
    LoadingDialog.INSTANCE.showById(getContext(), R.string.str_deleting);
    addDisposable(RoundTableApi.getInstance().delCollect(roundTable.get().getId())
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .doFinally(new io.reactivex.functions.Action() {
          @Override
          public void run() throws Exception {
            LoadingDialog.INSTANCE.dismiss();
          }
        })
        .subscribe(
            result -> onDeleteResult(result),
            e -> {
            }));
  }

  public RoundTableCollectViewModel getSelf() {
    return this;
  }

  @Override
  public int getItemLayoutId() {
    return R.layout.item_round_table_collect;
  }
}
