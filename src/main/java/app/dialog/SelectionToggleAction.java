/*
 * Moves the question list's selection to the tapped row, then tells the listener and redraws the
 * whole list.
 */
package app.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionToggleAction implements Function0 {
   public final QuestionAdapter owner;
   public final int position;

   public SelectionToggleAction(QuestionAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      QuestionAdapter adapter = this.owner;
      List<FilterViewModel.QuestionItem> items = adapter.items;
      // Toggle the previously selected item, then the tapped one
      int selectedPosition = adapter.selectedPosition;
      // -1 means nothing is selected yet. Tapping the row that is already selected flips it twice,
      // so it stays selected and the listener still fires.
      if (selectedPosition != -1) {
         items.get(selectedPosition).selected = !items.get(adapter.selectedPosition).selected;
      }
      int position = this.position;
      items.get(position).selected = !items.get(position).selected;
      adapter.selectedPosition = position;
      adapter.listener.invoke(items.get(position));
      adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
