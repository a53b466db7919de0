/*
 * Click handler for the challenge screen's fast-forward toggle; it keeps no state of its own and
 * writes straight to the owner's flag and button.
 */
package challenge.game;

import app.quaviza.ToggleButton;

public final class FastForwardAction implements ToggleButton.Callback {
  public final ChallengeScreen owner;

  public FastForwardAction(ChallengeScreen owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick() {
    // Flips fastForward and mirrors the new value on fastForwardButton, so the button tracks the
    // flag.
    owner.fastForward = !owner.fastForward;
    owner.fastForwardButton.setChecked(owner.fastForward);
  }
}
