package kr.co.quavorix.brandi_app.app

import android.view.View
import app.base.EmptyLifecycleViewModel
import com.brandicorp.brandi3.R
import databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.BaseFragment

class DummyFragment : BaseFragment(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val viewModel: EmptyLifecycleViewModel by viewModel()

}
