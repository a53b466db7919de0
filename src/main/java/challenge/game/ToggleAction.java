package challenge.game;

import app.quaviza.ToggleButton;

public final class ToggleAction implements ToggleButton.Callback {
  public final ChallengeScreen owner;

  public ToggleAction(ChallengeScreen owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick() {
    ChallengeScreen screen = owner;
    // Flips slowMotion and mirrors the new value on fastForwardButton, so the button tracks the
    // flag.
    screen.slowMotion = !screen.slowMotion;
    boolean enabled = screen.slowMotion;
    screen.fastForwardButton.setChecked(enabled);
  }
}
