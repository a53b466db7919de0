package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the third ball skill and refills the other slots' choice sets in place (SkillSelectListener's
 * job for the third slot): the first slot gets base minus the second skill, the second base minus
 * the first, and both lose the pick unless it is NONE.
 */
public final class SkillSelectListener2 extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen ballPanel;
    public final Set firstSkills;
    public final Set baseSkills;
    public final Set secondSkills;

    public SkillSelectListener2(BallBuilderScreen panel, EnumSet first, EnumSet base, EnumSet second) {
        this.ballPanel = panel;
        this.firstSkills = first;
        this.baseSkills = base;
        this.secondSkills = second;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        final BallSkill s = (BallSkill) anEnum;
        final BallBuilderScreen bp = ballPanel;
        bp.skill3Label.d0(s.getTitle());

        final BallStats stats = bp.ballStats;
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
        if (s != BallSkill.NONE) {
            firstSkills.remove(s);
            secondSkills.remove(s);
        }

        stats.skill3 = s;
        bp.updateCostLabel();
    }
}
