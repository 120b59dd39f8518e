package app.di2;

import java.util.List;

import t10.a_2;

/**
 * Holds a fixed list of two a_2 values, built once at class load.
 */
public final class ItemListHolder {

	public static final List<a_2> configs;

	static {
		ModuleDefinition moduleDefinition = new ModuleDefinition(0);
		a_2 itemConfig = new a_2(0);
		moduleDefinition.invoke(itemConfig);
		// Order is this holder's own a_2 first, then ProgressItemHolder.config; reading that field
		// loads ProgressItemHolder first.
		configs = nm.w_2.h(new a_2[]{itemConfig, ProgressItemHolder.config});
	}
}
