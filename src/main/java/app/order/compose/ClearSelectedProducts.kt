/*
 * Maps any selection set to a new, empty HashSet.
 */
package app.order.compose

import java.util.HashSet

class ClearSelectedProducts : Function1<HashSet<String>, HashSet<String>> {
    @Override
    override fun invoke(p1: HashSet<String>): HashSet<String> = HashSet()
}
