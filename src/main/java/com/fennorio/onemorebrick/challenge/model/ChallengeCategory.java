/*
 * Lists the challenge categories, each with a display title, a folder name and a colour, and
 * defines the order in which play moves from one category to the next. Gson writes each constant
 * under a two-letter key and also accepts the lowercase folder name as an alternate, except INTRO,
 * which is read only as "IN".
 */
package com.fennorio.onemorebrick.challenge.model;

import palette.GameColors;

import graphics.Color;

import com.google.gson.annotations.SerializedName;

public enum ChallengeCategory {
    @SerializedName(alternate = {"test", }, value = "TS")
    TEST("test", "test", GameColors.FALLBACK),

    @SerializedName("IN")
    INTRO("Intro", "intro", new Color(632784895)),
    @SerializedName(alternate = {"easy", }, value = "EA")
    EASY("Easy", "easy", new Color(630924799)),
    @SerializedName(alternate = {"medium", }, value = "MD")
    MEDIUM("Medium", "medium", new Color(644534783)),
    @SerializedName(alternate = {"hard", }, value = "HR")
    HARD("Hard", "hard", new Color(-780465153)),
    @SerializedName(alternate = {"veryhard", }, value = "VH")
    VERY_HARD("Very Hard", "veryhard", new Color(-1355993601)),
    @SerializedName(alternate = {"bonus", }, value = "BN")
    BONUS("Bonus", "bonus", new Color(-1557821185)),
    @SerializedName(alternate = {"epic", }, value = "EP")
    EPIC("Epic", "epic", new Color(1831183359)),
    @SerializedName(alternate = {"boom", }, value = "BO")
    BOOM("Boom!", "boom", new Color(-732619009)),

    @SerializedName(alternate = {"secret", }, value = "SE")
    SECRET("Secret", "secret", GameColors.FALLBACK);

    private final String title;
    private final String folder;
    private final Color color;

    ChallengeCategory(String title, String folder, Color color) {
        this.title = title;
        this.folder = folder;
        this.color = color;
    }

    public final Color getColor() {
        return color;
    }

    public final String getFolder() {
        return folder;
    }

    /**
     * The play order differs from declaration order: INTRO, EASY, MEDIUM, BONUS, HARD, BOOM,
     * VERY_HARD, EPIC, then null. TEST, SECRET and EPIC all return null, so callers must handle
     * the end of the chain. For example, MEDIUM.getNextCategory() gives BONUS, not HARD.
     */
    public final ChallengeCategory getNextCategory() {
        ChallengeCategory nextChallengeCategory;
        switch (this) {
            case TEST:
                nextChallengeCategory = null;
                break;

            case INTRO:
                nextChallengeCategory = EASY;
                break;

            case EASY:
                nextChallengeCategory = MEDIUM;
                break;

            case MEDIUM:
                nextChallengeCategory = BONUS;
                break;

            case BONUS:
                nextChallengeCategory = HARD;
                break;

            case HARD:
                nextChallengeCategory = BOOM;
                break;

            case BOOM:
                nextChallengeCategory = VERY_HARD;
                break;

            case VERY_HARD:
                nextChallengeCategory = EPIC;
                break;

            case EPIC:
                nextChallengeCategory = null;
                break;

            case SECRET:
                nextChallengeCategory = null;
                break;

            // Reached only if a constant is added without a case above, which turns that gap into
            // an exception instead of a silent null.
            default:
                throw new IllegalStateException("Unhandled Challenge category");
        }
        return nextChallengeCategory;
    }

    public final String getTitle() {
        return title;
    }
}
