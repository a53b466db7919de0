/*
 * Describes one ball model: its type, title, skin, up to three skills, radius and speed upgrades,
 * and price. Gson uses short keys and accepts the longer names as alternates. getRadius and
 * getSpeed delegate to the upgrade objects, so both upgrades must be set.
 */
package com.fennorio.onemorebrick.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

public class BallSpecs {
    @SerializedName(alternate = {"title", }, value = "ti")
    private String title;
    @SerializedName(alternate = {"ballType", }, value = "bt")
    private BallType ballType;
    @SerializedName(alternate = {"skin", }, value = "skn")
    private BallType skin;
    @SerializedName(alternate = {"skill1", }, value = "sk1")
    private BallSkill skill1;
    @SerializedName(alternate = {"skill2", }, value = "sk2")
    private BallSkill skill2;
    /**
     * Gson skips this field when it is configured with a version below 4.0, so such data leaves
     * skill3 at the NONE set by the no-arg constructor.
     */
    @SerializedName(alternate = {"skill3", }, value = "sk3")
    @Since(4.0)
    private BallSkill skill3;
    @SerializedName(alternate = {"radiusUpgrade", }, value = "ru")
    private RadiusUpgrade radiusUpgrade;
    @SerializedName(alternate = {"speedUpgrade", }, value = "su")
    private SpeedUpgrade speedUpgrade;
    @SerializedName(alternate = {"price", }, value = "pr")
    private int price;

    /**
     * Gson calls this no-arg constructor, so skills missing from the JSON stay NONE instead of
     * null.
     */
    public BallSpecs() {
        skill1 = BallSkill.NONE;
        skill2 = BallSkill.NONE;
        skill3 = BallSkill.NONE;
    }

    /**
     * For balls with one skill; skill2 and skill3 are set to NONE. In both constructors ballType
     * comes before title.
     */
    public BallSpecs(BallType ballType, String title, BallType skin, BallSkill skill1, RadiusUpgrade radiusUpgrade, SpeedUpgrade speedUpgrade, int price) {
        this.title = title;
        this.ballType = ballType;
        this.skin = skin;
        this.skill1 = skill1;
        this.skill2 = BallSkill.NONE;
        this.skill3 = BallSkill.NONE;
        this.speedUpgrade = speedUpgrade;
        this.radiusUpgrade = radiusUpgrade;
        this.price = price;
    }

    public BallSpecs(BallType ballType, String title, BallType skin, BallSkill skill1, BallSkill skill2, BallSkill skill3, RadiusUpgrade radiusUpgrade, SpeedUpgrade speedUpgrade, int price) {
        this.title = title;
        this.ballType = ballType;
        this.skin = skin;
        this.skill1 = skill1;
        this.skill2 = skill2;
        this.skill3 = skill3;
        this.speedUpgrade = speedUpgrade;
        this.radiusUpgrade = radiusUpgrade;
        this.price = price;
    }

    public final BallType getBallType() {
        return ballType;
    }

    public final int getPrice() {
        return price;
    }

    /**
     * Throws NullPointerException if radiusUpgrade was never set, for example when the JSON has
     * neither "ru" nor "radiusUpgrade".
     */
    public final float getRadius() {
        return radiusUpgrade.getRealRadius();
    }

    public final RadiusUpgrade getRadiusUpgrade() {
        return radiusUpgrade;
    }

    public final BallSkill getSkill1() {
        return skill1;
    }

    public final BallSkill getSkill2() {
        return skill2;
    }

    public final BallSkill getSkill3() {
        return skill3;
    }

    public final BallType getSkin() {
        return skin;
    }

    public final float getSpeed() {
        return speedUpgrade.getRealSpeed();
    }

    public final SpeedUpgrade getSpeedUpgrade() {
        return speedUpgrade;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Compares all three slots by identity. hasSkill(NONE) is true whenever any slot is empty, for
     * example for a ball built with the seven-argument constructor.
     */
    public final boolean hasSkill(BallSkill skill) {
        return skill1 == skill || skill2 == skill || skill3 == skill;
    }

    public final void setSkill3(BallSkill skill3) {
        this.skill3 = skill3;
    }
}
