/*
 * Sends the phone, formatted by TooltipHelper.formatTemplate with a hyphen argument, to
 * postUsersVerificationPhone together with the query map. The response is wrapped by filteredFlow,
 * and PostVerificationPhoneCollector handles each Result.
 */
package app.sns.callbacks

import app.tooltip.TooltipHelper
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel
import app.listing.query.SearchQueryBuilder

internal class PostVerificationPhoneCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val phone: String,
    private val query: SearchQueryBuilder
) {

    suspend fun run() {
        val phoneWithHyphen = TooltipHelper.formatTemplate("-", phone, "")
        // collectLatest cancels unfinished handling of an older emission when a newer one arrives.
        viewModel.filteredFlow(
            viewModel.api.postUsersVerificationPhone(
                phoneWithHyphen,
                query.hashMap()
            )
        )
            .collectLatest(PostVerificationPhoneCollector(viewModel)::emit)
    }
}
