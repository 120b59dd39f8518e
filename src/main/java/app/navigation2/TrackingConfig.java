package app.navigation2;

import app.home.HomeFunction;
import org.koin.core.module.Module;

public final class TrackingConfig {

    public static final Module itemConfig;

    static {
        // Runs once at class load. itemConfig is assigned only after the callback has configured
        // it.
        HomeFunction homeFunction = new HomeFunction(2);
        Module config = new Module(false);
        homeFunction.invoke(config);
        itemConfig = config;
    }
}
