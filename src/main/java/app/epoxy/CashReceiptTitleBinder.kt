/*
 * Turns an inflated row View into its fast-pay cash receipt title binding.
 */
package app.epoxy

import android.view.View
import kr.co.quavorix.brandi_app.databinding.EpoxyItemFastpayCashreceiptTitleBinding

object CashReceiptTitleBinder : (View) -> EpoxyItemFastpayCashreceiptTitleBinding by EpoxyItemFastpayCashreceiptTitleBinding::bind
