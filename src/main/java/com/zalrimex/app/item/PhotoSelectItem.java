/*
 * Represents one photo in a selection grid, carrying its selected flag and two callbacks supplied
 * by the owner. Clicks pass the item itself to clickCallback, and clearIfSelected calls
 * clearCallback only for a selected item. Either callback may be null, which turns that action
 * into a no-op.
 */
package com.zalrimex.app.item;

import com.zalrimex.app.entity.PhotoBean;

import io.reactivex.functions.Consumer;

public class PhotoSelectItem {

    private final Consumer<String> clearCallback;
    private final Consumer<PhotoSelectItem> clickCallback;

    public PhotoBean photo;
    public boolean selected;

    public PhotoSelectItem(PhotoBean photo, boolean selected,
                           Consumer<PhotoSelectItem> clickCallback,
                           Consumer<String> clearCallback) {
        this.photo = photo;
        this.selected = selected;
        this.clickCallback = clickCallback;
        this.clearCallback = clearCallback;
    }

    /**
     * Does nothing for an unselected item or a null callback; an exception from the callback is
     * printed and swallowed.
     */
    public void clearIfSelected() {
        if (selected) {
            if (clearCallback == null) {
                return;
            }
            try {
                clearCallback.accept("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The null check sits inside the try, so a missing callback just returns and a throwing
     * callback is printed rather than rethrown.
     */
    public void onItemClick() {
        try {
            if (clickCallback == null) {
                return;
            }
            clickCallback.accept(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
