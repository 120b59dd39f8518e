/*
 * Shows the maintenance window carried by the host activity's intent and wires the exit button to
 * a retry listener. onCreate reads MaintenanceData under the "maintenanceData" key, and
 * onViewCreated later turns its start and end times into the time label.
 */
package kr.co.quavorix.brandi_app.app.page.maintenance_act

import android.os.Bundle
import android.view.View
import app.base.EmptyLifecycleViewModel
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.model.dto.MaintenanceData
import java.text.SimpleDateFormat
import java.util.Date
import kr.co.quavorix.brandi_app.databinding.FragmentMaintenanceActivityBinding
import app.maintenance.MaintenanceRetryListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.getParcelableExtra as getParcelableExtraCompat

class MaintenanceFragment : BaseFragment<FragmentMaintenanceActivityBinding, EmptyLifecycleViewModel>(R.layout.fragment_maintenance_activity) {

    private val bindingFactory = MaintenanceFragmentBinder
    override val bind: (View) -> FragmentMaintenanceActivityBinding
        get() = bindingFactory

    override val viewModel by viewModel<EmptyLifecycleViewModel>()

    /**
     * Stays null when there is no activity or the intent lacks the extra; the time label then
     * keeps its layout text.
     */
    private var maintenanceData: MaintenanceData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        maintenanceData = activity?.intent?.getParcelableExtraCompat("maintenanceData" , MaintenanceData::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Times are in seconds
        maintenanceData?.run {
            // Seconds become milliseconds, e.g. 90 gives 90000. The second pattern starts with a
            // literal " ~ ", so the label reads "start ~ end" in the device's default time zone.
            val subTitleText = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(startTime * 1000L)) +
                    SimpleDateFormat(" ~ yyyy.MM.dd HH:mm").format(Date(endTime * 1000L))
            (binding as FragmentMaintenanceActivityBinding).tvMaintenanceTime.text = subTitleText
        }

        (binding as FragmentMaintenanceActivityBinding).tvMaintenanceExit.setOnClickListener(MaintenanceRetryListener(this))
    }
}
