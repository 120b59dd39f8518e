/*
 * Shows and manages the comments of the event named by the "eventId" argument. onCreate reads that
 * id, passes it to the view model and attaches handler objects to the view model's result, delete,
 * post and error LiveData. onViewCreated connects the RecyclerView to the controller's adapter and
 * wires the send, top-scroll and swipe-refresh actions. LoadMoreAction asks for comments older
 * than the oldest one loaded, and DeleteConfirmAction asks for confirmation before a delete.
 */
package kr.co.quavorix.brandi_app.app.page.event_frag

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.callbacks.ArgumentReader
import app.callbacks.ReviewActionHandler
import app.callbacks.ReviewBundleHandler
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentCommentsMoreBinding
import app.consent2.DialogBuilder
import app.event.ActionDispatcher
import app.event.CommentsErrorHandler
import app.event.CommentsRefreshHandler
import app.event.CommentsRefreshListener
import app.event.CommentsResultHandler
import app.event.CommentsViewModel
import app.ui.extension.launchInLifecycle
import app.dialog.postDelayedAction
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listing.query.SearchQueryBuilder
import brandi.response.CommentsEntity
import reactivecircus.flowbinding.android.widget.textChangeEvents
import analytics.payback.NavItem

class CommentsFragment : BaseFragment<FragmentCommentsMoreBinding, CommentsViewModel>(R.layout.fragment_comments_more) {

    var eventId: String? = null

    /**
     * Built lazily and captures eventId on first access, so it must first be touched after
     * onCreate has set eventId.
     */
    val commentsController by lazy {
        CommentsController(
            viewModel = viewModel,
            eventId = eventId,
            onNextCommentsListener = LoadMoreAction(receiver = this),
            commentDeleteListener = DeleteConfirmAction(receiver = this)
        )
    }

    override val pageTrackerType: NavItem
        get() = NavItem.Comments

    override val bind: (view: View) -> FragmentCommentsMoreBinding
        get() = FragmentCommentsMoreBinding::bind

    override val viewModel: CommentsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle, and a missing key
        // leaves eventId null.
        requireArguments().getString("eventId")?.let {
            eventId = it
        }
        viewModel.currentEventId = eventId


        // These observers use the fragment itself as the lifecycle owner, not viewLifecycleOwner,
        // so they are registered once per fragment instance.
        viewModel.commentsWithProgress.observe(this, Observer(CommentsResultHandler(0, this)::invoke))
        viewModel.deleteResultData.observe(this, Observer(ReviewActionHandler(this, 1)::invoke))
        viewModel.postResultData.observe(this, Observer(ReviewBundleHandler(this, 1)::invoke))
        viewModel.errorEvent.observe(this, Observer(CommentsErrorHandler(this)::invoke))
    }

    override fun onResumeRequestModelBuild() {
        // A rebuild is requested only while the adapter holds no models.
        if (commentsController.adapter.copyOfModels.isEmpty()) commentsController.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is asked for once the page is made; loaded comments are kept.
        if (viewModel.commentsWithProgress.value == null) viewModel.initialize()
        binding.apply {

            ibtnSend.postDelayedAction(1000L, ActionDispatcher(this@CommentsFragment, 0, this))

            // The send icon is gray while the input is empty and black otherwise, and collection
            // stops with the view's lifecycle scope.
            etComments.textChangeEvents().onEach { txt ->
                if (txt.text.toString().isEmpty())
                    ibtnSend.setImageResource(R.drawable.ic_icons_24_pt_ic_send_gray_24_pt)
                else
                    ibtnSend.setImageResource(R.drawable.ic_icons_24_pt_ic_send_black_24_pt)
            }.launchInLifecycle(viewLifecycleOwner.lifecycleScope)

            ibtnTopScroll.postDelayedAction(1000L, ArgumentReader(this@CommentsFragment, 1))

            binding.includeRecyclerView.apply {
                // Stores the included list in the fragment's recyclerView property.
                this@CommentsFragment.recyclerView = recyclerView

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    adapter = commentsController.adapter
                }

                // hasPendingLoad is set by LoadMoreAction and is not reset here. For example, with
                // 30 items, an insert after "load more" scrolls to 0, and any other insert scrolls
                // to 29.
                val scrollObserver = object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        // 이전 댓글 로드 시 맨 위로, 그 외에는 마지막 항목으로 스크롤
                        if (viewModel.hasPendingLoad) recyclerView.layoutManager?.scrollToPosition(0)
                        else recyclerView.layoutManager?.scrollToPosition((commentsController.adapter.itemCount - 1))
                    }
                }
                commentsController.adapter.registerAdapterDataObserver(scrollObserver)
                // The adapter belongs to the controller, which outlives the view, so without this
                // each recreated view would leave another observer holding an old RecyclerView.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        commentsController.adapter.unregisterAdapterDataObserver(scrollObserver)
                    }
                })

                swipeRefreshLayout.setOnRefreshListener(CommentsRefreshListener(this@CommentsFragment))
            }
        }
    }

    class LoadMoreAction(private val receiver: CommentsFragment): () -> Unit {
        override fun invoke() {
            // Tells the scroll observer to jump to the top when the older page arrives.
            receiver.viewModel.hasPendingLoad = true
            val queryBuilder = SearchQueryBuilder()
            queryBuilder.putIntParam(receiver.viewModel.pageLimit, "limit")
            // The list is sorted oldest first, so firstOrNull is the oldest comment and its id
            // becomes the upper bound. With an empty list, no bound is set.
            receiver.commentsController.commentDataList.firstOrNull()?.let {
                queryBuilder.setLessThan(it.id)
            }
            // With a null eventId, no request is sent, but hasPendingLoad stays true.
            receiver.eventId?.let {
                receiver.viewModel.loadCommentsWithProgress(it, queryBuilder, false, true)
            }
        }
    }


    class DeleteConfirmAction(private val receiver: CommentsFragment): (String, CommentsEntity) -> Unit {
        override fun invoke(commentId: String, commentData: CommentsEntity) {
            // The delete runs only through CommentsRefreshHandler, which is given the comment's id
            // and entity for the confirm action.
            DialogBuilder.show(
                receiver,
                DialogBuilder.ConfirmDialogParams(
                    title = "삭제",
                    message = "댓글을 삭제하시겠습니까?",
                    confirmText = "삭제",
                    cancelText = "취소"
                ),
                CommentsRefreshHandler(receiver, commentId, commentData)
            )
        }
    }

}
