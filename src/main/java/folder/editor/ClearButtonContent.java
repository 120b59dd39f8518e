/*
 * Compose content that draws a trailing clear icon for the folder editor text field and wires its
 * click to ClearQueryAction, which sends the Back navigation intent to the screen's view model.
 */
package folder.editor;

import androidx.compose.runtime.Composer;

import ui.scroll.t0_2;

import app.ui.extension.ComposeExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q2.h0_2;

public final class ClearButtonContent implements Function2 {
    public final h0_2 textFieldValue;
    public final FolderEditorScreen folderEditorScreen;

    public ClearButtonContent(h0_2 textFieldValue, FolderEditorScreen folderEditorScreen) {
        this.textFieldValue = textFieldValue;
        this.folderEditorScreen = folderEditorScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole group is skipped when the changed bits under mask 11 equal 2 and the composer
        // reports it may skip; otherwise the text-length check below decides whether anything is
        // drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.textFieldValue.a.a.length() > 0) {
            // The clear icon is only shown while the field has text.
            t0_2.a(h2.d_2.a(composer, com.brandicorp.brandi3.R.drawable.ic_inputclear_fill_r), "", ComposeExtensions.clickable(androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 0.0f, 0.0f, 12, 0.0f, 11), false, null, new ClearQueryAction(this.folderEditorScreen), 15), null, null, 0.0f, null, composer, 56, 120);
        }
        return Unit.INSTANCE;
    }
}
