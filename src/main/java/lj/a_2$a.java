/*
 * Holds the suspended state of RemoteSettings.updateSettings, with fields j, k and l keeping
 * values across suspension. On resume, invokeSuspend saves the result in l, sets the sign bit of n
 * to mark a resumed call, and re-enters updateSettings with this object.
 */
package lj;

import sm.ContinuationImpl;
import sm.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings", f = "RemoteSettings.kt", l = {170, 76, 94}, m = "updateSettings")
public final class a_2$a extends ContinuationImpl {
    public final RemoteSettings this$0;
    public Object j;
    public Object l;
    public hq.a_2 k;
    public int n;

    public a_2$a(RemoteSettings remoteSettings, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remoteSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.l = obj;
        this.n |= Integer.MIN_VALUE;
        return this.this$0.updateSettings(this);
    }
}
