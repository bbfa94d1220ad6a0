package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

// Stand-in for Glide's RequestBuilder: loads files, local and content Uris and http(s) URLs (through OkHttp) off the
// main thread, decodes them with BitmapFactory and sets them on an ImageView on the main thread; the placeholder or
// thumbnail stays when it cannot. The Fresco stand-in (SimpleDraweeView) loads through it too.
public class RequestBuilder extends BaseRequestOptions {
    /** One loading thread: loads end in the order asked, so a thumbnail or an older image never covers a newer one. */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();
    private static final OkHttpClient http = new OkHttpClient();
    public Object model;
    public boolean isModelSet;
    public List<RequestListener> requestListeners;
    public RequestBuilder thumbnailBuilder;

    public RequestBuilder addListener(RequestListener listener) {
        if (requestListeners == null) {
            requestListeners = new ArrayList<>();
        }
        requestListeners.add(listener);
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public RequestBuilder apply(BaseRequestOptions options) {
        placeholder = options.placeholder;
        return this;
    }

    @Override
    public RequestBuilder placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public void into(ImageView view) {
        if (thumbnailBuilder != null) {
            thumbnailBuilder.into(view);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        load(view.getContext(), model, bitmap -> {
            for (RequestListener listener : requestListeners == null ? new ArrayList<RequestListener>() : requestListeners) {
                if (bitmap == null ? listener.onLoadFailed(new GlideException("Failed to load " + model), model, null, true)
                        : listener.onResourceReady(bitmap, model, null, DataSource.LOCAL, true)) {
                    return;
                }
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /** Decodes the model (a File, or a path, Uri or URL as text) off the main thread, then hands the bitmap, or null
     *  when it cannot, to done on the main thread. */
    public static void load(Context context, Object model, Consumer<Bitmap> done) {
        Handler main = new Handler(Looper.getMainLooper());
        loader.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(context, model instanceof File ? Uri.fromFile((File) model) : Uri.parse(model.toString()))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = bitmap;
            main.post(() -> done.accept(result));
        });
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri.getScheme() == null ? Uri.fromFile(new File(uri.getPath())) : uri);
        }
        Response response = http.newCall(new Request.Builder().url(uri.toString()).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + uri);
        }
        return response.body().byteStream();
    }
}
