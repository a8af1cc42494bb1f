package app.main.core.net.error;

/**
 * A failed API call: the server's code and message, or -1 and the error when no answer came.
 */
public class ApiError {
    /**
     * -1 when no answer came, otherwise the server's code.
     */
    public final int code;
    public final String msg;

    public ApiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
