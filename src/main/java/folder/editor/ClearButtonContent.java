package folder.editor;

import androidx.compose.runtime.Composer;

import ui.scroll.t0_2;

import app.ui.extension.ComposeExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Trailing content for the text field. The icon appears only while the text is non-empty, and
 * tapping it runs ClearQueryAction.
 */
public final class ClearButtonContent implements Function2 {
    public final TextFieldValue textFieldValue;
    public final FolderEditorScreen folderEditorScreen;

    public ClearButtonContent(TextFieldValue textFieldValue, FolderEditorScreen folderEditorScreen) {
        this.textFieldValue = textFieldValue;
        this.folderEditorScreen = folderEditorScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping happens only when the masked flags equal 2 and the composer allows it.
        // Otherwise the text length decides whether anything is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.textFieldValue.a.a.length() > 0) {
            // The clear icon is only shown while the field has text.
            t0_2.a(PainterResources_androidKt.painterResource(com.brandicorp.brandi3.R.drawable.ic_inputclear_fill_r, composer, 0), "", ComposeExtensions.clickable(ComposeJavaBridges.padding(Modifier.Companion, 0.0f, 0.0f, 12, 0.0f), false, null, new ClearQueryAction(this.folderEditorScreen), 15), null, null, 0.0f, null, composer, 56, 120);
        }
        return Unit.INSTANCE;
    }
}
