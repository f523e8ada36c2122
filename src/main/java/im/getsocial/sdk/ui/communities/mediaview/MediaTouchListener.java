/*
 * Turns raw touches on the media dialog's root view into pinch zoom, panning and swipe-to-dismiss.
 * Every event is first fed to the dialog's scale and gesture detectors, then tracked by pointer
 * id. At scale 1 a vertical drag dismisses the dialog; otherwise drags pan the image. It reads and
 * writes the dialog's shared fields touchStartX/Y, activePointerId, scale and translationX/Y, and
 * the dialog's ScaleListener also changes scale.
 */
package im.getsocial.sdk.ui.communities.mediaview;

import android.view.MotionEvent;
import android.view.View;

class MediaTouchListener implements View.OnTouchListener {
    final MediaViewDialog dialog;

    MediaTouchListener(MediaViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events are ignored while the dialog is paused or detached, but the final return still
        // consumes them.
        if (dialog.attached) {
            dialog.scaleDetector.onTouchEvent(event);
            dialog.gestureDetector.onTouchEvent(event);

            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = event.getX();
                    final float y = event.getY();

                    // Remember where we started (for dragging)
                    dialog.touchStartX = x;
                    dialog.touchStartY = y;
                    // Save the ID of this pointer (for dragging)
                    dialog.activePointerId = event.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    final int pointerIndex = event.findPointerIndex(dialog.activePointerId);
                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);

                    // Panning waits while a pinch is in progress, so the zoom is not also dragged.
                    if (!dialog.scaleDetector.isInProgress()) {
                        float dx = x - dialog.touchStartX;
                        float dy = y - dialog.touchStartY;

                        // At scale 1 the start point is never moved, so dy is the total vertical
                        // travel since the finger went down. For example, dragging from y=500 to
                        // y=320 gives dy=-180, which passes the 160 pixel threshold; the view then
                        // moves up by a sixth of its height and shrinks to zero over 200 ms before
                        // the dialog is dismissed.
                        if (dialog.scale == 1) {
                            int minimumSwipeDistance = 160;
                            if (dy > minimumSwipeDistance || -dy > minimumSwipeDistance) {
                                dialog.rootView.animate().translationY(-(dialog.rootView.getHeight() / 6)).scaleX(0.0f).scaleY(0.0f).setDuration(200);
                                dialog.rootView.postDelayed(() -> dismissDialog(), 200);
                            }

                            // Without zoom, any leftover pan is reset so the image stays centred.
                            dialog.translationX = 0;
                            dialog.translationY = 0;
                            dialog.imageView.setTranslationX(dialog.translationX);
                            dialog.imageView.setTranslationY(dialog.translationY);
                            dialog.imageView.setScaleX(dialog.scale);
                            dialog.imageView.setScaleY(dialog.scale);
                            dialog.imageView.invalidate();
                        } else {
                            // When zoomed, dx and dy are only the step since the previous move,
                            // because the start point is reset below after every move.
                            dialog.translationX += dx;
                            dialog.translationY += dy;
                            dialog.imageView.setTranslationX(dialog.translationX);
                            dialog.imageView.setTranslationY(dialog.translationY);
                            dialog.imageView.setScaleX(dialog.scale);
                            dialog.imageView.setScaleY(dialog.scale);
                            dialog.imageView.invalidate();
                        }
                    }

                    if (dialog.scale != 1) {
                        dialog.touchStartX = x;
                        dialog.touchStartY = y;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                    dialog.activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;

                case MotionEvent.ACTION_POINTER_UP: {
                    // The index of the lifted pointer is packed into the action bits, so it is
                    // extracted with the index mask and shift.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == dialog.activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        dialog.touchStartX = event.getX(newPointerIndex);
                        dialog.touchStartY = event.getY(newPointerIndex);
                        dialog.activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                    dialog.activePointerId = MotionEvent.INVALID_POINTER_ID;
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private void dismissDialog() {
        dialog.dismiss();
    }
}
