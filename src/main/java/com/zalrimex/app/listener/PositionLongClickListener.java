/*
 * A View.OnLongClickListener bound to a fixed position. It passes each long click, with that
 * position and the view, to LongClickCallback.
 */
package com.zalrimex.app.listener;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    public interface LongClickCallback {
        /**
         * 内部调用，请不要使用
         * 当{@link android.view.View.OnLongClickListener#onLongClick(View)} 触发时，该方法被调用
         */
        boolean _internalCallbackOnLongClick(int position, View view);
    }

    final LongClickCallback callback;
    final int position;

    public PositionLongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The callback's boolean goes back to Android unchanged: true consumes the long click, and
        // false lets it continue.
        return this.callback._internalCallbackOnLongClick(this.position, v);
    }

}
