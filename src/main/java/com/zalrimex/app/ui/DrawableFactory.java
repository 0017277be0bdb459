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
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(bgColor);
        Drawable bgDrawable = builder.f();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.I(strokeColor);
        Drawable strokeDrawable = builder1.f();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.a(bgDrawable);
        layerBuilder.a(strokeDrawable);
        layerBuilder.c(insetBottom, insetLeft, insetRight, insetTop);

        return layerBuilder.b();
    }

    /**
     * 灰色底层叠加白色上层，使用dp_0_5的尺寸。
     */
    public static Drawable createHairlineDrawable() {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(ResourceHelper.getColor3(R.color.color_dddddd));
        Drawable bgDrawable = builder.f();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.I(ResourceHelper.getColor3(R.color.white));
        Drawable strokeDrawable = builder1.f();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.a(bgDrawable);
        layerBuilder.a(strokeDrawable);
        layerBuilder.g(ResourceHelper.getDimensionPixelSize3(R.dimen.dp_0_5));

        return layerBuilder.b();
    }

    /**
     * 灰色底层叠加白色上层，使用dp_0_5的尺寸。
     */
    public static Drawable createHairlineInsetDrawable() {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(ResourceHelper.getColor3(R.color.color_dddddd));
        Drawable bgDrawable = builder.f();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.I(ResourceHelper.getColor3(R.color.white));
        Drawable strokeDrawable = builder1.f();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.a(bgDrawable);
        layerBuilder.a(strokeDrawable);
        layerBuilder.d(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_0_5));

        return layerBuilder.b();
    }

    public static Drawable createRoundCornerPressDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.d(radiusRes);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createCornerPressDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.e(radiusRes);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createGradientDrawable(int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.q(true);
        builder.r(0);
        builder.c(270);
        builder.K(ResourceHelper.getColor3(R.color.color_eeeeee));
        builder.n(0xFFFFFFFF);
        builder.k(radiusRes);
        return builder.f();
    }

    /**
     * 制作按下状态的Drawable。
     */
    public static Drawable createPressStateDrawable(int radiusRes) {
        int radius = ResourceHelper.getDimensionPixelOffset3(radiusRes);

        StateListDrawableBuilder stateBuilder = new StateListDrawableBuilder();

        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.O(radius);
        builder.e(radius);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        Drawable pressDrawable = builder.f();
        stateBuilder.c(pressDrawable);

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.O(radius);
        builder1.e(radius);
        Drawable normalDrawable = builder1.f();
        stateBuilder.b(normalDrawable);

        return stateBuilder.a();
    }

    /**
     * 纯色背景Drawable，无按下效果。
     */
    public static Drawable createSolidDrawable(int solidColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.z();
        builder.I(solidColor);
        return builder.f();
    }

    public static Drawable createSolidPressDrawable(int solidColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.z();
        builder.I(solidColor);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createStrokeDrawable(int strokeColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.z();
        builder.L(strokeColor);
        builder.M(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_1));
        return builder.f();
    }

    public static Drawable createSolidCornerDrawable(int solidColor, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.k(radiusRes);
        builder.I(solidColor);
        return builder.f();
    }

    public static Drawable createStrokeCornerDrawable(int solidColor, int strokeColor, int strokeWidth, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.L(strokeColor);
        builder.M(strokeWidth);
        builder.k(radiusRes);
        builder.I(solidColor);
        return builder.f();
    }

    public static Drawable createSolidCornerPressDrawable(int solidColor, int radiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.k(radiusRes);
        builder.I(solidColor);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    /**
     * 全部填充指定颜色。
     */
    public static Drawable createFillDrawable(int fillColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(fillColor);
        return builder.f();
    }

    public static Drawable createFillPressDrawable(int fillColor) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(fillColor);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createShadowDrawable(int fillColor, int shadowColor, int cornerRadius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(shadowColor);
        builder.s();
        builder.m(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_2));
        builder.l(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_2));
        builder.L(fillColor);
        builder.k(cornerRadius);
        return builder.f();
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
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.L(borderColorRes);
        builder.M(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_1));
        builder.I(bgColor);
        builder.k(radius);
        return builder.f();
    }

    public static Drawable createBorderPressDrawable(int borderColorRes, int bgColor, int radius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.L(borderColorRes);
        builder.M(ResourceHelper.getDimensionPixelOffset3(R.dimen.dp_1));
        builder.I(bgColor);
        builder.k(radius);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createBorderPressDrawableWidth(int borderColorRes, int bgColor, int strokeWidth, int radius) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.L(borderColorRes);
        builder.M(strokeWidth);
        builder.I(bgColor);
        builder.k(radius);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        return builder.f();
    }

    public static Drawable createStrokeRingPressDrawable(int ringSize) {
        int radius = ResourceHelper.getDimensionPixelOffset3(ringSize);

        StateListDrawableBuilder stateBuilder = new StateListDrawableBuilder();

        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.N(radius);
        builder.d(radius);
        builder.B();
        builder.E(ResourceHelper.getColor3(R.color.button_press));
        Drawable pressDrawable = builder.f();
        stateBuilder.c(pressDrawable);

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.N(radius);
        builder1.d(radius);
        Drawable normalDrawable = builder1.f();
        stateBuilder.b(normalDrawable);

        return stateBuilder.a();
    }

    public static Drawable createLayeredBorderDrawable(int bgColor, int strokeColor, int topRes, int rightRes, int bottomRes, int leftRes, int cornerRadiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(bgColor);
        builder.k(ResourceHelper.getDimensionPixelOffset3(cornerRadiusRes));
        Drawable bgDrawable = builder.f();

        DrawableBuilder builder1 = new DrawableBuilder();
        builder1.A();
        builder1.I(strokeColor);
        builder1.k(ResourceHelper.getDimensionPixelOffset3(cornerRadiusRes));
        Drawable strokeDrawable = builder1.f();

        LayerDrawableBuilder layerBuilder = new LayerDrawableBuilder();
        layerBuilder.a(bgDrawable);
        layerBuilder.a(strokeDrawable);
        layerBuilder.c(ResourceHelper.getDimensionPixelOffset3(topRes),
                ResourceHelper.getDimensionPixelOffset3(rightRes),
                ResourceHelper.getDimensionPixelOffset3(bottomRes),
                ResourceHelper.getDimensionPixelOffset3(leftRes));

        return layerBuilder.b();
    }

    public static Drawable createSolidRingDrawable(int solidColor, int sizeRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(solidColor);
        builder.N(sizeRes);
        builder.e(sizeRes);
        return builder.f();
    }

    public static Drawable createSolidBorderDrawable(int solidColor, int strokeWidthRes, int strokeRadiusRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.N(ResourceHelper.getDimensionPixelOffset3(strokeWidthRes));
        builder.e(ResourceHelper.getDimensionPixelOffset3(strokeRadiusRes));
        builder.I(solidColor);
        return builder.f();
    }

    public static Drawable createSolidOutlineDrawable(int solidColor, int widthRes) {
        DrawableBuilder builder = new DrawableBuilder();
        builder.A();
        builder.I(solidColor);
        builder.N(widthRes);
        builder.O(widthRes);
        return builder.f();
    }
}
