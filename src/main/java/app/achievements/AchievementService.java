/*
 * Declares the achievement calls: initialize, and unlocking one of the listed achievements.
 */
package app.achievements;

/**
 * The achievements service as the loading screen uses it; h7.PlatformServices implements it.
 */
public interface AchievementService {
    enum Achievement {
        TEN_SESSIONS
    }

    void initialize();

    void unlock(Achievement achievement);
}
