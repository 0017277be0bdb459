/*
 * Data binding adapters that turn custom android: attributes into View calls: visibility, size,
 * alpha, background, tint, margins, padding, gravity and selection. Layouts reach the annotated
 * methods through their attribute names. The unannotated methods lower down are plain static
 * aliases that forward to those adapters for calls from code. Each adapter acts on the view it is
 * given and keeps no state between calls.
 */
package io.pritatec.library.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义了view的数据绑定方法
 */
public class ViewBindingAdapters {

    /**
     * 设置view的可见性
     */
    @BindingAdapter("android:bind_visibility")
    public static void setVisibility(View view, int visibility) {
        // Each of the three standard values passes through unchanged. Any other int hides the view
        // as GONE, so 5 or -1 gives GONE.
        switch (visibility) {
            case View.VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("android:bind_visibility_boolean")
    public static void setVisibilityBoolean(View view, boolean aBoolean) {
        // true gives VISIBLE and false gives GONE, so a false value also frees the view's space in
        // the layout.
        view.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:bind_view_width")
    public static void setViewWidth(View view, int width) {
        // Positive widths are pixels and pass through unchanged. MATCH_PARENT (-1) is kept, and
        // every other value of zero or below becomes WRAP_CONTENT. For example, 0 and -5 both end
        // up as WRAP_CONTENT.
        if (width <= 0) {
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // Relies on the view already having layout params and edits them in place. Calling
        // setLayoutParams again makes the view lay itself out with the new width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:bind_view_height")
    public static void setViewHeight(View view, int height) {
        // Applies the same mapping as setViewWidth: MATCH_PARENT is kept, any other value of zero
        // or below becomes WRAP_CONTENT, and positive pixel values pass through.
        if (height <= 0) {
            if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:bind_alpha")
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @BindingAdapter("android:bind_bg_res")
    public static void setBgRes(View view, int bgRes) {
        // A resource id of 0 clears the background.
        view.setBackgroundResource(bgRes);
    }

    @BindingAdapter("android:bind_bg_color")
    public static void setBgColor(View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    @BindingAdapter("android:bind_bg_drawable")
    public static void setBgDrawable(View view, @Nullable Drawable drawable) {
        // A null drawable leaves the current background in place instead of clearing it.
        if (drawable != null) {
            view.setBackground(drawable);
        }
    }

    @BindingAdapter("android:bind_color_filter")
    public static void setColorFilter(ImageView imageView, int color) {
        // setColorFilter(int) tints with PorterDuff SRC_ATOP.
        imageView.setColorFilter(color);
    }

    /**
     * requireAll=false lets a layout set any subset of the four attributes, and each unset one
     * arrives as 0. Setting only bind_margin_top=8 therefore gives margins 0, 8, 0, 0 and clears
     * the other three.
     */
    @BindingAdapter(value = {"android:bind_margin_left", "android:bind_margin_top",
            "android:bind_margin_right", "android:bind_margin_bottom"}, requireAll = false)
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        final ViewGroup.MarginLayoutParams params;
        // A view with no layout params gets fresh WRAP_CONTENT margin params. applyMargins
        // attaches these only when a requested margin is non-zero.
        if (view.getLayoutParams() == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            // Every type tested in this chain is a MarginLayoutParams subclass, so each branch
            // keeps the view's own params object and edits it in place.
            params =  (LinearLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params =  (RelativeLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            params =  (ConstraintLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            params =  (GridLayoutManager.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            params =  (RecyclerView.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            params =  (FrameLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        } else {
            // Plain LayoutParams cannot hold margins, so they are copied (width and height) into
            // new MarginLayoutParams. The view gets the copy once a margin differs from 0.
            params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        }
        applyMargins(view, params, left, top, right, bottom);
    }

    @BindingAdapter(value = "android:bind_margin", requireAll = false)
    public static void setMargin(View view, int all) {
        if (view == null) {
            return;
        }
        // One value for all sides: 8 becomes 8, 8, 8, 8.
        setMargins(view, all, all, all, all);
    }

    public static void applyMargins(View v, ViewGroup.MarginLayoutParams lp,
                                    int left, int top, int right, int bottom) {
        // Only when at least one of the four margins changes does it write them and re-set the
        // params, which triggers a new layout. An unchanged rebind costs nothing.
        if (left != lp.leftMargin
                || top != lp.topMargin
                || right != lp.rightMargin
                || bottom != lp.bottomMargin) {

            lp.setMargins(left, top, right, bottom);
            v.setLayoutParams(lp);
        }
    }

    @BindingAdapter(value = {"android:bind_padding_left", "android:bind_padding_top",
            "android:bind_padding_right", "android:bind_padding_bottom"}, requireAll = false)
    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        // Sides whose attributes are unset arrive as 0, so setting only bind_padding_top clears
        // the other three paddings.
        view.setPadding(left, top, right, bottom);
    }
    @BindingAdapter(value = "android:bind_view_gravity", requireAll = false)
    public static void setViewGravity(View view, int gravity) {
        if (view == null) {
            return;
        }
        // Only TextView and LinearLayout take the gravity. Any other view ignores it.
        if (view instanceof TextView) {
            ((TextView) view).setGravity(gravity);
        } else if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }

    }
    @BindingAdapter(value = "android:bind_selected", requireAll = false)
    public static void setSelected(View view, boolean selected) {
        if (view == null) {
            return;
        }
        view.setSelected(selected);
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        setVisibilityBoolean(view, visible);
    }

    public static void setVisibility(View view, boolean visible) {
        setVisibilityBoolean(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisibilityBoolean(view, visible);
    }

    public static void setShown(View view, boolean shown) {
        setVisibilityBoolean(view, shown);
    }

    public static void setBackgroundColor(View view, @ColorInt int color) {
        setBgColor(view, color);
    }

    public static void setBackgroundDrawable(View view, @Nullable Drawable drawable) {
        setBgDrawable(view, drawable);
    }

    public static void setImageTint(ImageView imageView, @ColorInt int color) {
        setColorFilter(imageView, color);
    }

    /**
     * Hands a number to the view: a text view shows it, a progress bar takes it as progress, any
     * other view sets it as the level of its background (a level-list picks its state by it).
     */
    public static void setIntValue(View view, int value) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(value));
        } else if (view instanceof android.widget.ProgressBar) {
            ((android.widget.ProgressBar) view).setProgress(value);
        } else if (view.getBackground() != null) {
            // Views that are neither text nor progress bars and have no background are left
            // untouched.
            view.getBackground().setLevel(value);
        }
    }

    /**
     * Unlike setViewHeight, the value is written raw, so 0 stays 0. Nothing happens when the view
     * has no layout params.
     */
    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Writes the width raw, with no mapping of 0 to WRAP_CONTENT. Nothing happens when the view
     * has no layout params.
     */
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setMargin(View view, int left, int top, int right, int bottom) {
        setMargins(view, left, top, right, bottom);
    }

    /**
     * Sets only the top margin and keeps the other three.
     */
    public static void setMarginTop(View view, int top) {
        // Views with null or plain layout params fall to the else branch and get left, right and
        // bottom set to 0. A null view is passed on, and setMargins returns early.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            setMargins(view, params.leftMargin, top, params.rightMargin, params.bottomMargin);
        } else {
            setMargins(view, 0, top, 0, 0);
        }
    }

    /**
     * Padding in pixels, already resolved from dimensions by the caller (HomeTabBinding hands the
     * view model's scrollOffset, dp_10 in pixels).
     */
    public static void setPaddingWithDimen(View view, int left, int top, int right, int bottom) {
        // Goes straight to setPadding, so a 0 side clears that side's padding.
        setPadding(view, left, top, right, bottom);
    }
}
