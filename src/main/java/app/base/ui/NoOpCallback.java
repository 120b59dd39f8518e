/*
 * A disposable effect result whose dispose does nothing when the effect leaves composition.
 */
package app.base.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpCallback implements DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
