/*
 * Builds a view's background and text colors from styled XML attributes. The constructor reads
 * colors, stroke, radii and flags into fields, with Integer.MAX_VALUE meaning a color was not
 * given and -1 meaning a corner has no radius of its own. applyBackground then builds either a
 * RippleDrawable or a StateListDrawable of GradientDrawables shaped by applyShape, and for text
 * views a ColorStateList of text colors. The four GradientDrawable fields and cornerRadii are
 * reused and overwritten on every call.
 */
package ui.background;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solroto.adsdk.R;

public class BackgroundStyleHelper {

    public View view;
    public Context context;
    /**
     * Default fill, falling back to transparent when the attribute is absent.
     */
    public int normalColor;
    /**
     * The pressed, disabled and activated fills hold Integer.MAX_VALUE when absent and then fall
     * back to normalColor.
     */
    public int pressedColor;
    public int disabledColor;
    public int activatedColor;
    /**
     * Radius for every corner that has no radius of its own.
     */
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    /**
     * State stroke colors fall back to strokeColor when left at Integer.MAX_VALUE; all states
     * share strokeWidth.
     */
    public int pressedStrokeColor;
    public int disabledStrokeColor;
    public int activatedStrokeColor;
    public int textColor;
    public int textPressedColor;
    public int textDisabledColor;
    public int textActivatedColor;
    public boolean radiusHalfHeight;
    public boolean widthHeightEqual;
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();
    public GradientDrawable disabledDrawable = new GradientDrawable();
    public GradientDrawable activatedDrawable = new GradientDrawable();
    /**
     * A value of -1 marks a corner with no radius of its own; any corner at 0 or more switches
     * applyShape to per-corner radii.
     */
    public int topLeftRadius = -1;
    public int topRightRadius = -1;
    public int bottomLeftRadius = -1;
    public int bottomRightRadius = -1;
    /**
     * Eight floats, an x and y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left that GradientDrawable.setCornerRadii expects.
     */
    public float[] cornerRadii = new float[8];
    public boolean rippleEnabled;

    public BackgroundStyleHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // Each attribute gets a default that the apply code treats as unset; recycle releases the
        // TypedArray once every value is read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BackgroundStyleHelper);
        normalColor = a.getColor(R.styleable.BackgroundStyleHelper_bshBgColor, Color.TRANSPARENT);
        pressedColor = a.getColor(R.styleable.BackgroundStyleHelper_bshBgPressed, Integer.MAX_VALUE);
        disabledColor = a.getColor(R.styleable.BackgroundStyleHelper_bshBgDisabled, Integer.MAX_VALUE);
        activatedColor = a.getColor(R.styleable.BackgroundStyleHelper_bshBgActivated, Integer.MAX_VALUE);
        cornerRadius = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshCornerRadius, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.BackgroundStyleHelper_bshStrokeColor, Color.TRANSPARENT);
        pressedStrokeColor = a.getColor(R.styleable.BackgroundStyleHelper_bshStrokePressed, Integer.MAX_VALUE);
        disabledStrokeColor = a.getColor(R.styleable.BackgroundStyleHelper_bshStrokeDisabled, Integer.MAX_VALUE);
        activatedStrokeColor = a.getColor(R.styleable.BackgroundStyleHelper_bshStrokeActivated, Integer.MAX_VALUE);
        textColor = a.getColor(R.styleable.BackgroundStyleHelper_bshTextColor, Integer.MAX_VALUE);
        textPressedColor = a.getColor(R.styleable.BackgroundStyleHelper_bshTextPressed, Integer.MAX_VALUE);
        textDisabledColor = a.getColor(R.styleable.BackgroundStyleHelper_bshTextDisabled, Integer.MAX_VALUE);
        textActivatedColor = a.getColor(R.styleable.BackgroundStyleHelper_bshTextActivated, Integer.MAX_VALUE);
        radiusHalfHeight = a.getBoolean(R.styleable.BackgroundStyleHelper_bshIsRadiusHalfHeight, false);
        widthHeightEqual = a.getBoolean(R.styleable.BackgroundStyleHelper_bshWidthHeightEqual, false);
        topLeftRadius = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshTopLeftRadius, -1);
        topRightRadius = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshTopRightRadius, -1);
        bottomLeftRadius = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshBottomLeftRadius, -1);
        bottomRightRadius = a.getDimensionPixelSize(R.styleable.BackgroundStyleHelper_bshBottomRightRadius, -1);
        rippleEnabled = a.getBoolean(R.styleable.BackgroundStyleHelper_bshRippleEnable, false);
        a.recycle();
    }

    /**
     * ColorStateList takes the first row whose states match, so order settles overlaps: a view
     * that is pressed and activated uses the pressed color, focus reuses the pressed color, and
     * the empty row at the end is the fallback.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final ColorStateList createStateColorList(int normalColor, int pressedColor, int activatedColor, int disabledColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{
                pressedColor,
                activatedColor,
                pressedColor,
                disabledColor,
                normalColor
        };
        return new ColorStateList(states, colors);
    }

    public void applyBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        applyShape(normalDrawable, normalColor, strokeColor);
        // The ripple is used only when the attribute enables it and the view is enabled at this
        // call. For example, with only bshBgPressed given, the pressed color is the given one and
        // the activated and disabled colors equal normalColor.
        if (rippleEnabled && view.isEnabled()) {
            int normalColor = this.normalColor;
            int pressedColor = this.pressedColor;
            pressedColor = pressedColor == Integer.MAX_VALUE ? normalColor : pressedColor;
            int activatedColor = this.activatedColor;
            activatedColor = activatedColor == Integer.MAX_VALUE ? normalColor : activatedColor;
            int disabledColor = this.disabledColor;
            disabledColor = disabledColor == Integer.MAX_VALUE ? normalColor : disabledColor;
            ColorStateList colorStateList = createStateColorList(normalColor, pressedColor, activatedColor, disabledColor);
            // normalDrawable is the content and no mask layer is given; the state color list
            // becomes the ripple color.
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            // A state drawable is added only when its fill or its stroke was given, and the
            // missing one takes the normal value.
            if (activatedColor != Integer.MAX_VALUE || activatedStrokeColor != Integer.MAX_VALUE) {
                applyShape(activatedDrawable,
                        activatedColor == Integer.MAX_VALUE ? normalColor : activatedColor,
                        activatedStrokeColor == Integer.MAX_VALUE ? strokeColor : activatedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_activated}, activatedDrawable);
            }

            // Activated is added before pressed, so a view in both states shows the activated
            // drawable.
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                applyShape(pressedDrawable,
                        pressedColor == Integer.MAX_VALUE ? normalColor : pressedColor,
                        pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
            }

            if (disabledColor != Integer.MAX_VALUE || disabledStrokeColor != Integer.MAX_VALUE) {
                applyShape(disabledDrawable,
                        disabledColor == Integer.MAX_VALUE ? normalColor : disabledColor,
                        disabledStrokeColor == Integer.MAX_VALUE ? strokeColor : disabledStrokeColor);
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }

            // The empty state set matches every state, so it is added last to keep it from hiding
            // the state entries before it.
            stateListDrawable.addState(new int[]{}, normalDrawable);
            view.setBackground(stateListDrawable);
        }

        if (view instanceof TextView || view instanceof EditText) {
            TextView textView = (TextView) view;
            // With no text color given, the view's current default color is taken and stored in
            // the field, so later calls keep that first color.
            if (textColor == Integer.MAX_VALUE) {
                textColor = textView.getTextColors().getDefaultColor();
            }
            if (textColor != Integer.MAX_VALUE || textPressedColor != Integer.MAX_VALUE
                    || textDisabledColor != Integer.MAX_VALUE || textActivatedColor != Integer.MAX_VALUE) {
                // Unset state text colors fall back to textColor; for example, with only
                // bshTextPressed set to red, the text is red when pressed and the default color
                // otherwise.
                int pressedTextColor = textPressedColor == Integer.MAX_VALUE ? textColor : textPressedColor;
                int activatedTextColor = textActivatedColor == Integer.MAX_VALUE ? textColor : textActivatedColor;
                textView.setTextColor(createStateColorList(textColor, pressedTextColor, activatedTextColor,
                        textDisabledColor == Integer.MAX_VALUE ? textColor : textDisabledColor));
            }
        }
    }

    public final void applyShape(GradientDrawable drawable, int color, int strokeColor) {
        drawable.setColor(color);
        // Per-corner mode starts as soon as any corner has a radius of its own, and the other
        // corners then use cornerRadius; for example, cornerRadius 8 with topLeft 16 gives
        // {16,16,8,8,8,8,8,8}.
        if (topLeftRadius > -1 || topRightRadius > -1 || bottomRightRadius > -1 || bottomLeftRadius > -1) {
            cornerRadii[0] = topLeftRadius > -1 ? topLeftRadius : cornerRadius;
            cornerRadii[1] = topLeftRadius > -1 ? topLeftRadius : cornerRadius;
            cornerRadii[2] = topRightRadius > -1 ? topRightRadius : cornerRadius;
            cornerRadii[3] = topRightRadius > -1 ? topRightRadius : cornerRadius;
            cornerRadii[4] = bottomRightRadius > -1 ? bottomRightRadius : cornerRadius;
            cornerRadii[5] = bottomRightRadius > -1 ? bottomRightRadius : cornerRadius;
            cornerRadii[6] = bottomLeftRadius > -1 ? bottomLeftRadius : cornerRadius;
            cornerRadii[7] = bottomLeftRadius > -1 ? bottomLeftRadius : cornerRadius;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }

        // The stroke is set on every drawable, with width 0 when bshStrokeWidth is absent.
        drawable.setStroke(strokeWidth, strokeColor);
    }

}
