/*
 * Type 0 sends the back navigation event and returns Unit. Any other type returns a new
 * MutableState holding false with structural equality, so the class serves as both a click action
 * and a state factory.
 */
package app.category3;

import app.navigation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class EmptyAction implements Function0 {

    public final int type;

    public EmptyAction(int type) {
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                NavigationEvent.BackEvent.INSTANCE.navigate();
                return Unit.INSTANCE;
            default:
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
