package f.e.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import f.e.a.p.d_2;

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
public class g_2 extends f.e.a.p.a {
    /** One loading thread: loads end in the order asked, so a thumbnail or an older image never covers a newer one. */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();
    private static final OkHttpClient http = new OkHttpClient();
    public Object K;
    public boolean O;
    public List<d_2> L;
    public g_2 M;

    public g_2 u(d_2 listener) {
        if (L == null) {
            L = new ArrayList<>();
        }
        L.add(listener);
        return this;
    }

    public g_2 C(Object model) {
        K = model;
        O = true;
        return this;
    }

    public g_2 b(f.e.a.p.a options) {
        placeholder = options.placeholder;
        return this;
    }

    @Override
    public g_2 j(int resId) {
        placeholder = resId;
        return this;
    }

    public void B(ImageView view) {
        if (M != null) {
            M.B(view);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        load(view.getContext(), K, bitmap -> {
            for (d_2 listener : L == null ? new ArrayList<d_2>() : L) {
                if (bitmap == null ? listener.a(new f.e.a.l.u.r_2("Failed to load " + K), K, null, true)
                        : listener.b(bitmap, K, null, f.e.a.l.a.LOCAL, true)) {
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
