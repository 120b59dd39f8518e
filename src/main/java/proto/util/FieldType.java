/*
 * Enumerates field kinds, each paired with its default in the public defaultValue field: zero,
 * false, an empty string or ByteString, or null for ENUM and MESSAGE.
 */
package proto.util;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0d),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final Object defaultValue;
}
