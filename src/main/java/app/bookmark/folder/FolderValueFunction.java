/*
 * Callback whose type picks its job: type 0 reads a value from x6.c_2 and returns it as a Float,
 * and any other type runs an ActionRunner and returns Unit.
 */
package app.bookmark.folder;

import app.delivery.ActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderValueFunction implements Function0 {
    public final int type;
    public final Object source;

    public FolderValueFunction(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object state = ((x6.c_2) source).getValue();

                // The value must be a Number; for example, an Integer 3 comes back as 3.0f.
                float result = ((Number) state).floatValue();
                return Float.valueOf(result);
            }
            default: {
                ((ActionRunner) source).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
