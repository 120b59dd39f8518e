/*
 * Shows a bottom sheet explaining how one-way and round-trip return shipping fees are charged,
 * with a full-width button that closes it. The base class receives a binding inflater and an
 * injected view model. onCreateView, however, returns a Compose view instead of that binding's
 * layout, so all content is built in Compose. The theme override supplies the modal sheet style.
 */
package app.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import app.base.EmptyLifecycleViewModel
import app.base.ui.BaseBindingBottomSheet
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.unit.textSp
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsDialogFragment :
    BaseBindingBottomSheet<FragmentDummyBinding, EmptyLifecycleViewModel>(
        TermsBindingInflater
    ) {

    /**
     * A DialogFragment reads getTheme when it builds its dialog, so this style resource decides
     * how the sheet window looks.
     */
    override fun getTheme(): Int {
        return R.style.AppModalTermsAndConditionTheme
    }

    /**
     * Resolved lazily through Koin's viewModel delegate on first access.
     */
    override val viewModel: EmptyLifecycleViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view, so it is released together with that view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Clipping comes before padding, so the rounded top corners cover the whole sheet
                // area. The 24dp inner padding then insets the text and the button.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
                        .wrapContentHeight()
                ) {
                    PretendardText(
                        text = "편도, 왕복 배송비 책정 기준",
                        modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth(),
                        style = AppTheme.typography.title.copy(color = AppColors.primary)
                    )
                    // The line breaks are fixed in the text. A lineHeight of 25.5sp is 1.5 times
                    // the 17sp font size.
                    PretendardText(
                        text = "동일 스토어에서 전체 상품을 반품하면\n왕복 배송비로, 부분 반품인 경우에는\n편도 배송비로 청구돼요.",
                        modifier = Modifier.padding(bottom = 24.dp).fillMaxWidth(),
                        style = AppTheme.typography.body.copy(
                            color = AppColors.secondaryText,
                            fontSize = 17.textSp,
                            lineHeight = 25.5.textSp
                        )
                    )
                    // Tapping calls dismiss to close the sheet. The button's row content is the
                    // shared confirm label lambda.
                    Button(
                        onClick = { dismiss() },
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                        content = ConfirmButtonLambdas.confirmText
                    )
                }
            }
        }
    }
}
