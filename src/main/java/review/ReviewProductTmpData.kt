package review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product and order line a review is written for, passed under the "reviewProductTmpData"
 * extra. ReviewWriteActivity.createIntent fills it for a new review and the modify flow fills the
 * product part; ProductInfo shows its image, name and option.
 */
@Parcelize
data class ReviewProductTmpData(
    var productId: String? = null,
    var parentId: String? = null,
    var optionName: String? = null,
    var sellerId: String? = null,
    var imageThumbnailUrl: String? = null,
    var productName: String? = null,
    var sellerGroupId: String? = null,
    var sellerTypeName: String? = null,
    var sellerTypeId: String? = null,
    var isPartnerSeller: Boolean = false,
    var shippingType: String? = null,
    var orderCode: String? = null,
    var orderDetailNo: String? = null,
) : Parcelable
