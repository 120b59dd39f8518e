/*
 * Forwards each argument it receives to one drawing call whose other arguments are all fixed
 * constants.
 */
package app.bookmark.folder

class CanvasDrawer : (p1.e_2) -> Unit {
    override fun invoke(it: p1.e_2) {
        jj.s_2.k(
            it,
            a3.b_2.b(1713052701),
            0L, 0L, 0.0f,
            126
        )
    }
}
