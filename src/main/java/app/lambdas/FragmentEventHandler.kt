/*
 * A one-argument callback picked by kind. Kind 0 handles error events on the find-user screen: a
 * "4010" code leads to the found-user-info screen with an empty result, and any other code shows a
 * snackbar. Other kinds pass a chosen category group to the folder detail screen's view model as a
 * first-category change.
 */
package app.lambdas

import app.base2.NavigationAction
import app.bundle.BundleWriter
import brandi.response.FindUserData
import brandi.response.ProductBookMarkListData
import app.model.Result
import app.util.showFragmentSnackbar
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.login_act.find_user.FindUserByNameFragment
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailIntent
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.FolderDetailScreen

internal class FragmentEventHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as FindUserByNameFragment
                val eventWrapper = p1 as Pair<Result, String>?

                val event = eventWrapper?.second

                with(fragment.viewModel) {
                    // Events with other tags, including a null wrapper whose tag is then null, end
                    // the call here, so the non-null assertion below only sees a matching wrapper.
                    if (event != "postUsersFindID_Verification" && event != "postUsersFindPasswordVerification") return
                }

                with(fragment) {
                    hideProgress()

                    // Matching events must carry a Result.Error; any other Result subtype fails
                    // this cast.
                    val res = eventWrapper!!.first as Result.Error

                    // On "4010" a FindUserData whose data type is "NONE" is stored, the ID input
                    // is cleared, and the found-user-info screen opens with that stored find type.
                    if (res.code == "4010") {
                        val findUserData = FindUserData()
                        val list = FindUserData.FindUserDataBean().apply {
                            this.type = "NONE"
                        }

                        findUserData.data = list
                        findUserInfoType.setData(findUserData)
                        binding.d.setText("")
                        val findType = findUserInfoType

                        val args = BundleWriter()
                        args.putSerializable("findUserInfoType", findType)
                        pushFragment(
                            NavigationAction(
                                R.id.action_global_foundUserInfoFragment,
                                args
                            )
                        )
                    } else {
                        showFragmentSnackbar(
                            target = fragment,
                            message = res.getMessage()
                        )
                    }
                }
            }
            else -> {
                val screen = target as FolderDetailScreen
                // The argument must be a category group bean; it is wrapped unchanged in the
                // ChangeFirstCategory intent.
                val categoryGroupsBean = p1 as ProductBookMarkListData.DataBean.CategoryGroupsBean

                screen.viewModel.sendEvent(

                    FolderDetailIntent.ChangeFirstCategory(

                        categoryGroupsBean))
            }
        }
    }
}
