/*
 * Hosts the question-writing Compose screen in a fragment and carries out what the screen asks of
 * the fragment layer through its listener. The listener opens the type bottom sheet, publishes the
 * registration result and navigates up. The id chosen in the sheet goes back into the view model
 * as a QaTypeSelected action. Back presses are intercepted and open a leave-confirmation dialog.
 */
package kr.co.quavorix.brandi_app.app.page.product_frag.qa_write

import analytics.payback.NavItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.consent.QaTypeBottomSheet
import app.consent.QnaWriteResultListener
import brandi.response.QnAListDataWithTotalCount
import app.base.ui.BaseComposeScreen
import app.ui.fragment.uniqueTag

class QAWriteFragment : BaseFragment<FragmentDummyBinding, QAWriteViewModel>(R.layout.fragment_dummy) {
    override val isVisibleGnb: Boolean
        get() = false

    override val pageTrackerType: NavItem get() {
        return NavItem.ProductQnaWrite
    }

    /**
     * Koin builds the view model with this fragment's arguments as its parameters, so it sees the
     * same bundle the fragment was opened with, which may be null.
     */
    override val viewModel: QAWriteViewModel by viewModel {
        parametersOf(arguments)
    }

    private val listener by lazy {
        object : QAWriteScreen.QAWriteListener {
            override fun onRegistered(productResult: Bundle) {
                // Any listener registered on the request_qa_write key gets this bundle, which the
                // screen fills with isResult = true.
                setFragmentResult("request_qa_write", productResult)
            }

            override fun onQaTypeSelected(
                qnaTypeId: String?,
                qnaTypeList: ArrayList<QnAListDataWithTotalCount.DataBean.InquiryTypesData>?
            ) {
                // The same key both tags the sheet and names the result channel read below.
                val requestKey = uniqueTag()
                val dialog = QaTypeBottomSheet()
                val bundle = Bundle().apply {
                    putString("requestKey", requestKey)
                    // A missing list is still written under qnaTypeList, as null.
                    qnaTypeList?.let {
                        putSerializable("qnaTypeList", it)
                    } ?: run {
                        putSerializable("qnaTypeList", null)
                    }
                    putString("selectedId", qnaTypeId)
                }
                dialog.arguments = bundle
                dialog.show(parentFragmentManager, requestKey)
                // The result listener is bound to this fragment's lifecycle. A result without
                // selectedId is ignored, and any other result reaches the view model as a
                // QaTypeSelected action.
                parentFragmentManager.setFragmentResultListener(requestKey, this@QAWriteFragment) { _, result ->
                    result.getString("selectedId")?.let { id ->
                        viewModel.sendEvent(QAWriteAction.InputChange.QaTypeSelected(id))
                    }
                }
            }

            override fun onFinish() {
                findNavController().navigateUp()
            }
        }
    }

    override fun composeScreen(): BaseComposeScreen = QAWriteScreen(
        tracker = trackerService, viewModel = viewModel,
        activityViewModel = activityViewModel, listener = listener
    )

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    /**
     * Every back press opens the two-button dialog with 나가기 and 취소 as its buttons, and
     * QnaWriteResultListener, given this fragment, receives the answer.
     */
    override fun onBackPressed(): Boolean {
        // 1) 다이얼로그 DataModel(UI용 모델) 만들기
        val dialogParams = DialogBuilder.ConfirmDialogParams(
            null,
            "페이지를 벗어나면\n작성했던 내용이 모두 사라져요.",
            null,
            "나가기",
            "취소"
        )

        // 2) 다이얼로그 띄우는 이벤트 생성 + 결과 리스너 주입
        DialogEvent.GoToTwoButtonDialogEvent(
            dataModel = dialogParams,
            twoButtonDialogListener = QnaWriteResultListener(this)
        ).dispatch()

        return false
    }
}
