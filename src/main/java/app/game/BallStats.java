/*
 * Holds the editable stats of a ball. applySpecs fills them from a BallSpecs, and computeScore
 * prices them using the catalog's per-skill prices.
 */
package app.game;

import com.fennorio.onemorebrick.model.BallSkill;
import com.fennorio.onemorebrick.model.BallSpecs;
import com.fennorio.onemorebrick.model.BallType;
import com.fennorio.onemorebrick.model.RadiusUpgrade;
import com.fennorio.onemorebrick.model.SpeedUpgrade;

public final class BallStats {
    public final BallCatalog catalog;

    public BallType type;
    public String name;

    public BallSkill skill1, skill2, skill3;
    public RadiusUpgrade radiusUpgrade;
    public SpeedUpgrade speedUpgrade;

    public BallStats(BallCatalog catalog) {
        this.catalog = catalog;
    }

    /**
     * Each of the three skill slots is priced by its catalog entry, even an empty NONE slot, which
     * takes the first NONE entry's price. The sum is multiplied by 1.8 for three real skills and
     * by 1.2 for two; then the radius and speed extras and a base of 10 are added. E.g. skills
     * priced 400, 250 and 100 give 750 x 1.8 = 1350, plus 10 plus the extras. The result never
     * drops below 10.
     */
    public final int computeScore() {
        int skills = 0;
        if (skill1 != BallSkill.NONE) skills++;
        if (skill2 != BallSkill.NONE) skills++;
        if (skill3 != BallSkill.NONE) skills++;
        float multiplier;
        if (skills == 3) multiplier = 1.8f;
        else if (skills == 2) multiplier = 1.2f;
        else multiplier = 1;
        int skillScore = w1.MathUtils.round(catalog.findSpecsBySkill(skill1).getPrice())
                + w1.MathUtils.round(catalog.findSpecsBySkill(skill2).getPrice())
                + w1.MathUtils.round(catalog.findSpecsBySkill(skill3).getPrice());
        float score = radiusUpgrade.getExtraPrice() + speedUpgrade.getExtraPrice();
        score += 10;
        score += skillScore*multiplier;
        return Math.max(10, w1.MathUtils.round(score));
    }

    public final void applySpecs(BallSpecs specs) {
        this.radiusUpgrade = specs.getRadiusUpgrade();
        this.speedUpgrade = specs.getSpeedUpgrade();
        this.skill1 = specs.getSkill1();
        this.skill2 = specs.getSkill2();
        this.skill3 = specs.getSkill3();
        this.name = specs.getTitle();
        // type takes the specs' skin, not their ball type.
        this.type = specs.getSkin();
    }
}
