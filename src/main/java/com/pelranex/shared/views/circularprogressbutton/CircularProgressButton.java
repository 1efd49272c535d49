/*
 * setProgress is the one place that changes state. It picks the text for the new value, allows
 * taps only when idle or failed, records the value through a StateManager made on first use, and
 * asks for a redraw. onDraw adds to the button's own drawing only for values 1 to 99: a fixed arc,
 * or in indeterminate mode one that keeps scheduling its next frame. The text setters change the
 * shown text only when the button is already in their state.
 */
package com.pelranex.shared.views.circularprogressbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shows the state of the action it started through its progress: 0 idle (its own
 * text), 1 to 99 working (a turning arc, or a growing one outside indeterminate mode), 100 done
 * and -1 failed (the error text).
 */
public class CircularProgressButton extends AppCompatButton {

    private static final int IDLE = 0;
    private static final int COMPLETE = 100;
    private static final int ERROR = -1;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw so drawing allocates nothing.
     */
    private final RectF arcBounds = new RectF();
    private CharSequence idleText;
    private CharSequence completeText;
    private CharSequence errorText;
    private boolean indeterminateProgressMode;
    private int progress = IDLE;
    private StateManager stateManager;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text given in the layout or by the style becomes the idle text.
        idleText = getText();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // The arc takes the text colour as it is at construction; later colour changes do not
        // reach it.
        arcPaint.setColor(getCurrentTextColor());
    }

    public void setIndeterminateProgressMode(boolean indeterminateProgressMode) {
        this.indeterminateProgressMode = indeterminateProgressMode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (stateManager == null) {
            stateManager = new StateManager(this);
        }
        this.progress = progress;
        if (progress == IDLE) {
            setText(idleText);
        } else if (progress == COMPLETE) {
            setText(completeText != null ? completeText : idleText);
        } else if (progress == ERROR) {
            setText(errorText != null ? errorText : idleText);
        } else {
            // Any other value clears the text, including values such as 150 or -5, for which
            // onDraw draws no arc.
            setText(null);
        }
        // Taps are ignored while the action is running.
        setClickable(progress == IDLE || progress == ERROR);
        stateManager.saveProgress(this);
        invalidate();
    }

    public void setIdleText(CharSequence idleText) {
        this.idleText = idleText;
        // In other states the new text is only stored, and shown once progress returns to 0.
        if (progress == IDLE) {
            setText(idleText);
        }
    }

    public void setCompleteText(CharSequence completeText) {
        this.completeText = completeText;
        if (progress == COMPLETE) {
            setText(completeText != null ? completeText : idleText);
        }
    }

    public void setErrorText(CharSequence errorText) {
        this.errorText = errorText;
        if (progress == ERROR) {
            setText(errorText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= IDLE || progress >= COMPLETE) {
            return;
        }
        // The arc's square is half the shorter side and centred: a 200 by 80 button gets a 40 px
        // square from (80, 20) to (120, 60).
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (indeterminateProgressMode) {
            // The start angle makes one full turn per second: an uptime ending in 250 ms gives 90
            // degrees. The arc spans three quarters of a circle.
            float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
            canvas.drawArc(arcBounds, start, 270, false, arcPaint);
            // Schedules the next frame, so the arc keeps turning until progress leaves 1 to 99.
            postInvalidateOnAnimation();
        } else {
            // Starts at the top (-90 degrees) and sweeps progress/100 of a circle: 25 gives 90
            // degrees.
            canvas.drawArc(arcBounds, -90, progress * 360f / COMPLETE, false, arcPaint);
        }
    }
}
