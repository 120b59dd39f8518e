package app.eventweb;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brandicorp.brandi3.R;

public final class TwoButtonDialog extends yx.a_2 {
    /**
     * Builds and returns the dialog. A null or empty title, content or subContent hides its view;
     * only a null cancelText hides the cancel button.
     */
    public static yx.b_2 createTwoButtonDialog(Activity activity, String title, String content, String subContent, String cancelText, String confirmText, boolean cancelable, ConfirmListener confirmListener) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_login_two_button, null);
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(view);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView contentSubView = (TextView) view.findViewById(R.id.tv_content_sub);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        // equalsIgnoreCase("") matches only the empty string. 0 is View.VISIBLE and 8 is
        // View.GONE.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleView.setVisibility(0);
            titleView.setText(title);
        } else {
            titleView.setVisibility(8);
        }
        if (content != null && !content.equalsIgnoreCase("")) {
            contentView.setVisibility(0);
            // HTML collapses raw newlines, so they become <br> tags. Any other markup in content
            // is rendered as HTML.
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
        if (cancelText == null) {
            cancelView.setVisibility(8);
        } else {
            // An empty cancelText still shows the button, just with no label.
            cancelView.setText(cancelText);
        }
        confirmView.setText(confirmText);
        cancelView.setOnClickListener(new DismissClickListener(twoButtonDialog, confirmListener));
        confirmView.setOnClickListener(new ConfirmClickListener(twoButtonDialog, confirmListener));
        yx.d_2 builder = new yx.d_2(activity);
        builder.f = twoButtonDialog;
        builder.g = 17;
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16).
        builder.d.gravity = 17;
        int[] margins = builder.a;
        margins[0] = 80;
        margins[1] = 100;
        margins[2] = 80;
        margins[3] = 100;
        // #AARRGGBB with alpha 00, so fully transparent.
        int backgroundColor = Color.parseColor("#00000000");
        builder.h = cancelable;
        builder.k = R.anim.popup_dialog_present;
        builder.l = R.anim.popup_dialog_dismiss;
        if (builder.f == null) {
            builder.f = new yx.f_2();
        }
        builder.f.b(backgroundColor);
        yx.b_2 dialog = new yx.b_2(builder);
        // Set before c() is called, so both click listeners find f assigned.
        twoButtonDialog.f = dialog;
        dialog.c();
        return dialog;
    }

    public TwoButtonDialog(View view) {
        super(view);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
