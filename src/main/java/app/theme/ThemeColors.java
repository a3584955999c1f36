/*
 * Color helpers that resolve theme attributes through ThemeAttributes and mix colors with
 * ColorUtils.
 */
package app.theme;

import attributes.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    /**
     * Scales the color's own alpha by alpha/255 rather than replacing it. For example, alpha 200
     * with alpha 128 gives 200*128/255 = 100 after integer division.
     */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, ((Color.alpha(color) * alpha) / 255));
    }

    public static int getThemeColor(Context context, int attributeResId, int defaultValue) {
        TypedValue value = ThemeAttributes.resolveAttribute(context, attributeResId);
        // Falls back to defaultValue only when the attribute resolves to no TypedValue.
        return value != null ? value.data : defaultValue;
    }

    public static int getThemeColorByName(Context context, int resId, String attrName) {
        return ThemeAttributes.resolveColorByName(context, resId, attrName);
    }

    public static int getViewColor(View view, int attributeResId) {
        return ThemeAttributes.resolveViewColor(view, attributeResId);
    }

    public static int getViewColorOrDefault(View view, int attributeResId, int defaultValue) {
        return getThemeColor(view.getContext(), attributeResId, defaultValue);
    }

    public static boolean isLightColor(int color) {
        // A color of 0 short-circuits to false. Any other color counts as light when its relative
        // luminance is above 0.5.
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int compositeColors(int color1, int color2) {
        // ColorUtils takes the foreground first, so color2 is drawn over color1.
        return androidx.core.graphics.ColorUtils.compositeColors(color2, color1);
    }

    public static int blendColors(int from, int to, float ratio) {
        // Scales the alpha of to by ratio and draws it over from. For example, ratio 0.25 on an
        // opaque to gives alpha round(63.75) = 64.
        return compositeColors(from, androidx.core.graphics.ColorUtils.setAlphaComponent(to, Math.round(Color.alpha(to) * ratio)));
    }

    public static int blendViewColors(View view, int fromAttributeResId, int toAttributeResId, float ratio) {
        return blendColors(getViewColor(view, fromAttributeResId), getViewColor(view, toAttributeResId), ratio);
    }
}
