/*
 * Reacts to the choice made in a review's modify/delete sheet. It receives the review and a result
 * Bundle whose "modifyData" entry selects MODIFY or DELETE. MODIFY navigates to the edit screen if
 * the review is modifiable; otherwise it shows an info dialog. DELETE on a deletable review shows
 * a confirmation dialog on the parent fragment, worded by the review's point status, with
 * BundleResultListener handling the answer; otherwise it shows an info dialog. Every path returns
 * Unit.
 */
package app.page.review

import android.os.Bundle
import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.review_frag.my_review_list.MyReviewListFragment
import app.dialog.ReviewModifyBottomSheetDialog.ModifyData
import app.navigation.NavigationEvent
import newproduct.BundleHandler
import brandi.response.UsersReviewsIsFirstData
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ReviewModifyCallback : Function2<Any?, Any?, Any?> {

    val fragment: ReviewListFragment2

    constructor(fragment: ReviewListFragment2) : super() {
        this.fragment = fragment
    }

    override fun invoke(list: Any?, bundle: Any?): Any? {
        // A non-null cast: a null or non-review first argument throws.
        val modifyData = list as UsersReviewsIsFirstData.DataBean.ReviewsBean
        // A missing value, or one that is not a ModifyData, becomes null and reaches the empty
        // branch, so nothing happens.
        val type = (bundle as Bundle).getSerializable("modifyData") as? ModifyData

        when (type) {
            ModifyData.MODIFY -> {

                if (modifyData.isModifiable) {

                    // Navigation happens only when the review reports itself modifiable.
                    NavigationEvent.ReviewModifyEvent(modifyData).navigate()

                } else {

                    // ReviewDialogCallback(0) just returns Unit, so the confirm result has no
                    // further effect.
                    DialogBuilder.show(
                        fragment,
                        dialogParams = DialogBuilder.ConfirmDialogParams(isCancel = true, description = "리뷰 수정은\n작성 후 30일 이후에 가능해요.", confirmText = "확인"),
                        ReviewDialogCallback(0)::invoke
                    )
                }
            }

            ModifyData.DELETE -> {

                val deletable = modifyData.isDeletable
                val pointStatus = modifyData.pointStatus

                if (deletable) {

                    val status = pointStatus?.code
                    // Status PS03 or PS04 selects the warning that points earned for the review
                    // will be deducted. Any other code, or a null pointStatus, selects the warning
                    // that deletion cannot be undone.
                    val message = if (status == "PS03" || pointStatus?.code == "PS04") "리뷰 작성 시 적립된 포인트는 차감돼요.\n정말 삭제 하시겠어요?"
                    else "삭제된 리뷰는 복원이 불가능해요.\n정말 삭제 하시겠어요?"

                    // This dialog is shown on the parent MyReviewListFragment, not on this
                    // fragment. requireParentFragment throws if the fragment is detached, and the
                    // cast throws for any other parent type.
                    DialogBuilder.show(
                        fragment.requireParentFragment() as MyReviewListFragment,
                        dialogParams = DialogBuilder.ConfirmDialogParams(isCancel = true, description = message, confirmText = "삭제", cancelText = "취소"),
                        BundleResultListener(fragment, modifyData)
                    )

                } else {

                    DialogBuilder.show(
                        fragment,
                        dialogParams = DialogBuilder.ConfirmDialogParams(isCancel = true, description = "리뷰 삭제는\n작성 후 30일 이후에 가능해요.", confirmText = "확인"),
                        BundleHandler(1)
                    )
                }
            }

            else -> {}
        }

        // Unit is returned on every branch, including unknown or missing modifyData.
        return Unit
    }
}
