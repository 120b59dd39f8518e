package app.serial;


public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        // The message is built by ErrorMessageSource.concat from the index and a fixed text.
        super("An unknown field for index " + index);
    }
}
