/*
 * Gives the product page's views short names through extension properties on MainScreenBinding.
 * Nothing is stored: each property is computed when it is read. Properties backed by a generated
 * binding field return that field directly. The rest search the inflated view tree under
 * binding.root by id on every read, so they only work once that layout is in place.
 * InfoLayoutListener uses the benefit properties at the end to decide, after layout, whether the
 * benefit icon shows.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MainScreenBinding
import com.brandicorp.brandi3.R

/*
 * The product page's views under the names ProductFragment2 reads them by. Views the binding
 * holds are its fields (fragment_product_pager ids in the comments); the rest are looked up in
 * the layout by id.
 */

/** cl_new_discount_timer */
val MainScreenBinding.saleTimerLayout: ConstraintLayout get() = sectionNine

/** tv_today_compensation_title */
val MainScreenBinding.delayCompensationTitleText: TextView get() = labelThirtyOne

/** tv_today_compensation_text */
val MainScreenBinding.delayCompensationText: TextView get() = labelThirty

/** cl_today_compensation */
val MainScreenBinding.delayCompensationButton: View get() = roundSection

/** cl_review */
val MainScreenBinding.reviewLayout: ConstraintLayout get() = sectionTen

/** ll_review_and_buy_count */
val MainScreenBinding.reviewPointLayout: LinearLayout get() = linearSix

/** tv_review_count */
val MainScreenBinding.reviewCountText: TextView get() = labelTwentyThree

/** tvReqCoupon */
val MainScreenBinding.couponDownloadButton: TextView get() = labelTwentyTwo

/** tvSelectProduct */
val MainScreenBinding.optionButton: TextView get() = labelTwentyFive

/** tvShopName */
val MainScreenBinding.sellerNameText: TextView get() = labelTwentySix

/** btnCart */
val MainScreenBinding.cartButton: ImageView get() = topImage

/** tvCartCount */
val MainScreenBinding.cartBadgeText: TextView get() = titleLabel

/** clGenuine: opens and closes clGenuineDetail */
val MainScreenBinding.infoButton: ConstraintLayout get() = sectionSix

/** tvPurchase */
val MainScreenBinding.buyButton: TextView get() = labelTwenty

/** llProductHeader */
val MainScreenBinding.headerButton: LinearLayout get() = linearFive

/** llBtnSelectBookmark */
val MainScreenBinding.wishButton: LinearLayout get() = linearOne

/** ibtnTopScroll */
val MainScreenBinding.topButton get() = scrollTopButton

/** clExpectSalePrice */
val MainScreenBinding.expectSalePriceLayout: ConstraintLayout get() = clExpectSalePrice

/** clExpectSalePriceContent */
val MainScreenBinding.expectSalePriceContent: ConstraintLayout get() = sectionFour

/** llCouponExpectSalePrice */
val MainScreenBinding.expectSalePriceButton: LinearLayout get() = linearTwo

/** productViewPager */
val MainScreenBinding.imagePager get() = bannerPager

/** tdlDelivery */
val MainScreenBinding.todayDeliveryLayout get() = deliveryLayout

/** clBottomView */
val MainScreenBinding.bottomLayout: ConstraintLayout get() = sectionTwo

/** tvProductName */
val MainScreenBinding.titleText: TextView get() = labelSeventeen

/** ivRestock */
val MainScreenBinding.restockLayout: ImageView get() = iconEight

/** tvDeliveryKey */
val MainScreenBinding.deliveryTitleText: TextView get() = brandLabel

/** tvDeliveryDetail */
val MainScreenBinding.deliveryDescriptionText: TextView get() = stockLabel

/** tv_price */
val MainScreenBinding.priceText: TextView get() = labelFifteen

/** tvProductPrice */
val MainScreenBinding.originalPriceText: TextView get() = labelEighteen

/** tvProductSalePrice */
val MainScreenBinding.salePriceText: TextView get() = labelNineteen

/** tvSalePercent */
val MainScreenBinding.discountRateText: TextView get() = labelTwentyFour

/** tvExpectSalePrice */
val MainScreenBinding.couponAppliedLabelText: TextView get() = labelTwo

/** tvCouponExpectSalePrice */
val MainScreenBinding.couponAppliedPriceText: TextView get() = priceLabel

/** tvCouponDiscount */
val MainScreenBinding.couponDiscountText: TextView get() = subtitleLabel

/** tv_new_discount */
val MainScreenBinding.saleDiscountText: TextView get() = labelEleven

/** tvTitleNewDiscount */
val MainScreenBinding.saleLabelText: TextView get() = labelTwentyEight

/** ivHome: back to the home menu */
val MainScreenBinding.menuButton: ImageView get() = iconFive

/** ibtnShare: the share sheet */
val MainScreenBinding.moreButton: ImageView get() = searchIcon

/** tv_fastpay_save */
val MainScreenBinding.tvFastpaySave: TextView get() = labelSix

/** tv_fastpay_save_next_line */
val MainScreenBinding.tvFastpaySaveNextLine: TextView get() = labelSeven

/** llCouponSalePrice */
val MainScreenBinding.couponLayout: LinearLayout get() = linearThree

/**
 * Every getter from here down calls findViewById on the binding's root each time it is read, which
 * searches the view tree again. Code that touches one of these views several times in a pass can
 * read it once into a local. The generic call casts the found view to the declared return type, so
 * that type must match the view's class in the layout, or the read throws ClassCastException.
 */
val MainScreenBinding.deliveryInfoButton: ImageView get() = root.findViewById(R.id.ivDeliveryInfo)
val MainScreenBinding.tagLinkText: TextView get() = root.findViewById(R.id.tvTagLink)
val MainScreenBinding.reviewLinkText: TextView get() = root.findViewById(R.id.tvReviewLink)
val MainScreenBinding.ratingLinkText: TextView get() = root.findViewById(R.id.tvRatingLink)
/**
 * Declared as a plain View, so the cast accepts any view class carrying this id.
 */
val MainScreenBinding.tabAnchorView: View get() = root.findViewById(R.id.viewTabAnchor)
/**
 * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or a subclass
 * of it for the read to succeed.
 */
val MainScreenBinding.contentLayout: ConstraintLayout get() = root.findViewById(R.id.clContent)
val MainScreenBinding.pointText: TextView get() = root.findViewById(R.id.tvPoint)
val MainScreenBinding.noticeLayout: LinearLayout get() = root.findViewById(R.id.llNotice)
val MainScreenBinding.purchaseStatusText: TextView get() = root.findViewById(R.id.tvPurchaseStatus)
/**
 * The same per-read lookup as the rest, so this text view is found again on each access.
 */
val MainScreenBinding.interestCountText: TextView get() = root.findViewById(R.id.tvInterestCount)
val MainScreenBinding.expandButton: ImageView get() = root.findViewById(R.id.ivExpand)
val MainScreenBinding.collapseButton: ImageView get() = root.findViewById(R.id.ivCollapse)
val MainScreenBinding.bottomPriceText: TextView get() = root.findViewById(R.id.tvBottomPrice)
val MainScreenBinding.extraDiscountText: TextView get() = root.findViewById(R.id.tvExtraDiscount)
/**
 * The three dividers here and below are typed as plain View, so only visibility or layout changes
 * apply to them without a further cast.
 */
val MainScreenBinding.extraDiscountDivider: View get() = root.findViewById(R.id.viewLineExtraDiscount)
val MainScreenBinding.couponDivider: View get() = root.findViewById(R.id.viewLineCoupon)
val MainScreenBinding.saleDivider: View get() = root.findViewById(R.id.viewLineSale)
val MainScreenBinding.benefitLayout: ConstraintLayout get() = root.findViewById(R.id.clBenefit)
/**
 * InfoLayoutListener sets this icon to VISIBLE only when the description's last line is ellipsized
 * and the description still shows this benefit's text. In every other case it sets the icon to
 * GONE.
 */
val MainScreenBinding.benefitIcon: ImageView get() = root.findViewById(R.id.ivBenefit)
val MainScreenBinding.benefitTitleText: TextView get() = root.findViewById(R.id.tvBenefitTitle)
val MainScreenBinding.benefitSubtitleText: TextView get() = root.findViewById(R.id.tvBenefitSubtitle)
/**
 * InfoLayoutListener reads this view's Layout once, on the first global layout after it is
 * registered. A null Layout counts as zero lines, which leaves the benefit icon GONE. For example,
 * three lines with an ellipsis count of 4 on line index 2 show the icon, as long as the text still
 * equals the benefit's description.
 */
val MainScreenBinding.benefitDescriptionText: TextView get() = root.findViewById(R.id.tvBenefitDescription)
