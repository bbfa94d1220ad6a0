package com.pridafen.app.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerParameters;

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
        f.f.b.e.g_2 composer = new f.f.b.e.g_2(text("input"), output.getAbsolutePath());
        composer.c = filter(FilterType.valueOf(text("filter")));
        composer.g = new VideoFilterCallback(this, completer, output);
        composer.b();
    }

    static f.f.a.a.i.c_2 filter(FilterType type) {
        switch (type) {
            case BRIGHTNESS: {
                f.f.a.a.i.a filter = new f.f.a.a.i.a();
                filter.i = 0.2F;
                return filter;
            }
            case EXPOSURE:
                return new f.f.a.a.i.b();
            case GAMMA: {
                f.f.a.a.i.d_2 filter = new f.f.a.a.i.d_2();
                filter.i = 2.0F;
                return filter;
            }
            case GRAYSCALE:
                return new f.f.a.a.i.e_2();
            case HAZE: {
                f.f.a.a.i.f_2 filter = new f.f.a.a.i.f_2();
                filter.j = -0.5F;
                return filter;
            }
            case INVERT:
                return new f.f.a.a.i.g_2();
            case MONOCHROME:
                return new f.f.a.a.i.i_2();
            case PIXELATED: {
                f.f.a.a.i.j_2 filter = new f.f.a.a.i.j_2();
                filter.i = 5.0F;
                return filter;
            }
            case POSTERIZE:
                return new f.f.a.a.i.k_2();
            case SEPIA:
                return new f.f.a.a.i.l_2();
            case SHARP: {
                f.f.a.a.i.m_2 filter = new f.f.a.a.i.m_2();
                filter.k = 1.0F;
                return filter;
            }
            case SOLARIZE:
                return new f.f.a.a.i.n_2();
            case VIGNETTE:
                return new f.f.a.a.i.o_2();
            default:
                return new f.f.a.a.i.c_2();
        }
    }
}
