/*
 * Opens a review editor that hosts a single navigation graph. onCreate reads the review type and
 * product data from the intent, and for edits it rebuilds the previous review from separate
 * extras. It then passes all of these as start arguments of the graph. The companion's
 * createIntent builds only new-review intents, so it never sets the old-review extras read here.
 */
package kr.co.quavorix.brandi_app.app.page.review_write_act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.content.IntentCompat
import app.base2.BaseNavActivity
import com.brandicorp.brandi3.R
import review.ReviewProductTmpData
import kr.co.quavorix.brandi_app.databinding.ActivityReviewWriteBinding
import brandi.response.UsersReviewsIsFirstData.DataBean.ReviewsBean as ReviewBean

class ReviewWriteActivity: BaseNavActivity<ActivityReviewWriteBinding>(ActivityReviewWriteBinding::inflate) {

    private lateinit var reviewType: ReviewType
    private lateinit var reviewProductTmpData: ReviewProductTmpData

    private var oldData: ReviewBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent must carry reviewType, since the cast is to a non-null type and fails if it
        // is absent.
        reviewType = intent.getSerializableExtra("reviewType") as ReviewType
        // The intent must also carry reviewProductTmpData, which is asserted non-null.
        reviewProductTmpData = IntentCompat.getParcelableExtra(intent, "reviewProductTmpData", ReviewProductTmpData::class.java)!!

        when (reviewType) {
            ReviewType.MODIFY_TEXT,
            ReviewType.MODIFY_PHOTO -> {
                // Starting from a default bean keeps every unlisted field at its default. Missing
                // images become an empty list, while a missing user, evaluation, id or text stays
                // null.
                oldData = ReviewBean().copy(
                    user = IntentCompat.getParcelableExtra(intent, "oldUser", ReviewBean.UserBean::class.java),
                    evaluation = IntentCompat.getParcelableExtra(intent, "oldEvaluation", ReviewBean.EvaluationBean::class.java),
                    id = intent.getStringExtra("oldId"),
                    images = IntentCompat.getParcelableArrayListExtra(intent, "oldImages", ReviewBean.ImagesBean::class.java) ?: arrayListOf(),
                    text = intent.getStringExtra("oldText")
                )
            }
            else -> {}
        }
        // A new review, or any type that skips the branch above, still passes a default bean, so
        // the graph never gets a null oldDataBean.
        if (oldData == null) oldData = ReviewBean()
        super.onCreate(savedInstanceState)

        // The start destination reads productId, reviewProductTmpData, reviewType and oldDataBean
        // from this bundle. If no nav controller is found, no graph is set.
        getNavController()?.setGraph(R.navigation.nav_single_review_write, bundleOf("productId" to reviewProductTmpData.productId, "reviewProductTmpData" to reviewProductTmpData, "reviewType" to reviewType, "oldDataBean" to oldData))
    }

    companion object IntentFactory {

        /**
         *  @param orderDetailNo: 상품주문아이디
         */
        fun createIntent(
            context: Context,
            productId: String?,
            parentId: String?,
            optionName: String?,
            sellerId: String?,
            imageThumbnailUrl: String?,
            productName: String?,
            sellerGroupId: String?,
            sellerTypeName: String?,
            sellerTypeId: String?,
            isPartnerSeller: Boolean,
            shippingType: String?,
            orderCode: String?,
            orderDetailNo: String?
        ): Intent {
            // Each of the thirteen product and order values is copied into one
            // ReviewProductTmpData, which onCreate later unpacks under the same key.
            return Intent(context, ReviewWriteActivity::class.java).apply {
                putExtra("reviewType", ReviewType.WRITE)
                val reviewProductTmpData = ReviewProductTmpData()
                reviewProductTmpData.productId = productId
                reviewProductTmpData.parentId = parentId
                reviewProductTmpData.optionName = optionName
                reviewProductTmpData.sellerId = sellerId
                reviewProductTmpData.imageThumbnailUrl = imageThumbnailUrl
                reviewProductTmpData.productName = productName
                reviewProductTmpData.sellerGroupId = sellerGroupId
                reviewProductTmpData.sellerTypeName = sellerTypeName
                reviewProductTmpData.sellerTypeId = sellerTypeId
                reviewProductTmpData.isPartnerSeller = isPartnerSeller
                reviewProductTmpData.shippingType = shippingType
                reviewProductTmpData.orderCode = orderCode
                reviewProductTmpData.orderDetailNo = orderDetailNo
                putExtra("reviewProductTmpData", reviewProductTmpData)
            }
        }
    }

    /**
     * WRITE is passed with an empty old review. Both MODIFY values make onCreate rebuild the old
     * review from the old-review extras.
     */
    enum class ReviewType {
        WRITE,
        MODIFY_TEXT,
        MODIFY_PHOTO
    }
}
