/*
 * Fragment host for the attendance page: composeScreen builds an AttendanceScreen from the
 * tracker, the Koin-injected AttendanceViewModel and the activity view model, and isVisibleGnb
 * returns false for this page.
 */
package kr.co.quavorix.brandi_app.app.page.attendance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.attendance2.LocationChangeListener
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceFragment : BaseFragment<ActivityDummyBinding, AttendanceViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> ActivityDummyBinding = ActivityDummyBinding::bind

    override val viewModel: AttendanceViewModel by viewModel()
    override fun composeScreen() = AttendanceScreen(
        tracker = trackerService,
        viewModel = viewModel,
        activityViewModel = activityViewModel,
    )

    override val isVisibleGnb: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so any result set under "result_changed" reaches
        // LocationChangeListener once this fragment is started.
        setFragmentResultListener("result_changed", LocationChangeListener(this))
    }
}
