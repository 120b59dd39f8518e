/*
 * Shows up to two agreement terms passed in the "terms" argument, each as a title plus a list of
 * its content lines. The result goes back to the caller under the key
 * "request_key_personal_customs_code_agree_term". Its "isResult" is true when the agree button is
 * used, and false on back press or toolbar tap. In both cases the page then navigates up. The back
 * callback is disabled before any result is sent, so a later back press cannot override an
 * agreement.
 */
package kr.co.quavorix.brandi_app.app.page.order_frag

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.payback.PaybackComponent
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.databinding.FragmentPersonalCustomsCodeAgreeTermBinding
import kr.co.fenlerex.core.widget.navbar.BdsNavbarBasic
import app.order2.AgreeTermAdapter
import org.koin.android.ext.android.inject
import brandi.response.DeliveryBeans
import app.base.EmptyLifecycleViewModel

class PersonalCustomsCodeAgreeTermFragment :
    BaseFragment<FragmentPersonalCustomsCodeAgreeTermBinding, EmptyLifecycleViewModel>(R.layout.fragment_personal_customs_code_agree_term) {

    override val bind: (View) -> FragmentPersonalCustomsCodeAgreeTermBinding =
        FragmentPersonalCustomsCodeAgreeTermBinding::bind
    private val tracker: PaybackComponent by inject()
    override val viewModel: EmptyLifecycleViewModel by inject()

    /**
     * Starts enabled; the toolbar calls handleOnBackPressed directly, so the isEnabled check keeps
     * a second tap or back press from sending another false result.
     */
    override val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (this.isEnabled) {
                isEnabled = false
                val result = Bundle()
                result.putBoolean("isResult", false)
                setFragmentResult("request_key_personal_customs_code_agree_term", result)
                findNavController().navigateUp()
            }
        }
    }

    // Agreement terms handed over by the order screen.
    private val contents: ArrayList<DeliveryBeans.AgreeTerm> by lazy {
        // A missing or differently typed argument yields an empty list, leaving both titles and
        // lists unset.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (arguments?.getSerializable("terms") as? ArrayList<DeliveryBeans.AgreeTerm>) ?: arrayListOf()
    }

    override val isVisibleGnb: Boolean get() = false

    override val trackerService: PaybackComponent get() = tracker

    /**
     * Ignores the requested value so the bottom bar stays hidden, matching isVisibleGnb.
     */
    override fun setGnbVisible(visible: Boolean) {
        super.setGnbVisible(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            toolbar.bdsListener = object : BdsNavbarBasic.NavbarClickListener() {
                override fun onClick() {
                    backPressedCallback.handleOnBackPressed()
                }
            }

            // Disabling the back callback first stops a later back press from sending false after
            // true was already sent.
            btnAgree.postDelayedAction(1000L){
                backPressedCallback.isEnabled = false
                val result = Bundle()
                result.putBoolean("isResult", true)
                setFragmentResult("request_key_personal_customs_code_agree_term", result)
                findNavController().navigateUp()
            }

            // Both lists have nested scrolling turned off and use a vertical linear layout.
            rvAgree1Contents.isNestedScrollingEnabled = false
            rvAgree1Contents.layoutManager = LinearLayoutManager(context)

            rvAgree2Contents.isNestedScrollingEnabled = false
            rvAgree2Contents.layoutManager = LinearLayoutManager(context)

            // With three or more terms only the first two are shown; with one term the second list
            // gets no adapter; with none both sections stay empty.
            if (contents.size > 1) {
                tvAgree1Title.text = contents[0].title
                tvAgree2Title.text = contents[1].title
                // Each line of the content becomes one adapter item, and blank lines stay as empty
                // items.
                val list1 = contents[0].content.split("\n")
                val list2 = contents[1].content.split("\n")
                val adapter1 = AgreeTermAdapter(list1)
                val adapter2 = AgreeTermAdapter(list2)
                rvAgree1Contents.adapter = adapter1
                rvAgree2Contents.adapter = adapter2
            } else if (contents.size > 0){
                tvAgree1Title.text = contents[0].title
                val list = contents[0].content.split("\n")
                val adapter1 = AgreeTermAdapter(list)
                rvAgree1Contents.adapter = adapter1
            }

        }
    }

}
