/*
 * Builds an l_2 chain from the request, loader.f, options, target and whether a bitmap was given,
 * then runs it through c(request).
 */
package coil.loader

import android.graphics.Bitmap
import coil.loader.c_2
import coil.loader.j_2
import h6.l_2
import kotlinx.coroutines.CoroutineScope
import n6.g_2

suspend fun CoroutineScope.ResultCoroutine(
    request: m6.h_2,
    loader: j_2,
    options: g_2,
    target: c_2,
    bitmap: Bitmap?
): Any? {
    val interceptorChain = l_2(request, loader.f, 0, request, options, target, bitmap != null)
    return interceptorChain.c(request)
}
