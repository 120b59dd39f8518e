/*
 * Handles a verification-result bundle for the profile edit screen. It acts only when isResult is
 * true and verificationResultId is non-null. It then builds a query with refer=profile and
 * launches GetUsersVerificationCoroutine with that id. The request key p1 is not checked.
 */
package app.sns.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditFragment
import app.listing.query.SearchQueryBuilder

internal class ProfileEditResultListener(private val fragment: ProfileEditFragment) :
    Function2<String, Bundle, Unit> {

    override fun invoke(p1: String, bundle: Bundle) {
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            val resultKey = bundle.getString("verificationResultId")
            if (resultKey != null) {
                val viewModel = fragment.viewModel
                val query = SearchQueryBuilder()
                query.putParam("refer", "profile")
                // viewModelScope ties the request to the view model's lifetime, so leaving the
                // fragment's view does not cancel it; clearing the view model does.
                viewModel.viewModelScope.launch {
                    GetUsersVerificationCoroutine(viewModel, resultKey, query).run()
                }
            }
        }
    }

}
