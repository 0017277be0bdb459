/*
 * Stands in for the span-builder library that the first commit names as f.a.a.a and under
 * copies in invented packages (text.span.*, richtext.*, span.*, spannable.* ...). The library
 * is not served, so this class is written from its callers: every caller now points here.
 * It is a SpannableStringBuilder, so it goes wherever a CharSequence is expected.
 */
package text.span.builder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class CouponText extends SpannableStringBuilder {

    /** Makes a fresh span for each place it is set on; one span object can mark one range only. */
    public interface SpanFactory {
        Object getSpan();
    }

    public CouponText() {
        super();
    }

    public CouponText(CharSequence text) {
        super(text);
    }

    /** Appends the text and marks it with each of the given spans. */
    public CouponText append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CouponText appendText(CharSequence text) {
        super.append(text);
        return this;
    }

    public CouponText setContent(CharSequence text) {
        return appendText(text);
    }

    public CouponText appendSpan(CharSequence text, Object span) {
        return append(text, span);
    }

    public CouponText appendStyled(CharSequence text, Object span) {
        return append(text, span);
    }

    public CouponText appendWithSpan(CharSequence text, Object span) {
        return append(text, span);
    }

    /**
     * The factory form is the library's find-and-span (no overload that takes a factory appends):
     * marks where the text already stands.
     */
    public CouponText appendWithSpan(CharSequence text, SpanFactory factory) {
        return spanText(text, factory);
    }

    /** Marks every place where the text already stands with a new span from the factory. */
    public CouponText spanText(CharSequence text, SpanFactory factory) {
        if (text == null || text.length() == 0) {
            return this;
        }
        String whole = toString();
        String part = text.toString();
        int start = whole.indexOf(part);
        while (start >= 0) {
            setSpan(factory.getSpan(), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = whole.indexOf(part, start + part.length());
        }
        return this;
    }

    public CouponText appendSpan(CharSequence text, SpanFactory factory) {
        return spanText(text, factory);
    }

    public CouponText addSpan(CharSequence text, SpanFactory factory) {
        return spanText(text, factory);
    }

    public CouponText highlight(CharSequence text, SpanFactory factory) {
        return spanText(text, factory);
    }

    public CouponText applySpan(CharSequence text, SpanFactory factory) {
        return spanText(text, factory);
    }

    /** Replaces the whole text, its spans included, with the given text. */
    public CouponText setText(CharSequence text) {
        clearSpans();
        replace(0, length(), text);
        return this;
    }
}
