/*
 * Declares a painter contract: draw a Path onto a Canvas, given bounds and a callback.
 */
package render.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.render.common.Callback;

public interface CanvasPainter {

    void setCallback(Callback callback);

    void setBounds(Rect bounds);

    void drawPath(Canvas canvas, Path path);

}
