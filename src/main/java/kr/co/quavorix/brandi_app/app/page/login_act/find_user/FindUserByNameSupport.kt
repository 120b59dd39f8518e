package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import app.base2.NavigationAction
import app.bundle.BundleWriter
import app.consent2.DialogBuilder
import com.brandicorp.brandi3.R
import kotlinx.parcelize.Parcelize

/**
 * What the name page (FindUserByNameFragment) reads from its view model and the screens it opens:
 * the status and event values, the dialogs, and the identity verification.
 */

/** The view model's request status. */
sealed class Status {
    data class Loading(val status: Boolean) : Status()
}

/** The view model's one-off events to the page. */
sealed class Event {
    data class ProgressBar(val isLoading: Boolean) : Event()
    data class ShowMessage(val msgBody: String, val message: String?) : Event()
    data class MessageResId(val titleRes: Int, val msgRes: Int) : Event()
    data class ErrorResId(val titleRes: Int, val msgRes: Int) : Event()
}

/** How the new password of a password search reaches the member. */
enum class PasswordSendType(val value: String) {
    TEMPORARY("temporary"),
}

/** The identity verification service's state: whether the phone verification may be opened. */
enum class IS_AUTH_VALID_TEAM(val value: String) {
    SERVICE_READY("service_ready"),
    PRODUCTION_READY("production_ready"),
    PUBLIC_TEST_READY("public_test_ready"),
    NO_SERVICE_READY("no_service_ready"),
}

object Constant {
    val EMAIL_PATTERN = Patterns.EMAIL_ADDRESS
    /** The verification service is in service. */
    val IS_AUTH_VALID: String = IS_AUTH_VALID_TEAM.SERVICE_READY.value
}

/** The number in the text, 0 when there is none. */
fun String?.toIntOrDefault(): Int = this?.toIntOrNull() ?: 0

/** What the code entry page is opened with. */
@Parcelize
data class FindCodeInfo(
    val userType: FindUserInfoType.TYPE?,
    val isVisibilityEmail: Boolean,
    val isVisibilityPhone: Boolean,
    val identifyNo: String?,
    val verificationId: Int,
) : Parcelable

object FindUserByNameFragmentDirections {
    private class CertiCodeDirections(
        val findCodeInfo: FindCodeInfo,
        val findUserInfoType: FindUserInfoType,
    ) : NavDirections {
        override val actionId: Int = R.id.action_findUserByNameFragment_to_certiCodeFragment
        override val arguments: Bundle
            get() = bundleOf("findCodeInfo" to findCodeInfo, "findUserInfoType" to findUserInfoType)
    }

    fun actionFindUserByNameFragmentToCertiCodeFragment(
        findCodeInfo: FindCodeInfo,
        findUserInfoType: FindUserInfoType,
    ): NavDirections = CertiCodeDirections(findCodeInfo, findUserInfoType)
}

/** A message with a confirm button; tag names the dialog for the reader. */
internal fun FindUserByNameFragment.showMessageDialog(tag: String, message: String) {
    DialogBuilder.show(this, DialogBuilder.ConfirmDialogParams(message = message, confirmText = "확인"), null)
}

/** A dialog of string resources; btnOkClick runs when it is confirmed. */
internal fun FindUserByNameFragment.showDialogContent(
    titleRes: Int,
    msgRes: Int,
    btnOkRes: Int,
    btnOkClick: (() -> Unit)? = null,
) {
    val params = DialogBuilder.ConfirmDialogParams(
        title = getString(titleRes), message = getString(msgRes), confirmText = getString(btnOkRes)
    )
    DialogBuilder.show(this, params) { result -> if (result.getBoolean("isResult")) btnOkClick?.invoke() }
}

/** A message whose confirm button runs btnOkClick. */
internal fun FindUserByNameFragment.showActionDialog(message: String, btnOkClick: () -> Unit) {
    DialogBuilder.show(this, DialogBuilder.ConfirmDialogParams(message = message, confirmText = "확인")) { result ->
        if (result.getBoolean("isResult")) btnOkClick()
    }
}

/** The ID search by phone, in place of this page. */
internal fun FindUserByNameFragment.showFindIdActivity() {
    activity?.onBackPressed()
    pushFragment(NavigationAction(R.id.action_global_findUserByPhoneFragment, BundleWriter().apply {
        putSerializable("type", FindUserInfoType.TYPE.ID)
        putObject("enterTrackerType", enterTrackerType)
    }, NavigationAction.defaultOptions))
}

/** The search by phone with the same type, in place of this page. */
internal fun FindUserByNameFragment.navigateToPhoneFind() {
    app.lambdas.NavigateToPhoneFindAction(this).invoke()
}

/** The search by e-mail with the given arguments, in place of this page. */
internal fun FindUserByNameFragment.showEmailFindActivity(data: Bundle) {
    activity?.onBackPressed()
    pushFragment(NavigationAction(R.id.action_global_findUserByEmailFragment, BundleWriter(data), NavigationAction.defaultOptions))
}

/**
 * Opens the identity verification; its answer ("request_certification") goes to resultHandler:
 * the verification result id, or null when it failed, and the whole answer.
 */
internal fun FindUserByNameFragment.showPhoneVerifyActivity(resultHandler: (String?, Bundle) -> Unit) {
    setFragmentResultListener("request_certification") { _, result ->
        resultHandler(result.getString("verificationResultId")?.takeIf { result.getBoolean("isResult") }, result)
    }
    pushFragment(NavigationAction(R.id.action_global_certificationFragment, BundleWriter()))
}

/** Shows the notice that the verification service is not available. */
internal fun FindUserByNameFragment.clNoServiceErrorVisible() {
    binding.clNoServiceErrorVisible.isVisible = true
}
