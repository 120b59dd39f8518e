/*
 * Wraps a File as a key whose equality and hash come only from that File, so keys for equal File
 * objects match in hash-based collections.
 */
package util.filekey

import java.io.File

class FileKey(file: File) {
    val file: File

    init {
        this.file = file
    }

    public override fun equals(other: Any?): Boolean {
        // Null and any object that is not a FileKey compare unequal.
        if (other != null && other is FileKey) {
            val key = other as FileKey
            val fileLeft: File? = this.file
            val fileRight: File = key.file
            return fileLeft == fileRight
        }
        return false
    }

    public override fun hashCode(): Int {
        val file: File? = this.file
        val hashCode: Int = file.hashCode()
        return hashCode
    }
}
