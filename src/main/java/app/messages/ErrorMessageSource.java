package app.messages;

/**
 * Error message text for a failed response: the prefix followed by the status code, so
 * (404, "HTTP ") gives "HTTP 404".
 */
public final class ErrorMessageSource {
    private ErrorMessageSource() {
    }

    public static String format(int code, String prefix) {
        return prefix + code;
    }
}
