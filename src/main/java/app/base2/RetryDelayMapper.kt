package app.base2

import xl.b_2

class RetryDelayMapper(val retryFunction: RetryDelayFunction) : b_2<Throwable, l20.a_2<*>> {
    override fun apply(p0: Throwable): l20.a_2<*> {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        return retryFunction(p0) as l20.a_2<*>
    }
}
