/*
 * Shows one home-page ad card whose height follows the loaded image's aspect ratio. The gradient
 * placeholder is built once in the constructor. On binding, the image engine loads the bitmap into
 * a custom target. While the model is still attached, that target resizes the card in a posted
 * step and then displays the URL into the image view. Clicks run the supplied action.
 */
package com.zalrimex.app.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrimex.app.binding.ItemHomeParallelAdvsBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.image.ImageHelper;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class HomeParallelAdsViewModel extends BaseViewModel<BindingHolder<ItemHomeParallelAdvsBinding>> {
    public Action clickAction;
    public String imageUrl;
    public int placeholderResId;
    public ObservableInt selectedPosition = new ObservableInt(-1);
    private Drawable placeholder;

    public HomeParallelAdsViewModel(String imageUrl, int placeholderResId, Action clickAction) {
        this.imageUrl = imageUrl;
        this.placeholderResId = placeholderResId;
        this.clickAction = clickAction;
        // Built once from placeholderResId, so later changes to that field do not affect the
        // placeholder used for loading.
        this.placeholder = getPlaceholder();
    }

    private ImageView getImageView() {
        return this.getViewInterface().getBinding().imageView;
    }

    private CardView getCardView() {
        return this.getViewInterface().getBinding().cardView;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_parallel_advs;
    }

    @Override
    public void onViewBound(View view) {
        loadImage();
    }

    private void loadImage() {
        ImageHelper.getInstance().getImageEngine().displayImageUrlWithTarget(
                getImageView(), imageUrl, placeholder, placeholder, new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A bitmap arriving after the row was detached is ignored, so a recycled
                        // view is not resized for another item.
                        if (!isAttached()) {
                            return;
                        }
                        // Posted to the card so the resize runs after layout, when
                        // getMeasuredWidth holds the card's real width.
                        getCardView().post(() -> resizeAndDisplay(resource));
                    }

                    @Override
                    public void onLoadCleared(Drawable errorDrawable) {
                        getImageView().setImageDrawable(null);
                    }

                    // Match the card height to the bitmap's aspect ratio, then show the image
                    private void resizeAndDisplay(Bitmap resource) {
                        // The cast requires the card to be a direct child of a RecyclerView.
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) getCardView().getLayoutParams();
                        // Height is width times bitmap height over bitmap width: a 1080 px card
                        // with a 750 by 500 bitmap gives 720 px.
                        layoutParams.height =
                                (int) ((float) (getCardView().getMeasuredWidth() * resource.getHeight()) / (float) resource.getWidth());
                        getCardView().setLayoutParams(layoutParams);
                        ImageView imageView = getImageView();
                        if (imageView != null) {
                            // After resizing, the URL is loaded again into the image view rather
                            // than setting the received bitmap directly.
                            ImageHelper.getInstance().getImageEngine().displayImageUrl(imageView, imageUrl, placeholder, placeholder);
                        }
                    }
                }
        );
    }

    public Drawable getPlaceholder() {
        return DrawableFactory.createGradientDrawable(this.placeholderResId);
    }

    public void runClickAction() {
        if (this.clickAction != null) {
            try {
                // Exceptions from the action are printed and swallowed.
                this.clickAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public HomeParallelAdsViewModel setPosition(int position) {
        selectedPosition.set(position);
        return this;
    }

}
