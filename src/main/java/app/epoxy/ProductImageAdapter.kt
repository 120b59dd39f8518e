/*
 * Shows the images of one review in a RecyclerView. Item count and each bound image URL come from
 * response.images, so callers set response and then notify the adapter. Each holder's photo gets a
 * PhotoZoomClickListener given the view and this adapter.
 */
package app.epoxy

import analytics.payback.PaybackComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoZoomBinding
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 이미지 뷰 Adapter
 */
class ProductImageAdapter(mainViewModel: MainViewModel?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    var response: ReviewsBean? = null
    val lazyRepository: Lazy<PaybackComponent> = inject()

    var orderId: String? = null
    var productCode: String? = null
    var filter: String? = null

    var selectedIndex: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = ProductViewHolder(
            PhotoZoomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

        return viewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ProductViewHolder).binding.photo.let {
            // Indexes the same list getItemCount measures, so the list must not shrink without a
            // notify call.
            val item = response?.images?.get(position)
            it.setImageURI(item?.image_url)
        }
    }

    /**
     * A null response or a null image list gives zero items.
     */
    override fun getItemCount() = response?.images?.size ?: 0

    inner class ProductViewHolder(
        val binding: PhotoZoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once, when the holder is created, and is not replaced on
         * rebind; it receives the adapter rather than a position.
         */
        init {
            with(binding.photo) {
                setOnClickListener(
                    PhotoZoomClickListener(
                        image = this,
                        item = this@ProductImageAdapter
                    )
                )
            }
        }
    }
}
