/*
 * Builds and shows a centered DialogPlus with a title, HTML body text, optional sub text, and
 * cancel and confirm buttons, using this ViewHolder subclass as the content holder. The holder
 * keeps the created dialog so both click listeners can dismiss it. Confirm runs the caller's
 * callback and then dismisses; cancel only dismisses. The static factory both shows the dialog and
 * returns it.
 */
package app.eventweb;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brandicorp.brandi3.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

public final class TwoButtonDialog extends ViewHolder {
    /**
     * Assigned by createTwoButtonDialog after create(); it is null until then.
     */
    public DialogPlus dialog;

    public static DialogPlus createTwoButtonDialog(Activity activity, String title, String content, String subContent, String cancelText, String confirmText, boolean cancelable, ConfirmListener confirmListener) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_login_two_button, null);
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(view);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView contentSubView = (TextView) view.findViewById(R.id.tv_content_sub);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        // A null or empty title hides the view (8, GONE). Comparing with an empty string through
        // equalsIgnoreCase matches only the empty string.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleView.setVisibility(0);
            titleView.setText(title);
        } else {
            titleView.setVisibility(8);
        }
        if (content != null && !content.equalsIgnoreCase("")) {
            contentView.setVisibility(0);
            // Newlines become <br> before HTML parsing, because Html.fromHtml collapses plain line
            // breaks. For example, "a\nb" shows on two lines.
            contentView.setText(Html.fromHtml(content.replace("\n", "<br>")));
        } else {
            contentView.setVisibility(8);
        }
        if (subContent != null && !subContent.equalsIgnoreCase("")) {
            contentSubView.setVisibility(0);
            contentSubView.setText(Html.fromHtml(subContent.replace("\n", "<br>")));
        } else {
            contentSubView.setVisibility(8);
        }
        // Only null hides the cancel button; an empty string keeps it visible with no text. The
        // confirm button's visibility is never changed here.
        if (cancelText == null) {
            cancelView.setVisibility(8);
        } else {
            cancelView.setText(cancelText);
        }
        confirmView.setText(confirmText);
        // Both listeners get the holder, not the dialog, because the dialog does not exist yet at
        // this point.
        cancelView.setOnClickListener(new DismissClickListener(twoButtonDialog, confirmListener));
        confirmView.setOnClickListener(new ConfirmClickListener(twoButtonDialog, confirmListener));
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(twoButtonDialog);
        // 17 is Gravity.CENTER. The margins are given as left, top, right, bottom.
        builder.setGravity(17);
        builder.setMargin(80, 100, 80, 100);
        int backgroundColor = Color.parseColor("#00000000");
        builder.setCancelable(cancelable);
        builder.setInAnimation(R.anim.popup_dialog_present);
        builder.setOutAnimation(R.anim.popup_dialog_dismiss);
        builder.getHolder().setBackgroundResource(backgroundColor);
        DialogPlus dialog = builder.create();
        // Set before show() is called, so both click listeners find dialog assigned.
        twoButtonDialog.dialog = dialog;
        // Callers receive a dialog that is already showing.
        dialog.show();
        return dialog;
    }

    public TwoButtonDialog(View view) {
        super(view);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
