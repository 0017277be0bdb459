/*
 * Builds background Drawables with the drawabletoolbox builders in three patterns: a single
 * rectangle or oval given a fill, stroke and corner radii; two solid layers in a
 * LayerDrawableBuilder, where the inset second layer lets the first show around its edges; and
 * StateListDrawableBuilder pairs with separate normal and disabled looks. Every method with Press
 * in its name adds ripple() with the shared button_press colour, so changing that one resource
 * changes every pressed look. The methods from createRectangleCornerDrawable down are thin
 * wrappers over the earlier ones. No state is kept: colours and dimensions are looked up through
 * ResourceHelper and a new Drawable is built on each call.
 */
package com.zalrimex.app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.azoya.cecsfn.R;

import io.pritatec.utils.core.ResourceHelper;
import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.LayerDrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

/**
 * 构造shape drawable。
 */
public class DrawableFactory {
    /**
     * 两层纯色矩形叠加的Drawable。
     */
    public static Drawable createLayeredRing(int bgColor, int strokeColor, int insetLeft, int insetRight, int insetTop, int insetBottom) {
        // The first builder makes the bottom layer in bgColor, and the second, added after it, is
        // drawn on top in strokeColor.
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(bgColor);
        Drawable bgDrawable = builder.build();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.solidColor(strokeColor);
        Drawable strokeDrawable = builder1.build();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.add(bgDrawable);
        layerBuilder.add(strokeDrawable);
        // The four inset values are used as pixels exactly as the caller passed them, and the
        // bgColor layer is visible only in the margin they leave around the strokeColor layer.
        layerBuilder.inset(insetBottom, insetLeft, insetRight, insetTop);

        return layerBuilder.build();
    }

    /**
     * 灰色底层叠加白色上层，使用dp_0_5的尺寸。
     */
    public static Drawable createHairlineDrawable() {
        // A grey color_dddddd layer sits under a white one, and only the bottom inset is set, so
        // the grey shows as a line along the bottom edge alone.
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(ResourceHelper.getColor(R.color.color_dddddd));
        Drawable bgDrawable = builder.build();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.solidColor(ResourceHelper.getColor(R.color.white));
        Drawable strokeDrawable = builder1.build();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.add(bgDrawable);
        layerBuilder.add(strokeDrawable);
        // getDimensionPixelSize rounds and never gives 0 for a non-zero size: 0.5dp becomes 1px at
        // density 1.0, and at density 3.0 it is 1.5px, which rounds to 2px.
        layerBuilder.insetBottom(ResourceHelper.getDimensionPixelSize(R.dimen.dp_0_5));

        return layerBuilder.build();
    }

    /**
     * 灰色底层叠加白色上层，使用dp_0_5的尺寸。
     */
    public static Drawable createHairlineInsetDrawable() {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(ResourceHelper.getColor(R.color.color_dddddd));
        Drawable bgDrawable = builder.build();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.solidColor(ResourceHelper.getColor(R.color.white));
        Drawable strokeDrawable = builder1.build();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.add(bgDrawable);
        layerBuilder.add(strokeDrawable);
        // Unlike the bottom-only variant, this insets all four sides, giving a grey outline.
        // getDimensionPixelOffset truncates, so 0.5dp is 1px at density 3.0 (1.5 cut down) and 0px
        // at density 1.0.
        layerBuilder.inset(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5));

        return layerBuilder.build();
    }

    /**
     * A rectangle with only the bottom-left corner rounded and a button_press ripple. No fill
     * colour is set, and radiusRes goes to the builder as given, without a resource lookup.
     */
    public static Drawable createRoundCornerPressDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.bottomLeftRadius(radiusRes);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * Mirror of createRoundCornerPressDrawable that rounds only the bottom-right corner.
     */
    public static Drawable createCornerPressDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.bottomRightRadius(radiusRes);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * Gradient type 0 is a linear gradient, and at angle 270 it runs from top to bottom, so
     * color_eeeeee at the top fades to opaque white at the bottom. radiusRes is used directly as
     * the corner radius.
     */
    public static Drawable createGradientDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.gradient(true);
        builder.gradientType(0);
        builder.angle(270);
        builder.startColor(ResourceHelper.getColor(R.color.color_eeeeee));
        builder.endColor(0xFFFFFFFF);
        builder.cornerRadius(radiusRes);
        return builder.build();
    }

    /**
     * 制作按下状态的Drawable。
     */
    public static Drawable createPressStateDrawable(int radiusRes) {
        // Here the radius is resolved from a dimension resource, unlike the methods above that
        // take it as given. The same pixel value rounds both right-hand corners in each state.
        int radius = ResourceHelper.getDimensionPixelOffset(radiusRes);

        StateListDrawableBuilder stateBuilder = new StateListDrawableBuilder();

        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.topRightRadius(radius);
        builder.bottomRightRadius(radius);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        Drawable pressDrawable = builder.build();
        // The ripple version becomes the normal state and the plain right-rounded rectangle
        // becomes the disabled state, so a disabled view shows no press feedback.
        stateBuilder.normal(pressDrawable);

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.topRightRadius(radius);
        builder1.bottomRightRadius(radius);
        Drawable normalDrawable = builder1.build();
        stateBuilder.disabled(normalDrawable);

        return stateBuilder.build();
    }

    /**
     * 纯色背景Drawable，无按下效果。
     */
    public static Drawable createSolidDrawable(int solidColor) {
        // The shape is an oval, so a square view gets a filled circle, and no ripple is added.
        DrawableBuilder builder = new DrawableBuilder();
        builder.oval();
        builder.solidColor(solidColor);
        return builder.build();
    }

    /**
     * The same oval fill as createSolidDrawable, plus a button_press ripple.
     */
    public static Drawable createSolidPressDrawable(int solidColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.oval();
        builder.solidColor(solidColor);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * An oval outline only: a stroke one dp_1 pixel offset wide in strokeColor, with no fill
     * colour set.
     */
    public static Drawable createStrokeDrawable(int strokeColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.oval();
        builder.strokeColor(strokeColor);
        builder.strokeWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
        return builder.build();
    }

    /**
     * A rounded rectangle in one colour. radiusRes is passed straight through as the radius in
     * pixels, so callers such as selectedStateColor resolve the dimension first.
     */
    public static Drawable createSolidCornerDrawable(int solidColor, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.cornerRadius(radiusRes);
        builder.solidColor(solidColor);
        return builder.build();
    }

    /**
     * strokeWidth and radiusRes are both used as pixel values. normalStateColor and
     * createRectangleStrokeCornerDrawable pass widths already resolved from dp_1.
     */
    public static Drawable createStrokeCornerDrawable(int solidColor, int strokeColor, int strokeWidth, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.strokeColor(strokeColor);
        builder.strokeWidth(strokeWidth);
        builder.cornerRadius(radiusRes);
        builder.solidColor(solidColor);
        return builder.build();
    }

    /**
     * createSolidCornerDrawable with a button_press ripple added for touch feedback.
     */
    public static Drawable createSolidCornerPressDrawable(int solidColor, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.cornerRadius(radiusRes);
        builder.solidColor(solidColor);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * 全部填充指定颜色。
     */
    public static Drawable createFillDrawable(int fillColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(fillColor);
        return builder.build();
    }

    /**
     * A full rectangle fill with a ripple; createItemBackground uses it with white.
     */
    public static Drawable createFillPressDrawable(int fillColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(fillColor);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * A rectangle filled with shadowColor and outlined by a hairline stroke in fillColor, dashed
     * 2dp on and 2dp off. cornerRadius is used as pixels.
     */
    public static Drawable createShadowDrawable(int fillColor, int shadowColor, int cornerRadius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(shadowColor);
        builder.hairlineBordered();
        builder.dashWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        builder.dashGap(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        builder.strokeColor(fillColor);
        builder.cornerRadius(cornerRadius);
        return builder.build();
    }

    /**
     * 1dp边框，透明填充。
     */
    public static Drawable createDefaultBorderDrawable(int borderColorRes, int radiusRes) {
        return createBorderDrawable(borderColorRes, Color.TRANSPARENT, radiusRes);
    }

    /**
     * 使用1dp的边框。
     */
    public static Drawable createBorderDrawable(int borderColorRes, int bgColor, int radius) {
        // borderColorRes reaches strokeColor unchanged, so it is treated as a colour value, and
        // radius is treated as pixels. Only the 1dp stroke width is looked up here.
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.strokeColor(borderColorRes);
        builder.strokeWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
        builder.solidColor(bgColor);
        builder.cornerRadius(radius);
        return builder.build();
    }

    /**
     * createBorderDrawable plus a button_press ripple.
     */
    public static Drawable createBorderPressDrawable(int borderColorRes, int bgColor, int radius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.strokeColor(borderColorRes);
        builder.strokeWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
        builder.solidColor(bgColor);
        builder.cornerRadius(radius);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * Works like createBorderPressDrawable, but the caller supplies the stroke width in pixels
     * instead of using dp_1.
     */
    public static Drawable createBorderPressDrawableWidth(int borderColorRes, int bgColor, int strokeWidth, int radius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.strokeColor(borderColorRes);
        builder.strokeWidth(strokeWidth);
        builder.solidColor(bgColor);
        builder.cornerRadius(radius);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        return builder.build();
    }

    /**
     * Left-hand counterpart of createPressStateDrawable: the ringSize dimension resource is
     * resolved to pixels and rounds the top-left and bottom-left corners in both states.
     */
    public static Drawable createStrokeRingPressDrawable(int ringSize) {
        int radius = ResourceHelper.getDimensionPixelOffset(ringSize);

        StateListDrawableBuilder stateBuilder = new StateListDrawableBuilder();

        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.topLeftRadius(radius);
        builder.bottomLeftRadius(radius);
        builder.ripple();
        builder.rippleColor(ResourceHelper.getColor(R.color.button_press));
        Drawable pressDrawable = builder.build();
        // The ripple version is the normal state and the plain version is the disabled state.
        stateBuilder.normal(pressDrawable);

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.topLeftRadius(radius);
        builder1.bottomLeftRadius(radius);
        Drawable normalDrawable = builder1.build();
        stateBuilder.disabled(normalDrawable);

        return stateBuilder.build();
    }

    /**
     * Both layers get the same corner radius, resolved from cornerRadiusRes. Each side's inset
     * comes from its own dimension resource, so the bgColor layer shows in a band of independent
     * width on each side of the strokeColor layer.
     */
    public static Drawable createLayeredBorderDrawable(int bgColor, int strokeColor, int topRes, int rightRes, int bottomRes, int leftRes, int cornerRadiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(bgColor);
        builder.cornerRadius(ResourceHelper.getDimensionPixelOffset(cornerRadiusRes));
        Drawable bgDrawable = builder.build();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.rectangle();
        builder1.solidColor(strokeColor);
        builder1.cornerRadius(ResourceHelper.getDimensionPixelOffset(cornerRadiusRes));
        Drawable strokeDrawable = builder1.build();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.add(bgDrawable);
        layerBuilder.add(strokeDrawable);
        layerBuilder.inset(ResourceHelper.getDimensionPixelOffset(leftRes),
                ResourceHelper.getDimensionPixelOffset(topRes),
                ResourceHelper.getDimensionPixelOffset(rightRes),
                ResourceHelper.getDimensionPixelOffset(bottomRes));

        return layerBuilder.build();
    }

    /**
     * Rounds two opposite corners, top-left and bottom-right, using sizeRes directly as a pixel
     * radius.
     */
    public static Drawable createSolidRingDrawable(int solidColor, int sizeRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(solidColor);
        builder.topLeftRadius(sizeRes);
        builder.bottomRightRadius(sizeRes);
        return builder.build();
    }

    /**
     * The same diagonal shape, but the two radii come from separate dimension resources resolved
     * here: strokeWidthRes for the top-left corner and strokeRadiusRes for the bottom-right.
     */
    public static Drawable createSolidBorderDrawable(int solidColor, int strokeWidthRes, int strokeRadiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.topLeftRadius(ResourceHelper.getDimensionPixelOffset(strokeWidthRes));
        builder.bottomRightRadius(ResourceHelper.getDimensionPixelOffset(strokeRadiusRes));
        builder.solidColor(solidColor);
        return builder.build();
    }

    /**
     * Rounds only the two top corners, using widthRes directly as the radius in pixels.
     */
    public static Drawable createSolidOutlineDrawable(int solidColor, int widthRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(solidColor);
        builder.topLeftRadius(widthRes);
        builder.topRightRadius(widthRes);
        return builder.build();
    }

    /**
     * Alias of createSolidCornerDrawable, as are createRoundRect and createRoundRectDrawable
     * below.
     */
    public static Drawable createRectangleCornerDrawable(int solidColor, int radius) {
        return createSolidCornerDrawable(solidColor, radius);
    }

    /**
     * Overload that delegates to createStrokeCornerDrawable with the same argument order.
     */
    public static Drawable createRectangleCornerDrawable(int solidColor, int strokeColor, int strokeWidth, int radius) {
        return createStrokeCornerDrawable(solidColor, strokeColor, strokeWidth, radius);
    }

    public static Drawable createRoundRect(int solidColor, int radius) {
        return createSolidCornerDrawable(solidColor, radius);
    }

    public static Drawable createRoundRectDrawable(int solidColor, int radius) {
        return createSolidCornerDrawable(solidColor, radius);
    }

    /**
     * Alias of createSolidCornerPressDrawable.
     */
    public static Drawable createRectangleCornerRippleDrawable(int solidColor, int radius) {
        return createSolidCornerPressDrawable(solidColor, radius);
    }

    /** A rounded rectangle in solidColor with a 1dp border in strokeColor. */
    public static Drawable createRectangleStrokeCornerDrawable(int strokeColor, int solidColor, int radius) {
        // Here strokeColor comes first and solidColor second, the reverse of
        // createStrokeCornerDrawable, so the arguments are swapped when passed on.
        return createStrokeCornerDrawable(solidColor, strokeColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1), radius);
    }

    /**
     * Gives the same result as createSolidDrawable; createCircleBackground delegates here.
     */
    public static Drawable createOvalDrawable(int solidColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.oval();
        builder.solidColor(solidColor);
        return builder.build();
    }

    public static Drawable createCircleBackground(int solidColor) {
        return createOvalDrawable(solidColor);
    }

    /**
     * Alias of createStrokeDrawable.
     */
    public static Drawable createOvalStrokeDrawable(int strokeColor) {
        return createStrokeDrawable(strokeColor);
    }

    /** The unselected state of a chip: a 1dp border in the given colour. */
    public static Drawable normalStateColor(int strokeColor) {
        // The fill is opaque white and the corner radius is dp_4, resolved to pixels here.
        return createStrokeCornerDrawable(Color.WHITE, strokeColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /** The selected state of a chip: filled with the given colour. */
    public static Drawable selectedStateColor(int solidColor) {
        return createSolidCornerDrawable(solidColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /** A white list item that shows a press. */
    public static Drawable createItemBackground() {
        return createFillPressDrawable(Color.WHITE);
    }

    /** A row of a detail section: white. */
    public static Drawable getRowBackground() {
        return createFillDrawable(Color.WHITE);
    }

    /** A section card: white with rounded corners. */
    public static Drawable getSectionBackground() {
        // The 8dp radius is resolved here because createSolidCornerDrawable expects pixels.
        return createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    /** A light tint of the theme's promotion colour. */
    public static Drawable promotionBackground() {
        // The tint is read from the ThemeManager singleton on each call, so a theme change affects
        // drawables created afterwards but not ones already built.
        return createFillDrawable(com.zalrimex.app.api3.ThemeManager.getInstance().getPromotionTintLight());
    }
}
