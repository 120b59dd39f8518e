package app.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import callback.SheetEventCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import sheet.ViewModelBottomSheet

abstract class BaseBindingBottomSheet<B : ViewBinding, V: BaseViewModel>(
    private val inflate: (LayoutInflater) -> B
) : BottomSheetDialogFragment() {

    private val viewModel: ServiceDependencyProvider by inject()
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key events on the dialog itself go to BackKeyDismissListener.
        dialog.setOnKeyListener(BackKeyDismissListener(this))
        return dialog
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 하위 시트의 뷰모델 이벤트 구독
        val events = (this as ViewModelBottomSheet).sheetViewModel.events
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        events.observe(
            this,
            ObserverAdapter(owner = SheetEventCallback(this, 1))
        )

    }
}
