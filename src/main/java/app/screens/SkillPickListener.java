package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the first ball skill and refills the other slots' choice sets in place (SkillSelectListener's
 * job for the first slot): the second slot gets base minus the third skill, the third base minus
 * the second, and both lose the pick unless it is NONE.
 */
public final class SkillPickListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen ballPanel;
    public final Set secondSkills;
    public final Set baseSkills;
    public final Set thirdSkills;

    public SkillPickListener(BallBuilderScreen panel, EnumSet second, EnumSet base, EnumSet third) {
        this.ballPanel = panel;
        this.secondSkills = second;
        this.baseSkills = base;
        this.thirdSkills = third;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        final BallSkill s = (BallSkill) anEnum;
        final BallBuilderScreen bp = ballPanel;
        bp.skill1Label.d0(s.getTitle());

        final BallStats stats = bp.ballStats;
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
        if (s != BallSkill.NONE) {
            secondSkills.remove(s);
            thirdSkills.remove(s);
        }

        stats.skill1 = s;
        bp.updateCostLabel();
    }
}
