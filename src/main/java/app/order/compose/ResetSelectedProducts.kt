/*
 * Discards the given selection set and returns a fresh empty HashSet.
 */
package app.order.compose

import java.util.HashSet

class ResetSelectedProducts : Function1<HashSet<String>, HashSet<String>> {
    @Override
    override fun invoke(p1: HashSet<String>): HashSet<String> = HashSet()
}
