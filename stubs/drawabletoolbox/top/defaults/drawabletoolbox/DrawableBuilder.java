/*
 * Stand-in for DrawableToolbox's DrawableBuilder (top.defaults:drawabletoolbox, not served by
 * Maven Central). Only the members the app calls; each build() makes a real
 * android.graphics.drawable.GradientDrawable, wrapped in a RippleDrawable when ripple() was set.
 */
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Collects shape settings through chained setters, and build() turns them into one
 * GradientDrawable. With gradient on, the start and end colours and the angle's orientation
 * replace any solid colour. A stroke is drawn only for a positive width, and it is dashed when
 * dashWidth is positive. When all four corners still equal the cornerRadius value, that one radius
 * is used; otherwise each corner gets its own pair of radii. Angles are first reduced to 0–359, so
 * -90 gives TOP_BOTTOM, and any angle that is not a multiple of 45 falls back to LEFT_RIGHT. With
 * ripple set, the shape is wrapped in a RippleDrawable whose mask is an opaque copy of it.
 */
public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private Integer solidColor;
    private int strokeWidth;
    private int strokeColor;
    private int dashWidth;
    private int dashGap;
    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    private boolean gradient;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private int angle;
    private int startColor;
    private int endColor;
    private boolean ripple;
    private int rippleColor = 0x1F000000;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /** A one-pixel stroke. */
    public DrawableBuilder hairlineBordered() {
        strokeWidth = 1;
        return this;
    }

    /** With dashGap, makes the stroke dashed. */
    public DrawableBuilder dashWidth(int width) {
        dashWidth = width;
        return this;
    }

    public DrawableBuilder dashGap(int gap) {
        dashGap = gap;
        return this;
    }

    /** The same radius on all four corners. */
    public DrawableBuilder cornerRadius(int radius) {
        cornerRadius = radius;
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        topLeftRadius = radius;
        return this;
    }

    public DrawableBuilder topRightRadius(int radius) {
        topRightRadius = radius;
        return this;
    }

    public DrawableBuilder bottomRightRadius(int radius) {
        bottomRightRadius = radius;
        return this;
    }

    public DrawableBuilder bottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public DrawableBuilder gradient(boolean useGradient) {
        gradient = useGradient;
        return this;
    }

    /** GradientDrawable.LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT. */
    public DrawableBuilder gradientType(int type) {
        gradientType = type;
        return this;
    }

    /** Angle of a linear gradient in degrees, a multiple of 45 (0 = left to right, 270 = top to bottom). */
    public DrawableBuilder angle(int degrees) {
        angle = degrees;
        return this;
    }

    public DrawableBuilder startColor(int color) {
        startColor = color;
        return this;
    }

    public DrawableBuilder endColor(int color) {
        endColor = color;
        return this;
    }

    public DrawableBuilder ripple() {
        ripple = true;
        return this;
    }

    public DrawableBuilder rippleColor(int color) {
        rippleColor = color;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradient) {
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientationOf(angle));
            drawable.setColors(new int[]{startColor, endColor});
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            if (dashWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
            } else {
                drawable.setStroke(strokeWidth, strokeColor);
            }
        }
        if (topLeftRadius == cornerRadius && topRightRadius == cornerRadius
                && bottomRightRadius == cornerRadius && bottomLeftRadius == cornerRadius) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            drawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        if (!ripple) {
            return drawable;
        }
        // The mask is the same shape made opaque, so the ripple shows over a transparent fill too.
        GradientDrawable mask = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
        mask.setColor(0xFFFFFFFF);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, mask);
    }

    private static GradientDrawable.Orientation orientationOf(int degrees) {
        switch (((degrees % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
