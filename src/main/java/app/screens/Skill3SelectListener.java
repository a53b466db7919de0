/*
 * Handles a pick in the third skill slot: it relabels the slot, rebuilds the first and second
 * slots' choice sets in place from the base set, records the pick in BallStats and refreshes the
 * cost label. The third slot's own set is left alone.
 */
package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the third ball skill and refills the other slots' choice sets in place (Skill2SelectListener's
 * job for the third slot): the first slot gets base minus the second skill, the second base minus
 * the first, and both lose the pick unless it is NONE.
 */
public final class Skill3SelectListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen screen;
    public final Set firstSkills;
    public final Set baseSkills;
    public final Set secondSkills;

    public Skill3SelectListener(BallBuilderScreen screen, EnumSet first, EnumSet base, EnumSet second) {
        this.screen = screen;
        this.firstSkills = first;
        this.baseSkills = base;
        this.secondSkills = second;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        final BallSkill skill = (BallSkill) anEnum;
        screen.skill3Label.setText(skill.getTitle());

        final BallStats stats = screen.ballStats;
        // With base {A, B, C}, first A, second B and pick C, the first slot keeps {A} and the
        // second keeps {B}.
        firstSkills.clear();
        firstSkills.addAll(baseSkills);
        if (stats.skill2 != BallSkill.NONE) {
            firstSkills.remove(stats.skill2);
        }
        secondSkills.clear();
        secondSkills.addAll(baseSkills);
        if (stats.skill1 != BallSkill.NONE) {
            secondSkills.remove(stats.skill1);
        }
        if (skill != BallSkill.NONE) {
            firstSkills.remove(skill);
            secondSkills.remove(skill);
        }

        // Stored only after both sets are rebuilt, which read skill1 and skill2 and never the old
        // skill3; the cost label then sees the new pick.
        stats.skill3 = skill;
        screen.updateCostLabel();
    }
}
