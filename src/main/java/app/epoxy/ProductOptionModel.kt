/*
 * Draws one cart product row in an order, with image, name, option path, quantity and total price,
 * followed by a coupon line. bind first copies the product, its seller group, the selection
 * callback and the product-to-coupon map into the holder. It greys out the text when the product
 * counts as disabled. The coupon line shows the entry for this product in optionMap, and
 * hideSelection hides that whole area and ends binding early.
 */
package app.epoxy

import android.text.Html
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.ui.BindingEpoxyModel
import app.image.ImageLoader
import brandi.response.ProductPage.CartData.CartProductGroup
import brandi.response.CouponModels.Coupon
import app.order2.isCouponUsable
import app.ui.PriceFormatter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class ProductOptionModel : BindingEpoxyModel<OrderProductHolder>() {

    @EpoxyAttribute
    lateinit var sellersBean: CartProductGroup

    @EpoxyAttribute
    lateinit var productsBean: CartProductGroup.CartProduct

    @EpoxyAttribute
    @JvmField
    var optionMap: HashMap<CartProductGroup.CartProduct, Coupon?>? = null

    @EpoxyAttribute
    @JvmField
    var hideSelection = false

    @EpoxyAttribute
    @JvmField
    var onSelected: Function1<CartProductGroup.CartProduct, Unit>? = null

    override fun createNewHolder(parent: ViewParent): OrderProductHolder = OrderProductHolder()

    override fun bind(holder: OrderProductHolder) {
        holder.product = productsBean
        holder.store = sellersBean
        holder.onProductClick = onSelected
        holder.selections = optionMap

        val binding = holder.binding
        val ctx = binding.root.context

        // The product is disabled if any one of these holds: stock below limit, isLimitReached
        // false, or isExcluded. For example, stock 0 with limit 1 is disabled.
        val disabled = productsBean.let { it.stock < it.limit || !it.isLimitReached || it.isExcluded }
        val textColorDisable = ContextCompat.getColor(ctx, R.color.gray_disable)
        binding.nameText.setTextColor(if (disabled) textColorDisable else ContextCompat.getColor(ctx, R.color.gray90))
        binding.quantityText.setTextColor(if (disabled) textColorDisable else ContextCompat.getColor(ctx, R.color.gray70))
        // Uses the same color choice as the two lines above, written with the condition inverted.
        binding.priceText.setTextColor(if (!disabled) ContextCompat.getColor(ctx, R.color.gray100) else textColorDisable)

        productsBean.let {
            val q = it.quantity()
            ImageLoader.loadImageSimple(it.imageUrl, binding.image)
            binding.nameText.text = it.productName
            // Slashes become separators. A null optionPath shows the quantity part alone.
            binding.quantityText.text = (it.optionPath?.let { p -> p.replace("/", "  |  ") + "  |  " } ?: "") + "수량 ${q}개"
            // priceText shows the total when q is not null and is cleared otherwise.
            if (q != null) {
                // Worked example: basePrice 10000 plus extraPrice 2000 with q 2 formats 24000.
                binding.priceText.text = PriceFormatter.formatAmount((it.basePrice() + it.extraPrice()) * q)
            } else {
                binding.priceText.text = ""
            }
        }

        binding.couponContainer.isVisible = !hideSelection
        // When selection is hidden, the coupon lookup and coupon text below are skipped.
        if (hideSelection) return
        val list = optionMap
        // With no map, or with a product whose optionList is empty, the row hides couponGroup and
        // shows the gray no-coupon message on a gray background.
        if (list == null || productsBean.optionList.isEmpty()) {
            binding.couponGroup.isVisible = false
            binding.couponContainer.setBackgroundResource(R.drawable.round_rectangle_gray15_8)
            val info = "<font color=\"#B7BBBF\">사용 가능한 쿠폰이 없어요.</font>"
            binding.couponText.text = Html.fromHtml(info)
        } else {
            binding.couponGroup.isVisible = true
            binding.couponContainer.setBackgroundResource(R.drawable.round_rectangle_stroke_gray20_8_1_5)
            // The lookup uses the CartProduct itself as the key, so it depends on CartProduct's
            // equals and hashCode. A missing key and a key mapped to null both give null.
            val coupon = list[productsBean]
            if (coupon != null) {
                val couponTitle = coupon.title
                // A usable coupon shows its discount amount before the title. An unusable one
                // shows only the title.
                if (coupon.isCouponUsable()) {
                    val couponInfo = """
                        <font color="#FF203B"><b>(-${PriceFormatter.formatAmount(coupon.discountAmount)})</b></font><font color="#202429"><b> $couponTitle</b></font>
                    """.trimIndent()
                    binding.couponText.text = Html.fromHtml(couponInfo)
                } else {
                    val couponInfo = "<font color=\"#202429\"><b>$couponTitle</b></font>"
                    binding.couponText.text = Html.fromHtml(couponInfo)
                }
            } else {
                // No coupon has been chosen for this product yet, so the line shows a prompt to
                // pick one.
                val couponInfo = "<font color=\"#FF202429\">쿠폰을 선택해 주세요.</font>"
                binding.couponText.text = Html.fromHtml(couponInfo)
            }
        }
    }

    override fun unbind(holder: OrderProductHolder) {}
}
