/*
 * Builds one BallSpecs entry for every BallType constant in the constructor. It walks the
 * constants in enum order and stores the entries in an insertion-ordered map, so both lookups see
 * the same fixed order. Built-in entries come from literal values; only CUSTOM depends on the
 * SettingsStore, which supplies saved custom specs when present. findSpecsBySkill scans the map
 * for the built-in ball carrying a given first skill, and getSpecs copies every entry into a fresh
 * array.
 */
package app.game;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;

import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;
import com.fennorio.onemorebrick.serialization.SettingsStore;

public final class BallCatalog {
    /**
     * OrderedMap keeps insertion order, which is the BallType.values() order of the constructor
     * loop; a hashed map would make getSpecs and findSpecsBySkill return entries in hash order
     * instead.
     */
    public final OrderedMap<BallType, BallSpecs> specsByType;
    /**
     * Read in the constructor only, for the CUSTOM entry.
     */
    public final SettingsStore profile;

    public BallCatalog(SettingsStore profile) {
        this.profile = profile;
        specsByType = new OrderedMap<>();
        // Each constant gets exactly one entry; a constant added to BallType without a case below
        // reaches the default branch and makes construction throw.
        for (BallType type: BallType.values()) {
            BallSpecs specs;
            switch (type) {
                case DEFAULT:
                    // Every built-in entry follows the same pattern: the type twice, a name
                    // string, one skill, a radius and a speed upgrade, and a trailing integer that
                    // runs from 0 here to 1000 for LASER and SKULL.
                    specs = new BallSpecs(type, "Simple Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0);
                    break;
                case CROSS:
                    specs = new BallSpecs(type, "Cross Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 10);
                    break;
                case BIG:
                    // Only BIG, TONGUE, DEVIL and KAWAII use RadiusUpgrade.FIVE, and SMALL alone
                    // uses ONE; every other entry uses THREE or FOUR.
                    specs = new BallSpecs(type, "Glutton Ball", type,
                            BallSkill.DOUBLE_HIT, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 400);
                    break;
                case SMALL:
                    specs = new BallSpecs(type, "Nano Ball", type, BallSkill.ULTRA_SMALL, RadiusUpgrade.ONE, SpeedUpgrade.ONE, 100);
                    break;
                case LUCKY:
                    specs = new BallSpecs(type, "Lucky Ball", type, BallSkill.LUCKY, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 250);
                    break;
                case TRIANGLE:
                    specs = new BallSpecs(type, "Split Ball", type, BallSkill.TRIPLE_BALL,
                            RadiusUpgrade.THREE, SpeedUpgrade.ONE, 750);
                    break;
                case SQUARE:
                    specs = new BallSpecs(type, "Bounce Ball", type,
                            BallSkill.DOUBLE_BOUNCE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 500);
                    break;
                case DONUT:
                    specs = new BallSpecs(type, "Doughnut Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 15);
                    break;
                case POKEBALL:
                    specs = new BallSpecs(type, "Inner Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 10);
                    break;
                case SPIRAL:
                    specs = new BallSpecs(type, "Spiral Ball", type, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 30);
                    break;
                case LASER:
                    specs = new BallSpecs(type, "Laser Ball", type,
                            BallSkill.LASER_CROSS, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 1000);
                    break;
                case UNSTABLE:
                    specs = new BallSpecs(type, "Radioactive Ball", type,
                            BallSkill.UNSTABLE_SHOT, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 100);
                    break;
                case HEART:
                    specs = new BallSpecs(type, "Heart Ball", type, BallSkill.HEART_EXPLOSION, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 50);
                    break;
                case DROPLET:
                    specs = new BallSpecs(type, "Droplet Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 150);
                    break;
                case SKULL:
                    specs = new BallSpecs(type, "Skull Ball", type,
                            BallSkill.SKULL_CRASHER, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 1000);
                    break;
                case RAINBOW:
                    specs = new BallSpecs(type, "Rainbow Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 150);
                    break;
                case CHECKPOINT:
                    specs = new BallSpecs(type, "Checkpoint Ball", type,
                            BallSkill.CHECKPOINT_GETTER, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 250);
                    break;
                case TONGUE:
                    specs = new BallSpecs(type, "Tongue Ball", type, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                case NINJA:
                    specs = new BallSpecs(type, "Ninja Ball", type, BallSkill.NONE, RadiusUpgrade.FOUR, SpeedUpgrade.ONE, 50);
                    break;
                case TRAIL:
                    specs = new BallSpecs(type, "Trail Ball", type, BallSkill.NONE, RadiusUpgrade.THREE, SpeedUpgrade.ONE, 150);
                    break;
                case CUSTOM:
                    // Saved custom specs win when settings hold any; otherwise a fallback named
                    // Custom Ball is built whose third argument is DEFAULT rather than the type
                    // itself, with a trailing 0 like DEFAULT's.
                    specs = profile.settings.getCustomBallSpecs() != null
                            ? profile.settings.getCustomBallSpecs()
                            : new BallSpecs(BallType.CUSTOM, "Custom Ball", BallType.DEFAULT, BallSkill.NONE,
                            RadiusUpgrade.THREE, SpeedUpgrade.ONE, 0);
                    break;
                case ULTRA_FAST:
                    // The only entry whose speed upgrade is above SpeedUpgrade.ONE.
                    specs = new BallSpecs(type, "Flash Ball", type,
                            BallSkill.ULTRA_FAST, RadiusUpgrade.THREE, SpeedUpgrade.SIX, 200);
                    break;
                case DEVIL:
                    specs = new BallSpecs(type, "Devil Ball", type, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                case KAWAII:
                    specs = new BallSpecs(type, "Kawaii Ball", type, BallSkill.NONE, RadiusUpgrade.FIVE, SpeedUpgrade.ONE, 50);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled BallType " + type);
            }
            specsByType.put(type, specs);
        }
    }

    /**
     * Linear scan in map order that compares only getSkill1 and skips entries whose specs report
     * CUSTOM, so a saved custom ball never answers. Each skill other than NONE sits on exactly one
     * built-in entry, so its answer is unique. NONE sits on many entries, and the first in enum
     * order wins. A skill no built-in entry carries gives null.
     */
    public final BallSpecs findSpecsBySkill(BallSkill skill) {
        for (ObjectMap.Entry<BallType, BallSpecs> entry: specsByType.entries()) {
            if (entry.value.getBallType() != BallType.CUSTOM && entry.value.getSkill1() == skill)
                return entry.value;
        }
        return null;
    }

    /** Every ball's specs in catalog order (CUSTOM first), for the ball select carousel. */
    public final e2.Array<BallSpecs> getSpecs() {
        // A new array on each call, so callers may add to or reorder it without touching
        // specsByType; the BallSpecs objects themselves are shared.
        e2.Array<BallSpecs> specs = new e2.Array<>();
        for (ObjectMap.Entry<BallType, BallSpecs> entry: specsByType.entries()) specs.add(entry.value);
        return specs;
    }
}
