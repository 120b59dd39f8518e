/*
 * Runs one of two deferred actions, chosen by actionType. With 0 it hides the view held in
 * target's Ref and then calls the payload callback. With any other value it calls target as a
 * DataBean callback, passing payload.
 */
package app.ui

import android.view.View
import brandi.response.CouponShopBrandsData
import kotlin.jvm.internal.Ref

class ViewActionRunnable
(
    private val target: Any?,
    private val actionType: Int,
    private val payload: Any?
): ()-> Unit {
    override fun invoke() {
        if (actionType == 0) {
            // The casts throw ClassCastException if target and payload don't match the chosen
            // actionType. element is read when invoke runs, so the view assigned last is the one
            // hidden.
            @Suppress("UNCHECKED_CAST") val v = target as Ref.ObjectRef<View>
            @Suppress("UNCHECKED_CAST") val action = payload as () -> Unit
            v.element.visibility = View.GONE
            action.invoke()
        }
        else {
            @Suppress("UNCHECKED_CAST") val action = target as (CouponShopBrandsData.DataBean?) -> Unit
            val item = payload as CouponShopBrandsData.DataBean?
            action.invoke(item)
        }
    }
}
