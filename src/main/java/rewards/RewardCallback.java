/*
 * Receives a rewarded video's outcome through one method per result.
 */
package rewards;

/**
 * The reward a rewarded video was shown for: onCompleted grants it, onFailed runs when the video
 * could not be shown.
 */
public interface RewardCallback {
    void onCompleted();

    void onFailed();
}
