package app.screens;

import com.fennorio.onemorebrick.model.BallSkill;
import app.game.BallStats;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sets the second ball skill and refills the other choice sets in place, so holders of those sets
 * see the change.
 */
public final class SkillSelectListener extends BallBuilderScreen.EnumSelectCallback {
    public final BallBuilderScreen ballPanel;
    public final Set primarySkills;
    public final Set baseSkills;
    public final Set secondarySkills;

    public SkillSelectListener(BallBuilderScreen panel, EnumSet primary, EnumSet base, EnumSet secondary) {
        this.ballPanel = panel;
        this.primarySkills = primary;
        this.baseSkills = base;
        this.secondarySkills = secondary;
    }

    @Override
    public final void onSelect(final Enum anEnum) {
        final BallSkill s = (BallSkill) anEnum;

        final BallBuilderScreen bp = ballPanel;
        bp.skill2Label.d0(s.getTitle());

        // primarySkills becomes base minus thirdSkill, and secondarySkills base minus firstSkill;
        // both then lose the pick unless it is NONE. With base {A, B, C}, first A, third C and
        // pick B: primary {A}, secondary {C}.
        primarySkills.clear();
        primarySkills.addAll(baseSkills);

        final BallStats stats = bp.ballStats;
        if (stats.skill3 != BallSkill.NONE) {
            primarySkills.remove(stats.skill3);
        }

        secondarySkills.clear();
        secondarySkills.addAll(baseSkills);
        if (stats.skill1 != BallSkill.NONE) {
            secondarySkills.remove(stats.skill1);
        }

        if (s != BallSkill.NONE) {
            primarySkills.remove(s);
            secondarySkills.remove(s);
        }

        // Stored after the sets are refilled; refresh then redraws the panel.
        stats.skill2 = s;

        bp.updateCostLabel();
    }
}
