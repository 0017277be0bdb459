/*
 * Holds a title, a list of image URLs and a start position, and on click opens the image preview
 * screen at that position over those URLs; the title is stored but never passed on.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.zalrimex.app.view.activity.ImagePreviewActivity;

import java.util.ArrayList;

public class ImagePreviewClick {
    public int position;
    public ArrayList<String> imageUrls;
    public String title;

    public ImagePreviewClick(String title, ArrayList<String> urls, int position) {
        this.title = title;
        this.imageUrls = urls;
        this.position = position;
    }

    public void openPreview (View view) {
        ImagePreviewActivity.start(view.getContext(), position, imageUrls);
    }
}
