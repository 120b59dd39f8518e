/*
 * Displays review images in a RecyclerView, one photo per item, from a list assigned directly on
 * the adapter.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoZoomBinding
import brandi.response.UsersReviewsIsFirstData

class ProductImageAdapter : RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {
    /**
     * Starts null, which gives zero items. The property has no custom setter, so assigning it does
     * not notify the RecyclerView.
     */
    var items: List<UsersReviewsIsFirstData.DataBean.ReviewsBean.ImagesBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = PhotoZoomBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding.apply {
            // The photo view gets the item's image_url, or null when the list is null, and the
            // image view is hidden on every bind.
            photo.setImageURI(item?.image_url)
            image.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ImageViewHolder(val binding: PhotoZoomBinding) : RecyclerView.ViewHolder(binding.root)
}
