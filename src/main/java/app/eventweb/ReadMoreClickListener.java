/*
 * Click handler that expands a ReadMoreTextView. It calls setExpanded only while expanded is
 * false, which passes true, so clicks never collapse the text.
 */
package app.eventweb;

import android.view.View;

import kr.co.quavorix.brandi_app.app.view.ReadMoreTextView;

public final class ReadMoreClickListener implements View.OnClickListener {

    public final ReadMoreTextView textView;

    public ReadMoreClickListener(final ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        if (!this.textView.expanded) {
            ReadMoreTextView textView = this.textView;
            textView.setExpanded(!textView.expanded);
        }

    }
}
