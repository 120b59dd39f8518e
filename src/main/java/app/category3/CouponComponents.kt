/*
 * Renders one coupon entry of a list as Jetpack Compose UI: an icon, a title and discount, an
 * action button, and detail rows for type, condition and dates. CouponListItem resolves the coupon
 * status once and derives "downloadable" and "ended" flags. It passes these by position into
 * CouponCard and CouponDetailSection, so each flag arrives under a different parameter name there.
 * The rule "seller present or target code T020" is repeated in several places: it decides whether
 * the target shortcut appears and how much end padding each part reserves. No state is kept except
 * a remembered pressed-state source inside each action button.
 */
package app.category3

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import component.AppText
import extension.noRippleClickable
import extension.nonScaledSp
import image.RemoteImage
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment
import brandi.response.CouponModels
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter
import app.ui.TimeFormatter
import java.util.Calendar

/**
 * 쿠폰 아이템의 정보 영역(적용 조건, 사용일 등)을 렌더링합니다.
 *
 * @param coupon 쿠폰 데이터
 * @param couponStatus 현재 쿠폰 상태
 */
@Composable
fun CouponDetailSection(
    isIssued: Boolean,
    coupon: CouponModels.Coupon,
    isEnabled: Boolean,
    couponStatus: CouponModels.Coupon.CouponStatus,
    isExpired: Boolean
) {
    // Shared dim flag for every row below: when true, the value texts use the disabled color.
    // CouponListItem passes its ended flag as isIssued and its downloadable flag as isExpired.
    val isMainCoupon = isIssued || isExpired

    val typeName = coupon.typeName
    val typeDescription = coupon.typeDescription
    // The array check proves both fields are non-null, but it gives no smart cast, so the next
    // line needs !!. If either field is null, the coupon-type row is skipped entirely.
    if (!arrayOf(typeName, typeDescription).contains(null)) {
        UsageStatusText(typeName!!, typeDescription!!, isMainCoupon, couponStatus)
    }

    // A null condition becomes an empty string, so both null and blank values (including
    // whitespace-only) show the fallback label instead.
    val minOrderPrice = coupon.usageCondition ?: ""
    LabeledValueRow(
        label = "사용 조건",
        value = if (minOrderPrice.isBlank()) "금액 제한없음" else minOrderPrice,
        isEnabled = isMainCoupon
    )

    // Only one date-like row is shown, and the status decides which one. USED shows the use date
    // and order number, TERMINATION shows the end date, DISABLE shows nothing, and every other
    // status gets the remaining-time row.
    when (couponStatus) {
        CouponModels.Coupon.CouponStatus.USED -> {
            // usedAt is stored as a string; a non-numeric value such as "abc" parses to null. In
            // that case both the use-date row and the order row are dropped together.
            val parsedUsedAt = coupon.usedAt?.toLongOrNull()
            val orderNo = coupon.orderNumber
            if (parsedUsedAt != null && !orderNo.isNullOrEmpty()) {
                val usedAt = TimeFormatter.toDateYMD(parsedUsedAt)
                LabeledValueRow("사용일", usedAt, isMainCoupon)
                LabeledValueRow("주문번호", orderNo, isMainCoupon)
            }
        }
        CouponModels.Coupon.CouponStatus.TERMINATION -> {
            LabeledValueRow(
                "만료일",
                TimeFormatter.toDateFullType(coupon.endDate),
                isMainCoupon
            )
        }
        CouponModels.Coupon.CouponStatus.DISABLE -> Unit
        else -> {
            // isEnabled here is CouponListItem's isSelectable, and isMainCoupon is passed as
            // ExpiryRemaining's isAvailable, which only affects its colors.
            ExpiryRemaining(
                coupon.endDate,
                isEnabled,
                isMainCoupon,
                coupon.tag
            )
        }
    }
}

/**
 * Label-value line used by the detail section; the fixed 50dp label width matches UsageStatusText
 * and ExpiryRemaining so the value columns line up. Passing true for isEnabled paints the value in
 * the disabled color.
 */
@Composable
fun LabeledValueRow(
    label: String,
    value: String,
    isEnabled: Boolean
) {
    Row(modifier = Modifier.padding(top = 4.dp)) {
        AppText(
            text = label,
            modifier = Modifier
                .width(50.dp)
                .padding(end = 4.dp),
            color = AppColors.textLabel,
            fontSize = nonScaledSp(11),
            fontWeight = FontWeight.SemiBold
        )

        AppText(
            text = value,
            color = if (isEnabled) AppColors.textDisabled else AppColors.textSecondary,
            fontSize = nonScaledSp(11),
            lineHeight = nonScaledSp(15)
        )
    }
}

/**
 * Has two mutually exclusive forms. For issued coupons it shows a target-shortcut column;
 * otherwise it shows a capsule button that triggers onApply. One interaction source feeds both the
 * click indication and the pressed colors.
 */
@Composable
fun CouponActionButton(
    modifier: Modifier,
    isEnabled: Boolean,
    isIssued: Boolean,
    coupon: CouponModels.Coupon,
    onApply: ((String) -> Unit)?,
    onTargetClick: (
        CouponModels.Coupon,
        Boolean,
        ((String, String) -> Unit)?,
        ((String, CouponAvailableProductFragment.ProductAction) -> Unit)?
    ) -> Unit,
    onSelect: ((String, String) -> Unit)?,
    onTarget: ((String, CouponAvailableProductFragment.ProductAction) -> Unit)?,
    isExpired: Boolean
) {
    // remember keeps the same source across recompositions, so the pressed state collected on the
    // next line follows the actual touch on this button.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Used only by the capsule form while it is clickable; the shortcut form uses bg instead.
    val issueBackground = Color(if (isPressed) 0xFFE3F3FF else 0xFFF2F9FF)
    val bg = if (isPressed) AppColors.surfaceStrong else AppColors.surface

    // An issued coupon with no seller and a target code other than T020 renders nothing here.
    if (isIssued) {
        // 적용상품 바로가기는 셀러 쿠폰이거나 대상 코드가 T020일 때만 노출
        if (coupon.seller != null || coupon.target.code == "T020") {
            // clickable comes after padding, so the touch area is the inner content, while the
            // rounded background also covers the padding.
            Column(
                modifier = modifier
                    .background(bg, RoundedCornerShape(14.dp))
                    .padding(horizontal = 6.dp, vertical = 5.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        onClick = { onTargetClick(coupon, isExpired, onSelect, onTarget) }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrowright_line_r_gray100),
                    contentDescription = "적용상품 바로가기",
                    modifier = Modifier.size(24.dp)
                )
                AppText(
                    text = "적용상품",
                    color = AppColors.textSubtle,
                    fontSize = nonScaledSp(9),
                    textAlign = TextAlign.Center
                )
            }
        }
    } else {
        // A 999dp corner radius exceeds any realistic half-height, so the box is drawn as a full
        // capsule.
        Box(
            modifier = modifier
                .background(
                    if (isEnabled) AppColors.surfaceMuted else issueBackground,
                    RoundedCornerShape(999.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = {
                        if (!isEnabled) {
                            // Runs only while not enabled. When enabled, a tap still shows the
                            // indication but does nothing, and a null onApply also makes the tap a
                            // no-op.
                            onApply?.invoke(coupon.id)
                        }
                    }
                )
        ) {
            // Content order: the enabled state shows the two-line text, otherwise the download
            // icon appears only when isExpired is true, and with neither flag the capsule has no
            // content.
            if (isEnabled) {
                AppText(
                    text = "발급\n완료",
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                    color = AppColors.textDisabled,
                    fontSize = nonScaledSp(10),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            } else if (isExpired) {
                Image(
                    painter = painterResource(R.drawable.ic_download_line_r_blue),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(26.dp)
                )
            }
        }
    }
}

/**
 * Lays out the icon and title row, with the action button overlaid at the center end of the same
 * Box. The action button is not in the Row, so DiscountAmountRow must reserve end padding to keep
 * the text from running under it.
 */
@Composable
fun CouponCard(
    coupon: CouponModels.Coupon,
    isIssued: Boolean,
    isEnabled: Boolean,
    isSelectable: Boolean,
    isExpired: Boolean,
    imageUrl: String?,
    onTarget: ((String, CouponAvailableProductFragment.ProductAction) -> Unit)?,
    onSelect: ((String, String) -> Unit)?,
    onApply: ((String) -> Unit)?,
    isNext: Boolean,
    onClick: (() -> Unit)?
) {
    // Dims the icon to 40% alpha in both the image and the gradient branches.
    val isDimmed = isSelectable || isEnabled

    Box(modifier = Modifier.fillMaxSize()) {
        // Icon type 1 selects blue; 2 and every unknown value fall back to pink. The drawable
        // choice below follows the same mapping.
        val pinkGradient = listOf(Color(0xFFFFC6C6), Color(0xFFFF7676))
        val blueGradient = listOf(Color(0xFFC8E2FF), Color(0xFF49A8FF))

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isIssued) {
                // Only a non-null, non-blank URL loads the remote store image; any other value
                // falls back to the gradient icon.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    RemoteImage(
                        url = imageUrl,
                        contentDescription = "셀러 스토어 대표 이미지",
                        modifier = Modifier
                            .size(47.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .alpha(if (isDimmed) 0.4f else 1.0f),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                    )
                } else {
                    val gradient = when (coupon.iconType) {
                        2 -> pinkGradient
                        1 -> blueGradient
                        else -> pinkGradient
                    }
                    Box(
                        modifier = Modifier
                            .size(47.dp)
                            .background(
                                Brush.linearGradient(gradient),
                                RoundedCornerShape(16.dp),
                                if (isDimmed) 0.4f else 1.0f
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(
                                when (coupon.iconType) {
                                    2 -> R.drawable.ic_cart_line_r_white
                                    1 -> R.drawable.ic_coupon_line_r_white
                                    else -> R.drawable.ic_cart_line_r_white
                                }
                            ),
                            contentDescription = null
                        )
                    }
                }
            }

            val name = coupon.name
            if (name != null) {
                // Arguments are positional and shift meaning: this card's isEnabled becomes
                // isIssued, isSelectable becomes isEnabled, and isIssued becomes isSelectable. The
                // shortcut rule becomes isMainCoupon, isNext becomes isAvailable, and isExpired
                // becomes isAvailablePriceRange. A null coupon name hides the title, discount and
                // note.
                DiscountAmountRow(
                    isEnabled,
                    isSelectable,
                    isIssued,
                    coupon.seller != null || coupon.target.code == "T020",
                    isNext,
                    name,
                    coupon.sale,
                    isExpired,
                    coupon.notice,
                    onClick
                )
            }
        }

        // Inside CouponCard, isSelectable holds CouponListItem's ended flag, so ended coupons get
        // no action button.
        if (!isSelectable) {
            CouponActionButton(
                Modifier.align(Alignment.CenterEnd),
                isEnabled,
                isIssued,
                coupon,
                onApply,
                ::navigateToCouponTarget,
                onSelect,
                onTarget,
                isNext
            )
        }
    }
}

@Composable
fun CouponListItem(
    coupon: CouponModels.Coupon,
    isIssued: Boolean,
    isEnabled: Boolean = false,
    onApply: ((String) -> Unit)? = null,
    onSelect: ((String, String) -> Unit)? = null,
    onTarget: ((String, CouponAvailableProductFragment.ProductAction) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    isSelectable: Boolean = false
) {
    val target = coupon.target
    val seller = coupon.seller
    // Status is resolved once here and reused for both flags and the detail section, so the card
    // and the detail rows always agree.
    val status = coupon.resolveStatus()
    // A coupon counts as downloadable only in ISSUE status and only outside selection mode.
    val isDownloadableCoupon = status == CouponModels.Coupon.CouponStatus.ISSUE && !isSelectable
    val isEnded = status == CouponModels.Coupon.CouponStatus.USED ||
        status == CouponModels.Coupon.CouponStatus.TERMINATION ||
        status == CouponModels.Coupon.CouponStatus.DISABLE

    // The right padding shrinks from 22dp to 16dp whenever the shortcut can appear; the divider
    // and detail column then add 6dp back. For example, a seller coupon ends up with 16 + 6 = 22dp
    // at the end of the text, plus 16dp beside the button.
    Box(
        modifier = Modifier
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .padding(
                22.dp,
                22.dp,
                if (seller == null && target.code != "T020") 22.dp else 16.dp,
                22.dp
            )
    ) {
        Column {
            // Positional mapping into CouponCard: isIssued receives isSelectable, isEnabled
            // receives the downloadable flag, isSelectable receives the ended flag, isExpired
            // receives isEnabled, and isNext receives isIssued.
            CouponCard(
                coupon,
                isSelectable,
                isDownloadableCoupon,
                isEnded,
                isEnabled,
                seller?.imageUrl,
                onTarget,
                onSelect,
                onApply,
                isIssued,
                onClick
            )

            Divider(
                modifier = Modifier.padding(
                    top = 14.dp,
                    end = if (seller == null && target.code != "T020") 0.dp else 6.dp,
                    bottom = 18.dp
                ),
                color = AppColors.surfaceStrong
            )

            Column(
                modifier = Modifier.padding(
                    end = if (seller == null && target.code != "T020") 0.dp else 6.dp
                )
            ) {
                // The ended flag becomes isIssued, isSelectable becomes isEnabled, and the
                // downloadable flag becomes isExpired.
                CouponDetailSection(isEnded, coupon, isSelectable, status, isDownloadableCoupon)
            }
        }
    }
}

@Composable
fun DiscountAmountRow(
    isIssued: Boolean,
    isEnabled: Boolean,
    isSelectable: Boolean,
    isMainCoupon: Boolean,
    isAvailable: Boolean,
    title: String,
    couponSale: CouponModels.Coupon.CouponSale?,
    isAvailablePriceRange: Boolean,
    availablePriceRangeInfoText: String?,
    onClick: (() -> Unit)?
) {
    // Either flag switches both the title and the discount to the disabled text color.
    val isDimmed = isEnabled || isIssued
    val textColor = if (isDimmed) AppColors.textDisabled else AppColors.textPrimary

    val startPadding = if (isSelectable) 12.dp else 0.dp
    // End padding reserves room for the overlaid action button, and the first matching case wins.
    // For example, isMainCoupon=true with isEnabled=false gives 47dp regardless of the other
    // flags. Otherwise isAvailable gives 57dp, a false isIssued gives 0dp, and the remaining case
    // gives 50dp.
    val endPadding = if (isMainCoupon && !isEnabled) {
        47.dp
    } else if (isAvailable) {
        57.dp
    } else if (!isIssued) {
        0.dp
    } else {
        50.dp
    }

    Column(
        modifier = Modifier
            .padding(startPadding, 1.dp, endPadding, 1.dp)
            .fillMaxSize()
    ) {
        // The info icon is stacked at the Box's end, so the title gets 16dp of end padding only
        // when the icon is present.
        Box(modifier = Modifier.padding(bottom = 2.dp)) {
            AppText(
                text = "$title ",
                modifier = Modifier.padding(end = if (isAvailablePriceRange) 16.dp else 0.dp),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The icon taps without a ripple and forwards to onClick; a null onClick makes the tap
            // do nothing.
            if (isAvailablePriceRange) {
                Image(
                    painter = painterResource(R.drawable.ic_icons_16_pt_ic_info_gray_solid_16_pt),
                    contentDescription = "첫구매 혜택 쿠폰",
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.CenterEnd)
                        .noRippleClickable(onClick = { onClick?.invoke() })
                )
            }
        }

        // A null sale or an unhandled discount type yields empty text, but the headline text is
        // still composed.
        val discountText: String = if (couponSale == null) {
            ""
        } else {
            when (couponSale.discountType) {
                CouponModels.Coupon.CouponSale.DiscountType.PRICE -> {
                    PriceFormatter.formatPrice(couponSale.value)
                }
                CouponModels.Coupon.CouponSale.DiscountType.PERCENT -> {
                    // "%.0f" prints the value with no decimal places before the percent sign is
                    // appended.
                    String.format("%.0f", couponSale.value) + "%"
                }
                else -> {
                    ""
                }
            }
        }
        AppText(
            text = discountText,
            style = PretendardText.headline.copy(
                color = textColor,
                fontSize = 22.sp
            )
        )

        // The note line is added only for non-null, non-blank text.
        if (availablePriceRangeInfoText != null && !availablePriceRangeInfoText.isBlank()) {
            NoteText(availablePriceRangeInfoText)
        }
    }
}

/**
 * 쿠폰 타입과 쿠폰 상태에 따른 안내 문구를 표시
 */
@Composable
fun UsageStatusText(
    title: String,
    subtitle: String,
    isEnabled: Boolean,
    status: CouponModels.Coupon.CouponStatus
) {
    // Rebuilt on every composition from status and subtitle, so it needs no remember.
    var statusText = ""

    Row {
        AppText(
            text = "쿠폰 타입",
            modifier = Modifier
                .width(50.dp)
                .padding(end = 4.dp),
            color = AppColors.textLabel,
            fontSize = nonScaledSp(11),
            fontWeight = FontWeight.SemiBold
        )

        AppText(
            text = title,
            color = if (isEnabled) AppColors.textDisabled else AppColors.textSecondary,
            fontSize = nonScaledSp(11),
            lineHeight = 15.sp
        )

        // The three terminal statuses always override the subtitle with a fixed suffix. Any other
        // status wraps a non-blank subtitle in parentheses, e.g. "X" becomes " (X)", and leaves
        // the suffix empty when it is blank.
        when (status) {
            CouponModels.Coupon.CouponStatus.USED -> {
                statusText = " (사용완료)"
            }
            CouponModels.Coupon.CouponStatus.TERMINATION -> {
                statusText = " (기간만료)"
            }
            CouponModels.Coupon.CouponStatus.DISABLE -> {
                statusText = " (사용불가)"
            }
            else -> {
                if (!subtitle.isBlank()) {
                    statusText = " ($subtitle)"
                }
            }
        }

        AppText(
            text = statusText,
            color = if (isEnabled) AppColors.textDisabled else AppColors.textSecondary,
            fontSize = nonScaledSp(11),
            lineHeight = nonScaledSp(15)
        )
    }
}

/**
 * 만료 정보에 따라 텍스트를 구성하고 색상을 적용
 */
@Composable
fun ExpiryRemaining(
    expireDate: Long,
    isEnabled: Boolean,
    isAvailable: Boolean,
    tag: CouponModels.Coupon.CouponTag?
) {
    // Builds the remaining-time row. A countdown label appears only within the last three days,
    // and which texts appear depends on isEnabled and the coupon tag.
    Row(modifier = Modifier.padding(top = 4.dp)) {
        AppText(
            text = "사용 기한",
            modifier = Modifier
                .width(50.dp)
                .padding(end = 4.dp),
            color = AppColors.textLabel,
            fontSize = nonScaledSp(11),
            fontWeight = FontWeight.SemiBold
        )

        // expireDate is in seconds, while Calendar gives milliseconds, so it is scaled before
        // subtracting.
        val expiresAtInMillis = expireDate * 1000L

        val currentTimeInMillis = Calendar.getInstance().timeInMillis

        // 만료일까지 남은 시간(초) 계산
        val secondsRemaining: Long = (expiresAtInMillis - currentTimeInMillis) / 1000

        // Buckets are left-open and right-closed in seconds. For example, 90000 s (25 hours) falls
        // in (86400, 172800] and shows the two-day label. Over three days or already negative
        // yields an empty string.
        val remainingText = when {
            secondsRemaining > 2 * 24 * 3600 && secondsRemaining <= 3 * 24 * 3600 -> "3일 남음"
            secondsRemaining > 24 * 3600 && secondsRemaining <= 2 * 24 * 3600 -> "2일 남음"
            secondsRemaining > 0 && secondsRemaining <= 24 * 3600 -> "1일 남음"
            secondsRemaining == 0L -> "기간 만료"
            else -> ""
        }

        val statusTag: CouponModels.Coupon.CouponTag? = tag
        // isEnabled here is CouponListItem's isSelectable. In that mode the countdown uses the
        // alert color and the end date is always shown.
        if (isEnabled) {
            if (!remainingText.isBlank()) {
                AppText(
                    text = remainingText,
                    modifier = Modifier.padding(end = 5.dp),
                    color = AppColors.textAlert,
                    fontSize = nonScaledSp(11),
                    fontWeight = FontWeight.SemiBold
                )
            }
            AppText(
                text = TimeFormatter.toDateFullType(expireDate) + " 까지",
                color = AppColors.textSecondary,
                fontSize = nonScaledSp(11),
                lineHeight = 15.sp
            )
        } else {
            // In the other mode the countdown appears only for a tag of type "validity".
            if (statusTag?.type == "validity" && !remainingText.isBlank()) {
                AppText(
                    text = remainingText,
                    modifier = Modifier.padding(end = 5.dp),
                    color = if (isAvailable) AppColors.textDisabled else AppColors.textPrimary,
                    fontSize = nonScaledSp(11),
                    fontWeight = FontWeight.SemiBold
                )
            }
            // A null tag shows nothing after the label. A "download" tag shows its own text when
            // that text is non-null. Any other tag type shows the end date.
            if (statusTag != null) {
                if (statusTag.type == "download") {
                    val tagText = statusTag.text
                    if (tagText != null) {
                        AppText(
                            text = tagText,
                            color = if (isAvailable) AppColors.textDisabled else AppColors.textPrimary,
                            fontSize = nonScaledSp(11),
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                } else {
                    AppText(
                        text = TimeFormatter.toDateFullType(expireDate) + " 까지",
                        color = if (isAvailable) AppColors.textDisabled else AppColors.textSecondary,
                        fontSize = nonScaledSp(11)
                    )
                }
            }
        }
    }
}

/**
 * Small disabled-colored line under the discount, fed from coupon.notice.
 */
@Composable
fun NoteText(note: String) {
    AppText(
        text = note,
        modifier = Modifier.padding(top = 2.dp),
        color = AppColors.textDisabled,
        fontSize = nonScaledSp(11)
    )
}
