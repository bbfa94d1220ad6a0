/*
 * Adds two factories to the registry's services map, keyed by class name: one builds AppDatabase
 * on the stored context, the other an OkHttpClient with one interceptor. The interceptor reads
 * server_token from Prefs on every request, so a login or logout applies to the next call without
 * rebuilding the client.
 */
package f.r.a.v;

import android.content.Context;
import android.text.TextUtils;

import java.util.function.Function;

import app.dao.AppDatabase;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// Registers the drafts database and the HTTP client: each request carries the stored server
// token as a Bearer header.
public final class DatabaseHttpRegistrar {
    private final Context context;

    public DatabaseHttpRegistrar(Context context) {
        this.context = context;
    }

    public void register(f.a0.a.ServiceRegistry registry) {
        registry.services.put(AppDatabase.class.getName(), (Function<f.a0.a.ServiceRegistry, Object>) r -> new AppDatabase(context));
        registry.services.put(OkHttpClient.class.getName(), (Function<f.a0.a.ServiceRegistry, Object>) r -> new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = f.u.b.Prefs.getString("server_token", null);
                    // A missing or empty token sends the request unchanged, so calls made while
                    // logged out carry no Authorization header.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build());
    }
}
