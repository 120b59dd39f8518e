package permission

import android.Manifest
import android.os.Build

/**
 * Permissions the photo picker needs to read the device's images through MediaStore: from
 * Android 13 on the media permission for images, before that read access to external storage.
 */
object PermissionConstants {
    @JvmField
    val PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}
