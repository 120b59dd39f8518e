package finduser

import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.lambdas.PhoneAuthViewModel
import app.ui.extension.showToast
import brandi.response.CertificationData
import brandi.response.FindUserData
import brandi.response.VerificationData
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByPhoneFragment

/**
 * The find-by-phone page's observers of PhoneAuthViewModel. kind names the page they serve; 0, the
 * find-by-phone page, is the only one.
 */

/** The answer to a code request: the code is on its way, so the timer starts. */
class FindUserResultHandler(private val fragment: FindUserByPhoneFragment) : (VerificationData?) -> Unit {
    override fun invoke(response: VerificationData?) {
        fragment.hideProgress()
        if (response?.data == null) return
        fragment.binding.cvCertifyPhone.startTimer(fragment.viewModel.certifyState, true)
        fragment.showToast("인증번호를 발송했습니다.\n인증번호가 오지 않는 경우 정보를 다시 확인해 주세요.")
    }
}

/** A checked code: the number counts as verified, and is kept for the search. */
class FindUserEventHandler(private val kind: Int, private val fragment: FindUserByPhoneFragment) : (CertificationData?) -> Unit {
    override fun invoke(certification: CertificationData?) {
        fragment.hideProgress()
        fragment.binding.cvCertifyPhone.onCertifyDone(fragment.viewModel.certifyState, true)
        fragment.phoneNumber = fragment.binding.cvCertifyPhone.getPhoneNumber()
        fragment.showToast("인증이 완료되었습니다.")
    }
}

/** The account found: it goes with the search's details to the found-info page. */
class FindUserStatusHandler(private val kind: Int, private val fragment: FindUserByPhoneFragment) : (FindUserData?) -> Unit {
    override fun invoke(data: FindUserData?) {
        val info = fragment.infoArgs ?: return
        data?.let { info.setData(it) }
        val args = BundleWriter().apply { putParcelable("findUserInfoType", info) }
        fragment.viewModel.navigateLiveData.value = NavigationAction(R.id.action_global_foundUserInfoFragment, args)
    }
}

/** Opens the page the view model names. */
class FindUserNavigateHandler(private val kind: Int, private val fragment: FindUserByPhoneFragment) : (NavigationAction?) -> Unit {
    override fun invoke(action: NavigationAction?) {
        action?.let { fragment.pushFragment(it) }
    }
}
