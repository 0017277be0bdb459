/*
 * A banner view model that puts its items into a ViewPager created in onViewBound and added to the
 * bound frame. A single Runnable turns the pages, and scheduleTurn posts it again on every page
 * selection. The pending turn is removed when the lifecycle reaches destroy. The Builder is held,
 * not copied, so the banner reads its settings at bind and turn time.
 */
package io.pritatec.viewmodel.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.R;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.adapter.ViewModelPagerAdapter;

/**
 * A banner: its item view models shown as the pages of a pager in the include_banner_view_model
 * frame. With auto play it turns to the next page every interval milliseconds; with loop it goes
 * from the last page back to the first, else it stops there. Built through Builder.
 */
public class BannerViewModel extends BaseViewModel<BindingHolder<?>> {

    /**
     * Read live on each bind and each turn, so a builder setter called after build still changes
     * the banner.
     */
    private final Builder builder;
    private ViewPager viewPager;
    /**
     * One Runnable instance, so removeCallbacks can find and cancel the turn that was posted.
     */
    private final Runnable autoTurn = this::turnPage;

    private BannerViewModel(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_banner_view_model;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onViewBound(View view) {
        FrameLayout frame = (FrameLayout) view;
        // Height precedence is the resource first, then pixels, then MATCH_PARENT. Example:
        // heightRes 0 and height 300 give a 300 pixel pager.
        int height = builder.heightRes != 0 ? ResourceHelper.getDimensionPixelOffset(builder.heightRes)
                : builder.height != 0 ? builder.height : ViewGroup.LayoutParams.MATCH_PARENT;
        viewPager = new ViewPager(frame.getContext());
        viewPager.setId(View.generateViewId());
        frame.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Pages are children of the given parent, or of the banner itself when the parent is null.
        ViewModelPagerAdapter adapter = new ViewModelPagerAdapter(builder.parent != null ? builder.parent : this);
        adapter.setItems(builder.items);
        // Keeps every page alive off screen. Example: 5 items give a limit of 5, and an empty list
        // still gives 1.
        viewPager.setOffscreenPageLimit(Math.max(1, builder.items.size()));
        viewPager.setAdapter(adapter);
        // Every selection, by swipe or by auto turn, restarts the timer, so a manual swipe delays
        // the next turn by a full interval.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.onPageSelectedListener != null) {
                    builder.onPageSelectedListener.call(position);
                }
                scheduleTurn();
            }
        });
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                viewPager.removeCallbacks(autoTurn);
            }
        });
        // Starts the first countdown once the pager is ready.
        scheduleTurn();
    }

    private void scheduleTurn() {
        // Removing first keeps at most one turn pending.
        viewPager.removeCallbacks(autoTurn);
        // With auto play off, or with fewer than two items, nothing is posted.
        if (builder.autoPlay && builder.items.size() > 1) {
            viewPager.postDelayed(autoTurn, builder.interval);
        }
    }

    private void turnPage() {
        // Example: 3 items with page 2 shown give next = 3, which is at least the size. With loop
        // it wraps to 0. Without loop it returns, and because no page gets selected, no further
        // turn is scheduled.
        int next = viewPager.getCurrentItem() + 1;
        if (next >= builder.items.size()) {
            if (!builder.loop) {
                return;
            }
            next = 0;
        }
        // The smooth scroll fires onPageSelected, which schedules the following turn.
        viewPager.setCurrentItem(next, true);
    }

    public static class Builder {

        private final BaseViewModel<?> parent;
        private final List<BaseViewModel> items = new ArrayList<>();
        private int heightRes;
        private int height;
        private boolean autoPlay;
        private boolean loop;
        /**
         * Default interval in milliseconds.
         */
        private long interval = 3000;
        private Action1<Integer> onPageSelectedListener;

        /**
         * parent is the view model the banner's pages are children of.
         */
        public Builder(BaseViewModel<?> parent) {
            this.parent = parent;
        }

        public Builder setHeightRes(int heightRes) {
            this.heightRes = heightRes;
            return this;
        }

        /** Height in pixels, used when no height resource is set. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setItems(List<? extends BaseViewModel> items) {
            // The items are copied into the builder's own list, so later changes to the passed
            // list are not seen.
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        /**
         * Told the position of each page that becomes selected.
         */
        public Builder setOnPageSelectedListener(Action1<Integer> listener) {
            this.onPageSelectedListener = listener;
            return this;
        }

        public BannerViewModel build() {
            return new BannerViewModel(this);
        }
    }
}
