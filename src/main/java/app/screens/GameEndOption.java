package app.screens;

public enum GameEndOption {
  RESUME_GAME,
  CHECKPOINT,
  STARS,
  EXTENDED_CHALLENGE
}
