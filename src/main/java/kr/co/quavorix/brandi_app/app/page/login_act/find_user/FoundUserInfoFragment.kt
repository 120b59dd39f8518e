/*
 * Shows the result of a find-ID or find-password lookup. The FindUserInfoType argument, read in
 * onCreate, drives everything else: the page tracker item, the texts and visibility set in
 * onViewCreated, and the token returned on back press. The user's sign-up type picks the message:
 * "B" means an account with a stored password, "NONE" means no account, and other codes are
 * treated as social login. navItem records how the user got here, and it changes the back arrow,
 * the sign-up button and where the find-password button leads.
 */
package kr.co.quavorix.brandi_app.app.page.login_act.find_user

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.ui.extension.postDelayedAction
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.databinding.FragmentFoundUserInfoBinding
import app.util.showFragmentSnackbar
import analytics.payback.NavItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.MainViewModel

/** 아이디 찾기 및 비밀번호 찾기 후 내용 표시 */
class FoundUserInfoFragment : BaseFragment<FragmentFoundUserInfoBinding, MainViewModel>(R.layout.fragment_found_user_info) {

    override val viewModel: MainViewModel by viewModel()

    override val pageTrackerType: NavItem?
        get() = pageTrackerNavItem()

    /**
     * Acts only when the base class handles the back press. A token is sent to the activity only
     * when the page was opened with TokenReturn and the token is non-null and non-empty.
     */
    override fun onBackPressed(): Boolean {
        val onBackPressed = super.onBackPressed()
        if (onBackPressed && navItem == NavItem.TokenReturn) {
            // Hands the found user's token back to the caller
            findUserInfoType.userData?.authToken?.let {
                if (it.isNotEmpty()) {
                    activityViewModel.sendEvent(PageEvent.DeliveryEvent.UserFoundEvent.FoundUserToken(it))
                }
            }
        }
        // The base result is returned as-is, so sending the token never changes how the back press
        // is handled.
        return onBackPressed
    }

    override val bind: (View) -> FragmentFoundUserInfoBinding = FragmentFoundUserInfoBinding::bind

    private lateinit var findUserInfoType: FindUserInfoType
    private var navItem: NavItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments must hold this parcelable or the fragment crashes here. It is read before
        // super.onCreate because pageTrackerType reads this lateinit field, and reading it earlier
        // would throw.
        findUserInfoType = requireArguments().getParcelable<FindUserInfoType>("findUserInfoType")!!
        navItem = findUserInfoType.enterTrackerType
        super.onCreate(savedInstanceState)
    }

    @Suppress("KotlinConstantConditions")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FragmentFoundUserInfoBinding) {
            when (findUserInfoType.type) {
                FindUserInfoType.TYPE.ID -> {
                    toolbar.title = "아이디 찾기"
                    // A null type falls into the else branch here, so it gets the social-login
                    // message and not the sign-up message.
                    when (findUserInfoType.userData?.type) {
                        "NONE" -> {
                            tvContent.visibility = View.GONE
                            btnFindPw.visibility = View.GONE
                            btnLogin.text = "회원가입"
                            tvTitle.text = "아직 브랜디에 가입하지 않으셨네요\n회원가입 후 이용해주세요"
                        }
                        "B" -> {
                            tvTitle.text = "고객님의 아이디는 다음과 같습니다"
                            tvContent.text = findUserInfoType.userData?.name
                        }
                        else -> {
                            tvTitle.text = "고객님은 SNS로 가입하셨습니다."
                            btnFindPw.visibility = View.GONE
                            tvContent.text = findUserInfoType.userData?.name
                        }
                    }
                }
                FindUserInfoType.TYPE.PASSWORD -> {
                    toolbar.title = "비밀번호 찾기"
                    btnFindPw.visibility = View.GONE
                    // The back arrow is hidden only when the page was reached from Login and the
                    // type is not "NONE". For example, Login with "B" hides it, Login with "NONE"
                    // shows it, and TokenReturn with "B" shows it. A null type counts as not
                    // "NONE", so from Login it is hidden too.
                    ibtnBackArrow.visibility = if(navItem == NavItem.Login && findUserInfoType.userData?.type != "NONE"){
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    when (findUserInfoType.userData?.type) {
                        "B" -> {
                            tvTitle.text = "임시 비밀번호를 발급 드립니다\n로그인하셔서 MY > 설정에서 비밀번호 수정을 진행해주세요"
                            // Copies the temporary password and shows a snackbar before the
                            // password is displayed.
                            findUserInfoType.copyToClipBoard(activity)
                            tvContent.text = findUserInfoType.userData?.password
                        }
                        "F", "N", "K", "A", "G" -> {
                            tvTitle.text = "고객님은 SNS로 가입하셨습니다."
                            // The else value "" cannot occur, because this branch only runs for
                            // the five codes listed.
                            val loginType = when (findUserInfoType.userData?.type) {
                                "F" -> "페이스북으로"
                                "N" -> "네이버로"
                                "K" -> "카카오로"
                                "A" -> "애플로"
                                "G" -> "구글로"
                                else -> ""
                            }
                            tvContent.text = "$loginType 로그인해주세요"
                        }
                        else -> {
                            tvContent.visibility = View.GONE
                            // In the TokenReturn flow the sign-up button is hidden, so the user
                            // has to leave with back, which returns the token.
                            btnLogin.visibility = if (navItem != NavItem.TokenReturn) View.VISIBLE else View.GONE
                            btnLogin.text = "회원가입"
                            tvTitle.text = "아직 브랜디에 가입하지 않으셨네요\n회원가입 후 이용해주세요"
                        }
                    }
                }
                else -> {}
            }
            // Both actions are attached after the when block for every type, including the else
            // branch, which sets up no texts.
            btnLogin.postDelayedAction(1000L) { signUpNavigate() }
            btnFindPw.postDelayedAction(1000L) {
                // From Login it goes back to login; from any other entry point it goes to the
                // profile.
                if(navItem == NavItem.Login){
                    loginNavigate()
                } else {
                    gotoProfileFragment()
                }
            }
        }
    }



    override fun printTracker() {
        when (findUserInfoType.userData?.type) {
            "NONE" -> {
            }
        }
    }


    /**
     * Maps the lookup type to the tracker item; any other type gives null.
     */
    private fun pageTrackerNavItem(): NavItem? {
        return when (findUserInfoType.type) {
            FindUserInfoType.TYPE.ID -> {
                NavItem.FindId
            }
            FindUserInfoType.TYPE.PASSWORD -> {
                NavItem.FindPasswordDone
            }
            else -> null
        }
    }

    private fun FindUserInfoType.copyToClipBoard(context: Context?) {
        // Gets the clipboard from the passed context.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label depends on the type, but both branches copy userData?.password. Any other type
        // gives a null clip, so nothing is copied.
        val clip = when (type) {
            FindUserInfoType.TYPE.ID -> {
                ClipData.newPlainText("브랜디 아이디", userData?.password)
            }
            FindUserInfoType.TYPE.PASSWORD -> {
                ClipData.newPlainText("브랜디 비밀번호", userData?.password)
            }
            else -> null
        }
        clip?.let { clipboard.setPrimaryClip(it) }
        // The snackbar text follows the same type split, so no snackbar is shown when no clip was
        // made.
        val message = when (type) {
            FindUserInfoType.TYPE.ID -> {
                "고객님의 아이디가 복사되었습니다"
            }
            FindUserInfoType.TYPE.PASSWORD -> {
                "고객님의 비밀번호가 복사되었습니다"
            }
            else -> null
        }
        message?.let { text ->
            this@FoundUserInfoFragment.showFragmentSnackbar(text)
        }
    }

}
