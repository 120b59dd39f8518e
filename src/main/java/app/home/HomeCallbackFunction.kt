/*
 * Builds two callbacks for the home screen. One is a DisposableEffect body that attaches a new
 * HomeLifecycleObserver for the screen to the owner's lifecycle and detaches it on dispose. The
 * other is a Bundle listener that passes a positive link result to the fragment.
 */
package app.home

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import kr.co.quavorix.brandi_app.app.page.config_frag.LinkSnsAccountFragment

// Observes the owner's lifecycle while the effect is active
fun observeHomeLifecycle(
    screen: HomeScreen,
    lifecycleOwner: LifecycleOwner
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = HomeLifecycleObserver(screen)
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

fun linkSnsAccountResultListener(
    fragment: LinkSnsAccountFragment,
    account: LinkSnsAccountFragment.SnsAccount
): (Bundle) -> Unit = { bundle ->
    if (bundle.getBoolean("isResult", false)) {
        // A missing or false "isResult" key does nothing, so only a positive result reaches
        // onLinkResult.
        LinkSnsAccountFragment.onLinkResult(account, fragment)
    }
}
