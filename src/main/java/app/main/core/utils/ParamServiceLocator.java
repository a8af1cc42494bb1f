package app.main.core.utils;

/**
 * An API service on a given host.
 */
public class ParamServiceLocator {

    public static final ParamServiceLocator INSTANCE = new ParamServiceLocator();

    /**
     * Null when baseUrl is no usable host address.
     */
    public <T> T get(Class<T> cls, String baseUrl) {
        try {
            // Not cached, unlike ServiceLocator. Retrofit throws on a base url without a trailing
            // slash, which gives null here.
            return ServiceLocator.create(cls, baseUrl);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
