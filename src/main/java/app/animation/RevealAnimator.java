package app.animation;

/** The reveal of the audio editor's visualizer: its centre and whether it is showing. */
public class RevealAnimator {
    public enum State { SHOW }

    public int centerX;
    public int centerY;
    public State state;
}
