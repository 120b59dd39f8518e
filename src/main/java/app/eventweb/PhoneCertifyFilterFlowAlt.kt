/*
 * Wraps a flow of phone text so each value first calls toggleBold on the binding's codeInput view
 * and is then passed on unchanged. Collecting the wrapper collects phoneInput once, in order.
 */
package app.eventweb

import app.databinding.MemberInfoModifyCertifyPhoneBinding
import app.util.toggleBold
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneCertifyFilterFlowAlt(
    private val phoneInput: Flow<CharSequence>,
    private val codeInput: MemberInfoModifyCertifyPhoneBinding
) : Flow<CharSequence> {

    override suspend fun collect(collector: FlowCollector<CharSequence>) {
        phoneInput.collect(FilteringCollector(collector, codeInput))
    }

    // 값마다 입력 뷰 스타일을 갱신하고 값은 그대로 전달한다
    private class FilteringCollector(
        private val downstream: FlowCollector<CharSequence>,
        private val binding: MemberInfoModifyCertifyPhoneBinding
    ) : FlowCollector<CharSequence> {

        override suspend fun emit(value: CharSequence) {
            // The style call runs before forwarding, so the view is updated even if downstream
            // then suspends or throws.
            toggleBold(binding.codeInput)
            downstream.emit(value)
        }
    }
}
