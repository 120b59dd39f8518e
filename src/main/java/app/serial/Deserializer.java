/*
 * Reads a T from a ValueReader and exposes a matching SerialDescriptor.
 */
package app.serial;

import app.serialization.SerialDescriptor;
import app.serial2.ValueReader;

public interface Deserializer<T> {
    T deserialize(ValueReader decoder);

    SerialDescriptor getDescriptor();
}
