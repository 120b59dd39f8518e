/*
 * A layout policy whose measure step returns a result sized from y2.b_2.h and y2.b_2.g of the
 * constraints, with a placement block that places nothing. The four intrinsic queries each
 * delegate to a matching a2.k0_2 helper.
 */
package n0

object a1_2 : a2.l0_2 {
    @JvmField
    val b: (a2.g1_2.a_2) -> Unit = {}

    override fun a(measurer: a2.o0_2, measurables: List<a2.j0_2>, constraints: Long): a2.m0_2 {
        return a2.n0_2.a(measurer, y2.b_2.h(constraints), y2.b_2.g(constraints), b)
    }

    override fun b(m: a2.m_2, measurables: List<*>, i: Int): Int {
        return a2.k0_2.d(this, m, measurables, i)
    }

    override fun c(m: a2.m_2, measurables: List<*>, i: Int): Int {
        return a2.k0_2.b(this, m, measurables, i)
    }

    override fun d(m: a2.m_2, measurables: List<*>, i: Int): Int {
        return a2.k0_2.c(this, m, measurables, i)
    }

    override fun e(m: a2.m_2, measurables: List<*>, i: Int): Int {
        return a2.k0_2.a(this, m, measurables, i)
    }
}
