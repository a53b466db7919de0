/*
 * Checks that SettingsStore round-trips its settings and migrates old data, by writing the
 * preference file it reads directly: a serialization version and Base64-encoded JSON under
 * "preferences". Each test writes data, then builds a new SettingsStore, which loads and migrates
 * older versions; the migration test also checks the result is stored as version 17.
 */
package com.fennorio.onemorebrick.serialization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Gdx;

import com.fennorio.onemorebrick.challenge.model.ChallengeCategory;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;
import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.Controls;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // SettingsStore reaches preferences through Gdx.app, so it is set to a fresh activity
        // before each test; prefs opens the same file, named after the package.
        Gdx.app = Robolectric.buildActivity(f1.GameActivityBase.class).create().get();
        prefs = Gdx.app.getSharedPreferences("com.fennorio.onemorebrick", Context.MODE_PRIVATE);
    }

    private void store(int version, String json) {
        String encoded = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        // commit writes synchronously, so the next SettingsStore reads this version and JSON.
        prefs.edit().putInt("serialization.version", version).putString("preferences", encoded).commit();
    }

    @Test
    public void savedSettingsLoadBackEqual() {
        SettingsStore first = new SettingsStore();
        first.settings.addStars(150);
        first.settings.setControls(Controls.SLINGSHOT);
        first.settings.getUnlockedBallTypes().add(BallType.LASER);
        first.settings.getCompletedChallenges(ChallengeCategory.EASY).add(3);
        first.unlockNextChallenge(new ChallengeId(ChallengeCategory.EASY, 4));
        first.save();

        SettingsStore second = new SettingsStore();
        // Comparing serialized forms checks every field at once; the two reads below check the
        // values this test changed.
        assertEquals(first.serialize(first.settings, false), second.serialize(second.settings, false));
        assertEquals(150, second.getLevelPoints());
        assertEquals(4, (int) second.settings.getLastUnlockedChallenge(ChallengeCategory.EASY));
    }

    @Test
    public void olderVersionMigratesAndIsSavedAsCurrent() {
        // Version 8 JSON under the old keys; migration must turn them into INVERTED_SLINGSHOT
        // controls, unlock the first INTRO challenge and store version 17.
        store(8, "{\"inv\":true,\"td\":true,\"cnt\":\"to\"}");

        SettingsStore migrated = new SettingsStore();

        assertEquals(Controls.INVERTED_SLINGSHOT, migrated.getControls());
        assertEquals(17, prefs.getInt("serialization.version", -1));
        assertEquals(1, (int) migrated.settings.getLastUnlockedChallenge(ChallengeCategory.INTRO));
        // A second load, now at the current version, gives the same controls, so the migrated
        // settings were written back.
        assertEquals(Controls.INVERTED_SLINGSHOT, new SettingsStore().getControls());
    }

    @Test
    public void aVersion6CustomBallAboveRadiusThreeGetsTwiceItsDiscountBack() {
        SettingsStore old = new SettingsStore();
        old.settings.addStars(100);
        old.settings.setCustomBallSpecs(new BallSpecs(BallType.CUSTOM, "Big", BallType.DEFAULT, BallSkill.NONE,
                BallSkill.NONE, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 10));
        old.save();
        // Only the version number is rewritten, so the current-format JSON is read as version 6
        // and that migration runs on it.
        prefs.edit().putInt("serialization.version", 6).commit();

        // 100 stars plus 2 * 140 gives the 380 expected after the version 6 migration.
        assertEquals(100 + 2 * 140, new SettingsStore().getLevelPoints());
    }

    @Test
    public void starsWhosePartsDoNotAddUpCountAsNone() {
        // x is 500 while a and b add up to 150; such a mismatched record loads as 0 stars.
        store(17, "{\"st\":{\"x\":500,\"a\":100,\"b\":50}}");

        assertEquals(0, new SettingsStore().getLevelPoints());
    }
}
