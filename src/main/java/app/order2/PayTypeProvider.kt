/*
 * Supplies the order fragment's pay method as a no-argument function. It reads the typePay
 * argument when the arguments exist and contain that key, and returns null otherwise.
 */
package app.order2

import brandi.response.DeliveryBeans
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class PayTypeProvider(private val orderFragment: OrderFragment) :
    Function0<DeliveryBeans.DataEntity.PayMethod?> {
    override fun invoke(): DeliveryBeans.DataEntity.PayMethod? {
        val typePay = with(orderFragment) {
            if (this.arguments != null && this.arguments?.containsKey("typePay") == true) {
                this.arguments?.getSerializable("typePay") as DeliveryBeans.DataEntity.PayMethod
            } else {
                null
            }
        }
        return typePay
    }
}
