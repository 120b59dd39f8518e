package util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Copies an object graph through Java serialization, so the copy shares no mutable part with the
 * original. Null gives null; an object that is not serializable throws.
 */
class DeepCopier {
    @Suppress("UNCHECKED_CAST")
    fun <T> copy(value: T): T {
        if (value == null) return value
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
    }
}
