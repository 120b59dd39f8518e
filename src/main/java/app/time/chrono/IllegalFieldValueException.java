/*
 * IllegalArgumentException subtype carrying only a message, so any handler for
 * IllegalArgumentException also catches it.
 */
package app.time.chrono;

public final class IllegalFieldValueException extends IllegalArgumentException {
    private static final long serialVersionUID = 2858712538216L;

    public IllegalFieldValueException(String message) {
        super(message);
    }
}
