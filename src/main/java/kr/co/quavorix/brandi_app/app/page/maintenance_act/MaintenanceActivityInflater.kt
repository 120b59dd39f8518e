/*
 * Supplies MaintenanceActivity's view binding as a function value that its base class calls with a
 * LayoutInflater, inflating the layout without a parent.
 */
package kr.co.quavorix.brandi_app.app.page.maintenance_act

import android.view.LayoutInflater
import kr.co.quavorix.brandi_app.databinding.ActivityMaintenanceBinding

object MaintenanceActivityInflater : (LayoutInflater) -> ActivityMaintenanceBinding {

    override fun invoke(inflater: LayoutInflater): ActivityMaintenanceBinding {
        return ActivityMaintenanceBinding.inflate(inflater)
    }
}
