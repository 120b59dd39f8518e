/*
 * Passes each scope it receives, together with one fixed color value, to jj.s_2.d.
 */
package app.compose

class CanvasBorderDrawer : (p1.e_2) -> Unit {
    override fun invoke(scope: p1.e_2) {
        jj.s_2.d(scope, a3.b_2.c(4288191649L), 0.0f, 0L, 126)
    }
}
