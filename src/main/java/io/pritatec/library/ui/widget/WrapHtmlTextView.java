package io.pritatec.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * A text view showing HTML (setHtml), with the images the HTML names loaded into it.
 */
public class WrapHtmlTextView extends HtmlTextView {

    public WrapHtmlTextView(Context context) {
        super(context);
    }

    public WrapHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
