package f.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import f.e.a.p.d_2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// Stand-in for Glide's RequestBuilder: loads local files and content Uris (never the network) into an
// ImageView on the main thread; the placeholder or thumbnail stays when it cannot.
public class g_2 extends f.e.a.p.a {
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
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = null;
            Uri uri = K instanceof File ? Uri.fromFile((File) K) : K == null ? null : Uri.parse(K.toString());
            String scheme = uri == null ? "http" : uri.getScheme();
            if (scheme == null || !scheme.startsWith("http")) {
                try (InputStream in = view.getContext().getContentResolver().openInputStream(
                        scheme == null ? Uri.fromFile(new File(uri.getPath())) : uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
            }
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
}
