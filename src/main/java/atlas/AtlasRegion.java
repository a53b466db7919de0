/*
 * Lists named image regions, and each constant carries three things: the string name of the
 * region, the page it is on, and whether it is a nine-patch or a plain region. The two
 * constructors split the constants into two kinds. The one-argument form marks a region as a
 * nine-patch and fixes its page at 2. The two-argument form takes the page and marks the region as
 * plain. All three fields are public and final, so callers read them directly and they never
 * change once the enum is loaded. The static allValues method builds a new array on each call, so
 * a caller can change the array it gets without affecting other callers.
 */
package atlas;

//@formatter:off
public enum AtlasRegion {
	/**
	 * This is the only constant on page 1; every other constant uses page 2, 3, 4, 6 or 7.
	 */
	LOADING_LOGO("loadinglogo", 1),
	/**
	 * OVERLAY, MENU_FALLING_BRICK, GRADIENT_TOP and GRADIENT_BOTTOM are the only four constants on
	 * page 4.
	 */
	OVERLAY("overlay", 4),
	MENU_FALLING_BRICK("fallingbrick", 4),
	GRADIENT_TOP("gradienttop", 4),
	GRADIENT_BOTTOM("gradientbottom", 4),
	/**
	 * Plain page 2 regions start here. Region names are not unique in this enum: SKULL and
	 * SKILL_SKULL both use "skull" on page 2, and BALL_SKULL uses it on page 3, so regionName
	 * alone does not pick out one constant.
	 */
	AIM("aim", 2),
	BRICK("brick", 2),
	BRICK_CIRCLE("brickcircle", 2),
	BRICK_TRIANGLE("bricktriangle", 2),
	BOMB("bomb", 2),
	FUSE("fuse", 2),
	SPARK("spark", 2),
	SPREAD("spread", 2),
	EXTRABALL("extraball", 2),
	DOUBLEBALL("doubleball", 2),
	TRIPLEBALL("tripleball", 2),
	BOUNCER("groundbounce", 2),
	DOUBLE_BOUNCER("doublebounce", 2),
	SKULL("skull", 2),
	H_LASER("hlaser", 2),
	V_LASER("vlaser", 2),
	X_LASER("xlaser", 2),
	EXPAND("expand", 2),
	SHRINK("shrink", 2),
	POWER_BALL("powerball", 2),
	GHOST("ghost", 2),
	STAR("star", 2),
	STAR_UI("starui", 2),
	HEART("heart", 2),
	EDITOR_BUTTON("editor", 2),
	GREAT("yaay", 2),
	HAND_CURSOR("handcursor", 2),
	TOUCH("touch", 2),

	/**
	 * BALL_DEFAULT through BALL_CUSTOM are the only page 3 constants. Several of their short
	 * names, such as "heart", "lucky", "laser" and "small", are also used by page 2 constants.
	 */
	BALL_DEFAULT("default", 3),
	BALL_SKULL("skull", 3),
	BALL_ULTRAFAST("ultrafast", 3),
	BALL_BIG("big", 3),
	BALL_SMALL("small", 3),
	BALL_LUCKY("lucky", 3),
	BALL_CHECKPOINT("checkpoint", 3),
	BALL_HEART("heart", 3),
	BALL_TRIANGLE("triangle", 3),
	BALL_LASER("laser", 3),
	BALL_SQUARE("square", 3),
	BALL_DONUT("donut", 3),
	BALL_CROSS("cross", 3),
	BALL_SPIRAL("spiral", 3),
	BALL_POKEBALL("pokeball", 3),
	BALL_NINJA("ninja", 3),
	BALL_DEVIL("devil", 3),
	BALL_TONGUE("tongue", 3),
	BALL_KAWAII("kawaii", 3),
	BALL_UNSTABLE("unstable", 3),
	BALL_TRAIL("trail", 3),
	BALL_RAINBOW("rainbow", 3),
	BALL_DROPLET("droplet", 3),
	BALL_CUSTOM("custom", 3),
	
	/**
	 * The list returns to plain page 2 regions, which make up most of the enum.
	 */
	LOCK("lock", 2),
	BUTTON_BORDER_220("buttonborder", 2),
	BUTTON_BORDER_180("buttonborder180", 2),
	MENU_STAR("menustar", 2),
	SELECT_BALL("selectball", 2),
	BALL_EDITOR("balleditor", 2),
	BALL_EDITOR_SMALL("balleditorsmall", 2),
	PLUS_BUTTON("plusbutton", 2),
	PLUS("balleditorplus", 2),
	MINUS("balleditorminus", 2),
	BUTTON_BORDER_200("balleditorbuttonborder", 2),
	EDITOR_SELECT("balleditorselect", 2),
	SELL("sell", 2),
	SMALL_LOCK("smalllock", 2),
	SKILL_DOUBLE_HIT("doublehit", 2),
	SKILL_DOUBLE_BOUNCE("doublebounce", 2),
	SKILL_FLASH("flash", 2),
	SKILL_HEART("heart", 2),
	SKILL_LUCKY("lucky", 2),
	SKILL_NONE("none", 2),
	SKILL_SKULL("skull", 2),
	SKILL_LASER("laser", 2),
	SKILL_SMALL("small", 2),
	SKILL_TRISPLIT("trisplit", 2),
	SKILL_UNSTABLE("unstable", 2),
	SKILL_CHECKPOINT("checkpoint", 2),
	LOGO("logo", 2),
	MENU_PLAY("menuplay", 2),
	MENU_BALLS("menuballs", 2),
	MENU_SETTINGS("menusettings", 2),
	MENU_CHALLENGES("menuchallenge", 2),
	MENU_NEW("new", 2),
	SETTINGS_ACHIEVEMENTS("settingsachievements", 2),
	SETTINGS_RESTORE("settingsrestore", 2),
	SETTINGS_CLOUD_SAVE("settingscloudsave", 2),
	SETTINGS_SOUND_ON("settingssoundon", 2),
	SETTINGS_SOUND_OFF("settingssoundoff", 2),
	SETTINGS_CREDITS("settingscredits", 2),
	SETTINGS_CONTROLS_SLINGSHOT("settingscontrolsslingshot", 2),
	SETTINGS_CONTROLS_TOUCH("settingscontrolstouch", 2),
	SETTINGS_CONTROLS_INVERSE("settingscontrolsinverse", 2),
	RIFTER("rifter", 2),
	LITTLE_ROBOT_SOUND_FACTORY("littlerobotsoundfactory", 2),
	LIBGDX("libgdx", 2),
	SETTINGS_FACEBOOK("followfacebook", 2),
	SETTINGS_TWITTER("followtwitter", 2),
	SETTINGS_YOUTUBE("followyoutube", 2),
	PAUSE("pause", 2),
	FASTFORWARD("fastforward", 2),
	MAGNETBALLS("magnetballs", 2),
	UNDO("undo", 2),
	BACK("back", 2),
	SELECT("select", 2),
	CLEAR_STAGE("clear", 2),
	CONTINUE_AD("continuead", 2),
	SHOP_PLUS("plus", 2),
	SHOP_REMOVE_ADS("shopremoveads", 2),
	STARPACK_I("starpacki", 2),
	STARPACK_II("starpackii", 2),
	STARPACK_III("starpackiii", 2),
	STARPACK_IV("starpackiv", 2),
	STARPACK_V("starpackv", 2),
	STARPACK_VI("starpackvi", 2),
	DISCOUNT_15("discount15", 2),
	DISCOUNT_30("discount30", 2),
	DISCOUNT_40("discount40", 2),
	DISCOUNT_60("discount60", 2),
	DISCOUNT_100("discount100", 2),
	/**
	 * These four constants use the one-argument constructor: SHOP_STARS_BUTTON, SHOP_BUTTON,
	 * CARD_NINEPATCH and DIALOG_BORDER. They are the only ones with ninePatch set to true, and
	 * each one gets page 2 from that constructor rather than from an argument.
	 */
	SHOP_STARS_BUTTON("shopstarsbutton"),
	SHOP_BUTTON("shopbutton"),
	CARD_NINEPATCH("cardninepatch"),
	CIRCLE_BORDER_180("circleborder180", 2),
	DIALOG_BORDER("dialogborder"),
	CLOSE_DIALOG("closedialog", 2),
	RATE_STAR_ON("ratestaron", 2),
	RATE_STAR_OFF("ratestaroff", 2),
	RESULTS_PLAY_AGAIN("resultsplayagain", 2),
	RESULTS_HOME("resultshome", 2),
	RESULTS_SHARE("resultsshare", 2),
	RESULTS_LEADERBOARDS("resultsleaderboards", 2),
	RESULTS_CHALLENGES("resultschallenges", 2),
	RESULTS_WATCH_AD("resultswatchad", 2),
	RESULTS_BALLS("resultsballs", 2),
	RESULTS_REMOVE_ADS("resultsremoveads", 2),
	RESULTS_NEXT("resultsnext", 2),
	RESULTS_NEXT_SMALL("resultsnextsmall", 2),
	RESULTS_RETRY("resultsretry", 2),
	CATEGORY_DOT("challengecategorydot", 2),
	/**
	 * ONE_MORE_BUBBLE and OMB2 are the only page 7 constants.
	 */
	ONE_MORE_BUBBLE("onemorebubble", 7),
	OMB2("omb2", 7),

	PAUSE_RESUME("pauseresume", 2),
	PAUSE_HOME("pausehome", 2),
	PAUSE_SOUND_ON("pausesoundon", 2),
	PAUSE_SOUND_OFF("pausesoundoff", 2),
	PAUSE_CONTROLS_SLINGSHOT("pausecontrolsslingshot", 2),
	PAUSE_CONTROLS_TOUCH("pausecontrolstouch", 2),
	PAUSE_CONTROLS_INVERSE("pausecontrolsinverse", 2),
	CHECK("check", 2),
	EDITOR_LOCK_OPENED("lockopened", 2),
	EDITOR_LOCK_CLOSED("lockclosed", 2),
	ROTATING_STAR("rotatingstar", 2),
	/**
	 * EDITOR_POWERUP_BOUNCE through EDITOR_EXIT make up page 6. Their names "brickcircle" and
	 * "editor" repeat names used by the page 2 constants BRICK_CIRCLE and EDITOR_BUTTON, and only
	 * the page tells them apart.
	 */
	EDITOR_POWERUP_BOUNCE("powerupbounce", 6),
	EDITOR_POWERUP_EXTRA_BALL("powerupextraball", 6),
	EDITOR_POWERUP_LASER_H("poweruplaserh", 6),
	EDITOR_POWERUP_LASER_V("poweruplaserv", 6),
	EDITOR_POWERUP_SKULL("powerupskull", 6),
	EDITOR_POWERUP_SPLIT("powerupsplit", 6),
	EDITOR_POWERUP_SPREAD("powerupspread", 6),
	EDITOR_POWERUP_EXPAND("powerupexpand", 6),
	EDITOR_POWERUP_SHRINK("powerupshrink", 6),
	EDITOR_POWERUP_POWER("poweruppowerball", 6),
	EDITOR_POWERUP_GHOST("powerupghost", 6),
	EDITOR_BRICK_SQUARE("bricksquare", 6),
	EDITOR_BRICK_CIRCLE("brickcircle", 6),
	EDITOR_BRICK_TRIANGLE_BL("bricktriangle_bl", 6),
	EDITOR_BRICK_TRIANGLE_TL("bricktriangle_tl", 6),
	EDITOR_BRICK_TRIANGLE_BR("bricktriangle_br", 6),
	EDITOR_BRICK_TRIANGLE_TR("bricktriangle_tr", 6),
	EDITOR_BRICK_BOMB("brickbomb", 6),
	EDITOR_EDITOR("editor", 6),
	EDITOR_ZOOMIN("zoomin", 6),
	EDITOR_ZOOMOUT("zoomout", 6),
	EDITOR_TEST("test", 6),
	EDITOR_SAVE("save", 6),
	EDITOR_DELETE("delete", 6),
	EDITOR_COPY("copy", 6),
	EDITOR_HITPOINTS("hitpoints", 6),
	EDITOR_PROPERTIES("properties", 6),
	EDITOR_BALLS("balls", 6),
	EDITOR_OK("ok", 6),
	EDITOR_CANCEL("cancel", 6),
	/**
	 * The last constant has no trailing comma, and the semicolon after the formatter marker closes
	 * the constant list. A constant added here needs a comma on this line. It also needs an entry
	 * in allValues if that method should return it, because allValues lists the constants by hand
	 * instead of calling values().
	 */
	EDITOR_EXIT("exit", 6)
	//@formatter:on
	;

	/**
	 * This is the name the region is stored under. Some constants share a name, so compare the
	 * constants themselves, not their regionName strings, when telling regions apart.
	 */
	public final String regionName;
	/**
	 * This is true only for constants built with the one-argument constructor, and false for all
	 * the others.
	 */
	public final boolean ninePatch;
	/**
	 * This is the page the region is on; the values in use are 1, 2, 3, 4, 6 and 7.
	 */
	public final int page;

	/** Nine-patch region, always on page 2. */
	AtlasRegion(String regionName) {
		// The page is fixed at 2 here, so these constructors cannot declare a nine-patch on any
		// other page. That would need a third constructor or an extra parameter.
		this.regionName = regionName;
		this.ninePatch = true;
		this.page = 2;
	}

	/**
	 * Every constant except the four nine-patches uses this constructor. The page is stored as
	 * given, with no range check, so a wrong page number is not caught here.
	 */
	AtlasRegion(String regionName, int page) {
		this.regionName = regionName;
		this.ninePatch = false;
		this.page = page;
	}

	/**
	 * Returns a new array holding every region.
	 */
	public static AtlasRegion[] allValues() {
		//@formatter:off
		return new AtlasRegion[]{
				  LOADING_LOGO
				, OVERLAY	
				, MENU_FALLING_BRICK
				, GRADIENT_TOP
				, GRADIENT_BOTTOM
				, AIM
				, BRICK
				, BRICK_CIRCLE
				, BRICK_TRIANGLE
				, BOMB
				, FUSE
				, SPARK
				, SPREAD
				, EXTRABALL
				, DOUBLEBALL
				, TRIPLEBALL
				, BOUNCER
				, DOUBLE_BOUNCER
				, SKULL
				, H_LASER
				, V_LASER
				, X_LASER
				, EXPAND
				, SHRINK
				, POWER_BALL
				, GHOST
				, STAR
				, STAR_UI
				, HEART
				, EDITOR_BUTTON
				, GREAT
				, HAND_CURSOR
				, TOUCH
				, BALL_DEFAULT
				, BALL_SKULL
				, BALL_ULTRAFAST
				, BALL_BIG
				, BALL_SMALL
				, BALL_LUCKY
				, BALL_CHECKPOINT
				, BALL_HEART
				, BALL_TRIANGLE
				, BALL_LASER
				, BALL_SQUARE
				, BALL_DONUT
				, BALL_CROSS
				, BALL_SPIRAL
				, BALL_POKEBALL
				, BALL_NINJA
				, BALL_DEVIL
				, BALL_TONGUE
				, BALL_KAWAII
				, BALL_UNSTABLE
				, BALL_TRAIL
				, BALL_RAINBOW
				, BALL_DROPLET
				, BALL_CUSTOM
				, LOCK				
				, BUTTON_BORDER_220	
				, BUTTON_BORDER_180	
				, MENU_STAR			
				, SELECT_BALL		
				, BALL_EDITOR		
				, BALL_EDITOR_SMALL	
				, PLUS_BUTTON		
				, PLUS				
				, MINUS			
				, BUTTON_BORDER_200
				, EDITOR_SELECT		
				, SELL					
				, SMALL_LOCK						
				, SKILL_DOUBLE_HIT	
				, SKILL_DOUBLE_BOUNCE
				, SKILL_FLASH		
				, SKILL_HEART		
				, SKILL_LUCKY		
				, SKILL_NONE		
				, SKILL_SKULL		
				, SKILL_LASER		
				, SKILL_SMALL		
				, SKILL_TRISPLIT	
				, SKILL_UNSTABLE	
				, SKILL_CHECKPOINT
				, LOGO
				, MENU_PLAY			
				, MENU_BALLS		
				, MENU_SETTINGS		
				, MENU_CHALLENGES
				, MENU_NEW
				, SETTINGS_ACHIEVEMENTS
				, SETTINGS_RESTORE
				, SETTINGS_CLOUD_SAVE
				, SETTINGS_SOUND_ON	
				, SETTINGS_SOUND_OFF	
				, SETTINGS_CREDITS
				, SETTINGS_CONTROLS_SLINGSHOT	
				, SETTINGS_CONTROLS_TOUCH	
				, SETTINGS_CONTROLS_INVERSE
				, RIFTER
				, LITTLE_ROBOT_SOUND_FACTORY
				, LIBGDX
				, SETTINGS_FACEBOOK
				, SETTINGS_TWITTER
				, SETTINGS_YOUTUBE
				, PAUSE
				, FASTFORWARD
				, MAGNETBALLS
				, UNDO
				, BACK
				, SELECT
				, CLEAR_STAGE
				, CONTINUE_AD
				, SHOP_PLUS
				, SHOP_REMOVE_ADS
				, STARPACK_I
				, STARPACK_II
				, STARPACK_III
				, STARPACK_IV
				, STARPACK_V
				, STARPACK_VI
				, DISCOUNT_15
				, DISCOUNT_30
				, DISCOUNT_40
				, DISCOUNT_60
				, DISCOUNT_100
				, SHOP_STARS_BUTTON
				, SHOP_BUTTON
				, CARD_NINEPATCH
				, CIRCLE_BORDER_180
				, DIALOG_BORDER
				, CLOSE_DIALOG
				, RATE_STAR_ON
				, RATE_STAR_OFF
				, RESULTS_PLAY_AGAIN
				, RESULTS_HOME
				, RESULTS_SHARE
				, RESULTS_LEADERBOARDS
				, RESULTS_CHALLENGES
				, RESULTS_WATCH_AD
				, RESULTS_BALLS
				, RESULTS_REMOVE_ADS
				, RESULTS_NEXT
				, RESULTS_NEXT_SMALL
				, RESULTS_RETRY
				, CATEGORY_DOT
				, ONE_MORE_BUBBLE
				, OMB2
				, PAUSE_RESUME
				, PAUSE_HOME
				, PAUSE_SOUND_ON
				, PAUSE_SOUND_OFF
				, PAUSE_CONTROLS_SLINGSHOT	
				, PAUSE_CONTROLS_TOUCH	
				, PAUSE_CONTROLS_INVERSE
				, CHECK
				, EDITOR_LOCK_OPENED
				, EDITOR_LOCK_CLOSED
				, ROTATING_STAR
				, EDITOR_POWERUP_BOUNCE
				, EDITOR_POWERUP_EXTRA_BALL
				, EDITOR_POWERUP_LASER_H		
				, EDITOR_POWERUP_LASER_V		
				, EDITOR_POWERUP_SKULL		
				, EDITOR_POWERUP_SPLIT		
				, EDITOR_POWERUP_SPREAD		
				, EDITOR_POWERUP_EXPAND		
				, EDITOR_POWERUP_SHRINK		
				, EDITOR_POWERUP_POWER	
				, EDITOR_POWERUP_GHOST	
				, EDITOR_BRICK_SQUARE	
				, EDITOR_BRICK_CIRCLE	
				, EDITOR_BRICK_TRIANGLE_BL	
				, EDITOR_BRICK_TRIANGLE_TL 	
				, EDITOR_BRICK_TRIANGLE_BR 	
				, EDITOR_BRICK_TRIANGLE_TR 	
				, EDITOR_BRICK_BOMB 	
				, EDITOR_EDITOR 
				, EDITOR_ZOOMIN
				, EDITOR_ZOOMOUT
				, EDITOR_TEST
				, EDITOR_SAVE
				, EDITOR_DELETE
				, EDITOR_COPY
				, EDITOR_HITPOINTS
				, EDITOR_PROPERTIES
				, EDITOR_BALLS
				, EDITOR_OK
				, EDITOR_CANCEL
				, EDITOR_EXIT
		};

		//@formatter:on
	}
}
