package market.repository

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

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
