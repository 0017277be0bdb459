/*
 * Stand-in for Anko's View.backgroundDrawable property (org.jetbrains.anko:anko-commons, not
 * served by Maven Central): reads and sets the view's background drawable.
 */
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }
