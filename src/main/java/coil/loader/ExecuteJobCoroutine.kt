/*
 * Delegates to j_2.d with the loader, the request and the constant 1.
 */
package coil.loader

import coil.loader.j_2

suspend fun ExecuteJobCoroutine(loader: j_2, request: m6.h_2): Any? {
    return j_2.d(loader, request, 1)
}
