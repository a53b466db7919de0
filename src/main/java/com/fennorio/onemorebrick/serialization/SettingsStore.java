/*
 * Loads, migrates and saves the game's Settings as Gson JSON, encoded with TextCodec, under the
 * "preferences" key of an Android-backed preferences file, next to an int "serialization.version".
 * On construction, an empty file gets default Settings saved at once. Otherwise migrate either
 * decodes version 17 directly or rebuilds Settings with a Gson set to the stored version, applies
 * each later upgrade step in order, and saves. None of the other methods here call save, so their
 * changes reach storage only when save next runs.
 */
package com.fennorio.onemorebrick.serialization;

import android.content.SharedPreferences;

import androidx.lifecycle.Gdx;

import codec.TextCodec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennorio.onemorebrick.box2d.Box2DGameObject;
import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.ConversionEvent;
import com.fennorio.onemorebrick.model.CrossPromo;

import platform.AndroidPreferences;

import a1.Preferences;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Set;

public final class SettingsStore {

    /**
     * Set by the constructor or migrate; every getter below reads it, so it must be set before
     * they are called.
     */
    public Settings settings;
    public final Preferences preferences;
    public final Gson gson;

    public long playStartMillis = 0L;
    public long sessionPlayMillis = 0L;

    public SettingsStore() {
        // Current-format Gson: version 17 skips fields whose @Since is above 17, static and
        // transient fields are left out, and maps with complex keys are written as arrays of
        // key-value pairs. The 17 must match the version that save writes and that migrate checks.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Box2DGameObject.class, new InterfaceAdapter());
        builder.setVersion(17.0);
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
        builder.enableComplexMapKeySerialization();

        gson = builder.create();

        preferences = Gdx.app.getPreferences("com.fennorio.onemorebrick");
        // The cast requires the Gdx preferences object to be an AndroidPreferences, so that its
        // SharedPreferences can be read directly.
        SharedPreferences preferences = ((AndroidPreferences) this.preferences).sharedPreferences;

        // An empty file means a first run: default Settings are saved at once, so the version key
        // exists on the next start.
        if (preferences.getAll().isEmpty()) {
            settings = new Settings();
            save();
        } else {
            // -1 marks data stored without a version key, which migrate reads with a 1.0 Gson.
            int serializationVersion = preferences.getInt("serialization.version", -1);
            String data = preferences.getString("preferences", "");
            migrate(serializationVersion, data);
        }
    }


    /**
     * Writes the encoded JSON and version 17, then commits; synchronized, so two calls to save
     * cannot interleave their puts and commits.
     */
    public final synchronized void save() {
        String json = serialize(settings, true);
        ((AndroidPreferences) this.preferences).putString("preferences", json);
        AndroidPreferences androidPreferences = (AndroidPreferences) this.preferences;
        androidPreferences.openEditor();
        androidPreferences.editor.putInt("serialization.version", 17);
        ((AndroidPreferences) this.preferences).commit();
    }

    public final boolean isSoundOn() {
        return settings.isSound();

    }

    public final Controls getControls() {
        return settings.getControls();
    }

    public final Set<Integer> getCompletedChallenges(ChallengeCategory category) {
        return settings.getCompletedChallenges(category);
    }

    /**
     * Example: EASY 5 is completed when getCompletedChallenges(EASY) contains 5.
     */
    public final boolean isChallengeCompleted(ChallengeId challengeId) {
        return getCompletedChallenges(challengeId.getCategory()).contains(challengeId.getNumber());
    }

    /**
     * Raises the category's last unlocked number only upwards. Example: with 7 unlocked, challenge
     * 9 sets 9 and returns true, while challenge 5 returns false and changes nothing.
     */
    public final boolean unlockNextChallenge(ChallengeId challengeId) {
        int challengeNumber = challengeId.getNumber();
        if (settings.getLastUnlockedChallenge(challengeId.getCategory()) < challengeNumber) {
            settings.setLastUnlockedChallenge(challengeId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlocks challenge n only when n - 1 is completed; for example, EPIC 9 opens once EPIC 8 is
     * done. migrate uses this in its upgrade steps.
     */
    public final void unlockIfPreviousDone(ChallengeCategory category, int challenge) {
        if (isChallengeCompleted(new ChallengeId(category, challenge - 1))) {
            unlockNextChallenge(new ChallengeId(category, challenge));
        }
    }

    public final long getTotalTime() {
        return settings.getTimePlayed();
    }

    /**
     * Example: with 40 stars stored, setLevelPoints(55) adds 15 and setLevelPoints(30) adds -10;
     * both end at the total passed in.
     */
    public final void setLevelPoints(int points) {
        // Sets the total: every caller passes the new total, and Settings only adds.
        settings.addStars(points - settings.getStars());

    }

    public final int getLevelPoints() {
        return settings.getStars();
    }

    public final boolean isSoundEnabled() {
        return settings.isAdsRemoved();
    }


    /**
     * Version 17 is decoded with the current Gson and used as is, with no save. Any other version
     * is read with a Gson built for that version, and then every step whose threshold is above it
     * runs in ascending order. Example: version 9 runs the steps for 10, 11, 12, 13, 14 and 16,
     * then saves as 17; unversioned data (-1) runs every step.
     */
    public final void migrate(int version, String data) {
        if (version == 17) {
            settings = deserialize(Settings.class, data, true);
        } else {
            Settings oldSettings;
            Gson oldGson;
            if (version == -1) {// stored without a serialization version
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(Box2DGameObject.class, new InterfaceAdapter());
                // Only fields whose @Since is at most 1.0 are read from unversioned data.
                builder.setVersion(1.0D);
                builder.enableComplexMapKeySerialization();
                oldGson = builder.create();
            } else {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(Box2DGameObject.class, new InterfaceAdapter());
                // The int widens to double, so stored version 12 reads only fields with @Since up
                // to 12.0.
                builder.setVersion(version);
                builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
                builder.enableComplexMapKeySerialization();
                oldGson = builder.create();
            }


            try {
                char[] chars = data.toCharArray();
                byte[] decoded = TextCodec.decode(chars.length, TextCodec.defaultMap.decodingMap, chars);
                oldSettings = oldGson.fromJson(new String(decoded), Settings.class);
            } catch (Exception e) {
                // A decoding or parsing failure is logged and rethrown as IllegalStateException
                // before settings is assigned, and nothing is saved.
                Gdx.app.error("OneMoreBrick:", "Deserialization issue for v1 file for class " + Settings.class.getName() + " : " + e);
                throw new IllegalStateException(e);
            }

            settings = oldSettings;

            if (version < 4) {
                BallSpecs specs = settings.getCustomBallSpecs();
                // A custom ball stored without a third skill gets BallSkill.NONE.
                if (specs != null && specs.getSkill3() == null) {
                    specs.setSkill3(BallSkill.NONE);
                }
            }

            if (version < 5) {
                unlockIfPreviousDone(ChallengeCategory.EASY, 21);
                unlockIfPreviousDone(ChallengeCategory.MEDIUM, 21);
                unlockIfPreviousDone(ChallengeCategory.HARD, 21);
                unlockIfPreviousDone(ChallengeCategory.VERY_HARD, 21);
            }

            if (version < 6) {
                unlockIfPreviousDone(ChallengeCategory.BONUS, 21);
            }

            if (version < 7) {
                BallSpecs specs = settings.getCustomBallSpecs();
                unlockIfPreviousDone(ChallengeCategory.EPIC, 5);
                if (specs != null && specs.getRadiusUpgrade().getUpgradeLevel() > 3) {
                    // The negative addStars takes away twice the radius upgrade's extra price; for
                    // example, an extra price of 25 at level 4 or more removes 50 stars.
                    settings.addStars(-specs.getRadiusUpgrade().getExtraPrice() * 2);
                }
            }

            if (version < 8) {
                // reset version
                settings.setNewBallsVersionNumber(0);
            }

            if (version < 9) {
                // Maps the old boolean invert flag onto the Controls enum.
                if (settings.isInvertControls()) {
                    settings.setControls(Controls.INVERTED_SLINGSHOT);
                } else {
                    settings.setControls(Controls.SLINGSHOT);
                }
            }

            if (version < 10) {
                // mark one more bubble as clicked if previously pressed
                if (settings.isOneMoreBubbleClicked()) {
                    settings.getCrossPromoStats().get(CrossPromo.ONE_MORE_BUBBLE).markClicked();
                }
            }

            if (version < 11) {
                // unlock intro
                Map<ChallengeCategory, Integer> unlocked = settings.getLastUnlockedChallengeMap();
                unlocked.put(ChallengeCategory.INTRO, 1);

                // Gives every category missing from the map a 0, after INTRO is set to 1, so
                // lookups find an entry for each category.
                for (ChallengeCategory cat : ChallengeCategory.values()) {
                    if (!unlocked.containsKey(cat)) {
                        unlocked.put(cat, 0);
                    }
                }

                unlockIfPreviousDone(ChallengeCategory.EPIC, 9);
            }

            if (version < 12) {
                if (!settings.getStarPackPrices().isEmpty()) {
                    settings.getStarPackPrices().clear();
                }
            }

            if (version < 13) {
                unlockIfPreviousDone(ChallengeCategory.EPIC, 13);
            }

            if (version < 14) {
                // switch to touch controls unless the tutorial was displayed
                Controls controls = settings.getControls();
                if (controls != Controls.TOUCH && !settings.isTutorialDisplayed()) {
                    settings.setControls(Controls.TOUCH);
                }
            }

            // There is no step at 15, so version-15 data runs only this step before saving.
            if (version < 16) {
                // played 4 time conversion event
                if (settings.isLoggedPlayedEndlessGamesConversionEvent()) {
                    settings.getConversionEvents().add(ConversionEvent.PLAYED_4_TIMES);
                }
            }
            // Rewrites the data in the current format as version 17, so the next start takes the
            // direct branch.
            save();
        }
    }

    public final boolean hasUndoState() {
        return !((AndroidPreferences) preferences).sharedPreferences.getString("undo.game.state", "").equals("");
    }

    /**
     * Converts to JSON with the current Gson and, when encrypt is true, encodes the UTF-8 bytes
     * with TextCodec. Gson failures are logged and rethrown as RuntimeException.
     */
    public final <T> String serialize(T serializable, boolean encrypt) {
        String serialized = null;
        try {
            serialized = gson.toJson(serializable);
            if (encrypt) {
                String encoded = "";
                try {
                    encoded = new String(TextCodec.encode(serialized.getBytes("UTF-8"), TextCodec.defaultMap.encodingMap));
                } catch (UnsupportedEncodingException e) {
                }
                serialized = encoded;
            }

        } catch (Exception e) {
            Gdx.app.error("OneMoreBrick:", "Serialization issue for serializable class : " + serializable.getClass().getName() + " : " + e);
            throw new RuntimeException(e);
        }
        return serialized;
    }

    /**
     * Reverses serialize: decodes with TextCodec when decrypt is true, then parses with the
     * current Gson, turning any failure into IllegalStateException. The input must match the
     * version-17 Gson, which migrate ensures by calling this only for version 17.
     */
    public final <T> T deserialize(Class<T> clazz, String serialized, boolean decrypt) {
        T result;
        try {
            if (decrypt) {
                char[] chars = serialized.toCharArray();
                serialized = new String(TextCodec.decode(chars.length, TextCodec.defaultMap.decodingMap, chars));
            }
            result = gson.fromJson(serialized, clazz);
        } catch (Exception e) {
            Gdx.app.error("OneMoreBrick:", "Deserialization issue for class " + clazz.getName() + " : " + e);
            throw new IllegalStateException(e);
        }
        return result;
    }

}
