/*
 * Builds an ffmpeg filter graph from the input map and runs it synchronously. It returns success
 * only for exit code 0.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Mixes the audio of "input_1" (and "input_2" when given), each at its "_volume" (1 = as is), into
 * "output".
 */
public class MergeAudiosWorker extends Worker {

    public MergeAudiosWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Map<String, Object> in = getInputData().getKeyValueMap();
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", (String) in.get("input_1")));
        // The volume value is written into the graph in its string form. With one input, the graph
        // stays [0:a]volume=V, and the [a] label is added below.
        String graph = "[0:a]volume=" + in.get("input_1_volume");
        if (in.containsKey("input_2")) {
            Collections.addAll(args, "-i", (String) in.get("input_2"));
            // With two inputs, each stream is labelled and scaled, then the two are mixed.
            // normalize=0 stops amix from lowering each input's level, so volumes 1 and 1 add up
            // at full strength.
            graph += "[a1];[1:a]volume=" + in.get("input_2_volume") + "[a2];[a1][a2]amix=inputs=2:normalize=0";
        }
        // Both cases end the graph with [a], the label that is mapped to the output file.
        Collections.addAll(args, "-filter_complex", graph + "[a]", "-map", "[a]", (String) in.get("output"));
        return FFmpeg.execute(args.toArray(new String[0])) == 0 ? new Result.Success() : new Result.Failure();
    }
}
