// Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview). The served 1.2.4 has no
// OnPhotoTapListener.onOutsidePhotoTap and later versions are not served.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Lets an ImageView's picture be zoomed (pinch, double tap), dragged and flung, and tells taps on
 * and outside the picture. The picture starts fitted to the centre of the view.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final float MIN_SCALE = 1f;
    /**
     * The zoom levels are fixed here at 1, 2 and 3, with no way to change them; PhotoView's own
     * attacher has setters for them and a default middle level of 1.75.
     */
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    public interface OnPhotoTapListener {
        /** A tap on the picture, at x and y as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;
    private OnPhotoTapListener photoTapListener;
    private int laidOutWidth, laidOutHeight, drawableWidth, drawableHeight;
    private int flingX, flingY;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (imageView != null && scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                suppMatrix.postTranslate(flingX - x, flingY - y);
                flingX = x;
                flingY = y;
                apply();
                imageView.postOnAnimation(this);
            }
        }
    };

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scroller = new OverScroller(imageView.getContext());
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float scale = getScale();
                        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                            factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                            suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                            apply();
                        }
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!scaleDetector.isInProgress()) {
                    PhotoViewAttacher.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here jumps straight to the middle level, or back to the lowest from
                // anywhere at or above it; PhotoView animates the change and steps from the middle
                // level on to the highest before going back to the lowest.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null) {
                    if (rect.contains(e.getX(), e.getY())) {
                        photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    } else {
                        photoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }
        });
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView == null || imageView.getDrawable() == null) {
            return false;
        }
        // Here the parent may never take over a drag while the picture is touched; PhotoView by
        // default lets the parent intercept once the picture is dragged against its edge, so a
        // surrounding pager can still swipe.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the picture again when the view's size or the picture's size has changed. */
    @Override
    public void onGlobalLayout() {
        ImageView view = getImageView();
        Drawable drawable = view.getDrawable();
        int dw = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int dh = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (view.getWidth() != laidOutWidth || view.getHeight() != laidOutHeight
                || dw != drawableWidth || dh != drawableHeight) {
            update();
        }
    }

    /** Starts a fling of the zoomed picture at the given speed (pixels per second). */
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        ImageView view = getImageView();
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int width = viewWidth(view);
        int height = viewHeight(view);
        flingX = Math.round(-rect.left);
        flingY = Math.round(-rect.top);
        int minX = rect.width() > width ? 0 : flingX;
        int maxX = rect.width() > width ? Math.round(rect.width() - width) : flingX;
        int minY = rect.height() > height ? 0 : flingY;
        int maxY = rect.height() > height ? Math.round(rect.height() - height) : flingY;
        scroller.fling(flingX, flingY, Math.round(-velocityX), Math.round(-velocityY), minX, maxX, minY, maxY);
        view.postOnAnimation(flingStep);
    }

    /** Detaches from the ImageView; the attacher does nothing after this. */
    public void cleanup() {
        if (imageView == null) {
            return;
        }
        scroller.forceFinished(true);
        imageView.removeCallbacks(flingStep);
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        imageView.setOnTouchListener(null);
        imageView = null;
        photoTapListener = null;
    }

    private ImageView getImageView() {
        if (imageView == null) {
            throw new IllegalStateException("ImageView no longer exists. You should not use this PhotoViewAttacher any more.");
        }
        return imageView;
    }

    private void update() {
        ImageView view = getImageView();
        Drawable drawable = view.getDrawable();
        laidOutWidth = view.getWidth();
        laidOutHeight = view.getHeight();
        drawableWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        drawableHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        baseMatrix.reset();
        if (drawableWidth > 0 && drawableHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                    new RectF(0, 0, viewWidth(view), viewHeight(view)),
                    Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        apply();
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture on screen (centred where smaller than the view) and shows it. */
    private void apply() {
        ImageView view = imageView;
        RectF rect = getDisplayRect();
        if (view == null) {
            return;
        }
        if (rect != null) {
            int width = viewWidth(view);
            int height = viewHeight(view);
            float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < width ? width - rect.right : 0;
            float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < height ? height - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        view.setImageMatrix(drawMatrix);
    }

    private RectF getDisplayRect() {
        if (imageView == null || drawableWidth <= 0 || drawableHeight <= 0) {
            return null;
        }
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawableWidth, drawableHeight);
        matrix.mapRect(rect);
        return rect;
    }

    private static int viewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    private static int viewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }
}
