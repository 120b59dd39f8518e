/*
 * Continuation for SettingsCache.updateConfigValue. invokeSuspend records the resumed result in j
 * and marks the resume by setting the sign bit of l. It then calls updateConfigValue again with
 * two null arguments and itself.
 */
package lj;

import sm.ContinuationImpl;
import sm.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SettingsCache", f = "SettingsCache.kt", l = {112}, m = "updateConfigValue")
public final class h_2<T> extends ContinuationImpl {
    public final SettingsCache k;
    public int l;
    public Object j;

    public h_2(SettingsCache settingsCache, ContinuationImpl continuation) {
        super(continuation);
        this.k = settingsCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.j = obj;
        this.l |= Integer.MIN_VALUE;
        return this.k.updateConfigValue(null, null, this);
    }
}
