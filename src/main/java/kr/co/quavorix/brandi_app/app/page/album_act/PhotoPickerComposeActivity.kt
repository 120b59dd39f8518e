/*
 * Opens the single-photo picker navigation graph, passing in the photos the caller already
 * selected, once the required permissions are held. onCreate stores the "selectPhotoList" extra
 * and runs the base setup. If any required permission is missing, it shows a dialog whose confirm
 * button goes to PermissionRequestListener and stops there. For request code 1311, the permission
 * result either sets the same graph or finishes with RESULT_CANCELED.
 */
package kr.co.quavorix.brandi_app.app.page.album_act

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.base2.BaseNavActivity
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.databinding.ActivityPhotoPickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import photopicker.MediaStoreImage
import photopicker.PermissionRequestListener
import permission.PermissionConstants
import java.util.ArrayList

class PhotoPickerComposeActivity :
    BaseNavActivity<ActivityPhotoPickerBinding>(PhotoPickerComposeBindingInflater) {
    @JvmField
    var selectedPhotos: ArrayList<MediaStoreImage>? = null

    /**
     * Exposed to the base class through pageViewModel.
     */
    private val viewModel : MainViewModel by viewModel()

    override val pageViewModel: MainViewModel
        get() = viewModel

    object PhotoPickerComposeBindingInflater : (LayoutInflater) -> ActivityPhotoPickerBinding {
        override fun invoke(p1: LayoutInflater): ActivityPhotoPickerBinding = ActivityPhotoPickerBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        // Stays null when the extra is absent. A null is then placed in the navigation args as is.
        selectedPhotos = intent.getParcelableArrayListExtra("selectPhotoList")
        super.onCreate(savedInstanceState)
        // This is true when any permission is ungranted: with one of two denied, none returns
        // false, and not() makes it true.
        if (PermissionConstants.PERMISSIONS.none {
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }.not()) {
            AlertDialog.Builder(this)
                .setMessage("원활한 서비스 이용을 위해 꼭 필요한 권한을 허용하셔야 서비스 이용이 가능합니다.\n[설정] > [권한] 에서 승인이 가능합니다.")
                .setPositiveButton("확인", PermissionRequestListener(this))
                .create()
                .show()

            // Returning here skips setting the graph. Only a granted permission result sets it
            // later.
            return
        }

        getNavController()?.run {
            val args = bundleOf("selectPhotoList" to selectedPhotos)
            setGraph(R.navigation.nav_single_photo_picker, args)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1311) {
            // Only the first result is checked. An empty array gives null and cancels the
            // activity.
            val grantResult = grantResults.firstOrNull()
            if (grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED) {
                getNavController()?.run {
                    val args = bundleOf("selectPhotoList" to selectedPhotos)
                    setGraph(R.navigation.nav_single_photo_picker, args)
                }
            } else {
             setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

}
