/*
 * Binds one seller row in an Epoxy list: the seller image and name, a hashtag line built from the
 * seller's item names, and either a bookmark count or a home icon depending on edit mode. Rows
 * near the top also get a horizontal strip of product images. The model copies its position and
 * seller onto the holder. Each holder owns one product adapter, which setupViews wires to the
 * inner RecyclerView and bind refills through submit.
 */
package app.epoxy

import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R
import app.data.DatabaseRepository
import extension.clickDebounced
import app.image.ImageLoader
import app.databinding.DraweeCardBinding
import kr.co.quavorix.brandi_app.databinding.EpoxyItemSellerMarkBinding
import model.ProductResponse.ProductDataBean
import model.SellerMarkResponse.Detail.OrderItemPair
import model.SellerMarkResponse.Seller
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.recycler.BaseListAdapter
import app.ui.PriceFormatter
import util.dpToPx
import util.screenWidth

@EpoxyModelClass(layout = R.layout.epoxy_item_seller_mark)
abstract class SellerMarkModel: BindingEpoxyModel<SellerMarkModel.SellerMarkHolder>(), KoinComponent {
    @EpoxyAttribute
    var isEditMode = false

    @EpoxyAttribute
    var position = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var product: Seller? = null

    /**
     * Resolved from Koin on first access only; the synchronized lazy makes concurrent first reads
     * get one instance.
     */
    val repository: DatabaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DatabaseRepository>()
    }

    override fun createNewHolder(parent: ViewParent): SellerMarkHolder {
        return SellerMarkHolder()
    }

    override fun bind(holder: SellerMarkHolder) {
        holder.position = position
        holder.product = product
        val binding = holder.binding()
        val topGap = binding.viewGapTop
        val adapterContainer = binding.oaRecyclerView
        val tagsView = binding.tvTags
        val homeIcon = binding.ivHome
        val bookmarkButton = binding.clBtnBookmark
        binding.tvNum.visibility = View.GONE
        // The number text is filled as a 1-based rank (position 0 shows "1"), though the view is
        // kept gone here.
        binding.tvNum.text = (position+1).toString()
        // With a null seller only the position, holder fields and hidden number are updated; the
        // rest of the row keeps its previous contents.
        product?.let { sellerMark ->
            ImageLoader.loadImageSimple(sellerMark.sellerImageUrl, binding.ivSeller)

            binding.tvSeller.text = sellerMark.name

            var tags = StringBuffer()

            val items = ArrayList<OrderItemPair>().apply {
                addAll(sellerMark.items)
            }

            if (isEditMode) {
                bookmarkButton.visibility = View.GONE
                homeIcon.visibility = View.VISIBLE
            } else {
                bookmarkButton.visibility = View.VISIBLE
                homeIcon.visibility = View.GONE
                binding.tvSellerBookmark.text = PriceFormatter.format(sellerMark.checkBookmarked())
                bookmarkButton.isSelected = false
            }
            // Each item adds "#name " with a trailing space, so items named A and B give "#A #B ";
            // no items leaves the text empty and the tags view gone.
            items.forEach {
                tags.append ("#${it.name} ")
            }
            tagsView.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
            tagsView.text = tags.toString()
            // These are reset to gone on every bind so a recycled row does not keep a strip shown
            // for an earlier seller.
            binding.tvNewProduct.visibility = View.GONE
            adapterContainer.visibility = View.GONE
            topGap.visibility = View.GONE
            // Rows 0 to 20 qualify and row 21 does not; when the strip stays hidden, the adapter
            // keeps its earlier list.
            sellerMark.products.let {
                // only the first rows show their product strip
                if(!it.isNullOrEmpty() && position < 21) {
                    adapterContainer.visibility = View.VISIBLE
                    topGap.visibility = View.VISIBLE
                    holder.adapter.submit(it)
                }
            }
        }
    }

    override fun unbind(holder: SellerMarkHolder) {
    }

    class SellerMarkHolder : ViewBindingHolder<EpoxyItemSellerMarkBinding>(EpoxyItemSellerMarkBinding::bind) {
        var position = 0

        var product: Seller? = null

        /**
         * One adapter per holder, created with the holder and reused across binds.
         */
        val adapter = SellerMarkAdapter()

        override fun setupViews() {
            val binding = binding()
            binding.oaRecyclerView.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
                recycler.adapter = adapter
            }

            binding.rlRoot.clickDebounced(1000L) {

            }

            binding.clBtnBookmark.clickDebounced(1000L) {

            }
        }

        class SellerMarkAdapter : BaseListAdapter<ProductDataBean>() {
            private val layoutId: Int = R.layout.item_seller_mark_product

            override fun getLayoutId(): Int {
                return layoutId
            }

            override fun areItemsTheSame(oldItem: ProductDataBean, newItem: ProductDataBean): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ProductDataBean, newItem: ProductDataBean): Boolean {
                // Items match by full equality; contents are judged by product id alone.
                return oldItem.id == newItem.id
            }

            override fun bindItem(holder: RecyclerView.ViewHolder, item: ProductDataBean, position: Int) {

                with(holder as SellerMarkViewHolder) {
                    this.item = item
                    ImageLoader.loadImage(item.imageUrl, binding.sdvProduct)
                }
            }

            override fun createViewHolder(view: View): RecyclerView.ViewHolder {
                // todo : view holder 가 생성 될 때 필요한 초기값 설정
                return SellerMarkViewHolder(view)
            }

            class SellerMarkViewHolder(view: View): RecyclerView.ViewHolder(view) {
                var item: ProductDataBean? = null
                val binding = DraweeCardBinding.bind(view)

                init {
                    // The width is a third of the screen minus 8dp, computed once per view holder;
                    // on a 1080px screen where 8dp is 24px, each image is 336px wide.
                    val itemWidth = screenWidth() / 3 - dpToPx(8f)
                    binding.sdvProduct.layoutParams.width = itemWidth
                    binding.sdvProduct.clickDebounced(1000L) {

                    }
                }
            }
        }
    }

}
