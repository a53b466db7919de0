/*
 * Pairs a challenge layout with its id, so screens can hand over one object. getCategory reads the
 * category through the id, so the id must not be null.
 */
package challenge.game;

import com.fennorio.onemorebrick.challenge.model.Challenge;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;

/** A challenge to play: its layout and its id (category and number). */
public final class ChallengeLevel {
    public final Challenge challenge;
    public final ChallengeId id;

    public ChallengeLevel(Challenge challenge, ChallengeId id) {
        this.challenge = challenge;
        this.id = id;
    }

    public ChallengeCategory getCategory() {
        return id.getCategory();
    }
}
