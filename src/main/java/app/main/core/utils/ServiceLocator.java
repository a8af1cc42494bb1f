package app.main.core.utils;

import app.main.core.ApiUrls;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API services on the current host, each made once until reset.
 */
public class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Static, so every instance shares one map, keyed by the service interface.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> cls) {
        // The host is read when a service is first made; a later change of currentUrl reaches only
        // services made after reset().
        return (T) services.computeIfAbsent(cls, c -> create(c, ApiUrls.currentUrl));
    }

    /**
     * Forgets the services, so that the next ones use the host now current.
     */
    public static void reset() {
        services.clear();
    }

    static <T> T create(Class<T> cls, String baseUrl) {
        // baseUrl must end in a slash, or Retrofit throws IllegalArgumentException.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(cls);
    }
}
