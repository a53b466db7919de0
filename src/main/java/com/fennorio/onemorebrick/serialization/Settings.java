/*
 * Player profile and preferences kept across sessions and serialized with Gson. It covers unlocked
 * balls, sound, ad removal, star and checkpoint balances, play statistics, store prices,
 * achievements, challenge progress, and bookkeeping for the cross-promo and rate-app prompts. The
 * constructor seeds the defaults: the default ball type is unlocked, controls are touch, and the
 * per-category challenge maps are filled. Fields are written under short keys, and the longer
 * alternate names are accepted on reading. When a Gson instance is built with a version, the
 * @Since and @Until tags include or skip fields by that version. Collection getters return the
 * live objects, so callers change state by mutating them.
 */
package com.fennorio.onemorebrick.serialization;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.model.AntiCheatInt;
import com.fennorio.onemorebrick.model.AppstoreAchievementDefinition;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.ConversionEvent;
import com.fennorio.onemorebrick.model.CrossPromo;
import com.fennorio.onemorebrick.model.IAP;
import com.fennorio.onemorebrick.model.NotificationStats;
import com.fennorio.onemorebrick.model.StarPack;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Settings {
    /**
     * Marker for "not yet recorded". setFirstVersionRun replaces firstVersionRun only while it
     * still equals this value.
     */
    private static final String NO_VERSION = "no_version";
    @SerializedName(value = "ubt", alternate = "unlockedBallTypes")
    private final Set<BallType> unlockedBallTypes = EnumSet.noneOf(BallType.class);
    @SerializedName(value = "snd", alternate = "sound")
    private boolean sound = true;
    @SerializedName(value = "ar", alternate = "adsRemoved")
    private boolean adsRemoved;
    /**
     * Stars and checkpoint live in AntiCheatInt. They are read through checkedValue(0) and changed
     * only by adding to that value, and there are no plain setters.
     */
    @SerializedName(value = "st", alternate = "stars")
    private AntiCheatInt stars = new AntiCheatInt();
    @SerializedName(value = "chk", alternate = "checkpoint")
    private AntiCheatInt checkpoint = new AntiCheatInt();
    @SerializedName(value = "bsc", alternate = "bestScore")
    private int bestScore;
    @SerializedName(value = "gpl", alternate = "gamesPlayed")
    private int gamesPlayed;
    @SerializedName(value = "brd", alternate = "bricksDestroyed")
    private int bricksDestroyed;
    @SerializedName(value = "tpl", alternate = "timePlayed")
    private long timePlayed;
    @SerializedName(value = "ups", alternate = "startups")
    private int startups;
    @SerializedName(value = "ver", alternate = "firstVersionRun")
    private String firstVersionRun = NO_VERSION;
    @SerializedName(value = "bty", alternate = "ballType")
    private BallType ballType;
    @SerializedName(value = "cbs", alternate = "customBallSpecs")
    private BallSpecs customBallSpecs;
    @SerializedName(value = "td", alternate = "tutorialDisplayed")
    private boolean tutorialDisplayed;
    @SerializedName(value = "spp", alternate = "starPackPrices")
    @Until(14.0) @Deprecated
    private final Map<StarPack, String> starPackPrices = new HashMap<>();
    @SerializedName("iap")
    private final Map<IAP, String> iapPrices = new HashMap<>();
    @SerializedName(value = "achc", alternate = "achievementsComplete")
    private final Set<AppstoreAchievementDefinition> achievementsComplete = EnumSet.noneOf(AppstoreAchievementDefinition.class);
    @SerializedName("cnt")
    private Controls controls;
    @SerializedName(value = "inv", alternate = "invertControls")
    @Until(14.0) @Deprecated
    private boolean invertControls;
    @SerializedName(value = "ccm", alternate = "completedChallengesMap")
    @Since(2.0)
    private final Map<ChallengeCategory, Set<Integer>> completedChallengesMap = new HashMap<>();
    @SerializedName(value = "lucm", alternate = "lastUnlockedChallengeMap")
    @Since(2.0)
    private final Map<ChallengeCategory, Integer> lastUnlockedChallengeMap = new HashMap<>();
    @SerializedName(value = "htc", alternate = "hasTriedChallenges")
    @Until(14.0) @Deprecated
    private boolean hasTriedChallenges = false;
    @SerializedName(value = "cht", alternate = "challengesTries")
    @Since(3.0)
    private final Map<ChallengeCategory, Map<Integer, Integer>> challengesTries = new HashMap<>();
    @SerializedName("cev")
    @Since(16.0)
    private final Set<ConversionEvent> conversionEvents = EnumSet.noneOf(ConversionEvent.class);
    @SerializedName("nbvn")
    private int newBallsVersionNumber = 1;

    @SerializedName(value = "ncvn", alternate = "newChallengesVersionNumber")
    private int newChallengesVersionNumber = 8;

    @SerializedName(value = "ltpc", alternate = "lastTimePlayedChallenges")
    private long lastTimePlayedChallenges = 0;

    @SerializedName(value = "ombc", alternate = "oneMoreBubbleClicked")
    @Until(14.0) @Deprecated
    private boolean oneMoreBubbleClicked;

    @SerializedName(value = "rac", alternate = "rateAppClicked")
    private boolean rateAppClicked;

    @SerializedName("rat")
    private int rateAppDisplayedTimes;

    @SerializedName(value = "ombld", alternate = "oneMoreBubbleLastDisplayed")
    private long crossPromoLastDisplayed;

    @SerializedName(value = "rald", alternate = "rateAppLastDisplayed")
    private long rateAppLastDisplayed;

    @SerializedName("lce")
    @Since(15.0) @Until(15.0) @Deprecated
    private boolean loggedPlayedEndlessGamesConversionEvent;

    @SerializedName("cps")
    @Since(10.0)
    private final Map<CrossPromo, NotificationStats> crossPromoStats = new HashMap<>();

    /**
     * Gson uses this no-arg constructor when it creates an instance, so these defaults stay for
     * any key missing from the JSON, and keys that are present overwrite them.
     */
    public Settings() {
        super();
        ballType = BallType.DEFAULT;
        controls = Controls.TOUCH;
        hasTriedChallenges = false;
        newBallsVersionNumber = 1;
        newChallengesVersionNumber = 8;
        lastTimePlayedChallenges = 0;

        unlockedBallTypes.add(ballType);

        // Every category gets an empty completed set and an empty tries map. Only INTRO starts
        // with challenge 1 as its last unlocked; every other category starts at 0.
        for (ChallengeCategory category : ChallengeCategory.values()) {
            completedChallengesMap.put(category, new HashSet<>());
            if (category == ChallengeCategory.INTRO)
                lastUnlockedChallengeMap.put(category, 1);
            else
                lastUnlockedChallengeMap.put(category, 0);
            challengesTries.put(category, new HashMap<>());
        }

        // One NotificationStats is created for each CrossPromo value, so crossPromoStats has an
        // entry for every constant.
        for (CrossPromo p : CrossPromo.values())
            crossPromoStats.put(p, new NotificationStats());
    }

    public boolean isAdsRemoved() {
        return adsRemoved;
    }

    public void setAdsRemoved(boolean adsRemoved) {
        this.adsRemoved = adsRemoved;
    }

    public void setBallType(BallType ballType) {
        this.ballType = ballType;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getBricksDestroyed() {
        return bricksDestroyed;
    }

    public void setBricksDestroyed(int bricksDestroyed) {
        this.bricksDestroyed = bricksDestroyed;
    }

    public int getCheckpoint() {
        return this.checkpoint.checkedValue(0);
    }

    public void addCheckpoints(int checkpoint) {
        // Reads the current value, adds the delta and stores the sum, so a negative argument
        // subtracts, e.g. 3 plus 2 stores 5. int overflow wraps.
        this.checkpoint.setTotal(this.checkpoint.checkedValue(0) + checkpoint);
    }

    public Controls getControls() {
        return controls;
    }

    public void setControls(Controls controls) {
        this.controls = controls;
    }

    @Deprecated
    public boolean isInvertControls() {
        return invertControls;
    }

    public Set<Integer> getCompletedChallenges(ChallengeCategory category) {
        // Creates the set on demand for a category with no entry, e.g. one missing from loaded
        // JSON. The returned set is the live one, so adding a number records a completion.
        if (!completedChallengesMap.containsKey(category))
            completedChallengesMap.put(category, new HashSet<>());
        return completedChallengesMap.get(category);
    }

    public Map<ChallengeCategory, Integer> getLastUnlockedChallengeMap() {
        return lastUnlockedChallengeMap;
    }

    public Map<Integer, Integer> getChallengesTries(ChallengeCategory category) {
        // Same creation on demand as getCompletedChallenges. The returned map is live and is keyed
        // by challenge number.
        if (!challengesTries.containsKey(category))
            challengesTries.put(category, new HashMap<>());
        return challengesTries.get(category);
    }

    public Set<ConversionEvent> getConversionEvents() {
        return conversionEvents;
    }

    public Integer getLastUnlockedChallenge(ChallengeCategory category) {
        // Returns null for a category with no entry, and unboxing that null to int throws
        // NullPointerException.
        return lastUnlockedChallengeMap.get(category);
    }

    public void setLastUnlockedChallenge(ChallengeId challenge) {
        // Overwrites the category's entry even when the new number is lower than the stored one.
        lastUnlockedChallengeMap.put(challenge.getCategory(), challenge.getNumber());
    }

    public int getNewBallsVersionNumber() {
        return newBallsVersionNumber;
    }

    public void setNewBallsVersionNumber(int newBallsVersionNumber) {
        this.newBallsVersionNumber = newBallsVersionNumber;
    }

    public int getNewChallengesVersionNumber() {
        return newChallengesVersionNumber;
    }

    public void resetNewChallengesVersionNumber() {
        this.newChallengesVersionNumber = 8;
    }

    @Deprecated
    public boolean isOneMoreBubbleClicked() {
        return oneMoreBubbleClicked;
    }

    public boolean isRateAppClicked() {
        return rateAppClicked;
    }

    public void markRateAppClicked() {
        // One-way: nothing in this class sets rateAppClicked back to false.
        this.rateAppClicked = true;
    }

    public int getRateAppDisplayedTimes() {
        return rateAppDisplayedTimes;
    }

    public void setRateAppDisplayedTimes(int rateAppDisplayedTimes) {
        this.rateAppDisplayedTimes = rateAppDisplayedTimes;
    }

    public long getCrossPromoLastDisplayed() {
        return crossPromoLastDisplayed;
    }

    public void setCrossPromoLastDisplayed(long crossPromoLastDisplayed) {
        this.crossPromoLastDisplayed = crossPromoLastDisplayed;
    }

    public long getRateAppLastDisplayed() {
        return rateAppLastDisplayed;
    }

    public void setRateAppLastDisplayed(long rateAppLastDisplayed) {
        this.rateAppLastDisplayed = rateAppLastDisplayed;
    }

    public boolean isLoggedPlayedEndlessGamesConversionEvent() {
        return loggedPlayedEndlessGamesConversionEvent;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    /**
     * Read through checkedValue(0) like the checkpoint; it changes only through addStars.
     */
    public int getStars() {
        return this.stars.checkedValue(0);
    }

    public void addStars(int stars) {
        // Same read, add and store steps as addCheckpoints, so spending passes a negative amount,
        // e.g. 10 plus -4 stores 6.
        this.stars.setTotal(this.stars.checkedValue(0) + stars);
    }

    public int getStartups() {
        return startups;
    }

    public void setStartups(int startups) {
        this.startups = startups;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public Set<BallType> getUnlockedBallTypes() {
        // Live set: adding a BallType here unlocks it in the saved profile.
        return unlockedBallTypes;
    }

    public Set<AppstoreAchievementDefinition> getAchievementsComplete() {
        return achievementsComplete;
    }

    public Map<CrossPromo, NotificationStats> getCrossPromoStats() {
        // Live map: callers change the NotificationStats in place rather than putting new ones.
        return crossPromoStats;
    }

    public BallType getBallType() {
        return ballType;
    }

    public BallSpecs getCustomBallSpecs() {
        return customBallSpecs;
    }

    public void setCustomBallSpecs(BallSpecs customBallSpecs) {
        this.customBallSpecs = customBallSpecs;
    }

    public boolean isTutorialDisplayed() {
        return tutorialDisplayed;
    }

    public void markTutorialDisplayed() {
        this.tutorialDisplayed = true;
    }

    // only the first version that was run is kept
    public void setFirstVersionRun(String firstVersionRun) {
        // After the first real value is stored, this check fails, so a later call with a different
        // version leaves the first one unchanged.
        if (this.firstVersionRun.equals(NO_VERSION))
            this.firstVersionRun = firstVersionRun;
    }

    @Deprecated
    public Map<StarPack, String> getStarPackPrices() {
        return starPackPrices;
    }

    public Map<IAP, String> getIapPrices() {
        return iapPrices;
    }

    public long getLastTimePlayedChallenges() {
        return lastTimePlayedChallenges;
    }

    public void setLastTimePlayedChallenges(long timestamp) {
        this.lastTimePlayedChallenges = timestamp;
    }

    /** Whether a challenge has been played to its end (hasTriedChallenges). */
    public boolean hasPlayedChallenge() {
        // Reads the field tagged @Until(14.0), so with a Gson version of 14.0 or higher its value
        // is not carried across a save and load.
        return hasTriedChallenges;
    }

    /**
     * Sets the flag one way; nothing in this class clears it.
     */
    public void setPlayedChallenge() {
        hasTriedChallenges = true;
    }
}
