/*
 * Epoxy model for one local photo in a picker grid: bind loads the file with Glide through a
 * FileProvider content URI and draws the select button either plain or as a numbered badge taken
 * from the photo's place in the selection list. The holder keeps the current photo and both
 * listeners in fields that bind overwrites. The click handlers are registered once in initView and
 * read those fields only when clicked, so a recycled view reports the photo it was last bound to.
 * Unbind clears nothing.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.core.content.FileProvider
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.ui.extension.postDelayedAction
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import brandi.response.LocalPhoto
import java.io.File
import kr.co.quavorix.brandi_app.databinding.EpoxyItemPhotoPickerBinding

@EpoxyModelClass
abstract class PhotoPickerItem : BindingEpoxyModel<PhotoPickerItem.PhotoPickerHolder>() {
    @EpoxyAttribute
    @JvmField var photo: LocalPhoto? = null

    /**
     * Holds the current selection in order; the first three entries get number badges.
     */
    @EpoxyAttribute
    lateinit var selectPhotoList: List<LocalPhoto>

    @EpoxyAttribute
    var viewListener: ((LocalPhoto) -> Unit)? = null

    @EpoxyAttribute
    @JvmField var selectListener: ((LocalPhoto?) -> Unit)? = null

    @EpoxyAttribute
    @JvmField var position: Int = 0

    class PhotoPickerHolder : ViewBindingHolder<EpoxyItemPhotoPickerBinding>(EpoxyItemPhotoPickerBinding::bind) {
        @JvmField var photo: LocalPhoto? = null
        @JvmField var viewListener: ((LocalPhoto) -> Unit)? = null
        @JvmField var selectListener: ((LocalPhoto?) -> Unit)? = null
        override fun initView() {
            // Neither handler captures a value; each reads photo and the listener when it runs,
            // and does nothing while photo is null.
            binding.ivPhoto.postDelayedAction(1000L) { photo?.let { viewListener?.invoke(it) } }
            binding.rlBtnSelect.postDelayedAction(1000L) { photo?.let { selectListener?.invoke(it) } }
        }
    }

    override fun bind(holder: PhotoPickerHolder) {
        holder.photo = photo
        holder.viewListener = viewListener
        holder.selectListener = selectListener

        val imageArea = holder.binding.ivPhoto
        val rlBtnSelect = holder.binding.rlBtnSelect
        val tvSelected = holder.binding.tvSelected
        if (photo != null) {
            val photoUrl: String? = photo!!.path

            val context = holder.binding.root.context
            // Uses a fixed FileProvider authority, so the file must lie under a path that
            // provider's configuration covers, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, "kr.co.quavorix.brandi_app.fileprovider", File(photoUrl))
            Glide.with(context)
                .load(uri)
                .centerCrop()
                .placeholder(R.drawable.a_noti_icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageArea)

            // With nothing selected, the button shows the plain checkbox and the overlay stays
            // INVISIBLE, so it still takes up its space.
            if (selectPhotoList.isNullOrEmpty()) {
                rlBtnSelect.isSelected = false
                rlBtnSelect.setBackgroundResource(R.drawable.f_checkbox_photo_number_normal)
                tvSelected.visibility = View.INVISIBLE

            } else {
                // Membership is an exact, case-sensitive path match, and a null photo path is
                // compared as the empty string.
                val select = selectPhotoList.any {
                    it.path == photoUrl ?: ""
                }

                if (select) {
                    rlBtnSelect.isSelected = true
                    // The badge index uses a case-insensitive match. For a selection of [a, b, c]
                    // and this photo b, index 1 becomes 2 and gives the "two" badge. For a fourth
                    // or later entry, no background is set here.
                    val index = selectPhotoList.indexOfFirst {
                        it.path.equals(photo?.path, true)
                    }
                    when (index + 1) {
                        1 -> rlBtnSelect.setBackgroundResource(R.drawable.f_checkbox_photo_number_one)
                        2 -> rlBtnSelect.setBackgroundResource(R.drawable.f_checkbox_photo_number_two)
                        3 -> rlBtnSelect.setBackgroundResource(R.drawable.f_checkbox_photo_number_three)
                    }
                    tvSelected.visibility = View.VISIBLE

                } else {
                    rlBtnSelect.isSelected = false
                    rlBtnSelect.setBackgroundResource(R.drawable.f_checkbox_photo_number_normal)
                    tvSelected.visibility = View.INVISIBLE
                }

            }
        }
    }

    override fun unbind(holder: PhotoPickerHolder) {
    }

    override fun createNewHolder(parent: ViewParent): PhotoPickerHolder = PhotoPickerHolder()
}
