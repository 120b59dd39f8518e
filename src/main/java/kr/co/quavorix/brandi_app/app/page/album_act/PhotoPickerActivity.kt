/*
 * An activity that shows the photo-picker layout through BaseNavActivity, which receives an
 * inflater object in its constructor. onCreate reads the intent extras before it hands off to the
 * base class's setup.
 */
package kr.co.quavorix.brandi_app.app.page.album_act

import android.os.Bundle
import android.view.LayoutInflater
import app.base2.BaseNavActivity
import kr.co.quavorix.brandi_app.databinding.ActivityPhotoPickerBinding
import brandi.response.LocalPhoto
import androidx.core.content.IntentCompat
import java.util.ArrayList

class PhotoPickerActivity : BaseNavActivity<ActivityPhotoPickerBinding>(PhotoPickerBindingInflater) {
    /**
     * Each holder gets its own new, empty LocalPhoto list unless a list is passed in.
     */
    data class PhotoSelectionHolder(val photo: ArrayList<LocalPhoto> = ArrayList())

    /**
     * The base class calls this object to inflate the activity's binding.
     */
    object PhotoPickerBindingInflater : (LayoutInflater) -> ActivityPhotoPickerBinding {
        override fun invoke(p1: LayoutInflater): ActivityPhotoPickerBinding = ActivityPhotoPickerBinding.inflate(p1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
       val type = intent.getSerializableExtra("type")
        // totalCount defaults to 1 when the extra is absent.
        val totalCount = intent.getIntExtra("totalCount", 1)
        // The typed IntentCompat lookup returns null when the extra is missing.
        val selectPhotoList = IntentCompat.getParcelableArrayListExtra(intent, "selectPhotoList", LocalPhoto::class.java)

        super.onCreate(savedInstanceState)
    }
}
