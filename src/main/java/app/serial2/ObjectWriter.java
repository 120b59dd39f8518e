/*
 * Declares field-level writes: each write names a field by a descriptor and an integer index and
 * supplies the value. startGroup returns a ValueWriter for a nested value, and endGroup takes only
 * a descriptor.
 */
package app.serial2;

import app.serial.Serializer;

import app.serialization.SerialDescriptor;

import descriptors.ElementDescriptor;

public interface ObjectWriter {

    void writeBoolean(SerialDescriptor serialDescriptor, int i, boolean z);

    /**
     * As in ObjectReader, the byte, char and short writes take an ElementDescriptor, and the
     * others take a SerialDescriptor.
     */
    void writeByte(ElementDescriptor message, int i, byte b);

    void writeChar(ElementDescriptor message, int i, char c);

    void writeDouble(SerialDescriptor serialDescriptor, int i, double d);

    void writeLong(SerialDescriptor serialDescriptor, int i, long j);

    <T> void writeMessage(SerialDescriptor serialDescriptor, int i, Serializer<? super T> serializer, T t);

    <T> void writeMessageSetItem(SerialDescriptor serialDescriptor, int i, Serializer<? super T> serializer, T t);

    void writeShort(ElementDescriptor message, int i, short s);

    void writeString(SerialDescriptor serialDescriptor, int i, String str);

    void writeFloat(SerialDescriptor serialDescriptor, int i, float f);

    /**
     * Unlike the other methods, writeGroup takes its two ints first and the descriptor last.
     */
    void writeGroup(int index, int field, SerialDescriptor serialDescriptor);

    /**
     * Answers for the given descriptor alone, with no field index.
     */
    boolean isSerializing(SerialDescriptor serialDescriptor);

    ValueWriter startGroup(ElementDescriptor message, int i);

    void endGroup(SerialDescriptor desc);
}
