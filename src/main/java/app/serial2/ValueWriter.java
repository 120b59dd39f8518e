/*
 * Declares writes of single values not addressed by field index: beginWrite returns an
 * ObjectWriter for field-level writes, endWrite returns a ValueWriter, and writeTag and writeName
 * take a descriptor with an index, or a name.
 */
package app.serial2;

import androidx.datastore.preferences.protobuf.g_2;

import app.serial.Serializer;

import app.serialization.SerialDescriptor;

public interface ValueWriter {
    void writeByteValue(byte b);

    void writeCharValue(char c);

    void writeDoubleValue(double d);

    void writeIntValue(int i);

    void writeLongValue(long j);

    <T> void writeObject(Serializer<? super T> serializer, T t);

    void writeShortValue(short s);

    void writeBooleanValue(boolean z);

    void writeFloatValue(float f);

    ObjectWriter beginWrite(SerialDescriptor serialDescriptor);

    g_2 getUnknownFields();

    void flush();

    void writeName(String name);

    /**
     * Takes the same SerialDescriptor type as beginWrite but returns a ValueWriter, not an
     * ObjectWriter.
     */
    ValueWriter endWrite(SerialDescriptor serialDescriptor);

    void writeTag(SerialDescriptor descriptor, int index);
}
