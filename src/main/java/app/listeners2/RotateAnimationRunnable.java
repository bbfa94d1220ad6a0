package app.listeners2;

import android.view.animation.AnimationUtils;

import app.animation.RevealAnimator;

import com.pridafen.app.R;

import java.util.Objects;

public final class RotateAnimationRunnable implements Runnable {
    public final AudioEditorFragment fragment;

    public RotateAnimationRunnable(AudioEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AudioEditorFragment audioEditorFragment = this.fragment;
        int i = AudioEditorFragment.DEFAULT_VALUE;
        // Does nothing unless isAdded() is true.
        if (audioEditorFragment.isAdded()) {
            audioEditorFragment.rotatingView.startAnimation(AnimationUtils.loadAnimation(audioEditorFragment.requireContext(), R.anim.rotate_360));
            RevealAnimator animator = audioEditorFragment.revealAnimator;
            int width = audioEditorFragment.visualizerView.getWidth();
            int height = audioEditorFragment.visualizerView.getHeight();
            // Centres the reveal in the visualizer: a 300x200 view gives (150, 100).
            animator.centerX = width / 2;
            animator.centerY = height / 2;
            animator.state = RevealAnimator.State.SHOW;
            f.m.b.a.a.j_2 renderThread = audioEditorFragment.visualizerView.a.b;
            // Throws before the lock is taken if b is null.
            Objects.requireNonNull(renderThread);
            f.m.b.a.a.k_2 recorder = f.m.b.a.a.q;
            // wake the render thread and wait until it has finished the requested frame
            synchronized (recorder) {
                renderThread.c = false;
                renderThread.t = true;
                renderThread.u = false;
                recorder.notifyAll();
                // wait() releases the lock; the loop rechecks the flags after every wakeup.
                boolean interrupted = false;
                while (!renderThread.b && renderThread.i && !renderThread.u) {
                    try {
                        f.m.b.a.a.q.wait();
                    } catch (InterruptedException unused) {
                        // Remembered and keeps looping, so an interrupt does not end the wait
                        // early; the flag is restored once the wait is over.
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
