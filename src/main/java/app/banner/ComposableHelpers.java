/*
 * Emits a button restart group. Unless the group can be skipped, ButtonKt.Button is emitted with
 * an AnchorPositionProvider for the color and a PromoContainer content lambda. Afterwards the
 * restart scope gets a SizedContent that calls Render again with the same values.
 */
package app.banner;

import composition.ComposableLambdaFactory;

import overlay.ButtonKt;
import overlay.FilterViewModel;

import kotlin.jvm.functions.Function0;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;

public final class ComposableHelpers {
    public static final void Render(float size, long color, Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(940003811);
        // skip when the color is unchanged and the composer allows skipping
        if (((changed | 0x30 | (composerImpl.changed(color) ? 256 : 128)) & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            size = 40;
            ButtonKt.Button(new AnchorPositionProvider(color), onClick, new FilterViewModel(57),
                    ComposableLambdaFactory.composableLambda(composerImpl, -1370949115, new PromoContainer(size, onClick)), composerImpl, 3504, 0);
        }
        // The restart block is only stored when endRestartGroup returns a scope; it re-enters
        // Render through SizedContent.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SizedContent(size, color, onClick, changed);
        }
    }
}
