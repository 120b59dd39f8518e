/*
 * Sends the orderer's name, telephone and email from the repository's form as a JSON object and
 * passes the filtered results to PostUserDataBySignUpResult. If any field is null or empty, it
 * skips the upload and goes straight to main.
 */
package app.intro

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger.debug

class PostUserDataBySignUpCoroutine(private val viewModel: IntroViewModel) {
    suspend operator fun invoke() {
        val signUpForm = viewModel.repository.filterDataSource
        val ordererInfo = signUpForm.ordererInfo
        val ordererName = ordererInfo.name
        val telephone = ordererInfo.telephone
        val email = ordererInfo.email

        if (ordererName.isNullOrEmpty() || telephone.isNullOrEmpty() || email.isNullOrEmpty()) {
            viewModel.goToMain()
            return
        }

        val json = JsonObject().apply {
            addProperty("name", ordererName)
            addProperty("telephone", telephone)
            addProperty("email", email)
        }

        // The logged JSON holds the raw name, telephone and email values.
        debug("json : $json")

        with(viewModel) {
            viewModel.requestFactory.postUserData(json).filteredFlow()
                .collectLatest(PostUserDataBySignUpResult(signUpForm, viewModel)::emit)
        }
    }
}
