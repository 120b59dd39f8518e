/*
 * Declares reads of single values not addressed by field index; beginMessage moves down to an
 * ObjectReader for a message's fields, and readSubMessage returns another ValueReader.
 */
package app.serial2;

import app.serial.Deserializer;

import app.serialization.SerialDescriptor;

public interface ValueReader {
    boolean readBoolean();

    byte readByte();

    char readChar();

    double readDouble();

    int readInt();

    long readLong();

    <T> T readWithDefault(Deserializer<? extends T> deserializer);

    short readShort();

    String readString();

    boolean isAtEnd();

    ValueReader readSubMessage(SerialDescriptor serialDescriptor);

    ObjectReader beginMessage(SerialDescriptor serialDescriptor);

    int readSize(SerialDescriptor serialDescriptor);

    float readFloat();
}
