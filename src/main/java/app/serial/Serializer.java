/*
 * Writes a T to a ValueWriter and exposes a matching SerialDescriptor.
 */
package app.serial;

import app.serialization.SerialDescriptor;
import app.serial2.ValueWriter;

public interface Serializer<T> {
    SerialDescriptor getDescriptor();

    void serialize(ValueWriter encoder, T value);
}
