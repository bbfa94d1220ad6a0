package f.r.a.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.pridafen.app.R;

import java.util.function.Function;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

// Registers Retrofit on the server's base URL (string resource base_url; the system property
// base_url overrides it, e.g. for a local server) with Jackson for the bodies; callbacks run on
// the main thread, as on a device.
public final class RetrofitRegistrar {
    private final Context context;

    public RetrofitRegistrar(Context context) {
        this.context = context;
    }

    public void register(f.a0.a.ServiceRegistry registry) {
        registry.services.put(Retrofit.class.getName(), (Function<f.a0.a.ServiceRegistry, Object>) r -> new Retrofit.Builder()
                .baseUrl(System.getProperty("base_url", context.getString(R.string.base_url)))
                .client(r.get(OkHttpClient.class))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(JacksonConverterFactory.create(r.get(ObjectMapper.class)))
                .build());
    }
}
