/*
 * Joins Serializer and Deserializer for one type T, so a single getDescriptor serves both.
 */
package app.serial;

public interface Codec<T> extends Serializer<T>, Deserializer<T> {
}
