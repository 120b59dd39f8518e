/*
 * Holds the Application, the module settings and a fixed set of six module singletons used at
 * start-up, plus an initialized flag that starts false; no shown code here reads or changes these
 * fields after construction.
 */
package app.bootstrap;

import android.app.Application;

import app.theme.AppModule;
import app.theme.CartUiState;
import app.theme.FilterEvent;
import app.theme.FilterStore;
import app.theme.SearchViewModel;
import app.theme.SortType;
import app.theme.ThemeState;

import kotlin.collections.ArraysKt;

import config.ModuleSettings;

import java.util.Set;

public final class ModuleRegistry {
   public final Application application;
   /**
    * Kotlin's toSet keeps the array's order, so iterating the set follows this listing.
    */
   public final Set<AppModule> modules = ArraysKt.toSet(new AppModule[]{FilterEvent.INSTANCE, SortType.INSTANCE, SearchViewModel.INSTANCE, ThemeState.INSTANCE, CartUiState.INSTANCE, FilterStore.INSTANCE});
   public final ModuleSettings settings;
   public boolean initialized;

   public ModuleRegistry(Application application, ModuleSettings settings) {
      this.application = application;
      this.settings = settings;
   }
}
