package app.session

import auth.TokenManagerHolder
import config.ApiClientConfig
import network.KapiClientHolder

internal class UserApiClient {

    val api: UserApi

    init {

        // Read only for its side effect; the value is discarded before the API is created.
        ApiClientConfig.apiFactory

        api = KapiClientHolder.kapiWithOAuth.value
            .create(UserApi::class.java)
    }

    val tokenManager = TokenManagerHolder.provider.value


    companion object {

        /**
         * Created once on first access; the default lazy mode synchronises that creation.
         */
        val instance: UserApiClient by lazy { UserApiClient() }

    }
}
