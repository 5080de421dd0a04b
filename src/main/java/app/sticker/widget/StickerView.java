/*
 * Draws one bitmap sticker and runs its own touch gestures. Position and size live in centerX,
 * centerY and scale, and getStickerBounds turns them into the rectangle that onDraw paints and
 * onTouchEvent hit-tests, so drawing and touching agree. ACTION_DOWN picks a mode (delete, corner
 * scale or drag), and later moves act on that mode until a finger lifts. First placement waits
 * until both a bitmap and a non-zero size are known.
 */
package app.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the editor. The view fills its layout and draws its bitmap at its own centre and
 * scale, at first in the middle and at most half the view's size. In edit mode it shows a frame, a
 * delete corner (top left) and a scale corner (bottom right). A drag moves the sticker; the scale
 * corner, or two fingers, resize it. A touch outside the bitmap passes to the views below.
 */
public class StickerView extends View {
    /**
     * Gesture modes. ACTION_DOWN or a second finger sets one, and any action other than down,
     * pointer down or move returns to NONE.
     */
    private static final int NONE = 0, DRAG = 1, SCALE = 2, PINCH = 3;
    private static final float MIN_SCALE = 0.1f, MAX_SCALE = 10f;

    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * Guards place so the sticker is centred and fitted only once per bitmap; later size changes
     * keep the user's position and scale.
     */
    private boolean placed;
    private float centerX, centerY, scale = 1f;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startScale;
    private StickerOperationListener operationListener;
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Handle size in pixels is 12 dp, so 24 px at density 2; a touch counts as on a handle
        // within 1.5 times that, 36 px.
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.rgb(211, 47, 47));
        scalePaint.setColor(Color.rgb(21, 101, 192));
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The bitmap's bounds in the view, as drawn.
     */
    public RectF getStickerBounds() {
        float halfWidth = bitmap.getWidth() * scale / 2, halfHeight = bitmap.getHeight() * scale / 2;
        // Example: a 400 x 200 bitmap at scale 0.5 centred at (300, 300) gives left 200, top 250,
        // right 400, bottom 350.
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        place(width, height);
    }

    private void place(int width, int height) {
        if (placed || bitmap == null || width == 0 || height == 0) {
            return;
        }
        centerX = width / 2f;
        centerY = height / 2f;
        // Fit within half the view but never enlarge: in a 1080 x 1920 view an 800 x 600 bitmap
        // gets min(540/800, 960/600) = 0.675, while a 100 x 100 bitmap stays at 1.
        scale = Math.min(1f, Math.min(width / 2f / bitmap.getWidth(), height / 2f / bitmap.getHeight()));
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = getStickerBounds();
        canvas.drawBitmap(bitmap, null, bounds, null);
        if (inEdit) {
            canvas.drawRect(bounds, framePaint);
            // The delete handle sits on the top-left corner with a white cross drawn over it; the
            // scale handle sits on the bottom-right corner.
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, deletePaint);
            float mark = handleRadius / 2;
            canvas.drawLine(bounds.left - mark, bounds.top - mark, bounds.left + mark, bounds.top + mark, markPaint);
            canvas.drawLine(bounds.left - mark, bounds.top + mark, bounds.left + mark, bounds.top - mark, markPaint);
            canvas.drawCircle(bounds.right, bounds.bottom, handleRadius, scalePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = getStickerBounds();
                // The delete corner is tested before the scale corner, so on a sticker small
                // enough for both to be in reach, delete wins.
                if (inEdit && isNear(x, y, bounds.left, bounds.top)) {
                    mode = NONE;
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && isNear(x, y, bounds.right, bounds.bottom)) {
                    mode = SCALE;
                    // Corner scaling compares distances from the centre: starting 100 px away at
                    // scale 1 and dragging to 150 px gives scale 1.5.
                    startDistance = distance(x - centerX, y - centerY);
                    startScale = scale;
                    return true;
                }
                if (!bounds.contains(x, y)) {
                    return false;
                }
                // A tap on an unselected sticker reports onSelect and still begins a drag in the
                // same gesture.
                if (!inEdit && operationListener != null) {
                    operationListener.onSelect(this);
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger leaves the current pinch
                // as it is.
                if (event.getPointerCount() == 2) {
                    mode = PINCH;
                    startDistance = distance(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    startScale = scale;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE) {
                    scaleTo(distance(x - centerX, y - centerY));
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleTo(distance(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)));
                }
                invalidate();
                return true;
            default:
                // Up, cancel and a finger lifting all end the gesture, so after a pinch the
                // remaining finger does not resume dragging.
                mode = NONE;
                return true;
        }
    }

    private void scaleTo(float distance) {
        // A zero start distance, such as a scale-corner press exactly on the centre, leaves the
        // scale unchanged instead of dividing by zero.
        if (startDistance > 0) {
            scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * distance / startDistance));
        }
    }

    private boolean isNear(float x, float y, float handleX, float handleY) {
        return distance(x - handleX, y - handleY) <= handleRadius * 1.5f;
    }

    private static float distance(float dx, float dy) {
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Told what the user does with a sticker.
     */
    public interface StickerOperationListener {
        void onDeleteClick();

        void onPaintChange(StickerView stickerView, Paint paintCopy, boolean colorChanged);

        void onEdit(StickerView stickerView);

        void onSelect(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
