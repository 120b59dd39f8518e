/*
 * Routes the release of the Back key from a bottom sheet dialog to its BaseBottomSheetFragment.
 * The fragment's onBackPressed result decides whether the event counts as consumed.
 */
package app.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    public final BaseBottomSheetFragment fragment;

    public BackKeyListener(BaseBottomSheetFragment _fragment)
    {
        fragment = _fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent)
    {
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            // Unlike BackKeyConsumer, consumption here is whatever onBackPressed returns. A false
            // result leaves the key unconsumed, so the dialog's default handling applies.
            return fragment.onBackPressed();
        }

        return false;
    }
}
