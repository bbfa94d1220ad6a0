/*
 * Looks up the FilterType named by "filter" and maps it to a GPU filter. It then hands the input,
 * output, filter and a VideoFilterCallback to an Mp4Composer, whose start begins the work. The
 * worker's future completes later, through that callback.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

import com.daasuu.gpuv.egl.filter.GlBrightnessFilter;
import com.daasuu.gpuv.egl.filter.GlExposureFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlGammaFilter;
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import com.daasuu.gpuv.egl.filter.GlInvertFilter;
import com.daasuu.gpuv.egl.filter.GlMonochromeFilter;
import com.daasuu.gpuv.egl.filter.GlPixelationFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.daasuu.gpuv.egl.filter.GlSharpenFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;
import com.daasuu.gpuv.egl.filter.GlVignetteFilter;
import com.daasuu.mp4compose.composer.Mp4Composer;

import app.media.tasks.VideoFilterCallback;
import app.ui.list.FilterType;

import java.io.File;

/**
 * Draws the "filter" (a FilterType name) over "input" into "output", through Mp4Composer, with the
 * settings FilterSelectListener gives the preview.
 */
public class VideoFilterWorker extends MediaWorker {

    public VideoFilterWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void start(CallbackToFutureAdapter.Completer completer) {
        File output = file("output");
        Mp4Composer composer = new Mp4Composer(text("input"), output.getAbsolutePath());
        // FilterType.valueOf throws on an unknown or null name, and startWork catches that
        // exception and fails the future.
        composer.filter = filter(FilterType.valueOf(text("filter")));
        composer.listener = new VideoFilterCallback(this, completer, output);
        composer.start();
    }

    /**
     * Maps each listed type to its filter object. Filters that take a setting get their value
     * here. Any type not named in the switch falls to a plain GlFilter.
     */
    static GlFilter filter(FilterType type) {
        switch (type) {
            case BRIGHTNESS: {
                GlBrightnessFilter filter = new GlBrightnessFilter();
                // Sets the brightness field to 0.2.
                filter.brightness = 0.2F;
                return filter;
            }
            // Filters created without a setting keep whatever defaults their own classes give
            // them.
            case EXPOSURE:
                return new GlExposureFilter();
            case GAMMA: {
                GlGammaFilter filter = new GlGammaFilter();
                // Sets the gamma field to 2.0.
                filter.gamma = 2.0F;
                return filter;
            }
            case GRAYSCALE:
                return new GlGrayScaleFilter();
            case HAZE: {
                GlHazeFilter filter = new GlHazeFilter();
                // Sets the haze slope to -0.5.
                filter.slope = -0.5F;
                return filter;
            }
            case INVERT:
                return new GlInvertFilter();
            case MONOCHROME:
                return new GlMonochromeFilter();
            case PIXELATED: {
                GlPixelationFilter filter = new GlPixelationFilter();
                // Sets the pixel size to 5.
                filter.pixel = 5.0F;
                return filter;
            }
            case POSTERIZE:
                return new GlPosterizeFilter();
            case SEPIA:
                return new GlSepiaFilter();
            case SHARP: {
                GlSharpenFilter filter = new GlSharpenFilter();
                // Sets sharpness to 1.0.
                filter.sharpness = 1.0F;
                return filter;
            }
            case SOLARIZE:
                return new GlSolarizeFilter();
            case VIGNETTE:
                return new GlVignetteFilter();
            // This branch also covers any FilterType added later without its own case.
            default:
                return new GlFilter();
        }
    }
}
