/*
 * Holds a caption, a list of image URLs and a start index; a click opens the image preview screen
 * on that index of the full list, using the clicked view's context.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.zalrimex.app.view.activity.ImagePreviewActivity;

import java.util.ArrayList;

public class ImagePreviewItem {

    public String caption;
    public ArrayList<String> imageUrls;
    public int position;

    public ImagePreviewItem(String caption, ArrayList<String> imageUrls, int position) {
        this.caption = caption;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    public void onImageClick(View v) {
        ImagePreviewActivity.start(v.getContext(), position, imageUrls);
    }
}
