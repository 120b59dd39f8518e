/*
 * Keeps the suspended state of SessionsSettings.updateSettings. On resume, invokeSuspend stores
 * the result in k, sets the sign bit of m to show the call is continuing, and calls updateSettings
 * again with this continuation.
 */
package lj;

import sm.ContinuationImpl;
import sm.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.SessionsSettings", f = "SessionsSettings.kt", l = {138, 139}, m = "updateSettings")
public final class f_2 extends ContinuationImpl {
    public final SessionsSettings l;
    public SessionsSettings j;
    public int m;
    public Object k;

    public f_2(SessionsSettings sessionsSettings, ContinuationImpl continuation) {
        super(continuation);
        this.l = sessionsSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.k = obj;
        this.m |= Integer.MIN_VALUE;
        return this.l.updateSettings(this);
    }
}
