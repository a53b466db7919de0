/*
 * Button callback that plays the click sound, hides the banner ad, shares a message naming the
 * finished challenge, and then shows the banner again.
 */
package challenge.game;

import app.ads.AdManagerImpl;
import app.quaviza.ToggleButton;
import app.game.GameAssets;
import d8.ShareHelper;

public final class ShareChallengeAction implements ToggleButton.Callback {
  public final ChallengeResultsPanel panel;

  public ShareChallengeAction(ChallengeResultsPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick() {
    ChallengeScreen challengeScreen = panel.host.getChallengeScreen();
    challengeScreen.sounds.play(GameAssets.SoundEffect.CLICK);
    AdManagerImpl ads = challengeScreen.ads;
    ads.toggleBanner(false);
    ShareHelper tracker = challengeScreen.game.adTracker;
    ChallengeLevel challenge = challengeScreen.challenge;
    StringBuilder builder = new StringBuilder();
    builder.append("Just completed Challenge ");
    builder.append(challenge.id.getNumber());
    builder.append(" ");
    builder.append(challenge.getCategory().getTitle());
    builder.append(" on One More Brick!");
    // For example, challenge 5 gives "Just completed Challenge 5 " followed by the category title
    // and " on One More Brick!".
    tracker.share(builder.toString());
    ads.toggleBanner(true);
  }
}
