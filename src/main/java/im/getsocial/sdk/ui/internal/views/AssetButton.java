/*
 * A View that paints its pressed or normal bitmap scaled into the padded area, then its label
 * centred on top. drawableStateChanged forces a redraw on each state change, so the image and
 * label colour follow the press. setImages can be called at any time and also redraws. The label
 * size shrinks from the 12sp cap only when the label would be wider than the view.
 */
package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A button drawn from two images of the SDK's assets: one normal, one pressed. The first word of its content
 * description is written over them, white, or yellow while pressed, at most 12sp and fitted to the width.
 */
public class AssetButton extends View {
    /**
     * Upper limit of the label size in sp, turned into pixels once in the constructor.
     */
    private static final float MAX_LABEL_SP = 12;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxLabelSize;
    private Bitmap normalImage;
    private Bitmap pressedImage;

    public AssetButton(final Context context, final AttributeSet attributes) {
        super(context, attributes);
        // Pixels for 12sp with the current display's scaled density, for example 36px at a scale
        // of 3.
        maxLabelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MAX_LABEL_SP, getResources().getDisplayMetrics());
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setImages(final Bitmap normal, final Bitmap pressed) {
        normalImage = normal;
        pressedImage = pressed;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // A missing bitmap for the current state skips the image but still draws the label.
        final Bitmap image = isPressed() ? pressedImage : normalImage;
        if (image != null) {
            // A null source rectangle takes the whole bitmap, stretched to the view's size minus
            // its padding.
            canvas.drawBitmap(image, null, new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom()), null);
        }
        if (getContentDescription() != null) {
            // Only the text before the first space is drawn; a description that starts with a
            // space gives an empty label.
            final String label = getContentDescription().toString().split(" ")[0];
            // The size is reset to the maximum first so that measureText measures at the cap, not
            // at the last frame's size.
            labelPaint.setTextSize(maxLabelSize);
            // Scales the label so it fills the width, capped at the maximum. At a 36px cap, a
            // label 120px wide in a 90px view gets 36*90/120 = 27px; in a 200px view it stays
            // 36px. An empty label measures 0, which gives infinity, so min keeps the cap.
            labelPaint.setTextSize(Math.min(maxLabelSize, maxLabelSize * getWidth() / labelPaint.measureText(label)));
            labelPaint.setColor(isPressed() ? Color.YELLOW : Color.WHITE);
            // Centres the text vertically, since ascent is negative. With height 100, ascent -30
            // and descent 8, the baseline is (100+30-8)/2 = 61, so the glyphs span 31 to 69 around
            // the middle.
            canvas.drawText(label, getWidth() / 2f, (getHeight() - labelPaint.ascent() - labelPaint.descent()) / 2f, labelPaint);
        }
    }
}
