package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import app.media.tasks.WatermarkTask;

/**
 * Burns the app's watermark (and "username" under it when watermark_username_enabled) into "input",
 * writing "output"; "notification" true shows the foreground notification meanwhile.
 */
public class WatermarkWorker extends MediaWorker {

    public WatermarkWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) throws Exception {
        new WatermarkTask(this, file("input"), file("output"), text("username")).attachCompleter(completer);
    }
}
