/*
 * A payment activity built on BaseNavActivity with view-binding inflation. It reads its launch
 * extras before handing off to the base onCreate.
 */
package kr.co.quavorix.brandi_app.app.page.payment_act

import android.os.Bundle
import app.base2.BaseNavActivity
import kr.co.quavorix.brandi_app.databinding.ActivityPaymentBinding
import brandi.response.DeliveryBeans

class PaymentActivity : BaseNavActivity<ActivityPaymentBinding>(
    ActivityPaymentBinding::inflate
) {
    companion object{
        const val NO_RESULT_CODE = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The two !! operators throw unless the intent carries a checkOutId string.
        intent!!.getStringExtra("checkOutId")!!
        // The cast throws when paymentType is missing or is not a PayMethod.
        val paymentType = intent!!.getSerializableExtra("paymentType") as DeliveryBeans.DataEntity.PayMethod
        val fastPayData = intent!!.getSerializableExtra("fastPayData")

        super.onCreate(savedInstanceState)
    }
}
