package app.render.common;

/** What a render.canvas.CanvasPainter is given to call back into its owner. */
public interface Callback {
}
