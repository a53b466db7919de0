/*
 * Task that finds the challenge after the screen's current one, records it as unlocked in the
 * store, saves, starts the next challenge and reports the unlock to analytics.
 */
package challenge.game;

import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import tasks.Task;

public final class AdvanceChallengeAction extends Task {
  public final ChallengeResultsPanel.ScreenHost host;

  public AdvanceChallengeAction(ChallengeResultsPanel.ScreenHost host) {
    this.host = host;
  }

  @Override
  public final void execute() {
    ChallengeScreen screen = host.getChallengeScreen();
    ChallengeId current = screen.challenge.id;
    ChallengeId next = ChallengeProgression.nextChallengeId(current);
    // After the final challenge of the last category, nextChallengeId returns null, and that null
    // reaches the store and analytics unchanged.
    screen.progression.store.unlockNextChallenge(next);
    screen.save.save();
    ChallengeScreen.startNextChallenge(screen);
    screen.analytics.challengeUnlocked(next);
  }
}
