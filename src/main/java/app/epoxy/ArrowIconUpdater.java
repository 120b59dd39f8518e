/*
 * Runnable that sets the arrow icon from the shared state's ascending flag: an up arrow when true
 * and a down arrow when false. It tints the icon gray50 and fades it to full alpha over 200 ms.
 */
package app.epoxy;

import android.widget.ImageView;

import app.databinding.ArrowIconHolder;

import com.brandicorp.brandi3.R;

public final class ArrowIconUpdater implements Runnable {
  public final ArrowIconHolder viewHolder;
  public final CustomerCenterHolder state;
  
  public ArrowIconUpdater(CustomerCenterHolder holder, ArrowIconHolder iconHolder) {
    this.state = holder;
    this.viewHolder = iconHolder;
  }

  @Override
  public final void run() {
    final int icon = (state.ascending) ? R.drawable.ic_arrowup_line_r : R.drawable.ic_arrowdown_line_r;
    final ArrowIconHolder holder = viewHolder;
    final ImageView icView = holder.icon;
    icView.setColorFilter(holder.rootView.getContext().getColor(R.color.gray50));
    icView.setImageResource(icon);
    // Only the end alpha is set, so the fade starts from whatever alpha the view has when this
    // runs.
    icView.animate().alpha(1f).setDuration(200);
  }
}
