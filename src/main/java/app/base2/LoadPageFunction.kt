package app.base2

import ai.b_2
import am.d_2
import bm.c_2
import bm.e_2
import bm.n_2
import bm.o_2

// Maps each error of the retried stream to a delayed retry signal
class LoadPageFunction : (tl.a_2<*>) -> Any {
    override fun invoke(it: tl.a_2<*>): Any {
        val source = o_2(it)
        val mapper = RetryDelayMapper(RetryDelayFunction())
        val bufferSize = tl.a_2.a
        b_2.g(bufferSize, "maxConcurrency")
        b_2.g(bufferSize, "bufferSize")
        // When the source is a d_2, its value is read now: null yields c_2.b, otherwise only that
        // value is mapped.
        if ((source as Any) is d_2<*>) {
            val value = (source as d_2<*>).call()
            if (value == null) {
                return c_2.b
            }
            return n_2(value, mapper)
        }
        return e_2(source, mapper, bufferSize, bufferSize)
    }
}
