/*
 * Derives the colors and paints used to draw a shadow from one base color, black by default.
 * setBaseColor turns that color into three alpha variants and sets the main shadow paint to the
 * darkest one.
 */
package drawing.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
 * 阴影画笔,
 * 按{@link #setBaseColor(int)}设置的基准颜色(默认黑色)生成阴影所用的颜色与画笔
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {
    
    public static final int[] edgeColors = new int[3];
    /**
     * Three stops for the three edgeColors entries.
     */
    public static final float[] edgeStops = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] centerColors = new int[4];
    /**
     * The first two stops are both 0, so the first two centerColors entries meet at the same
     * point.
     */
    public final static float[] centerStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public final Path path = new Path();
    public @NonNull
    final Paint shadowPaint;
    public @NonNull
    final Paint edgePaint;
    public @NonNull
    final Paint centerPaint;
    /**
     * Despite the names, these fields hold full ARGB colors that keep the base RGB.
     */
    public int darkAlpha;
    public int midAlpha;
    public int lightAlpha;
    public Paint clearPaint = new Paint();
    
    public ShadowPainter() {
        shadowPaint = new Paint();
        // shadowPaint must already exist, because setBaseColor writes its color.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // Copies the dither flag and fill style of edgePaint.
        centerPaint = new Paint(edgePaint);
    }
    
    /**
     * 设置阴影的基准颜色,默认为{@link Color#BLACK}
     *
     * @param baseColor 基准颜色
     */
    public void setBaseColor(int baseColor) {
        // 透明度依次为 68、20、0
        darkAlpha = ColorUtils.setAlphaComponent(baseColor, 68);
        // With black as the base, the results are 0x44000000, 0x14000000 and 0x00000000.
        midAlpha = ColorUtils.setAlphaComponent(baseColor, 20);
        lightAlpha = ColorUtils.setAlphaComponent(baseColor, 0);
        shadowPaint.setColor(darkAlpha);
    }
}
