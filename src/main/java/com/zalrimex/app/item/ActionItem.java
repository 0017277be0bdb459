/*
 * Holds a labeled action whose checked state can be observed by data binding, and whose callback
 * receives the item itself when it is invoked.
 */
package com.zalrimex.app.item;

import androidx.databinding.ObservableBoolean;

import io.reactivex.functions.Consumer;

public class ActionItem {
    public String label;
    public ObservableBoolean checked = new ObservableBoolean(false);
    private final Consumer<ActionItem> callback;

    public ActionItem(String label, boolean checked, Consumer<ActionItem> callback) {
        this.label = label;
        this.checked.set(checked);
        this.callback = callback;
    }

    /**
     * A null callback makes this do nothing, and any exception the callback throws is printed and
     * swallowed.
     */
    public void invokeCallback() {
        try {
            if (callback != null) callback.accept(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
