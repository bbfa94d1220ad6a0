/*
 * Adds a factory to the registry's services map under ApiService's class name; when the registry
 * asks for it, the factory builds the interface from the registered Retrofit.
 */
package f.r.a.v;

import android.content.Context;

import java.util.function.Function;

import app.network.ApiService;
import retrofit2.Retrofit;

// Registers the server API, made by Retrofit.
public final class ApiRegistrar {

    public ApiRegistrar(Context context) {
    }

    public void register(f.a0.a.ServiceRegistry registry) {
        registry.services.put(ApiService.class.getName(), (Function<f.a0.a.ServiceRegistry, Object>) r -> r.get(Retrofit.class).create(ApiService.class));
    }
}
