/*
 * Supplies MaintenanceFragment's bind property: a function that attaches the generated view
 * binding to the already inflated fragment view.
 */
package kr.co.quavorix.brandi_app.app.page.maintenance_act

import android.view.View
import kr.co.quavorix.brandi_app.databinding.FragmentMaintenanceActivityBinding

object MaintenanceFragmentBinder : (View) -> FragmentMaintenanceActivityBinding {

    override fun invoke(view: View): FragmentMaintenanceActivityBinding {
        val rootView = FragmentMaintenanceActivityBinding.bind(view)
        return rootView
    }
}
