/*
 * Handles a pick in the first skill slot of the ball builder. It relabels the slot, rebuilds the
 * other two slots' choice sets from the base set, stores the pick in the screen's BallStats and
 * has the screen redo its cost label. The sets are cleared and refilled rather than replaced, so
 * whoever holds them sees the new choices.
 */
package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the first ball skill and refills the other slots' choice sets in place (Skill2SelectListener's
 * job for the first slot): the second slot gets base minus the third skill, the third base minus
 * the second, and both lose the pick unless it is NONE.
 */
public final class Skill1SelectListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen screen;
    public final Set secondSkills;
    public final Set baseSkills;
    public final Set thirdSkills;

    public Skill1SelectListener(BallBuilderScreen screen, EnumSet second, EnumSet base, EnumSet third) {
        this.screen = screen;
        this.secondSkills = second;
        this.baseSkills = base;
        this.thirdSkills = third;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        final BallSkill skill = (BallSkill) anEnum;
        screen.skill1Label.setText(skill.getTitle());

        final BallStats stats = screen.ballStats;
        // With base {A, B, C}, second B, third C and pick A, the second slot keeps {B} and the
        // third keeps {C}; the first slot's own set is not touched.
        secondSkills.clear();
        secondSkills.addAll(baseSkills);
        if (stats.skill3 != BallSkill.NONE) {
            secondSkills.remove(stats.skill3);
        }
        thirdSkills.clear();
        thirdSkills.addAll(baseSkills);
        if (stats.skill2 != BallSkill.NONE) {
            thirdSkills.remove(stats.skill2);
        }
        if (skill != BallSkill.NONE) {
            secondSkills.remove(skill);
            thirdSkills.remove(skill);
        }

        // Stored after the sets are rebuilt, and those read only skill2 and skill3, so the
        // previous first skill plays no part.
        stats.skill1 = skill;
        screen.updateCostLabel();
    }
}
