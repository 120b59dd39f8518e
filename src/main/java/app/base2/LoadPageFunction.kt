package app.base2

import io.reactivex.rxjava3.core.Flowable

// Maps each error of the retried stream to a delayed retry signal
class LoadPageFunction : (Flowable<Throwable>) -> Any {
    override fun invoke(it: Flowable<Throwable>): Any {
        val mapper = RetryDelayMapper(RetryDelayFunction())
        return it.flatMap(mapper)
    }
}
