/*
 * Holds the certification screen and a WebViewNavigator for the rerun call. The int passed to the
 * constructor is not stored.
 */
package app.certification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.web.WebViewNavigator;

/**
 * Calls host.CertificationWebView again for the captured navigator with the given Composer.
 */
public final class ResultScreenInvoker implements Function2 {
    public final CertificationScreen host;
    public final WebViewNavigator item;

    public ResultScreenInvoker(CertificationScreen certificationScreen, WebViewNavigator webViewNavigator, int i) {
        this.host = certificationScreen;
        this.item = webViewNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed value is only cast and null-checked on the line above. Fixed flags
        // go through updateChangedFlags instead, so every rerun passes the same flags whatever the
        // caller sent.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        this.host.CertificationWebView(this.item, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
