/*
 * Packs three one-argument callbacks chosen by kind. Kind 0 handles the phone-lookup result pair,
 * branching on its error code. Kind 1 reloads search results, and the rest return the table target
 * unchanged after checking the argument's type.
 */
package app.lambdas

import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import kr.co.quavorix.brandi_app.app.view.CertifyPhoneView
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable
import model.Result
import app.base2.NavigationAction
import brandi.response.FindUserData
import util.showFragmentSnackbar

class SwitchFunction1(val kind: Int, val target: Any) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val fragment = target as FindUserByPhoneFragment
      @Suppress("UNCHECKED_CAST")
      val pair = p1 as Pair<Result.Error?, String?>?
      fragment.hideProgress()
      // Code 4010 clears the entered id, phone and certifyInfo, sets loginType NONE on a fresh
      // user, then opens the found-user screen. A null pair or error falls to else, where a
      // missing message shows nothing.
      when (pair?.first?.code) {
        "4010" -> {
          val user = FindUserData()
          user.bean = FindUserData.FindUserDataBean().apply { loginType = "NONE" }
          fragment.findUserInfoType.setUser(user)
          fragment.certifyInfo = null
          fragment.binding.idEditText.setText("")
          fragment.binding.certifyPhoneView.binding.phoneEditText.setText("")
          val bundle = BundleWriter()
          bundle.putObject("findUserInfoType", fragment.findUserInfoType)
          fragment.pushFragment(NavigationAction(R.id.action_global_foundUserInfoFragment, bundle))
        }
        "4008" -> fragment.showCertifyError(CertifyPhoneView.ErrorType.WRONG_NUMBER)
        "400" -> fragment.showFragmentSnackbar(pair!!.first!!.message)
        else -> pair?.first?.message?.let { fragment.showFragmentSnackbar(it) }
      }
      Unit
    }
    1 -> {
      val viewModel = target as SearchResultViewModel
      // The cast only checks that p1 is a Boolean and its value is ignored; a null or non-Boolean
      // argument throws.
      p1 as Boolean
      viewModel.loadResult()
    }
    else -> {
      val table = target as GuestDeliveryAddressesDataTable
      p1 as GuestDeliveryAddressesDataTable
      table
    }
  }
}
