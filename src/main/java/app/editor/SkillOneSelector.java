/*
 * Handles a pick for the first of three ball skill slots and keeps the other two slots' option
 * sets free of skills already in use. Each pick refills both sets in place from allSkills, so
 * anyone holding those same sets sees the change. It then stores the pick in the editor's ball
 * settings.
 */
package app.editor;

import com.fennorio.onemorebrick.model.BallSkill;

import java.util.EnumSet;
import java.util.Set;

public final class SkillOneSelector extends ChallengeEditorScreen.OptionSelector {

    public final ChallengeEditorScreen screen;
    public final Set<BallSkill> skill2Options;
    public final Set<BallSkill> allSkills;
    public final Set<BallSkill> skill3Options;

    public SkillOneSelector(ChallengeEditorScreen screen, EnumSet<BallSkill> skill2Options, EnumSet<BallSkill> allSkills, EnumSet<BallSkill> skill3Options) {
        screen.super();
        this.screen = screen;
        this.skill2Options = skill2Options;
        this.allSkills = allSkills;
        this.skill3Options = skill3Options;
    }

    @Override
    public final void onSelect(Enum<?> option) {
        BallSkill skill = (BallSkill) option;
        // skill2Options becomes every skill except skill3 and the new skill1. skill3Options becomes
        // every skill except skill2 and the new skill1.
        skill2Options.clear();
        // Refilling from allSkills puts the previous skill1 back into the sets. For example, with
        // skill2 X and skill3 NONE, picking Y leaves skill2Options as all but Y and skill3Options
        // as all but X and Y.
        skill2Options.addAll(allSkills);
        if (screen.ballSettings.skill3 != BallSkill.NONE) {
            skill2Options.remove(screen.ballSettings.skill3);
        }

        skill3Options.clear();
        skill3Options.addAll(allSkills);
        if (screen.ballSettings.skill2 != BallSkill.NONE) {
            skill3Options.remove(screen.ballSettings.skill2);
        }

        // NONE is never removed, so several slots can stay empty.
        if (skill != BallSkill.NONE) {
            skill2Options.remove(skill);
            skill3Options.remove(skill);
        }

        screen.ballSettings.skill1 = skill;
    }
}
