/*
 * Checks an emission's coroutine context one element at a time against the collecting context held
 * in delegate.k, with a signature that fits CoroutineContext.fold starting from a count. Each
 * matching element adds one. A non-Job element that differs returns Int.MIN_VALUE, and a Job that
 * does not lead back to the collecting job throws.
 */
package app.flow

import app.flow.v_2
import dq.z_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.Job

class FlowInvariantChecker(
    val delegate: v_2<*>
):(Int,Element)->Int {
    override fun invoke(count: Int, element: Element): Int {
        val key: CoroutineContext.Key<*> = element.key
        val collectElement: Element? = delegate.k.get(key)
        when(key){
            Job.Key ->{
                val collectJob = collectElement as Job?
                var collectJobTest: Job? = element as Job
                // Walk up through scope coroutines until the collecting job or another job is reached
                while(true){
                    if(collectJobTest==null) {
                        collectJobTest=null
                        break
                    }
                    if(collectJobTest===collectJob) break
                    if(collectJobTest !is z_2) break
                    collectJobTest=collectJobTest.parent
                }
                // After the walk, collectJobTest is the collecting job, null, or the first job
                // that is not a z_2; any result other than collectJob fails.
                if(collectJobTest!==collectJob) {
                    error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $collectJobTest, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A collecting context without a Job adds nothing to the count.
                return if(collectJob!=null) count+1 else count
            }
            else ->{
                if(element!==collectElement){
                    return Int.MIN_VALUE
                }
            }
        }
        return count+1
    }
}
