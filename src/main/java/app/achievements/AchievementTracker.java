/*
 * Bundles the achievement service and the settings store, so code holding one tracker can reach
 * both.
 */
package app.achievements;

import com.fennorio.onemorebrick.serialization.SettingsStore;

/**
 * Pairs the achievements service with the save data (MainGame.achievementTracker).
 */
public final class AchievementTracker {
    public final AchievementService service;
    public final SettingsStore store;

    public AchievementTracker(AchievementService service, SettingsStore store) {
        this.service = service;
        this.store = store;
    }
}
