package app.listeners2;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

import app.animation.RevealAnimator;

/**
 * The clip player with its sound as a spinning disc over a visualizer: a tap on the disc offers to
 * record with the sound, a tap on the photo opens the author, a double tap likes.
 */
public class AudioEditorFragment extends ClipPlayerFragment {
    public static final int DEFAULT_VALUE = 0;
    public MainActivity.MainViewModel session;
    public User author;
    public View rotatingView;
    public VisualizerView visualizerView;
    public final RevealAnimator revealAnimator = new RevealAnimator();

    /** Holds the visualizer's GL surface (a). */
    public static class VisualizerView extends FrameLayout {
        public final f.m.b.a.a a;

        public VisualizerView(Context context) {
            super(context);
            a = new f.m.b.a.a(context);
            addView(a);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = account;
        author = clip.user;
        visualizerView = new VisualizerView(requireContext());
        ((ViewGroup) view).addView(visualizerView, 0);
        rotatingView = view.findViewById(R.id.song);
        rotatingView.setOnClickListener(new ConfirmAudioDialogClickListener(this));
        view.findViewById(R.id.photo).setOnClickListener(new ProfileActionClickListener(this));
        View likes = view.findViewById(R.id.likes);
        GestureDetector detector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return likes.performClick();
            }
        });
        view.findViewById(R.id.player).setOnTouchListener(new GestureTouchListener(detector));
        view.post(new RotateAnimationRunnable(this));
    }
}
