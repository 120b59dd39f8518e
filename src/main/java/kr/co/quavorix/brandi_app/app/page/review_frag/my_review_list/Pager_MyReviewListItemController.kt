/*
 * Builds the list models for the written-reviews page from reviewDataList: one MyReviewItem2 per
 * review, followed by a 90dp white bottom space. Each row gets an ItemCache from a parallel list,
 * matched by index. The reviewDataList setter grows that list before asking for a rebuild, so the
 * cache is ready when addModel reads it. Modify clicks go to the constructor's listener with the
 * tapped review and the item's bundle.
 */
package kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list

import android.os.Bundle
import com.brandicorp.brandi3.R
import app.epoxy.MyReviewItem as MyReviewEpoxyItem
import app.epoxy.MyReviewItem2
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.page.review.TotalReviewViewModel
import app.model.NoItemHolderData
import brandi.response.UsersReviewsIsFirstData
import space.SpaceModelFactory

class Pager_MyReviewListItemController(
    val viewModel: TotalReviewViewModel,
    private val onClickBottomModifyListener: (UsersReviewsIsFirstData.DataBean.ReviewsBean, Bundle) -> Unit,
) :
    BasePagedEpoxyController(
        viewModel,

    ) {


    var reviewDataList: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>? = null
        set(value) {
            field = value
            if (reviewDataList != null) {
                // Pads the cache so every review index has an entry, e.g. 3 caches and 5 reviews
                // adds two ItemCache(-1); a shorter list keeps its old entries, so caches match by
                // position, not by review.
                if (myReviewItemCashList.size < reviewDataList!!.size) {
                    for (i in myReviewItemCashList.size until reviewDataList!!.size) {
                        myReviewItemCashList.add(MyReviewEpoxyItem.ItemCache(-1))
                    }
                }
            } else {
                // Only a null list clears the caches; an empty list leaves them as they are.
                myReviewItemCashList = arrayListOf()
            }
            requestModelBuild()
        }

    override val spanSize: Int = 1

    private var myReviewItemCashList: ArrayList<MyReviewEpoxyItem.ItemCache> = arrayListOf()


    override var noItemHolderData: NoItemHolderData = NoItemHolderData(
        title = "아직 작성한 리뷰가 없어요.",
        image = R.drawable.ic_qnada_line_r_gray50,
    )

    override fun addModel() {
        if (!reviewDataList.isNullOrEmpty()) {
            reviewDataList?.forEachIndexed { index, item ->
                val reviewItem = MyReviewItem2()
                // Ids come from the position, so Epoxy treats the row at the same index as the
                // same model even if a different review now sits there.
                reviewItem.id("myReviewEpoxyItem$index")
                reviewItem.reviewData(item)
                reviewItem.likeAllowed(item.isLikedByMember)
                reviewItem.itemCache(myReviewItemCashList[index])
                reviewItem.isLast(index == (reviewDataList?.size ?: 0) - 1)
                // The bundle is forced non-null here, so a null from the item throws.
                reviewItem.onClickBottomModify { bundle ->
                    onClickBottomModifyListener(item, bundle!!)
                }
                add(reviewItem)
            }

            val bottomSpace = SpaceModelFactory.create("myReviewBottomSpace")
            bottomSpace.setHeightDp(90)
            bottomSpace.setColor("#ffffff")
            bottomSpace.spanSizeOverride { _, _, _ ->
                spanSize
            }
            add(bottomSpace)
        }
    }
}
