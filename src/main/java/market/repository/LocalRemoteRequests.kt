package market.repository

import app.errors.ErrorMessages
import app.model.Result
import app.model.RootData
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.serialization.json.Json

// LocalRemoteRepositoryImpl (Java) builds each flow as FlowKt.flow(new X(this, arguments..., null)).
// X is the flow's block: a suspend function of the collector that emits through the request
// function of the same name. The trailing completion argument of the Java call is not used.

@Suppress("UNCHECKED_CAST")
internal class GetVersions(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).getVersions(repository)
    }
}

@Suppress("UNCHECKED_CAST")
internal class TextsFetchFlow(
    private val repository: LocalRemoteRepositoryImpl,
    private val params: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).textsFetchFlow(repository, params)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PostOrdererCoroutine(
    private val repository: LocalRemoteRepositoryImpl,
    private val body: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        repository.postOrdererCoroutine(collector as FlowCollector<Any?>, body)
    }
}

/** The common meta request is already a flow; its results pass through to the collector. */
@Suppress("UNCHECKED_CAST")
internal class LoginCommonMetaDataContinuation(
    private val repository: LocalRemoteRepositoryImpl,
    private val params: Map<String, Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitAll(repository.getCommonMetaData(params))
    }
}

@Suppress("UNCHECKED_CAST")
internal class LoginUsersSelfContinuation(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).getUsersSelf(repository)
    }
}

// Blocks for the requests that stand as classes: each builds the request class and lets it emit
// into the collector (MembersEmailFlow is itself a flow, so its results pass through).

@Suppress("UNCHECKED_CAST")
internal class MembersEmailFlowBlock(
    private val repository: LocalRemoteRepositoryImpl,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitAll(MembersEmailFlow(repository, email)())
    }
}

@Suppress("UNCHECKED_CAST")
internal class UsersAddInfoBlock(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        UsersAddInfoSuspend(repository)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class SelfDevicesBlock(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SelfDevicesContinuation(repository)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class SignupLoginTextsBlock(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SignupLoginTextsFetch(repository).run(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class PostDeviceFcmBlock(
    private val repository: LocalRemoteRepositoryImpl,
    private val params: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        PostDeviceFcmCall(repository, params)(collector as FlowCollector<Any?>)
    }
}

@Suppress("UNCHECKED_CAST")
internal class UsersSelfMetaCall(
    private val repository: LocalRemoteRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        (collector as FlowCollector<Any?>).emitUsersSelfMetaCall(repository)
    }
}

/**
 * Posts the guest cart kept on the device to the signed-in user's cart and emits exactly one
 * Result. The query map carries the request type (type=login-batchadd); Sid is the session's user
 * id and Device-Os is "android", as the other requests send them.
 */
@Suppress("UNCHECKED_CAST")
internal class PostCartsFromLoginFlow(
    private val repository: LocalRemoteRepositoryImpl,
    private val query: HashMap<String, String>,
    private val body: JsonObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val json = Json(builderAction = CheckoutJsonConfig.configure)
        val result: Result<RootData> = try {
            val userId = repository.sessionStore.filterDataSource.userId ?: ""
            json.parseResponse(
                repository.cartUserApi.addCartItem(repository.getSessionTokenOrEmpty(), userId, "android", query, body)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(message = ErrorMessages.describeError(0, null), exception = e)
        }
        // The emit sits outside the try, so a failing collector is not turned into an error result.
        (collector as FlowCollector<Any?>).emit(result)
    }
}
