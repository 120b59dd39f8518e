/*
 * Runs one of three callbacks, chosen by a mode fixed at construction and reading the stored
 * object as a different type in each branch. Modes 0 and 1 cast the incoming value and return data
 * from the stored object. Every other mode treats the stored object as a ProfileEditFragment and
 * the value as ProfileModifyData, and a wrong type in any branch throws ClassCastException.
 */
package app.page.handlers

import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent
import app.order.ProfileEditResultSaver
import app.consent2.DialogBuilder
import app.consent2.DialogBuilder.ConfirmDialogParams
import analytics.payback.NavItem
import app.databinding.ProfileBinding
import brandi.response.ProfileModifyData
import app.base.StringPrefs

/**
 * Multi-mode dispatcher for callbacks.
 *
 * @property mode 0 → returns the flag of the stored [ReviewWriteEvent.RequestFocusReviewEvent];
 *   1 → returns the stored [NavItem];
 *   2 → the profile edit result handler that hides progress, shows the completed-phrase dialog
 *   or a confirmation dialog, reads the birthday text and stores a changed user name.
 * @property fragment The stored value used by the selected mode.
 */
class ProfileEditDispatcher(private val mode: Int, private val fragment: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast result is discarded; it only makes a non-Boolean argument throw before
                // the flag is returned.
                value as Boolean
                return (fragment as ReviewWriteEvent.RequestFocusReviewEvent).isReviewTextEmpty
            }
            1 -> {
                val navItem = value as NavItem
                return fragment as NavItem
            }
            else -> {
                val profileModifyData = value as ProfileModifyData
                val self = fragment as ProfileEditFragment
                self.hideProgress()
                val completedPhrase = profileModifyData.data.completedPhrase
                // A non-null completed phrase gives a two-button dialog titled from that phrase,
                // backed by ProfileEditResultSaver in mode 1; otherwise a one-button dialog with a
                // fixed message uses ConfigResultLambda in mode 1.
                if (completedPhrase != null) {
                    DialogBuilder.LoginDialogEvents.show(
                        self,
                        ConfirmDialogParams(
                            title = completedPhrase.title,
                            message = completedPhrase.contents,
                            confirmText = "쿠폰 확인",
                            cancelText = "닫기"
                        ),
                        ProfileEditResultSaver(1, self)
                    )
                } else {
                    DialogBuilder.LoginDialogEvents.show(
                        self,
                        ConfirmDialogParams(
                            message = "회원정보를 수정했어요.",
                            confirmText = "확인"
                        ),
                        ConfigResultLambda(1, self)
                    )
                }
                // profileData must already be set, or the !! throws NullPointerException; the
                // birthday field is read only when the saved birthday is null or empty.
                val startDate = self.profileData!!.data.birthday
                if (startDate == null || startDate.isEmpty()) {
                    val birthDate = (self.binding as ProfileBinding).birthdayText.text
                    if (birthDate != null && birthDate.length != 0) {
                        val dates = ArrayList<String>()
                        // The three slices need a text of at least 12 characters: for a
                        // 12-character text they take indices 0–3, 6–7 and 10–11, and a shorter
                        // text throws IndexOutOfBoundsException.
                        val birthDate1 =
                            (self.binding as ProfileBinding).birthdayText.text.subSequence(0, 4).toString()
                        dates.add(birthDate1)
                        val birthDate2 =
                            (self.binding as ProfileBinding).birthdayText.text.subSequence(6, 8).toString()
                        dates.add(birthDate2)
                        dates.add(
                            (self.binding as ProfileBinding).birthdayText.text.subSequence(10, 12)
                                .toString()
                        )
                        self.trackerService.tracker
                    }
                }
                val nickname = (self.binding as ProfileBinding).nameEdit.text.toString()
                val nameText = (self.binding as ProfileBinding).nameEdit.text
                // The name is written under the user_name key only when the field is non-empty and
                // differs from the saved profile name, so an unchanged name leaves preferences
                // untouched.
                if (nameText != null && nameText.length != 0) {
                    val data = self.profileData!!
                    if (data.data.name != nickname) {
                        StringPrefs.put(
                            self.dataManager.preferenceHelper().preferences,
                            "user_name",
                            if (nickname == "") null else nickname
                        )
                    }
                }
                return Unit
            }
        }
    }
}
