/*
 * Pairs a category with a number inside it to name one challenge, and both are fixed at
 * construction. equals and hashCode are not overridden, so two ids with the same values compare as
 * different objects.
 */
package com.fennorio.onemorebrick.challenge.model;

public class ChallengeId {
    private final ChallengeCategory challengeCategory;
    private final int challengeNumber;

    public ChallengeId(ChallengeCategory challengeCategory, int challengeNumber) {
        this.challengeCategory = challengeCategory;
        this.challengeNumber = challengeNumber;
    }

    public final ChallengeCategory getCategory() {
        return challengeCategory;
    }

    public final int getNumber() {
        return challengeNumber;
    }
}
