/*
 * Dialog button listener that asks for the permissions in PermissionConstants.PERMISSIONS for the
 * picker activity, whichever button was pressed.
 */
package photopicker

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import kr.co.quavorix.brandi_app.app.page.album_act.PhotoPickerComposeActivity
import permission.PermissionConstants

class PermissionRequestListener(private val activity: PhotoPickerComposeActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        ActivityCompat.requestPermissions(activity, PermissionConstants.PERMISSIONS, 1311)
    }
}
