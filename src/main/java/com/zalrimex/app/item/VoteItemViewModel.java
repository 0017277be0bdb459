/*
 * Backs one option in a vote: its entity, its vote counts, and a progress bar whose pixel width is
 * the option's share of the votes. canVote depends on whether the option is selected or already
 * voted for, and it is recomputed whenever selected changes. The bar width first uses the screen
 * width minus 80dp and is recomputed once the root layout has been measured. The owner supplies
 * the tap and cancel behaviour through two public actions.
 */
package com.zalrimex.app.item;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.ConstraintCardBinding;
import com.zalrimex.app.entity.VoteItemEntity;
import com.zalrimex.app.util.ScreenUtils;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.log.Logger;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.BoundHolder;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class VoteItemViewModel extends BaseViewModel<BoundHolder<ConstraintCardBinding>> {
    public ObservableField<VoteItemEntity> vote = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean();
    public ObservableBoolean canVote = new ObservableBoolean();
    public ObservableBoolean anonymous = new ObservableBoolean();
    public ObservableBoolean highlighted = new ObservableBoolean();
    public ObservableBoolean voted = new ObservableBoolean();
    public ObservableFloat progress = new ObservableFloat();
    public ObservableInt totalVotes = new ObservableInt();
    public ObservableInt voteCount = new ObservableInt();
    public ObservableInt progressWidth = new ObservableInt();
    public io.reactivex.functions.Action onCancelAction;
    public io.reactivex.functions.Action onClickAction;
    /**
     * Pixel width of a full bar; estimated in the constructor and overwritten with the measured
     * root width after the first layout.
     */
    public int containerWidth;

    public VoteItemViewModel(int totalVote, int selectedVote, boolean anonymous, boolean highlighted, VoteItemEntity vote) {
        containerWidth = ScreenUtils.getScreenWidth(AppContext.get(), false) - ScreenUtils.dpToPx(AppContext.get(), 80.0F);
        this.totalVotes.set(selectedVote);
        this.voteCount.set(vote.getVote_count());
        this.vote.set(vote);
        this.highlighted.set(highlighted);
        this.anonymous.set(anonymous);
        this.voted.set(vote.is_vote());
        updateEnabled();
        // Keeps canVote in step with later selection changes; updateEnabled just above sets the
        // starting value.
        selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateEnabled();
            }
        });
    }

    private void updateEnabled() {
        // True when this option is selected or the user has already voted for it.
        canVote.set(selected.get() || voted.get());
    }


    public void runCancelAction() {
        // Runs the owner's cancel action if one is set; an exception from it is printed, not
        // passed on.
        if (onCancelAction != null) {
            try {
                onCancelAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshProgress() {
        updateProgress(false);
    }

    public void updateProgress(boolean animated) {
        // A total of zero gives a share of 0 instead of dividing by zero. E.g. 30 of 120 votes
        // gives 0.25, which is a 100px bar in a 400px container.
        if (totalVotes.get() != 0) {
            progress.set((float) voteCount.get() / totalVotes.get());
        } else {
            progress.set(0);
        }

        int progressPx = (int) (containerWidth * progress.get());
        Logger.e(vote.get().getTitle() + " ,tempViewProgressWidth: " + progressPx + ", clyProductWidth " + containerWidth + " , " + progress.get());
        if (!animated) {
            progressWidth.set(progressPx);
        } else {
            // Animated mode emits 101 ticks 10ms apart and sets the width to 0%, 1% … 100% of the
            // target on the main thread, taking about one second; e.g. a 100px target is 50px at
            // tick 50.
            addDisposable(Flowable.interval(0L, 10L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).take(101L).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long v) throws Exception {
                    progressWidth.set((int) (progressPx * v / 100L));

                }
            }, Throwable::printStackTrace));

        }

        // Dims the divider to 12% opacity once the user has voted; needs a bound view.
        if (voted.get()) {
            getViewInterface().getBinding().dividerView.setAlpha(0.12f);
        } else {
            getViewInterface().getBinding().dividerView.setAlpha(1f);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_detail_vote;
    }

    @Override
    public void onViewBound(View view) {

        ConstraintLayout rootLayout = getViewInterface().getBinding().rootLayout;
        // The first pass uses the estimated width. The listener removes itself after one layout
        // and recomputes with the measured width, so it runs once per binding.
        refreshProgress();
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        containerWidth = rootLayout.getWidth();
                        refreshProgress();
                    }
                });

    }

    public View.OnClickListener createClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Runs the owner's click action if one is set; an exception from it is printed.
                if (onClickAction != null) {
                    try {
                        onClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
