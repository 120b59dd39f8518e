/*
 * Routes the Back key from a dialog to its BaseDialogFragment. Only the key's release (ACTION_UP)
 * calls onBackPressed, and that release is then reported as consumed.
 */
package app.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyConsumer implements DialogInterface.OnKeyListener
{
    public final BaseDialogFragment fragment;

    public BackKeyConsumer(BaseDialogFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        // Matching only ACTION_UP makes one Back press call onBackPressed once rather than twice.
        // The ACTION_DOWN event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            fragment.onBackPressed();
            return true;
        }

        return false;
    }
}
