/*
 * Routes every touch on the view to a GestureDetector and reports the event as consumed exactly
 * when the detector handled it.
 */
package app.listeners2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A false return lets other touch handling on the view proceed.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
