/*
 * Drives one tab in a main tab bar: an image that can switch to an alternate image, plus a badge
 * count shown through an embedded BadgeViewModel. The badge model is built once per instance,
 * capped at 99 and with no plus sign. Image and flag setters only store their values until the
 * view exists, because getImageView returns null before binding. onViewBound then binds the badge
 * and loads whichever image showAlt selects, so setters may be called before or after binding.
 */
package com.zalrimex.app.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.zalrimex.app.binding.FrameImageBinding;
import com.zalrimex.app.viewmodel.view.BadgeViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class TabItemViewModel extends BaseViewModel<BindingHolder<FrameImageBinding>> {

    /**
     * Built during field initialisation, so it exists before any setter or bind call.
     */
    private BadgeViewModel tabModel = createTabModel();

    private Object image;
    private Object altImage;

    public boolean showAlt;

    public TabItemViewModel(int index) {
        new ObservableField<>();
    }

    public TabItemViewModel() {
        new ObservableField<>();
    }

    private BadgeViewModel createTabModel() {
        BadgeViewModel tabModel = new BadgeViewModel();
        tabModel.setMaxCount(99);
        tabModel.setShowPlus(false);
        return tabModel;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewBound(View v) {
        ViewPagerBinder.bind(getViewInterface().getBinding().frame, this, tabModel);
        if (getImageView() != null) {
            loadImage(this.showAlt ? this.altImage : this.image, getImageView());
        }
    }

    /**
     * Null when the view or its binding is not yet attached; callers skip loading in that case.
     */
    private ImageView getImageView() {
        if (getViewInterface() == null) {
            return null;
        }
        if (getViewInterface().getBinding() == null) {
            return null;
        }
        return getViewInterface().getBinding().image;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_tab_main;
    }

    /**
     * Stores the flag and, if the view is bound, reloads at once; e.g. true with altImage set
     * shows altImage.
     */
    public void setShowAlt(boolean showAlt) {
        this.showAlt = showAlt;
        if (getImageView() != null) {
            loadImage(this.showAlt ? this.altImage : this.image, getImageView());
        }
    }

    /**
     * Passes the number to the badge as its count; the badge model applies the cap of 99.
     */
    public void setTabIndex(int count) {
        this.tabModel.setCount(count);
    }

    /**
     * Both images are stored even when unbound, so the next onViewBound loads the correct one.
     */
    public void setImages(Object image, Object altImage) {
        this.altImage = altImage;
        this.image = image;
        if (getImageView() != null) {
            loadImage(this.showAlt ? this.altImage : this.image, getImageView());
        }
    }

    public void onTabSelected(int index) {

    }

    /**
     * Glide loads the object as given, so a URL string or a drawable both work, scoped to the
     * image view's context.
     */
    private void loadImage(Object imgUrlOrDrawable, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(imgUrlOrDrawable)
                .into(imageView);
    }
}
