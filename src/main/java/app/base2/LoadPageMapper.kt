package app.base2

import xl.b_2

class LoadPageMapper(val loadFunction: LoadPageFunction) : b_2<tl.a_2<*>, l20.a_2<*>> {
    override fun apply(p0: tl.a_2<*>): l20.a_2<*> {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        return loadFunction(p0) as l20.a_2<*>
    }
}
