package kr.co.quavorix.brandi_app.app

import android.view.View
import app.base.EmptyLifecycleViewModel
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base2.BaseFragment

class DummyFragment : BaseFragment<FragmentDummyBinding, EmptyLifecycleViewModel>(R.layout.fragment_dummy) {

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind

    override val viewModel: EmptyLifecycleViewModel by viewModel()

}
