/*
 * A LinearLayout that inflates its own data-bound layout and sets itself as that layout's view
 * model. It loads a floating icon with Glide and resizes it to a fixed width with height following
 * the image's aspect ratio. A click opens the configured link and records a marketing click for
 * the set content. close hides the view and notifies the close listener. setStatus slides the view
 * horizontally when the requested state changes.
 */
package com.zalrimex.app.viewmodel.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrimex.app.binding.HomeFloatBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.utils.core.ResourceHelper;
import io.reactivex.functions.Consumer;

public class HomeFloatViewVModel extends LinearLayout {

    /**
     * Bound visibility flag; it starts hidden, show sets it and close clears it.
     */
    public ObservableBoolean visible = new ObservableBoolean(false);
    /**
     * Last state passed to setStatus. It starts true, so an initial setStatus(true) does not
     * animate.
     */
    private boolean shown = true;
    /**
     * Target icon width in pixels, taken from the 50dp dimension.
     */
    private int iconSize = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50);
    private HomeFloatBinding binding;
    private Consumer<Boolean> closeClickListener;
    private String imageLink;
    private HomeContentEntity content;


    public HomeFloatViewVModel(Context context) {
        this(context, null);
    }

    public HomeFloatViewVModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFloatViewVModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is inflated and attached to this layout in the constructor, so getIvView
        // returns the bound image view from then on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_float, this, true);
        binding.setViewModel(this);
    }

    private void loadImage(String imageUrl) {
        // The same default drawable serves as placeholder and error image, so a failed load still
        // shows an icon.
        RequestBuilder requestBuilder = Glide.with(getIvView())
                .load(imageUrl)
                .placeholder(R.drawable.ic_default_float_view)
                .error(R.drawable.ic_default_float_view);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide apply the error drawable itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // keep the configured width and follow the image's aspect ratio
                float widthHeightRatio = ((float) resource.getIntrinsicWidth()) / ((float) resource.getIntrinsicHeight());
                // Width is fixed and height is width divided by the ratio. For example, a 200 by
                // 100 image gives a ratio of 2.0, so the height becomes half of iconSize.
                int width = iconSize;
                int height = (int) (width / widthHeightRatio);
                ViewGroup.LayoutParams layoutParams = getIvView().getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                getIvView().setLayoutParams(layoutParams);
                // Returning false lets Glide still set the loaded drawable on the image view after
                // the layout params are changed.
                return false;
            }
        });
        requestBuilder.into(getIvView());
    }

    private void sendClickSensorsData() {
        try {
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();
            // Nothing is tracked until setContent has supplied content; any tracking exception is
            // printed rather than thrown.
            if (content != null){
                marketingClickInfo.setMarketClass(content.getName());
                marketingClickInfo.setName(content.getRemark());
                SensorsTracker.trackMarketingClick(marketingClickInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ImageView getIvView() {
        if (binding == null)
            return null;
        return binding.imageView;
    }

    public void close() {
        visible.set(false);
        try {
            // The listener is always passed true. Consumer.accept may throw, so exceptions are
            // caught and printed after visibility has already been cleared.
            if (closeClickListener != null) {
                closeClickListener.accept(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        visible.set(true);
    }

    public void onClick(View view) {
        // With a null or empty link the click does nothing. Otherwise the link opens first, and
        // then the click is tracked.
        if (!TextUtils.isEmpty(imageLink)) {
            PageRouter.openLink(view.getContext(), imageLink);
            sendClickSensorsData();
        }
    }

    public void setCloseClickListener(Consumer<Boolean> closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setContent(HomeContentEntity content) {
        this.content = content;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    /**
     * Loading starts immediately, so the image view must already be inflated, which the
     * constructor ensures.
     */
    public void setImageUrl(String imageUrl) {
        loadImage(imageUrl);
    }

    public void setStatus(boolean status) {
        if (shown != status) {
            // True slides the view back to a translationX of 0; false shifts it right by the 35dp
            // dimension. The move animates over 500 ms, and only when the status differs from the
            // last one.
            int dimenRes = status ? R.dimen.dp_0 : R.dimen.dp_35;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", ResourceHelper.getDimensionPixelOffset(dimenRes));
            objectAnimator.setDuration(500);
            objectAnimator.start();
        }
        // The status is stored even when unchanged, so repeated calls with the same value never
        // restart the animation.
        shown = status;
    }

}
