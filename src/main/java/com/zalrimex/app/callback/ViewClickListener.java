/*
 * A callback for a clicked view that also passes a boolean checked flag.
 */
package com.zalrimex.app.callback;

import android.view.View;

public interface ViewClickListener {
	void onClick(View view, boolean isChecked);
}
