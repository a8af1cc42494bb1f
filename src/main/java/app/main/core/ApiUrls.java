package app.main.core;

/**
 * The API hosts. The defaults point at the local stand-in server of stubs/run.
 */
public class ApiUrls {
    /**
     * The host in use, set once one answers.
     */
    public static String currentUrl = "http://127.0.0.1:18080/";
    /**
     * The default host, Base64-encoded as the cached hosts are.
     */
    public static String defaultUrlEncoded = "aHR0cDovLzEyNy4wLjAuMToxODA4MC8=";
    /**
     * The addresses of the domain configs, percent-encoded; each answers with a primary host and
     * a list of hosts.
     */
    public static String[] candidateUrls = {"http%3A%2F%2F127.0.0.1%3A18080%2Fdomain%2Fconfig"};
}
