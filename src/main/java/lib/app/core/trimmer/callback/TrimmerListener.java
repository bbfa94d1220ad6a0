package lib.app.core.trimmer.callback;

import com.pridafen.app.activities.TrimmerActivity;

/** Told by TrimmerView when the user has moved the selected range (milliseconds on the video). */
public interface TrimmerListener {
    /** The trimmer screen keeps the range in trimStart/trimEnd and rebuilds its player from them. */
    default void onRangeChanged(int start, int end) {
        TrimmerActivity activity = (TrimmerActivity) this;
        activity.trimStart = start;
        activity.trimEnd = end;
        activity.preparePlayer();
    }
}
