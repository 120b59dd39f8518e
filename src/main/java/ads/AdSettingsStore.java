package ads;

import app.model.AdvertisementInfo;

/**
 * Keeps the per-slot ad flags.
 */
public interface AdSettingsStore {

    void saveAdSettings(AdvertisementInfo adInfo);

    boolean isAdEnabled(AdType type);

    void clearAdFlag(AdType type);
}
