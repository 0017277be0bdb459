/*
 * Stand-in for html-textview's HtmlTextView (org.sufficientlysecure:html-textview, not served by
 * Maven Central): a TextView that shows HTML through android.text.Html.fromHtml, with its links
 * clickable.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** A null html shows nothing; imageGetter (may be null) supplies the pictures of img tags. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
