package app.dialog

import androidx.lifecycle.ViewModel
import kr.co.quavorix.brandi_app.databinding.BottomDialogFragmentQuestionBinding

/**
 * 문의 유형 선택 Dialog
 */
class FilterViewModel : BaseFragment<BottomDialogFragmentQuestionBinding, ViewModel>(BottomDialogFragmentQuestionBinding::inflate)
