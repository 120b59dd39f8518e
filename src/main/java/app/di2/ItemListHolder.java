package app.di2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

/**
 * Holds a fixed list of two Module values, built once at class load.
 */
public final class ItemListHolder {

	public static final List<Module> configs;

	static {
		ModuleDefinition moduleDefinition = new ModuleDefinition(0);
		Module itemConfig = new Module(false);
		moduleDefinition.invoke(itemConfig);
		// Order is this holder's own Module first, then ProgressItemHolder.config; reading that field
		// loads ProgressItemHolder first.
		configs = CollectionsKt.listOf(new Module[]{itemConfig, ProgressItemHolder.config});
	}
}
