/*
 * Builds a SerializationException message from the unknown field index through
 * ErrorMessageSource.concat.
 */
package app.serial;

import app.text.ErrorMessageSource;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(ErrorMessageSource.concat(index, "An unknown field for index "));
    }
}
