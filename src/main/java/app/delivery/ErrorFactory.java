/*
 * Yields a deferred result by kind. Kind 0 builds an error dialog with no title and a fixed
 * message string. Any other kind returns Unit and has no side effects.
 */
package app.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorFactory implements Function0 {
    public final int kind;

    public ErrorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // The embedded newline splits the message into two lines.
        return new OrderEvent.ShowErrorDialog(null, "\uad50\ud658/\ud658\ubd88\uc694\uccad\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n\uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ud655\uc778\ud574 \uc8fc\uc138\uc694.");
    }
}
