/*
 * Builds a focus-aware Modifier by remembering two Boolean states, both starting false. While the
 * first is true, it tracks keyboard visibility through rememberKeyboardOpenCoroutine and passes
 * that value with a KeyboardFocusEffect to u0.m0_2.d. A single remembered FocusStateHandler, bound
 * to both states, is handed with the incoming modifier to androidx.compose.ui.focus.b_2.a, and
 * that call's result is returned.
 */
package app.ui.compose3

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

object TextFieldFocusModifier : zm.n_2 {
    override fun d(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = o as Modifier
        val composer = o1 as Composer
        (o2 as Number).toInt()
        composer.startReplaceableGroup(872330043)
        composer.startReplaceableGroup(1992536571)
        var focusedValue = composer.rememberedValue()
        val policy = u0.s3_2.a
        val empty = Composer.Empty
        // rememberedValue returns Composer.Empty only the first time this slot is reached. The
        // state is therefore created once, and the same object comes back on later recompositions.
        if (focusedValue === empty) {
            focusedValue = k1.o_2.e(false, policy)
            composer.updateRememberedValue(focusedValue)
        }
        val focusedState = focusedValue as MutableState<Boolean>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1992539099)
        var pendingValue = composer.rememberedValue()
        if (pendingValue === empty) {
            pendingValue = k1.o_2.e(false, policy)
            composer.updateRememberedValue(pendingValue)
        }
        val pendingFocusState = pendingValue as MutableState<Boolean>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1992540732)
        // While focused, track the keyboard visibility and react to its changes
        if (focusedState.value) {
            composer.startReplaceableGroup(-454535131)
            val view = composer.consume(d2.j1_2.f_4) as View
            val keyboardOpen = k1.o_2.g(isKeyboardOpen(view), { rememberKeyboardOpenCoroutine(view) }, composer)
            composer.endReplaceableGroup()
            val focusManager = composer.consume(d2.e2_2.f_4) as l1.j_2
            val keyboardOpenValue = keyboardOpen.value as Boolean
            u0.m0_2.d(
                keyboardOpenValue,
                KeyboardFocusEffect(focusManager, keyboardOpen, pendingFocusState, null),
                composer
            )
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1992553500)
        var handler = composer.rememberedValue()
        // Remembering the handler keeps one FocusStateHandler instance across recompositions,
        // bound to the same two state objects created above.
        if (handler === empty) {
            handler = FocusStateHandler(focusedState, pendingFocusState)
            composer.updateRememberedValue(handler)
        }
        val onFocusChanged = handler as Function1<*, *>
        composer.endReplaceableGroup()
        val result = androidx.compose.ui.focus.b_2.a(modifier, onFocusChanged)
        composer.endReplaceableGroup()
        return result
    }
}
