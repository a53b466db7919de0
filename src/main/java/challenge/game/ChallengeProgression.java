/*
 * Holds the fixed size of each challenge category and works out which challenge follows a given
 * one. It also totals completed challenges from the settings store and loads a challenge's level
 * from a JSON file under the challenges folder. The static helpers use no state, while the
 * instance methods go through the store, which also deserializes the level files.
 */
package challenge.game;

import androidx.lifecycle.Gdx;

import analytics.Analytics;
import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.serialization.SettingsStore;
import files.GameFile;
import filesystem.FileSystem;

import java.io.File;

public final class ChallengeProgression {
  public final SettingsStore store;
  public final Analytics analytics;

  public ChallengeProgression(SettingsStore store, Analytics analytics) {
    this.store = store;
    this.analytics = analytics;
  }

  /**
   * Moves to the next number in the same category, or to number 1 of the following category once
   * the last number is reached, and returns null past the final category. For example, EASY 5
   * becomes EASY 6, and EASY 24 becomes number 1 of EASY's next category.
   */
  public static ChallengeId nextChallengeId(ChallengeId id) {
    ChallengeCategory category = id.getCategory();
    int number = id.getNumber();
    int next = 1;
    if (challengeCount(category) > id.getNumber()) {
      next = 1 + number;
    } else {
      category = category.getNextCategory();
      if (category == null) {
        return null;
      }
    }

    return new ChallengeId(category, next);
  }

  /**
   * nextChallengeId relies on these counts to find where a category ends, and a category missing
   * from the switch throws.
   */
  public static int challengeCount(ChallengeCategory category) {
    switch(category) {
      case INTRO:
        return 12;
      case EASY:
      case MEDIUM:
      case HARD:
      case VERY_HARD:
      case BONUS:
        return 24;
      case TEST:
      case SECRET:
        return 1;
      case EPIC:
        return 16;
      case BOOM:
        return 12;
      default:
        throw new IllegalStateException("Unhandled Challenge category");
    }
  }

  /**
   * Eight categories are summed; TEST and SECRET do not count toward the total.
   */
  public final int getCompletedCount() {
    return this.store.getCompletedChallenges(ChallengeCategory.INTRO).size() + this.store.getCompletedChallenges(ChallengeCategory.EASY).size() + this.store.getCompletedChallenges(ChallengeCategory.MEDIUM).size() + this.store.getCompletedChallenges(ChallengeCategory.HARD).size() + this.store.getCompletedChallenges(ChallengeCategory.VERY_HARD).size() + this.store.getCompletedChallenges(ChallengeCategory.BONUS).size() + this.store.getCompletedChallenges(ChallengeCategory.BOOM).size() + this.store.getCompletedChallenges(ChallengeCategory.EPIC).size();
  }

  public final ChallengeLevel loadChallenge(ChallengeId id) {
    FileSystem fileSystem = Gdx.files;
    String separator = File.separator;
    // For example, challenge 3 resolves to challenges/<category folder>/3.json, joined with the
    // platform separator.
    GameFile file = fileSystem.resolve("challenges" + separator + id.getCategory().getFolder() + separator + id.getNumber() + ".json");
    if (file.exists()) {
      Challenge challenge = this.store.deserialize(Challenge.class, file.readString(), false);
      return new ChallengeLevel(challenge, id);
    }

    // A missing file gives null rather than an exception, so callers must check the result.
    return null;
  }
}
