/*
 * Inflates a customer-center layout into this ConstraintLayout, checks that its child views exist
 * and wraps five of them in a CustomerCenterBinding. It then reads one integer styled attribute
 * into viewType and fills the consulting-time texts from the service-center data held by the
 * injected DatabaseRepository. When it is hosted by an Activity, it attaches click actions to the
 * chat and phone buttons. All of this runs once in init, so the layout must contain every
 * looked-up ID or construction throws.
 */
package kr.co.quavorix.brandi_app.app.view

import analytics.payback.PaybackComponent
import android.app.Activity
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.cart.ui2.ClickLambda
import app.category3.DialCustomerCenterAction
import com.brandicorp.brandi3.R
import app.data.DatabaseRepository
import app.databinding.CustomerCenterBinding
import extension.postDelayedAction
import app.launch.ResourceIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BottomCustomerCenter(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Koin resolves this lazily on first access, which happens inside init, so a
     * DatabaseRepository definition must exist before this view is inflated.
     */
    val dataManager by inject<DatabaseRepository>()
    val trackerService by inject<PaybackComponent>()

    /**
     * Holds the integer at index 0 of the styled attributes read below, or DEFAULT_VIEW_TYPE when
     * the attribute is not set.
     */
    val viewType: Int
    val binding: CustomerCenterBinding

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        // inflate adds the layout as children of this view, so the findChildViewById lookups below
        // search this view's own tree.
        inflate(context, R.layout.epoxy_item_bottom_customer_center, this)

        // 필수 뷰가 없으면 리소스 이름과 함께 예외 발생
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Each lookup throws missingView's NullPointerException naming the resource when the ID is
        // absent, so removing any of these nine views from the layout fails at construction;
        // clCall, clKakao, tvCenter and viewLine2 are only checked for presence.
        val btnCall: Button = ViewBindings.findChildViewById(this, R.id.btn_call_consulting)
            ?: throw missingView(R.id.btn_call_consulting)
        val btnKakao: Button = ViewBindings.findChildViewById(this, R.id.btn_kakao_consulting)
            ?: throw missingView(R.id.btn_kakao_consulting)
        val clCall: ConstraintLayout = ViewBindings.findChildViewById(this, R.id.cl_call_consulting)
            ?: throw missingView(R.id.cl_call_consulting)
        val clKakao: ConstraintLayout = ViewBindings.findChildViewById(this, R.id.cl_kakao_consulting)
            ?: throw missingView(R.id.cl_kakao_consulting)
        val tvCall: TextView = ViewBindings.findChildViewById(this, R.id.tv_call_consulting)
            ?: throw missingView(R.id.tv_call_consulting)
        val tvCenter: TextView = ViewBindings.findChildViewById(this, R.id.tv_customer_center)
            ?: throw missingView(R.id.tv_customer_center)
        val tvCenterResetTime: TextView = ViewBindings.findChildViewById(this, R.id.tv_customer_center_rest_time)
            ?: throw missingView(R.id.tv_customer_center_rest_time)
        val tvKakao: TextView = ViewBindings.findChildViewById(this, R.id.tv_kakao_consulting)
            ?: throw missingView(R.id.tv_kakao_consulting)
        val viewLine2: View = ViewBindings.findChildViewById(this, R.id.view_line2)
            ?: throw missingView(R.id.view_line2)
        // The arguments are positional: root first, then the buttons and text views, so their
        // order must match CustomerCenterBinding's constructor.
        binding = CustomerCenterBinding(
            this,
            btnCall,
            btnKakao,
            tvCall,
            tvCenterResetTime,
            tvKakao
        )

        // getInteger(0, ...) reads the first attribute of the ResourceIds.textInputAttrs array;
        // recycle must come after the read, because the TypedArray cannot be used once it is
        // recycled.
        val typedArray = context.theme.obtainStyledAttributes(attrs, ResourceIds.textInputAttrs, 0, 0)
        viewType = typedArray.getInteger(0, DEFAULT_VIEW_TYPE)
        typedArray.recycle()

        // If the service center or its product is null, the whole block is skipped and the three
        // texts keep whatever the layout defines; run makes product the receiver, so the *_text
        // names are its properties.
        dataManager.getTable().getServiceCenter()?.product?.run {
            // Each line is a bold, coloured label followed by the time text, parsed as HTML into a
            // styled string.
            tvKakao.text =
                Html.fromHtml("<font color=\"#202429\"><b>채팅 상담</b></font> ${kakao_consulting_time_text}")
            tvCall.text =
                Html.fromHtml("<font color=\"#202429\"><b>전화 상담</b></font> ${call_consulting_time_text}")
            tvCenterResetTime.text = today_delivery_consulting_rest_time_text
        }

        // Click actions are attached only when the context is an Activity; both actions receive
        // this view and that Activity, and in any other context the buttons get no handler here.
        if (context is Activity) {
            // 카카오톡 채널 상담 버튼 클릭 이벤트 등록 (1초당 단독 클릭)
            btnKakao.postDelayedAction(1000L, ClickLambda(this, context))

            // 전화 상담 버튼 클릭 이벤트 등록 (1초당 단독 클릭)
            btnCall.postDelayedAction(1000L, DialCustomerCenterAction(this, context))
        }
    }

}
