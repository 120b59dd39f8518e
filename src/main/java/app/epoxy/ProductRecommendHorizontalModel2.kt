/*
 * Epoxy model for a horizontal row of recommended products, backed by a nested list adapter. bind
 * submits the products and the selected-flag list to the holder's lazily created ProductAdapter,
 * sets the row background, and posts a scroll restore from the shared ItemCache. It also copies
 * the title and category id into both the holder and the adapter. Each product cell's view holder
 * shares the adapter's flag list, so a heart tap writes the flag at that cell's position before it
 * sends the toggle event. The scroll listener writes the offset into the same ItemCache instance
 * that the next bind reads back.
 */
package app.epoxy

import android.graphics.Color
import android.view.View
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BindingEpoxyModel
import app.base.ui.ViewBindingHolder
import app.data.DatabaseRepository
import app.eventweb.Refreshable
import app.eventweb.ScrollByRunnable
import app.image.ImageLoader
import app.mapper.toProductModelFromSummary
import app.proto.NonBlankText as ProductModel
import app.navigation.ProductEvent2.SendProductEvent
import app.recycler.BaseListAdapter
import app.ui.PriceFormatter
import app.ui.ScreenMetrics
import app.ui.extension.clickDebounced
import app.ui.extension.postDelayedAction
import brandi.response.ProductListData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.lottie.LottieAnimationView
import com.brandicorp.brandi3.R
import com.facebook.drawee.view.SimpleDraweeView
import kr.co.quavorix.brandi_app.databinding.EpoxyItemProductRecommendHorizontalBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class ProductRecommendHorizontalModel2 : BindingEpoxyModel<ProductRecommendHorizontalModel2.ProductRecommendHolder>() {

    /**
     * DoNotHash keeps this list out of the model's change check, yet bind still submits it every
     * time.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var products: List<ProductListData.ProductDataBean>? = null

    @EpoxyAttribute var selectedFlags: ArrayList<Boolean>? = null
    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var subtitle: String? = null
    @EpoxyAttribute var categoryId: Int? = null
    @EpoxyAttribute var moreLabel: String? = null

    @EpoxyAttribute var backgroundColor: String? = null

    /**
     * Kept out of the hash because the same instance is mutated by the holder's scroll listener
     * and read again on later binds.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var scrollCache: ItemCache? = null

    override fun bind(holder: ProductRecommendHolder) {

        val productList = products
        if (productList != null) {
            holder.adapter.apply {

                val newFlags = selectedFlags
                // The lists are compared by content, so the adapter's list is rewritten and fully
                // redrawn only when values differ. For example, [true, false] against [true,
                // false] skips the refresh. A null new list clears the flags.
                if (selectedFlagList != newFlags) {
                    selectedFlagList.apply {
                        clear()
                        if (newFlags != null) {
                            addAll(newFlags)
                        }
                    }
                    notifyDataSetChanged()
                }

                // Flags are updated before the list is submitted, so newly bound cells read the
                // current flags.
                submitList(productList)
            }
        }

        holder.binding.run {
            // Color.parseColor accepts strings such as "#FFFFFF" and throws for strings it cannot
            // parse.
            contentLayout.setBackgroundColor(Color.parseColor(backgroundColor))

            scrollCache?.run {
                // Posted so the stored offset is scrolled to after the recycler has handled the
                // new list.
                recyclerView.post(ScrollByRunnable(recyclerView, computeHorizontalScrollOffset))
            }
        }

        // The holder gets the same cache instance, which lets its scroll listener update what the
        // next bind restores.
        holder.itemCache = scrollCache

        holder.title = title
        with(holder.adapter) {
            // The title goes into the adapter field named productId, which bindItem copies into
            // each item state's title.
            productId = title
        }

        holder.categoryId = categoryId
        with(holder.adapter) {
            // bindItem copies this into each item state's maxLength.
            categoryIdValue = categoryId
        }

        holder.moreLabel = moreLabel
    }

    /**
     * Nothing is released on unbind, so the adapter, its flags and its list stay with the holder
     * across rebinds.
     */
    override fun unbind(holder: ProductRecommendHolder) {
    }

    override fun createNewHolder(parent: ViewParent): ProductRecommendHolder {
        return ProductRecommendHolder()
    }

    // Keeps the horizontal scroll offset so it can be restored on rebind
    data class ItemCache(var computeHorizontalScrollOffset: Int)

    class ProductAdapter :
        BaseListAdapter<ProductListData.ProductDataBean, ProductAdapter.ProductViewHolder>() {
        override fun getLayoutId() = R.layout.holder_recommend_product

        /**
         * Cell width is the screen width divided by 3.5. For example, a 1080px screen gives 1080 /
         * 3.5 = 308.57, truncated to 308px.
         */
        private val itemWidth = (ScreenMetrics.getScreenWidth() / 3.5).toInt()
        /**
         * Indexed by adapter position and handed as the same instance to every view holder, so
         * taps and binds read and write one shared list.
         */
        val selectedFlagList = ArrayList<Boolean>()
        var productId: String? = null
        var categoryIdValue: Int? = null

        override fun areItemsTheSame(
            oldItem: ProductListData.ProductDataBean,
            newItem: ProductListData.ProductDataBean
        ): Boolean {
            // Identity uses full equality of the data beans, while content sameness below compares
            // only id.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductListData.ProductDataBean,
            newItem: ProductListData.ProductDataBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun createViewHolder(view: View): ProductViewHolder {
            return ProductViewHolder(view, itemWidth)
        }

        override fun bindItem(holder: ProductViewHolder, item: ProductListData.ProductDataBean, position: Int) {
            val salePercent = item.sale_percent
            val salePrice = item.sale_price
            val salePercentTv = holder.salePercentView
            val finalPriceTv = holder.finalPriceView
            val ivTag = holder.tagImage

            // The holder keeps the shared list, the position and the item so its click handler and
            // refresh can use them after binding.
            holder.selectedFlagList = selectedFlagList
            holder.boundPosition = position
            holder.product = item

            ImageLoader.loadImageSimple(item.image_medium_url, holder.productImage)
            holder.productNameView.text = item.name

            // An unsellable item disables the content layout and shows the sold-out overlay.
            val isSellable = item.isSell
            holder.contentLayout.isEnabled = isSellable
            holder.soldOutView.visibility = if (isSellable) View.GONE else View.VISIBLE

            // Both branches show sale_price; only the percent label depends on sale_percent. A
            // value of 20 shows "20%", while 0 hides the label.
            if (salePercent != 0) {
                finalPriceTv.text = PriceFormatter.formatPrice(salePrice)
                salePercentTv.visibility = View.VISIBLE
                salePercentTv.text = "$salePercent%"
            } else {
                finalPriceTv.text = PriceFormatter.formatPrice(salePrice)
                salePercentTv.visibility = View.GONE
            }

            // Tag priority: today delivery applies only to sellable items, overseas delivery comes
            // next, and otherwise the tag is INVISIBLE so it keeps its space.
            val isTodayDelivery = item.is_today_delivery
            if (isTodayDelivery && isSellable) {
                ivTag.visibility = if (isTodayDelivery && isSellable) View.VISIBLE else View.GONE
                ivTag.setImageResource(R.drawable.ic_tag_shipping)
            } else if (item.is_overseas_delivery) {
                ivTag.visibility = if (item.is_overseas_delivery) View.VISIBLE else View.GONE
                ivTag.setImageResource(R.drawable.tag_shipping_jiggu)
            } else {
                ivTag.visibility = View.INVISIBLE
            }

            // Re-enabled on every bind because the click handler disables the button after a tap.
            holder.heartButton.isEnabled = true
            holder.selectedFlagList?.run {
                // The flag is read at the item's position, so the flag list needs at least as many
                // entries as there are items, or ArrayList get throws IndexOutOfBoundsException.
                val isSelected: Boolean? = this[position]
                if (isSelected != null) {
                    holder.heartAnimation.visibility =
                        if (isSelected) View.VISIBLE else View.GONE
                    holder.heartButton.isSelected = isSelected
                }
            }

            val startPadding: Int
            val endPadding: Int
            // The first cell gets 16dp start and 4dp end padding, the last gets 4dp and 16dp, and
            // the rest get 4dp on both sides. This gives 16dp outer edges and 8dp gaps. With a
            // single item, position 0 matches first, so its end padding is 4dp.
            when (position) {
                0 -> {
                    startPadding = ScreenMetrics.dpToPx(16f)
                    endPadding = ScreenMetrics.dpToPx(4f)
                }

                itemCount - 1 -> {
                    startPadding = ScreenMetrics.dpToPx(4f)
                    endPadding = ScreenMetrics.dpToPx(16f)
                }

                else -> {
                    startPadding = ScreenMetrics.dpToPx(4f)
                    endPadding = ScreenMetrics.dpToPx(4f)
                }
            }
            val outerLayout = holder.outerLayout
            outerLayout.setPadding(startPadding, 0, endPadding, 0)

            // Item state is built from the summary and tagged with the row title, position and
            // category id for the events sent by the click handler and refresh.
            holder.itemState = item.toProductModelFromSummary().apply {
                this.item = null
                title = productId
                index = position
                maxLength = categoryIdValue
            }
        }

        class ProductViewHolder(view: View, width: Int) : RecyclerView.ViewHolder(view), Refreshable,
            KoinComponent {

            var product: ProductListData.ProductDataBean? = null
            var boundPosition = 0
            var selectedFlagList: ArrayList<Boolean>? = null
            var itemState: ProductModel? = null

            val outerLayout = view.findViewById<ConstraintLayout>(R.id.outerLayout)
            private val rootLayout = view.findViewById<ConstraintLayout>(R.id.rootLayout)
            val salePercentView = view.findViewById<TextView>(R.id.tv_sale_percent)
            val productImage = view.findViewById<SimpleDraweeView>(R.id.ivProduct)
            val productNameView = view.findViewById<TextView>(R.id.tv_product_name)
            val finalPriceView = view.findViewById<TextView>(R.id.tv_final_price)
            val tagImage = view.findViewById<ImageView>(R.id.iv_haru)
            val heartButton = view.findViewById<ImageButton>(R.id.ibtn_heart)
            val heartAnimation = view.findViewById<LottieAnimationView>(R.id.lottie_heart)
            val soldOutView = view.findViewById<TextView>(R.id.tv_sold_out)
            val contentLayout = view.findViewById<ConstraintLayout>(R.id.cl_content)

            val databaseRepository: DatabaseRepository by inject()

            init {

                val desireHeightRatio = 1.125
                val desireWidth = width
                // A 308px width gives 308 * 1.125 = 346.5, truncated to 346px for the image and
                // the sold-out overlay.
                val desireHeight = (desireWidth * desireHeightRatio).toInt()

                productImage.layoutParams.apply {
                    height = desireHeight
                    this.width = desireWidth
                }
                rootLayout.layoutParams.width = desireWidth
                soldOutView.layoutParams.apply {
                    height = desireHeight
                    this.width = desireWidth
                }

                // Scheduled once, at holder creation. If product or itemState is still unset after
                // 1000ms, refresh sends nothing.
                itemView.postDelayedAction(1000L, ::refresh)

                heartButton.clickDebounced {
                    val data = product
                    val state = itemState
                    // The button's selected state decides the direction. A selected heart is
                    // cleared and sends toggleState false, while an unselected one is set and
                    // sends true.
                    if (heartButton.isSelected) {
                        selectedFlagList?.run {
                            set(boundPosition, false)
                        }
                        // Stays disabled until bindItem runs again for this holder.
                        heartButton.isEnabled = false
                        heartAnimation.visibility = View.GONE
                        if (data != null && state != null) {
                            SendToggleZzimEvent(
                                item = data,
                                itemState = state,
                                title = "노출",
                                toggleState = false,
                                count = boundPosition
                            ).action()
                        }

                    } else {
                        // Writes into the shared flag list at boundPosition, so a later rebind of
                        // this position shows the new state.
                        selectedFlagList?.run {
                            set(boundPosition, true)
                        }
                        heartButton.isEnabled = false
                        heartAnimation.visibility = View.VISIBLE

                        if (data != null && state != null) {
                            SendToggleZzimEvent(
                                item = data,
                                itemState = state,
                                title = "노출",
                                toggleState = true,
                                count = boundPosition
                            ).action()
                        }
                    }
                }
            }

            /**
             * Sends the product event only when both product and itemState are non-null.
             */
            override fun refresh() {
                if (!arrayOf(product, itemState).contains(null)) {
                    SendProductEvent(product!!, itemState!!, "노출", null, null).sendEvent()
                }
            }
        }
    }

    class ProductRecommendHolder :
        ViewBindingHolder<EpoxyItemProductRecommendHorizontalBinding>(EpoxyItemProductRecommendHorizontalBinding::bind) {

        /**
         * The adapter is created on first access, from initView or bind, and then reused for the
         * holder's lifetime.
         */
        val adapterLazy = lazy { ProductAdapter() }
        val adapter: ProductAdapter get() = adapterLazy.value

        internal var itemCache: ItemCache? = null
        internal var title: String? = null
        internal var categoryId: Int? = null
        internal var moreLabel: String? = null

        override fun initView() {
            binding.recyclerView.apply {
                adapter = this@ProductRecommendHolder.adapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The offset is saved only when scrolling settles to idle, and only if a
                        // cache has been assigned by bind.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            itemCache?.run {
                                computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                            }
                        }
                    }
                })
            }
        }
    }
}
