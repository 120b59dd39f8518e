/*
 * Adapts a two-argument callback to one argument by passing each AddBean along with the fixed
 * value.
 */
package review

import response.ReviewWriteResponse.DataBean.AddBean

class SizeDataCallback(private val onEvent: (AddBean, Boolean) -> Unit, private val value: Boolean) :
    Function1<AddBean, Unit> {
    override fun invoke(sizeData: AddBean) {
        onEvent.invoke(sizeData, value)
    }
}
