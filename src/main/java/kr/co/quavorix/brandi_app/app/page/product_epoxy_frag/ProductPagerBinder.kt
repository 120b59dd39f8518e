/*
 * Builds a FragmentProductPagerBinding from an inflated product pager layout by looking up each
 * required child view by its resource id. Each hit is cast to its expected widget type, and the
 * first missing id aborts the whole bind. All the work happens in invoke: it runs the lookups in a
 * fixed order, keeps most results in locals, and passes the root plus those locals to the
 * binding's constructor. Some ids are only checked for presence and never reach the binding. The
 * companion BINDER is a ready-made instance for any place that expects a (View) ->
 * FragmentProductPagerBinding function.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.brandicorp.brandi3.R
import com.google.android.material.appbar.AppBarLayout

import databinding.FragmentProductPagerBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import kr.co.quavorix.brandi_app.app.base.adapter.FragmentBaseViewPager
import kr.co.quavorix.brandi_app.app.util.material_ratingbar.MaterialRatingBar
import kr.co.quavorix.brandi_app.app.view.TopScrollButton
import kr.co.quavorix.brandi_app.app.view.round.RoundLayout
import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout
import kr.co.quavorix.brandi_app.app.view.today_address.TodayDeliveryLayout
import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.UltraViewPager

import views.ViewFinder

/**
 * Binds the product pager layout, throwing on the first required view that is missing.
 */
class ProductPagerBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentProductPagerBinding {

    /**
     * Expects view to be the root of the inflated layout. The lookups run strictly top to bottom,
     * so when several ids are missing, only the first one in this order is reported and the rest
     * are never checked. invoke keeps nothing between calls and builds a fresh binding each time,
     * so one instance can serve every inflated view.
     */
    override fun invoke(view: View): FragmentProductPagerBinding {
        // Every lookup below follows this pattern. A null from ViewFinder becomes a
        // NullPointerException whose message ends with the id's full resource name, in the
        // package:type/entry form that getResourceName returns. The right side of ?: runs only on
        // null, so a successful lookup never pays for the name lookup.
        val appBar = ViewFinder.findChildViewById(view, R.id.appBar) as AppBarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.appBar)
                )
            )
        // The cast to ImageView? lets a null through to the elvis check. A view of some other
        // class under this id instead throws ClassCastException, not the missing-view message. The
        // local is called btnCartBound although the id is btnCart; only its position in the
        // constructor call at the end ties it to a binding field.
        val btnCartBound = ViewFinder.findChildViewById(view, R.id.btnCart) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.btnCart)
                )
            )
        // The bottom product and bottom view containers are both typed ConstraintLayout. The
        // layout must declare each of them with that class or a subclass, or the cast fails before
        // the elvis check is reached.
        val clBottomProduct = ViewFinder.findChildViewById(view, R.id.clBottomProduct) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clBottomProduct)
                )
            )
        // Kept for the binding, like clBottomProduct above. A layout variant that drops either
        // container cannot be bound by this class at all.
        val clBottomView = ViewFinder.findChildViewById(view, R.id.clBottomView) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clBottomView)
                )
            )
        // clCart is looked up as a FrameLayout only to enforce that it exists and has that type.
        // The result is dropped, so the binding has no field for it, yet removing it from the
        // layout still fails the bind.
        ViewFinder.findChildViewById(view, R.id.clCart) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clCart)
                )
            )
        // The expect-sale-price outer container and its content container (next lookup) are both
        // required, even when the screen might hide them. A missing one aborts the bind instead of
        // leaving a null field.
        val clExpectSalePrice = ViewFinder.findChildViewById(view, R.id.clExpectSalePrice) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clExpectSalePrice)
                )
            )
        // Stored separately from its outer container, so the caller can change the content area
        // without going through the parent.
        val clExpectSalePriceContent = ViewFinder.findChildViewById(view, R.id.clExpectSalePriceContent) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clExpectSalePriceContent)
                )
            )
        // Ids in this layout mix snake_case and camelCase, while the locals are always camelCase.
        // Match locals to the layout by the id inside R.id, for example cl_fast_pay_point_info
        // here becomes clFastPayPointInfo.
        val clFastPayPointInfo = ViewFinder.findChildViewById(view, R.id.cl_fast_pay_point_info) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_fast_pay_point_info)
                )
            )
        // clGenuine and clGenuineDetail are stored as two references, so the container and its
        // detail part can be changed independently.
        val clGenuine = ViewFinder.findChildViewById(view, R.id.clGenuine) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clGenuine)
                )
            )
        val clGenuineDetail = ViewFinder.findChildViewById(view, R.id.clGenuineDetail) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clGenuineDetail)
                )
            )
        // cl_info is checked for presence only, like clCart. Nothing in the binding reads it, but
        // deleting it from the XML still makes every bind throw.
        ViewFinder.findChildViewById(view, R.id.cl_info) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_info)
                )
            )
        // The international shipping container is stored. Its text views
        // tv_international_info_top, tv_international_info_bottom and tv_international_shipping
        // are looked up much later, each as its own required view.
        val clInternationalShipping = ViewFinder.findChildViewById(view, R.id.cl_international_shipping) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_international_shipping)
                )
            )
        // The new-discount timer container is stored, while tvCouponTimer further down is only
        // checked for presence. The binding therefore exposes one timer area and not the other.
        val clNewDiscountTimer = ViewFinder.findChildViewById(view, R.id.cl_new_discount_timer) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_new_discount_timer)
                )
            )
        // cl_review is stored. Its divider view_line_review further down is only checked for
        // presence.
        val clReview = ViewFinder.findChildViewById(view, R.id.cl_review) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_review)
                )
            )
        // cl_root must be a CoordinatorLayout, while the root passed in as view is cast to
        // ConstraintLayout at the return. The two classes are unrelated, so a bind that succeeds
        // means cl_root is a different view from that root.
        ViewFinder.findChildViewById(view, R.id.cl_root) as CoordinatorLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_root)
                )
            )
        // cl_seller is checked for presence only. iv_seller_arrow, looked up later, is the
        // seller-related view that the binding keeps.
        ViewFinder.findChildViewById(view, R.id.cl_seller) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_seller)
                )
            )
        // Despite the cl prefix, this id must hold the app's RoundLayout. A plain ConstraintLayout
        // here would fail the cast with ClassCastException.
        val clTodayCompensation = ViewFinder.findChildViewById(view, R.id.cl_today_compensation) as RoundLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.cl_today_compensation)
                )
            )
        // clTodayDelivery, clTodayDeliveryAll and clTodayDeliveryBaro are three separate required
        // containers, and all three are passed to the binding, in that order.
        val clTodayDelivery = ViewFinder.findChildViewById(view, R.id.clTodayDelivery) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clTodayDelivery)
                )
            )
        val clTodayDeliveryAll = ViewFinder.findChildViewById(view, R.id.clTodayDeliveryAll) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clTodayDeliveryAll)
                )
            )
        // Last of the three today-delivery containers. Its order in the constructor call has to
        // stay right after clTodayDeliveryAll, because both share the ConstraintLayout type and a
        // swap would still compile.
        val clTodayDeliveryBaro = ViewFinder.findChildViewById(view, R.id.clTodayDeliveryBaro) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clTodayDeliveryBaro)
                )
            )
        // clView is a ComposeView, so Compose content is hosted inside this view-based layout.
        // This binder only finds the view and does not set any composable content on it.
        val clView = ViewFinder.findChildViewById(view, R.id.clView) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.clView)
                )
            )
        // custom_st_layout must be the app's SmartTabLayout. A standard tab layout under this id
        // throws ClassCastException.
        val customStLayout = ViewFinder.findChildViewById(view, R.id.custom_st_layout) as SmartTabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.custom_st_layout)
                )
            )
        // fragmentViewPager uses the app's FragmentBaseViewPager, while productViewPager further
        // down uses UltraViewPager. The two pager ids need different classes in the layout and
        // cannot be swapped.
        val fragmentViewPager = ViewFinder.findChildViewById(view, R.id.fragmentViewPager) as FragmentBaseViewPager?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.fragmentViewPager)
                )
            )
        // The bottom and top scroll buttons are plain ImageButtons. ibtnTopScroll further down is
        // a separate view of the TopScrollButton type.
        val ibScrollBottom = ViewFinder.findChildViewById(view, R.id.ib_scroll_bottom) as ImageButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ib_scroll_bottom)
                )
            )
        val ibScrollTop = ViewFinder.findChildViewById(view, R.id.ib_scroll_top) as ImageButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ib_scroll_top)
                )
            )
        // The back arrow is checked for presence and type only and is not handed to the binding.
        ViewFinder.findChildViewById(view, R.id.ibtnBackArrow) as ImageButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ibtnBackArrow)
                )
            )
        // ibtnShare is cast to ImageView despite its ibtn prefix. Because ImageButton extends
        // ImageView, either class in the layout passes this cast.
        val ibtnShare = ViewFinder.findChildViewById(view, R.id.ibtnShare) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ibtnShare)
                )
            )
        // Must be the app's TopScrollButton. A plain ImageButton here fails the cast, unlike the
        // two ib_scroll_* lookups above.
        val ibtnTopScroll = ViewFinder.findChildViewById(view, R.id.ibtnTopScroll) as TopScrollButton?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ibtnTopScroll)
                )
            )
        val ivArrow = ViewFinder.findChildViewById(view, R.id.ivArrow) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivArrow)
                )
            )
        // ivCouponExpectSalePrice is checked for presence only, while llCouponExpectSalePrice and
        // tvCouponExpectSalePrice are both stored.
        ViewFinder.findChildViewById(view, R.id.ivCouponExpectSalePrice) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivCouponExpectSalePrice)
                )
            )
        // Stored for the binding. Its sibling view_oval_delivery near the end is only checked for
        // presence.
        val ivDeliveryLogo = ViewFinder.findChildViewById(view, R.id.iv_delivery_logo) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_delivery_logo)
                )
            )
        // iv_fast_pay_logo is checked for presence only, while the similarly named iv_fastpay just
        // below is stored. Keep the two ids apart when editing.
        ViewFinder.findChildViewById(view, R.id.iv_fast_pay_logo) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_fast_pay_logo)
                )
            )
        val ivFastpay = ViewFinder.findChildViewById(view, R.id.iv_fastpay) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_fastpay)
                )
            )
        // Stored as an ImageView, so the layout can use any ImageView subclass under iv_haru_text.
        val ivHaruText = ViewFinder.findChildViewById(view, R.id.iv_haru_text) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_haru_text)
                )
            )
        val ivHome = ViewFinder.findChildViewById(view, R.id.ivHome) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivHome)
                )
            )
        val ivInfo = ViewFinder.findChildViewById(view, R.id.ivInfo) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivInfo)
                )
            )
        // The international delivery info icon is stored apart from the international shipping
        // container looked up earlier.
        val ivInternationalDeliveryInfo = ViewFinder.findChildViewById(view, R.id.iv_international_delivery_info) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_international_delivery_info)
                )
            )
        val ivRestock = ViewFinder.findChildViewById(view, R.id.ivRestock) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivRestock)
                )
            )
        // ivSearch, ivHome and ivRestock are each required ImageViews, and all three reach the
        // binding.
        val ivSearch = ViewFinder.findChildViewById(view, R.id.ivSearch) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ivSearch)
                )
            )
        val ivSellerArrow = ViewFinder.findChildViewById(view, R.id.iv_seller_arrow) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.iv_seller_arrow)
                )
            )
        // LinearLayout lookups begin here. Changing one of these ids to another ViewGroup in the
        // XML means changing this cast and the binding's field type together.
        val llBtnSelectBookmark = ViewFinder.findChildViewById(view, R.id.llBtnSelectBookmark) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.llBtnSelectBookmark)
                )
            )
        val llCouponExpectSalePrice = ViewFinder.findChildViewById(view, R.id.llCouponExpectSalePrice) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.llCouponExpectSalePrice)
                )
            )
        val llCouponSalePrice = ViewFinder.findChildViewById(view, R.id.llCouponSalePrice) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.llCouponSalePrice)
                )
            )
        // ll_delivery is checked for presence only. llHaruDeliveryDesc two lookups down is the
        // delivery-related LinearLayout that the binding keeps.
        ViewFinder.findChildViewById(view, R.id.ll_delivery) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ll_delivery)
                )
            )
        val llHaruDeliveryDesc = ViewFinder.findChildViewById(view, R.id.llHaruDeliveryDesc) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.llHaruDeliveryDesc)
                )
            )
        // llProductHeader is stored. Together with productViewPager it gives the caller the header
        // part of the page.
        val llProductHeader = ViewFinder.findChildViewById(view, R.id.llProductHeader) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.llProductHeader)
                )
            )
        val llReviewAndBuyCount = ViewFinder.findChildViewById(view, R.id.ll_review_and_buy_count) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.ll_review_and_buy_count)
                )
            )
        // productViewPager must be the app's UltraViewPager. It is the pager kept next to rbStar
        // in the constructor call.
        val productViewPager = ViewFinder.findChildViewById(view, R.id.productViewPager) as UltraViewPager?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.productViewPager)
                )
            )
        // rb_star must be the app's MaterialRatingBar. A framework RatingBar is not this class, so
        // it would fail the cast.
        val rbStar = ViewFinder.findChildViewById(view, R.id.rb_star) as MaterialRatingBar?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.rb_star)
                )
            )
        // tdlDelivery is the app's TodayDeliveryLayout. It is a separate view from the
        // clTodayDelivery containers looked up earlier.
        val tdlDelivery = ViewFinder.findChildViewById(view, R.id.tdlDelivery) as TodayDeliveryLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tdlDelivery)
                )
            )
        // Must be the androidx.appcompat Toolbar. The framework android.widget.Toolbar is not its
        // subclass, so it would throw ClassCastException, even though the result is not stored.
        ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.toolbar)
                )
            )
        // tv_benefits_info is checked for presence only. From here most lookups are TextViews, and
        // any TextView subclass such as Button or EditText passes the cast.
        ViewFinder.findChildViewById(view, R.id.tv_benefits_info) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_benefits_info)
                )
            )
        // tvCartCount is stored apart from btnCart, so the count text and the cart image are two
        // independent references.
        val tvCartCount = ViewFinder.findChildViewById(view, R.id.tvCartCount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvCartCount)
                )
            )
        val tvCouponDiscount = ViewFinder.findChildViewById(view, R.id.tvCouponDiscount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvCouponDiscount)
                )
            )
        val tvCouponExpectSalePrice = ViewFinder.findChildViewById(view, R.id.tvCouponExpectSalePrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvCouponExpectSalePrice)
                )
            )
        // tvCouponTimer is checked for presence only, while tvCouponDiscount and
        // tvCouponExpectSalePrice around it are stored.
        ViewFinder.findChildViewById(view, R.id.tvCouponTimer) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvCouponTimer)
                )
            )
        val tvDeliveryAdd = ViewFinder.findChildViewById(view, R.id.tvDeliveryAdd) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryAdd)
                )
            )
        val tvDeliveryChange = ViewFinder.findChildViewById(view, R.id.tvDeliveryChange) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryChange)
                )
            )
        // tv_delivery_change_other and tv_delivery_change_seoul pair with view_line_other and
        // view_line_seoul near the end. All four reach the binding.
        val tvDeliveryChangeOther = ViewFinder.findChildViewById(view, R.id.tv_delivery_change_other) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_delivery_change_other)
                )
            )
        val tvDeliveryChangeSeoul = ViewFinder.findChildViewById(view, R.id.tv_delivery_change_seoul) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_delivery_change_seoul)
                )
            )
        val tvDeliveryDetail = ViewFinder.findChildViewById(view, R.id.tvDeliveryDetail) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryDetail)
                )
            )
        // tvDeliveryDetail2 is stored, while its counterpart tvDeliveryKey2 two lookups down is
        // only checked for presence.
        val tvDeliveryDetail2 = ViewFinder.findChildViewById(view, R.id.tvDeliveryDetail2) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryDetail2)
                )
            )
        val tvDeliveryKey = ViewFinder.findChildViewById(view, R.id.tvDeliveryKey) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryKey)
                )
            )
        // tvDeliveryKey2 is checked for presence only. Only the first key label, tvDeliveryKey, is
        // passed to the binding.
        ViewFinder.findChildViewById(view, R.id.tvDeliveryKey2) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvDeliveryKey2)
                )
            )
        val tvExpectSalePrice = ViewFinder.findChildViewById(view, R.id.tvExpectSalePrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvExpectSalePrice)
                )
            )
        // tvExpectedPurchasePrice is a different id from tvExpectSalePrice just above. Both are
        // stored and sit next to each other in the constructor call.
        val tvExpectedPurchasePrice = ViewFinder.findChildViewById(view, R.id.tvExpectedPurchasePrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvExpectedPurchasePrice)
                )
            )
        val tvFastPayPointExplain = ViewFinder.findChildViewById(view, R.id.tvFastPayPointExplain) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvFastPayPointExplain)
                )
            )
        val tvFastpayPromotion = ViewFinder.findChildViewById(view, R.id.tv_fastpay_promotion) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_fastpay_promotion)
                )
            )
        // tv_fastpay_save and tv_fastpay_save_next_line are two separate required TextViews, and
        // both are passed to the binding.
        val tvFastpaySave = ViewFinder.findChildViewById(view, R.id.tv_fastpay_save) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_fastpay_save)
                )
            )
        val tvFastpaySaveNextLine = ViewFinder.findChildViewById(view, R.id.tv_fastpay_save_next_line) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_fastpay_save_next_line)
                )
            )
        // tvGenuine is checked for presence only. The genuine-product area reaches the binding
        // only through clGenuine and clGenuineDetail.
        ViewFinder.findChildViewById(view, R.id.tvGenuine) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvGenuine)
                )
            )
        val tvInternationalInfoBottom = ViewFinder.findChildViewById(view, R.id.tv_international_info_bottom) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_international_info_bottom)
                )
            )
        val tvInternationalInfoTop = ViewFinder.findChildViewById(view, R.id.tv_international_info_top) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_international_info_top)
                )
            )
        val tvInternationalShipping = ViewFinder.findChildViewById(view, R.id.tv_international_shipping) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_international_shipping)
                )
            )
        // tvMainTitle is checked for presence only. The binding's title-like text comes from
        // tvProductName and tvShopName instead.
        ViewFinder.findChildViewById(view, R.id.tvMainTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvMainTitle)
                )
            )
        val tvNewDiscount = ViewFinder.findChildViewById(view, R.id.tv_new_discount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_new_discount)
                )
            )
        // The new-discount text and its timer text are stored. Their container
        // cl_new_discount_timer was stored earlier, so all three reach the binding.
        val tvNewDiscountTimer = ViewFinder.findChildViewById(view, R.id.tv_new_discount_timer) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_new_discount_timer)
                )
            )
        val tvNormalDelivery = ViewFinder.findChildViewById(view, R.id.tv_normal_delivery) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_normal_delivery)
                )
            )
        val tvOriginalDiscount = ViewFinder.findChildViewById(view, R.id.tv_original_discount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_original_discount)
                )
            )
        // tv_price, tvProductPrice and tvProductSalePrice are three distinct required TextViews.
        // Being the same type, a swap among them in the constructor call would compile without
        // error.
        val tvPrice = ViewFinder.findChildViewById(view, R.id.tv_price) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_price)
                )
            )
        val tvPriceInfo = ViewFinder.findChildViewById(view, R.id.tvPriceInfo) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvPriceInfo)
                )
            )
        val tvProductName = ViewFinder.findChildViewById(view, R.id.tvProductName) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvProductName)
                )
            )
        // Stored beside tvProductName and tvProductSalePrice. Their relative order in the
        // constructor call must match the binding's parameters.
        val tvProductPrice = ViewFinder.findChildViewById(view, R.id.tvProductPrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvProductPrice)
                )
            )
        val tvProductSalePrice = ViewFinder.findChildViewById(view, R.id.tvProductSalePrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvProductSalePrice)
                )
            )
        val tvPurchase = ViewFinder.findChildViewById(view, R.id.tvPurchase) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvPurchase)
                )
            )
        val tvPurchaseCount = ViewFinder.findChildViewById(view, R.id.tvPurchaseCount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvPurchaseCount)
                )
            )
        val tvReqCoupon = ViewFinder.findChildViewById(view, R.id.tvReqCoupon) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvReqCoupon)
                )
            )
        val tvReviewCount = ViewFinder.findChildViewById(view, R.id.tv_review_count) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_review_count)
                )
            )
        // tvSalePercent is stored next to the reduced-price views, which are looked up separately
        // as tvProductSalePrice and tvOriginalDiscount.
        val tvSalePercent = ViewFinder.findChildViewById(view, R.id.tvSalePercent) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvSalePercent)
                )
            )
        val tvSelectProduct = ViewFinder.findChildViewById(view, R.id.tvSelectProduct) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvSelectProduct)
                )
            )
        // tvShipCost is checked for presence only.
        ViewFinder.findChildViewById(view, R.id.tvShipCost) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvShipCost)
                )
            )
        val tvShopName = ViewFinder.findChildViewById(view, R.id.tvShopName) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvShopName)
                )
            )
        // tvSubText is checked for presence only, like tvShipCost and tvMainTitle.
        ViewFinder.findChildViewById(view, R.id.tvSubText) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvSubText)
                )
            )
        val tvTitleCouponDiscount = ViewFinder.findChildViewById(view, R.id.tvTitleCouponDiscount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvTitleCouponDiscount)
                )
            )
        // tvTitleExpectSalePrice is checked for presence only, while the title views for coupon,
        // new and original discount around it are stored.
        ViewFinder.findChildViewById(view, R.id.tvTitleExpectSalePrice) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvTitleExpectSalePrice)
                )
            )
        val tvTitleNewDiscount = ViewFinder.findChildViewById(view, R.id.tvTitleNewDiscount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tvTitleNewDiscount)
                )
            )
        val tvTitleOriginalDiscount = ViewFinder.findChildViewById(view, R.id.tv_title_original_discount) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_title_original_discount)
                )
            )
        // tv_title_price is checked for presence only.
        ViewFinder.findChildViewById(view, R.id.tv_title_price) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_title_price)
                )
            )
        val tvTodayCompensationText = ViewFinder.findChildViewById(view, R.id.tv_today_compensation_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_today_compensation_text)
                )
            )
        // The compensation title and text views are stored. Their container cl_today_compensation
        // was looked up earlier as a RoundLayout.
        val tvTodayCompensationTitle = ViewFinder.findChildViewById(view, R.id.tv_today_compensation_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.tv_today_compensation_title)
                )
            )
        // From here the lookups have no cast, so a view of any class satisfies them and only a
        // null result fails. view5 is checked for presence only.
        ViewFinder.findChildViewById(view, R.id.view5)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view5)
                )
            )
        ViewFinder.findChildViewById(view, R.id.view_divider_tab)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_divider_tab)
                )
            )
        ViewFinder.findChildViewById(view, R.id.view_line)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_line)
                )
            )
        // viewLine3 and viewLineCouponPopup are divider-like ids that are checked for presence
        // only.
        ViewFinder.findChildViewById(view, R.id.viewLine3)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.viewLine3)
                )
            )
        ViewFinder.findChildViewById(view, R.id.viewLineCouponPopup)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.viewLineCouponPopup)
                )
            )
        // view_line_delivery is stored as a plain View, so the binding field cannot assume any
        // more specific type for it.
        val viewLineDelivery = ViewFinder.findChildViewById(view, R.id.view_line_delivery)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_line_delivery)
                )
            )
        val viewLineOther = ViewFinder.findChildViewById(view, R.id.view_line_other)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_line_other)
                )
            )
        ViewFinder.findChildViewById(view, R.id.view_line_review)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_line_review)
                )
            )
        // view_line_seoul is stored, as is view_line_other above. view_line_review, between them,
        // is not.
        val viewLineSeoul = ViewFinder.findChildViewById(view, R.id.view_line_seoul)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_line_seoul)
                )
            )
        ViewFinder.findChildViewById(view, R.id.view_oval_delivery)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_oval_delivery)
                )
            )
        // view_toolbar is the last presence check. Reaching the return means every id above
        // resolved to a view of an acceptable class.
        ViewFinder.findChildViewById(view, R.id.view_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.view_toolbar)
                )
            )
        // The arguments are positional, so their order must match FragmentProductPagerBinding's
        // constructor exactly. Swapping two views of the same type, such as two TextViews,
        // compiles but wires the wrong widget. The root cast runs only after all child lookups
        // succeed, so a root that is not a ConstraintLayout fails here with ClassCastException.
        return FragmentProductPagerBinding(
            view as ConstraintLayout, appBar, btnCartBound, clBottomProduct, clBottomView,
            clExpectSalePrice, clExpectSalePriceContent, clFastPayPointInfo, clGenuine,
            clGenuineDetail, clInternationalShipping, clNewDiscountTimer, clReview,
            clTodayCompensation, clTodayDelivery, clTodayDeliveryAll,
            clTodayDeliveryBaro, clView, customStLayout, fragmentViewPager, ibScrollBottom,
            ibScrollTop, ibtnShare, ibtnTopScroll, ivArrow,
            ivDeliveryLogo, ivFastpay, ivHaruText,
            ivHome, ivInfo, ivInternationalDeliveryInfo, ivRestock, ivSearch,
            ivSellerArrow, llBtnSelectBookmark, llCouponExpectSalePrice, llCouponSalePrice,
            llHaruDeliveryDesc, llProductHeader, llReviewAndBuyCount, productViewPager, rbStar,
            tdlDelivery, tvCartCount, tvCouponDiscount,
            tvCouponExpectSalePrice, tvDeliveryAdd, tvDeliveryChange, tvDeliveryChangeOther,
            tvDeliveryChangeSeoul, tvDeliveryDetail, tvDeliveryDetail2, tvDeliveryKey,
            tvExpectSalePrice, tvExpectedPurchasePrice, tvFastPayPointExplain, tvFastpayPromotion, tvFastpaySave,
            tvFastpaySaveNextLine, tvInternationalInfoBottom, tvInternationalInfoTop, tvInternationalShipping,
            tvNewDiscount, tvNewDiscountTimer, tvNormalDelivery, tvOriginalDiscount,
            tvPrice, tvPriceInfo, tvProductName, tvProductPrice, tvProductSalePrice,
            tvPurchase, tvPurchaseCount, tvReqCoupon, tvReviewCount, tvSalePercent,
            tvSelectProduct, tvShopName, tvTitleCouponDiscount,
            tvTitleNewDiscount, tvTitleOriginalDiscount, tvTodayCompensationText,
            tvTodayCompensationTitle, viewLineDelivery, viewLineOther, viewLineSeoul
        )
    }

    /**
     * BINDER is a single shared instance. Because invoke keeps no state, it can be reused for
     * every inflated view, and each call creates only the new binding.
     */
    companion object {
        /**
         * The arguments go to FunctionReferenceImpl: arity 1 matches the single View parameter,
         * the owner class, the name bind and the JVM descriptor describe the referenced function,
         * and flags is 0. These values only describe the reference; the binding itself is built by
         * the invoke override above.
         */
        val BINDER = ProductPagerBinder(
            1, FragmentProductPagerBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lkr/co/quavorix/brandi_app/databinding/FragmentProductPagerBinding;", 0
        )
    }
}
