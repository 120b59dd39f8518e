/*
 * Shows fast-payment methods in a RecyclerView. The method list and the header logo URL are read
 * once from the response at construction, and a null response yields zero items. Each holder's
 * binding is assembled by hand from the inflated layout. Binding then switches between an add-card
 * row, for entries with an empty method id, and a card row with logo, name, number, promotion and
 * disabled state.
 */
package shop.ui

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FastPayItemBinding
import app.dialog.filter.ModeFactory
import brandi.response.FastPayMethodResponse
import brandi.response.FastPayStatus
import app.ui.ScreenMetrics
import app.ui.extension.ViewExtensions
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout

class FastPayAdapter(
    data: FastPayMethodResponse.DataEntity?,
    val listener: ModeFactory
) : RecyclerView.Adapter<FastPayAdapter.FastPayViewHolder>() {
    /**
     * This is null when the response is null, and getItemCount then reports 0.
     */
    val items = data?.paymentMethods
    /**
     * This URL is loaded into the add-card row's logo; no image request is made when it is null.
     */
    val title = data?.bPayIconImageUrl

    inner class FastPayViewHolder(val binding: FastPayItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastPayViewHolder {
        /**
         * The layout is inflated without attaching, because RecyclerView attaches item views
         * itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.epoxy_item_order_payment_type_fast_pay, parent, false)

        // 필요한 뷰가 없으면 해당 리소스 이름과 함께 예외를 던진다.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        /**
         * Lookups run in this order, so the first id missing from the layout is the one named in
         * the exception.
         */
        val clAddFastPay: ConstraintLayout = requireView(R.id.cl_add_fast_pay)
        val clDisable: ConstraintLayout = requireView(R.id.cl_disable)
        val clFastPay: RoundLayout = requireView(R.id.cl_fast_pay)
        val ivFastPayLogo: ImageView = requireView(R.id.iv_fast_pay_logo)
        val ivLogo: ImageView = requireView(R.id.iv_logo)
        val tvAddFastPay: TextView = requireView(R.id.tv_add_fast_pay)
        val tvAddFastPayDescription: TextView = requireView(R.id.tv_add_fast_pay_description)
        val tvFastPayCardName: TextView = requireView(R.id.tv_fast_pay_card_name)
        val tvFastPayCardNumber: TextView = requireView(R.id.tv_fast_pay_card_number)
        val tvFastPayDisableContent: TextView = requireView(R.id.tv_fast_pay_disable_content)
        val tvFastPayDisableTitle: TextView = requireView(R.id.tv_fast_pay_disable_title)
        val tvFastPayLogo: TextView = requireView(R.id.tv_fast_pay_logo)
        val tvFastPayPromotion: TextView = requireView(R.id.tv_fast_pay_promotion)

        /**
         * The root view is cast to ConstraintLayout, so a layout with any other root type fails
         * here with ClassCastException.
         */
        val binding = FastPayItemBinding(
            view as ConstraintLayout,
            clAddFastPay,
            clDisable,
            clFastPay,
            ivFastPayLogo,
            ivLogo,
            tvAddFastPay,
            tvAddFastPayDescription,
            tvFastPayCardName,
            tvFastPayCardNumber,
            tvFastPayDisableContent,
            tvFastPayDisableTitle,
            tvFastPayLogo,
            tvFastPayPromotion
        )

        return FastPayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FastPayViewHolder, position: Int) {
        // A null list or a null entry leaves the holder unchanged.
        val item: FastPayMethodResponse.PaymentMethodBean? = items?.get(position)
        if (item != null) {
            val status = item.status
            val benefitText = item.benefitText
            val backgroundColor = item.backgroundColor
            val methodId = item.methodId
            val iconImageUrl = item.iconImageUrl
            val companyName = item.companyName

            holder.binding.apply {
                // An empty method id marks the add-card entry: the add-card block shows and the
                // card block hides, and the reverse holds for any other id.
                this.clAddFastPay.visibility = if (methodId.isEmpty()) View.VISIBLE else View.GONE
                this.clFastPay.visibility = if (methodId.isEmpty()) View.GONE else View.VISIBLE
                // itemCount is the whole list size, so the description appears only when other
                // entries exist. For example, a list holding just the add-card entry hides it.
                this.tvAddFastPayDescription.visibility = if (itemCount > 1) View.VISIBLE else View.GONE

                // 항목이 하나보다 많을 때와 아닐 때의 상단 margin 값을 다르게 한다.
                (this.tvAddFastPay.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The top margin is 12 dp when there is more than one item and 18 dp
                    // otherwise, converted to pixels. Reassigning layoutParams makes the view
                    // apply the new margin.
                    setMargins(0, ScreenMetrics.dpToPx(if (itemCount > 1) 12f else 18f), 0, 0)
                }.let { this.tvAddFastPay.layoutParams = it }

                // The return inside apply returns from onBindViewHolder itself, so none of the
                // card setup below runs for the add-card entry.
                if(methodId.isEmpty()) {
                    title?.let {
                        val imageLoader = ivLogo.context.imageLoader
                        val request = ImageRequest.Builder(ivLogo.context)
                            .data(it)
                            .target(ImageViewTarget(ivLogo))
                            .build()
                        imageLoader.enqueue(request)
                    }

                    // On every bind of the add-card entry, tvAddFastPay, a 1000 ms delay and the
                    // listener's moveToAddFastPayCard call are handed to
                    // ViewExtensions.postDelayedAction.
                    ViewExtensions.postDelayedAction(tvAddFastPay, 1000L) { listener.moveToAddFastPayCard() }
                    return
                }

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // An empty string skips the call and leaves the current background.
                if(backgroundColor.isNotEmpty()) {
                    clFastPay.setBackgroundColor(Color.parseColor(backgroundColor))
                }

                // A null or empty icon URL falls back to the company name shown as text. Otherwise
                // the icon is loaded into the image view and the text logo hides.
                val isFastPayIconImageEmpty = iconImageUrl.isNullOrEmpty()

                this.tvFastPayLogo.visibility = if (isFastPayIconImageEmpty) View.VISIBLE else View.GONE
                this.ivFastPayLogo.visibility = if (isFastPayIconImageEmpty) View.GONE else View.VISIBLE

                if (!isFastPayIconImageEmpty) {
                    val imageLoader = ivFastPayLogo.context.imageLoader
                    val request = ImageRequest.Builder(ivFastPayLogo.context)
                        .data(iconImageUrl)
                        .target(ImageViewTarget(ivFastPayLogo))
                        .build()
                    imageLoader.enqueue(request)
                } else {
                    tvFastPayLogo.text = companyName
                }

                this.tvFastPayCardName.text = item.name
                this.tvFastPayCardNumber.text = item.number

                // The promotion shows only for enabled methods with benefit text, but the text is
                // parsed as HTML even when hidden.
                this.tvFastPayPromotion.apply {
                    visibility =
                        if (status == FastPayStatus.ENABLED && benefitText.isNotEmpty()) View.VISIBLE
                        else View.GONE

                    text = Html.fromHtml(benefitText)
                }

                // The disabled overlay shows only for DISABLED status, while its title and
                // subtitle are set for every card.
                this.clDisable.visibility =
                    if (status == FastPayStatus.DISABLED) View.VISIBLE else View.GONE
                this.tvFastPayDisableTitle.text = item.disabledText
                this.tvFastPayDisableContent.text = item.disabledSubText
            }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
