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
        // Does nothing unless isAdded() is true.
        if (fragment.isAdded()) {
            fragment.rotatingView.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_360));
            RevealAnimator animator = fragment.revealAnimator;
            int width = fragment.visualizerView.getWidth();
            int height = fragment.visualizerView.getHeight();
            // Centres the reveal in the visualizer: a 300x200 view gives (150, 100).
            animator.centerX = width / 2;
            animator.centerY = height / 2;
            animator.state = RevealAnimator.State.SHOW;
            f.m.b.a.a.GLThread renderThread = fragment.visualizerView.a.mGLThread;
            // Throws before the lock is taken if mGLThread is null.
            Objects.requireNonNull(renderThread);
            f.m.b.a.a.GLThreadManager threadManager = f.m.b.a.a.sGLThreadManager;
            // wake the render thread and wait until it has finished the requested frame
            synchronized (threadManager) {
                renderThread.mRequestPaused = false;
                renderThread.mRequestRender = true;
                renderThread.mRenderComplete = false;
                threadManager.notifyAll();
                // wait() releases the lock; the loop rechecks the flags after every wakeup.
                boolean interrupted = false;
                while (!renderThread.mExited && renderThread.mPaused && !renderThread.mRenderComplete) {
                    try {
                        f.m.b.a.a.sGLThreadManager.wait();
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
