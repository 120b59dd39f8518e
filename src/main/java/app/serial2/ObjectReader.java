/*
 * Declares field-level reads from a structured message: each typed read names a field by a
 * descriptor and an integer index and returns one value. readMessage returns a ValueReader for a
 * nested value, while readFieldCount, skipField and getUnknownFields take no index.
 */
package app.serial2;

import androidx.datastore.preferences.protobuf.g_2;

import app.serial.Deserializer;
import app.serialization.SerialDescriptor;

import descriptors.ElementDescriptor;

public interface ObjectReader {

    boolean readBoolean(SerialDescriptor serialDescriptor, int i);

    /**
     * The byte, char and short reads take an ElementDescriptor while the other typed reads take a
     * SerialDescriptor, so callers must pass the descriptor type each signature names.
     */
    byte readByte(ElementDescriptor message, int i);

    char readChar(ElementDescriptor message, int i);

    double readDouble(SerialDescriptor serialDescriptor, int i);

    int readInt(SerialDescriptor serialDescriptor, int i);

    long readLong(SerialDescriptor serialDescriptor, int i);

    /**
     * Returns a ValueReader rather than a value; ValueReader.beginMessage leads back to an
     * ObjectReader, so nesting alternates between the two interfaces.
     */
    ValueReader readMessage(ElementDescriptor message, int i);

    <T> T readWithDefault(SerialDescriptor serialDescriptor, int i, Deserializer<? extends T> deserializer, T t);

    <T> T readWithParser(SerialDescriptor serialDescriptor, int i, Deserializer<? extends T> deserializer, T t);

    short readShort(ElementDescriptor message, int i);

    String readString(SerialDescriptor serialDescriptor, int i);

    int readFieldCount(SerialDescriptor serialDescriptor);

    g_2 getUnknownFields();

    void skipField(SerialDescriptor serialDescriptor);

    float readFloat(SerialDescriptor serialDescriptor, int i);
}
