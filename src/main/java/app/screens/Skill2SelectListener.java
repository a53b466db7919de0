/*
 * Reacts to a pick in the second skill slot of the ball builder. It relabels that slot and
 * recomputes the first and third slots' choices from the base set and the other stored skills. It
 * then records the pick in the screen's BallStats and has the screen update its cost label. The
 * second slot's own choice set is never touched here.
 */
package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the second ball skill and refills the other choice sets in place, so holders of those sets
 * see the change.
 */
public final class Skill2SelectListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen screen;
    public final Set firstSkills;
    public final Set baseSkills;
    public final Set thirdSkills;

    public Skill2SelectListener(BallBuilderScreen screen, EnumSet first, EnumSet base, EnumSet third) {
        this.screen = screen;
        this.firstSkills = first;
        this.baseSkills = base;
        this.thirdSkills = third;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        // A value that is not a BallSkill throws ClassCastException here.
        final BallSkill skill = (BallSkill) anEnum;

        screen.skill2Label.setText(skill.getTitle());

        // firstSkills becomes base minus skill3, and thirdSkills base minus skill1;
        // both then lose the pick unless it is NONE. With base {A, B, C}, first A, third C and
        // pick B: first {A}, third {C}.
        firstSkills.clear();
        firstSkills.addAll(baseSkills);

        final BallStats stats = screen.ballStats;
        if (stats.skill3 != BallSkill.NONE) {
            firstSkills.remove(stats.skill3);
        }

        thirdSkills.clear();
        thirdSkills.addAll(baseSkills);
        if (stats.skill1 != BallSkill.NONE) {
            thirdSkills.remove(stats.skill1);
        }

        if (skill != BallSkill.NONE) {
            firstSkills.remove(skill);
            thirdSkills.remove(skill);
        }

        // Stored after the sets are refilled; refresh then redraws the panel.
        stats.skill2 = skill;

        // Last, so the cost is computed with skill2 already stored.
        screen.updateCostLabel();
    }
}
