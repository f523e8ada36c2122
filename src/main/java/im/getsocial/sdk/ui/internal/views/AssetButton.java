package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** A button drawn from two images of the SDK's assets: one normal, one pressed. */
public class AssetButton extends View {
    private Bitmap normalImage;
    private Bitmap pressedImage;

    public AssetButton(final Context context, final AttributeSet attributes) {
        super(context, attributes);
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
        final Bitmap image = isPressed() ? pressedImage : normalImage;
        if (image != null) {
            canvas.drawBitmap(image, null, new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom()), null);
        }
    }
}
