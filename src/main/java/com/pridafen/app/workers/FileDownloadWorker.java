/*
 * Runs a blocking HTTP GET on a new OkHttpClient inside doWork and streams the body into the
 * output file. It reports success only when the status is 2xx and the copy finishes.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the URL at "input" to the file at "output". */
public class FileDownloadWorker extends Worker {

    public FileDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        File output = new File(getInputData().getString("output"));
        Request request = new Request.Builder().url(getInputData().getString("input")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status fails right away, and the output file is left untouched.
            if (!response.isSuccessful()) {
                return new Result.Failure();
            }
            FileUtils.copyInputStreamToFile(response.body().byteStream(), output);
            return new Result.Success();
        } catch (IOException e) {
            // An IOException from either the request or the copy removes whatever part of the file
            // was already written.
            output.delete();
            return new Result.Failure();
        }
    }
}
