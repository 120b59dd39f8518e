/*
 * Shows which social accounts are linked to the current user and lets the user link or unlink each
 * one. The view model supplies the linked-account list through an observable. The observer in
 * onCreate resets and re-selects the five provider buttons, and each button's selected state then
 * decides whether a click links or unlinks. Linking goes through a confirm dialog and comes back
 * through onActivityResult with a SocialPerson. Link, unlink and error outcomes arrive through
 * further observables, and each success reloads the list so the buttons match the server.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import app.base2.BaseFragment
import com.amplitude.api.Amplitude
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.databinding.FragmentLinkSnsAccountBinding
import app.consent2.DialogBuilder
import app.ui.extension.clickDebounced
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.SnsAccountData
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import social.registry.SocialPerson
import analytics.payback.NavItem
import org.json.JSONArray
import app.delivery.OrderSectionLambda
import app.sns.callbacks.SnsLoginLauncher
import app.model.message
import kr.co.quavorix.brandi_app.app.page.PageEvent
import app.ui.extension.showToast

class LinkSnsAccountFragment :
    BaseFragment<FragmentLinkSnsAccountBinding, LinkSnsAccountViewModel>(R.layout.fragment_link_sns_account) {

    companion object {
        /**
         * onActivityResult handles only results carrying this request code and ignores any other
         * result.
         */
        private const val SOCIAL_REQUEST_CODE = 24155
    }

    /**
     * Holds the last list received from usersSnsAccount. showUnlinkDialog counts its entries and
     * requestUnlink searches it. It is cleared to null when the page event reports that the user
     * switched to an email account.
     */
    private var snsAccountData: SnsAccountData? = null

    override val bind: (View) -> FragmentLinkSnsAccountBinding
        get() = BindFunction

    override val viewModel: LinkSnsAccountViewModel by viewModel()

    override val pageTrackerType: NavItem
        get() = NavItem.SnsAccountLink

    /**
     * Requests the linked-account list first, then wires the five buttons, with clicks debounced
     * by 1000 ms. A button's isSelected flag, which only setSnsSelected sets, picks the action: an
     * unselected button asks to link and a selected one asks to unlink.
     */
    override fun initAfterBinding() {
        viewModel.loadUsersSnsAccount()

        // 네이버 연동
        binding.ibtnNaver.clickDebounced(1000L) {
            if (!binding.ibtnNaver.isSelected) {
                requestLink(snsType = SnsType.NAVER)
            } else {
                showUnlinkDialog(SnsType.NAVER)
            }
        }


        // 카카오 연동
        binding.ibtnKakao.clickDebounced(1000L) {
            if (!binding.ibtnKakao.isSelected) {
                requestLink(snsType = SnsType.KAKAO)
            } else {
                showUnlinkDialog(SnsType.KAKAO)
            }
        }

        // 페이스북
        binding.ibtnFacebook.clickDebounced(1000L) {
            if (!binding.ibtnFacebook.isSelected) {
                requestLink(snsType = SnsType.FACEBOOK)
            } else {
                showUnlinkDialog(SnsType.FACEBOOK)
            }
        }

        // 구글
        binding.ibtnGoogle.clickDebounced(1000L) {
            if (!binding.ibtnGoogle.isSelected) {
                requestLink(snsType = SnsType.GOOGLE)
            } else {
                showUnlinkDialog(SnsType.GOOGLE)
            }
        }

        // 애플
        binding.ibtnApple.clickDebounced(1000L) {
            if (!binding.ibtnApple.isSelected) {
                requestLink(snsType = SnsType.APPLE)
            } else {
                showUnlinkDialog(SnsType.APPLE)
            }
        }

    }

    /**
     * A null intent or a missing SocialPerson extra leaves the screen unchanged. A login type with
     * no SnsType mapping sends no request. The usersSnsAccount and errorEvent observers hide the
     * progress shown here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SOCIAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            val socialPersonResult =
                data?.let { IntentCompat.getParcelableExtra(it, "SocialPerson", SocialPerson::class.java) }
            socialPersonResult?.let { person ->
                showProgress()
                val snsType = person.type.toSnsType()
                snsType?.let {
                    viewModel.viewModelScope.launch {
                        viewModel.putUsersSnsAccountOn(person, snsType)
                    }
                }

            }
        } else if (requestCode == SOCIAL_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            showToast("계정 연동을 실패하였습니다.")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All five buttons are cleared before the returned entries are applied, so an account that
        // was unlinked loses its selection. For example, entries with ids "K" and "G" select only
        // Kakao and Google. A null id becomes "" and matches no button. The type names are also
        // sent as an Amplitude user property.
        viewModel.usersSnsAccount.observe(this) {
            snsAccountData = it
            setSnsSelected("N", false)
            setSnsSelected("K", false)
            setSnsSelected("F", false)
            setSnsSelected("G", false)
            setSnsSelected("A", false)
            val accountTypes = mutableListOf<String>()
            snsAccountData?.data?.forEach { data ->
                val snsType = data.type?.id ?: ""
                setSnsSelected(snsType, true)
                accountTypes.add(data.type?.name.orEmpty())
            }

            val userProperties = JSONObject()
            userProperties.put("SNS 연동 계정", JSONArray(accountTypes))
            Amplitude.getInstance(null).setUserProperties(userProperties)

            hideProgress()
        }

        // Reloading after success refreshes the list, which re-selects the buttons through the
        // observer above. The tracked event carries the provider's platformName.
        viewModel.onSnsOnSuccess.observe(this) {
            showToast("${it?.title} 계정이 연동되었습니다.")
            val param = JSONObject().apply {
                put("계정타입", it?.platformName)
                put("리퍼럴-1D", "SNS계정연동")
            }
            trackerService.eventTracker.track("설정_계정연동완료_완료", param)
            viewModel.loadUsersSnsAccount()
        }

        viewModel.onSnsOffSuccess.observe(this) {
            showToast("${it?.title} 계정이 연동 해제 되었습니다.")
            viewModel.loadUsersSnsAccount()
        }

        // Because the cached list is cleared first, an unlink tap made before the reload finishes
        // finds no matching account and does nothing.
        activityViewModel.pageEventSubject.observe(this) {
            if(it is PageEvent.DeliveryEvent.UserFoundEvent.FoundUserEmpty) {
                snsAccountData = null
                viewModel.loadUsersSnsAccount()
                showToast("이메일 계정으로 전환되었습니다.")
            }
        }

        // Progress is hidden first in every case, then the server error code picks the branch.
        // Code 4023 shows a dialog with the server message. Code 4021 offers to set a password
        // using the account attached to the error. Code 4016 shows a fixed toast. Any other code
        // shows its message if one exists.
        viewModel.errorEvent.observe(this) {
            hideProgress()
            when(it?.first?.code) {
                "4023" -> {
                    DialogBuilder.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(
                            title = "계정 연동 불가",
                            message = it!!.first!!.message,
                            confirmText = "확인"
                        )
                    ) { }

                }
                "4021" -> {
                    val errorVO = it!!.first!!
                    // If the error carries no account entry, only the message is shown and the
                    // observer returns without a dialog.
                    val accountVo = (errorVO.data as? SnsAccountData.DataBean) ?: run {
                        showToast(errorVO.message)
                        return@observe
                    }
                    DialogBuilder.show(
                        this,
                        DialogBuilder.ConfirmDialogParams(
                            title = "계정 전환",
                            message = "비밀번호를 설정하시면 해제 가능해요.\n비밀번호를 설정하시겠어요?",
                            confirmText = "네",
                            cancelText = "아니요",
                        ),
                        OrderSectionLambda(this, 1, accountVo)
                    )
                }
                "4016" -> {
                    showToast("다른 서비스 가입자")
                }
                else -> {
                    it?.first?.message?.let { message -> showToast(message) }
                }
            }
        }


    }

    /**
     * Keys are the same one-letter codes as SnsType.code. Any other value, including an empty
     * string, returns without touching a button.
     */
    fun setSnsSelected(target: String, isSelected: Boolean) {
        val targetView = when (target) {
            "N" -> binding.ibtnNaver
            "K" -> binding.ibtnKakao
            "F" -> binding.ibtnFacebook
            "G" -> binding.ibtnGoogle
            "A" -> binding.ibtnApple
            else -> return
        }

        targetView.isSelected = isSelected
    }

    /**
     * code matches the server's account type id, title fills the dialog and toast text, and
     * platformName is sent with the link-complete tracking event.
     */
    enum class SnsType(
        val code: String,
        val title: String,
        val platformName: String
    ) {
        NAVER("N", "네이버", "naver"),
        KAKAO("K", "카카오", "kakao"),
        FACEBOOK("F", "페이스북", "facebook"),
        GOOGLE("G", "구글", "google"),
        APPLE("A", "애플", "apple")
    }

    /**
     * Skips the confirmation and unlinks at once only when three things hold: exactly one account
     * is linked, the stored signup path is anything but "email" (an absent value counts), and the
     * stored SNS login type is non-zero. Otherwise unlinking waits for a dialog result whose
     * "isResult" flag is true.
     */
    private fun showUnlinkDialog(snsType: SnsType) {
        val preferenceHelper = dataManager.filterDataSource
        val hasSingleAccount = snsAccountData?.data?.size == 1
        // SNS로 가입해 로그인한 유일한 연동 계정이면 확인 없이 바로 해제를 요청한다
        if (hasSingleAccount &&
            preferenceHelper.preferences.getString("user_signup_path", null) != "email" &&
            preferenceHelper.preferences.getInt("sns_login_type", 0) != 0
        ) {
            requestUnlink(snsType)
        } else {
            DialogBuilder.show(
                this,
                DialogBuilder.ConfirmDialogParams(
                    title = "계정 연동 해제",
                    message = "${snsType.title} 계정 연동을 해제하시겠습니까?",
                    confirmText = "네",
                    cancelText = "아니요",
                )
            ) { result ->
                if (result.getBoolean("isResult", false)) {
                    requestUnlink(snsType)
                }
            }
        }
    }

    private fun requestUnlink(snsType: SnsType) {
        // Matches the provider code case-insensitively, so a stored id "n" still finds NAVER. If
        // no entry matches or the list is null, no request is sent.
        val accountVO = snsAccountData?.data?.firstOrNull {
            it.type?.id.equals(snsType.code, true)
        }


        accountVO?.let {
            unlinkAccount(snsType, accountVO)
        }

    }

    /**
     * The confirm dialog hands the user's choice to an SnsLoginLauncher built from the provider
     * and this fragment.
     */
    private fun requestLink(snsType: SnsType) {
        DialogBuilder.show(
            this,
            DialogBuilder.ConfirmDialogParams(
                title = "계정 연동",
                message = "${snsType.title} 계정 연동을 하시겠습니까?",
                confirmText = "네",
                cancelText = "아니요",
            ),
            SnsLoginLauncher(snsType, this)
        )
    }

    private fun unlinkAccount(snsType: SnsType, accountVO: SnsAccountData.DataBean) {

        viewModel.viewModelScope.launch {
            viewModel.putUsersSnsAccountOff(accountVO, snsType)
        }
    }

    /**
     * Login types without an entry here map to null, which makes onActivityResult skip the link
     * request.
     */
    private fun SocialPerson.SocialLoginType.toSnsType(): LinkSnsAccountFragment.SnsType? {
        return when (this) {
            SocialPerson.SocialLoginType.FACE_BOOK -> LinkSnsAccountFragment.SnsType.FACEBOOK
            SocialPerson.SocialLoginType.GOOGLE -> LinkSnsAccountFragment.SnsType.GOOGLE
            SocialPerson.SocialLoginType.APPLE_ID -> LinkSnsAccountFragment.SnsType.APPLE
            SocialPerson.SocialLoginType.KAKAO_ID -> LinkSnsAccountFragment.SnsType.KAKAO
            SocialPerson.SocialLoginType.NAVER_ID -> LinkSnsAccountFragment.SnsType.NAVER
            else -> null
        }
    }
}
