package com.otaliastudios.transcoder;

// Stand-in for Transcoder's TranscoderListener.
public interface TranscoderListener {
    void onTranscodeCompleted(int successCode);

    void onTranscodeProgress(double progress);

    void onTranscodeFailed(Throwable error);

    void onTranscodeCanceled();
}
