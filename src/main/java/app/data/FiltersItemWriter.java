/*
 * Saves the four filter lists in a fixed order, ages, styles, colors and then orders, each through
 * FiltersItemDao.saveFilters with its own EntityKind, and then signals success. A SQLException
 * from any save stops the sequence and propagates. The later lists are then not saved and the
 * callback is not called.
 */
package app.data;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import app.intro.SaveColorFilterImageCallback;
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable;

public final class FiltersItemWriter implements Callable {

   public final FiltersItemDao dao;
   public final List ages;
   public final List styles;
   public final List colors;
   public final List orders;
   public final SaveColorFilterImageCallback callback;

   public FiltersItemWriter(FiltersItemDao dao, List ages, List styles, List colors, List orders, SaveColorFilterImageCallback callback) {
      super();
      this.dao = dao;
      this.ages = ages;
      this.styles = styles;
      this.colors = colors;
      this.orders = orders;
      this.callback = callback;
   }

   @Override
   public final Object call() throws SQLException {
      FiltersItemTable.EntityKind kind = FiltersItemTable.EntityKind.AGES_ENTITY;
      FiltersItemDao dao = this.dao;
      dao.saveFilters(this.ages, kind);
      kind = FiltersItemTable.EntityKind.STYLES_ENTITY;
      dao.saveFilters(this.styles, kind);
      kind = FiltersItemTable.EntityKind.COLORS_ENTITY;
      dao.saveFilters(this.colors, kind);
      kind = FiltersItemTable.EntityKind.ORDERS_ENTITY;
      dao.saveFilters(this.orders, kind);

      // Reached only after all four saves have returned.
      this.callback.onSuccess();
      return null;
   }
}
