/*
 * Draws a timeline scaled so the video's whole duration spans the view's width: a dark background,
 * the selected range in white and a 4-pixel red marker at the playback position. The owner pushes
 * state through update, which redraws. Touches change start or end in place and report the range
 * to the listener only on ACTION_UP.
 */
package lib.app.core.trimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import lib.app.core.AppConfig;
import lib.app.core.trimmer.callback.TrimmerListener;

/**
 * The video's timeline with the selected range [start, end] and the playback marker. Dragging moves
 * the nearer bound, keeping the range within the video and at most AppConfig.maxClipDuration long;
 * the listener gets the range when the finger lifts.
 */
public class TrimmerView extends View {
    public final TrimmerListener listener;
    public final Paint paint = new Paint();
    public int position;
    public int duration;
    public int start;
    public int end;

    public TrimmerView(Context context, TrimmerListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, f.p.a.AppUtils.dpToPx(getResources(), 48)));
    }

    public void update(int position, int duration, int start, int end) {
        this.position = position;
        this.duration = duration;
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A zero or negative duration would give an infinite or negative scale, so nothing is
        // drawn until update supplies a length.
        if (duration <= 0) {
            return;
        }
        float scale = getWidth() / (float) duration;
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(start * scale, 0, end * scale, getHeight(), paint);
        paint.setColor(Color.RED);
        canvas.drawRect(position * scale - 2, 0, position * scale + 2, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0 || getWidth() == 0) {
            return false;
        }
        // Maps the touch x to milliseconds, clamped to [0, duration]. For example, a width of 1000
        // px, a duration of 60000 ms and x = 250 give 15000.
        int at = (int) Math.max(0, Math.min(duration, event.getX() * duration / getWidth()));
        int max = (int) AppConfig.maxClipDuration;
        // The bound nearer the touch moves, and a tie moves end. start never passes end and never
        // lies more than maxClipDuration before it. For example, end 50000 and a touch at 5000
        // give start = max(5000, 20000) = 20000.
        if (Math.abs(at - start) < Math.abs(at - end)) {
            start = Math.max(Math.min(at, end), end - max);
        } else {
            end = Math.min(Math.max(at, start), start + max);
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onRangeChanged(start, end);
        }
        return true;
    }
}
