package app.di2;

import t10.a_2;

/**
 * Holds one a_2 built once, when the class is first loaded, and shared by every reader.
 */
public final class ProgressItemHolder {

	public static final a_2 config;

	static {
		// The a_2 is filled by FeatureModule before it is published to config.
		FeatureModule featureModule = new FeatureModule(0);
		a_2 itemConfig = new a_2(0);
		featureModule.invoke(itemConfig);
		config = itemConfig;
	}
}
