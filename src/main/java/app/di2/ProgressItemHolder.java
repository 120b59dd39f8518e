package app.di2;

import org.koin.core.module.Module;

/**
 * Holds one Module built once, when the class is first loaded, and shared by every reader.
 */
public final class ProgressItemHolder {

	public static final Module config;

	static {
		// The Module is filled by FeatureModule before it is published to config.
		FeatureModule featureModule = new FeatureModule(0);
		Module itemConfig = new Module(false);
		featureModule.invoke(itemConfig);
		config = itemConfig;
	}
}
