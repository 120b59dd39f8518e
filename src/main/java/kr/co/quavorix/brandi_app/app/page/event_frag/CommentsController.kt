/*
 * Keeps the loaded comments for one event and turns them into Epoxy rows. A "load more" row
 * appears first when another page may exist, then one row per comment, then a white 56 dp spacer.
 * Each new page is appended and the whole list re-sorted by created time, oldest first, so older
 * pages fetched later land on top. Adding and deleting call requestModelBuild, while
 * onRefreshEvent only resets state.
 */
package kr.co.quavorix.brandi_app.app.page.event_frag

import app.epoxy.commentEpoxyItem
import app.epoxy.commentMoreLoadEpoxyItem
import app.epoxy.lineColorEpoxyItem
import app.event.CommentsViewModel
import kr.co.fenlerex.core.base.BasePagedEpoxyController
import app.model.NoItemHolderData
import brandi.response.CommentsEntity

class CommentsController(
    val viewModel: CommentsViewModel,
    private val eventId: String?,
    private val onNextCommentsListener: (() -> Unit)? = null,
    private var commentDeleteListener: ((commentId: String, commentsEntity: CommentsEntity) -> Unit)? = null
) : BasePagedEpoxyController(viewModel) {

    val commentDataList = mutableListOf<CommentsEntity>()

    private var hasMoreComments: Boolean = false

    fun addCommentDataList(moreList: List<CommentsEntity>?, isGt: Boolean = false) {
        moreList?.let {
            // 두 개 이상이면 작성 시간 오름차순 정렬
            commentDataList.addAll(it)
            if (commentDataList.size > 1) {
                commentDataList.sortWith(CommentDateComparator())
            }
            // Example with pageLimit 20: a full page of 20 sets the flag true, and a page of 7
            // sets it false. An isGt page leaves the flag unchanged.
            if (!isGt) hasMoreComments = it.size >= viewModel.pageLimit
        }
        requestModelBuild()
    }

    class CommentDateComparator: Comparator<CommentsEntity> {
        override fun compare(first: CommentsEntity?, second: CommentsEntity?): Int {
            // compareValues ranks a null createdTime below any value, so such comments sort to the
            // top.
            return compareValues(first?.createdTime, second?.createdTime)
        }
    }

    override fun addModel() {
        if (hasMoreComments) {
            commentMoreLoadEpoxyItem {
                id("commentMoreLoadEpoxyItem")
                onNextCommentsRequest(onNextCommentsListener)
            }
        }

        commentDataList.forEachIndexed { index, comment ->
            commentEpoxyItem {
                // Ids are positional, so after older comments are prepended the same id points at
                // a different comment.
                id("commentEpoxyItem_${index}")
                commentsEntity(comment)
                eventId(eventId)
                userId(viewModel.session.userId)
                deleteCommentListener(commentDeleteListener)
            }
        }

        if (commentDataList.isNotEmpty()) {
            lineColorEpoxyItem {
                id("lineColorEpoxyItem")
                heightDp(56)
                color("#FFFFFF")
            }
        }
    }

    fun deleteCommentData(commentData: CommentsEntity) {
        // remove matches by equals and drops only the first equal element.
        commentDataList.remove(commentData)
        requestModelBuild()
    }

    override val spanSize: Int = 1

    /**
     * Does not request a model build, so the caller has to reload or rebuild afterwards.
     */
    fun onRefreshEvent() {
        commentDataList.clear()
        hasMoreComments = false
    }

    override var noItemHolderData: NoItemHolderData = NoItemHolderData("등록된 댓글이 없습니다.")
}
