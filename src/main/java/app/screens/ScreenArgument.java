/*
 * Keys of the argument map passed to MainGame.showScreen, such as the resume flag and the
 * checkpoint.
 */
package app.screens;

public enum ScreenArgument {
  RESUME_GAME,
  CHECKPOINT,
  STARS,
  EXTENDED_CHALLENGE
}
