package app.inapp;

/**
 * A value the SDK needs for a call has not been stored yet; the message names the parameter.
 */
public final class MissingParameterException extends Exception {
    public MissingParameterException(String parameterName) {
        super("Missing parameter: " + parameterName);
    }
}
