package app.editor;

import com.fennorio.onemorebrick.model.BallSkill;

import java.util.EnumSet;
import java.util.Set;

public final class SkillTwoSelector extends ChallengeEditorScreen.OptionSelector {

    public final ChallengeEditorScreen screen;
    public final Set<BallSkill> enabledSkills;
    public final Set<BallSkill> allSkills;
    public final Set<BallSkill> otherSkills;

    public SkillTwoSelector(ChallengeEditorScreen screen, EnumSet<BallSkill> enabledSkills, EnumSet<BallSkill> allSkills, EnumSet<BallSkill> otherSkills) {
        screen.super();
        this.screen = screen;
        this.enabledSkills = enabledSkills;
        this.allSkills = allSkills;
        this.otherSkills = otherSkills;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        BallSkill skill = (BallSkill) option;
        // enabledSkills becomes every skill except skill3 and the new skill2. otherSkills becomes
        // every skill except skill1 and the new skill2.
        enabledSkills.clear();
        enabledSkills.addAll(allSkills);
        if (screen.ballSettings.skill3 != BallSkill.NONE) {
            enabledSkills.remove(screen.ballSettings.skill3);
        }

        otherSkills.clear();
        otherSkills.addAll(allSkills);
        if (screen.ballSettings.skill1 != BallSkill.NONE) {
            otherSkills.remove(screen.ballSettings.skill1);
        }

        // NONE is never removed, so it stays selectable. Any other choice is taken out of both
        // sets.
        if (skill != BallSkill.NONE) {
            enabledSkills.remove(skill);
            otherSkills.remove(skill);
        }

        screen.ballSettings.skill2 = skill;
    }
}
