package review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product and order line a review is written for; ReviewWriteActivity.createIntent fills it
 * field by field and passes it on to the review graph.
 */
@Parcelize
data class ReviewProductTmpData(
    var productId: String? = null,
    var productName: String? = null,
    var productImage: String? = null,
    var brandName: String? = null,
    var optionName: String? = null,
    var optionValue: String? = null,
    var originPrice: String? = null,
    var discountPrice: String? = null,
    var orderId: String? = null,
    var couponInstallment: Boolean = false,
    var orderBrandId: String? = null,
    var orderAmount: String? = null,
    var discountAmount: String? = null,
) : Parcelable
