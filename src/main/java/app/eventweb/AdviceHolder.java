/*
 * Holds the views of an advice panel found in a dialog layout, plus an AdviceUpdater that shows
 * the panel. The constructor hides the root, loading, advice and more-button views, so nothing
 * appears until showAdvice runs. adviceText is the shared state: eventRecommendDefault stores a
 * message there and showAdvice reads it to fill or hide the title.
 */
package app.eventweb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ScreenMetrics;

import com.brandicorp.brandi3.R;

public final class AdviceHolder {
    public final View rootLayout;
    public final TextView adviceTitle;
    public final ImageView adviceImage;
    public final Button moreButton;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout adviceLayout;
    /**
     * Title for the next showAdvice call; null hides the title. In this code only
     * eventRecommendDefault writes it.
     */
    public String adviceText;

    public AdviceHolder(final AppCompatActivity activity, final View dialog) {
        this.rootLayout = dialog.findViewById(R.id.holderRootLayout);
        this.loadingLayout = dialog.findViewById(R.id.rlLoading);
        ProgressBar loadingImage = dialog.findViewById(R.id.pbLoading);
        this.adviceLayout = dialog.findViewById(R.id.rlAdvice);
        // The advice layout's height is set in place to the full screen height from ScreenMetrics.
        this.adviceLayout.getLayoutParams().height = ScreenMetrics.INSTANCE.getScreenHeight();
        LinearLayout adviceView = dialog.findViewById(R.id.llAdviceView);
        this.adviceTitle = dialog.findViewById(R.id.tvAdviceTitle);
        this.adviceImage = dialog.findViewById(R.id.ivTop);
        ImageView ivBottom = dialog.findViewById(R.id.ivBottom);
        this.moreButton = dialog.findViewById(R.id.btnMore);

        // Visibility 8 is View.GONE, so all four views start hidden and take no layout space.
        this.loadingLayout.setVisibility(8);
        this.adviceLayout.setVisibility(8);
        this.rootLayout.setVisibility(8);
        this.moreButton.setVisibility(8);
    }

    public static final class AdviceUpdater {
        public final AdviceHolder holder;

        public AdviceUpdater(final AdviceHolder holder) {
            this.holder = holder;
        }

        public final void showAdvice() {
            String text = this.holder.adviceText;
            AdviceHolder it = this.holder;
            ImageView adviceImage = it.adviceImage;
            TextView adviceTitle = it.adviceTitle;
            Button moreButton = it.moreButton;
            // Visibility 0 is View.VISIBLE; the root and advice layouts are shown and the loading
            // layout is hidden.
            it.rootLayout.setVisibility(0);
            it.adviceLayout.setVisibility(0);
            it.loadingLayout.setVisibility(8);
            if (text != null) {
                adviceTitle.setText((CharSequence) text);
                adviceTitle.setVisibility(0);
            } else {
                adviceTitle.setVisibility(8);
            }
            // The image and more button are always hidden here, and the button's text and click
            // listener are cleared so an earlier action cannot fire.
            adviceImage.setVisibility(8);
            moreButton.setText(null);
            moreButton.setOnClickListener(null);
            moreButton.setVisibility(8);
        }

        /** Shows the advice area with the given message as its title, in place of the loading layout. */
        public final void eventRecommendDefault(final String message) {
            this.holder.adviceText = message;
            showAdvice();
        }
    }
}
