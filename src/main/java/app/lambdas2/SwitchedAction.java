/*
 * A Function0 that dispatches on kind. Kind 0 treats target as a CoachMarkVisibilityFunction,
 * calls it with false and returns Unit. Any other kind treats target as a v_2 and returns holder.e
 * applied to a new o0_2 built from fields of holder.b.
 */
package app.lambdas2;

import android.os.Build;

import com.facebook.imagepipeline.producers.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder.CoachMarkVisibilityFunction;

import zb.s_2;
import zb.v_2;

public final class SwitchedAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return hideCoachMark(this);
            }
            default:
                return createProducer(this);
        }
    }

    private static Unit hideCoachMark(SwitchedAction host) {
        ((CoachMarkVisibilityFunction) host.target).invoke(false);
        return Unit.INSTANCE;
    }

    private static Object createProducer(SwitchedAction host) {
        v_2 holder = (v_2) host.target;
        // On SDK versions below 29 this branch throws the Throwable unchecked, so callers get an
        // exception instead of a value.
        if (Build.VERSION.SDK_INT < 29) {
            throw SwitchedAction.<RuntimeException>sneakyThrow(new Throwable("Unreachable exception. Just to make linter happy for the lazy block."));
        }
        s_2 args = holder.b;
        return holder.e(new o0_2(args.i.c(), args.a));
    }

    // Rethrows a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchanged, and
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
