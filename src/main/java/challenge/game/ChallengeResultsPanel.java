/*
 * Lays out the results panel over the challenge screen, placing the top and bottom bars, the info,
 * button and title groups, and the HUD around panelY, which depends on the stage height. TopLink
 * and GroundLink are image widgets that re-stretch every frame between the widgets they hold, so
 * the joins follow the bars as the bars move. HudSlideAction animates the HUD table toward endY
 * while raising its fourth layout argument to 400. Before layout is called, slidePanel, infoTable,
 * buttonsTable, titleTable and shade must all be set; only topBar and bottomBar may be null.
 */
package challenge.game;

import app.quaviza.ActorFactory;
import app.quaviza.ScalableViewport;
import app.game.GameAssets;
import b2.TemporalAction;
import app.sound.SoundPlayer;
import w1.Rectangle;
import graphics.Color;
import layout.Group;
import d2.Drawable;
import viewport.Size;
import widgets.ImageWidget;
import c2.Table;

public final class ChallengeResultsPanel extends Group {
  public static final Color FAILURE_COLOR = new Color(-1355993601);
  public static final Color SUCCESS_COLOR = new Color(630924799);
  public ImageWidget topBar;
  public ImageWidget bottomBar;
  public layout.Group buttonsTable;
  public layout.Group infoTable;
  public layout.Group titleTable;
  public final GameAssets skin;
  public GroundLink shade;
  public final ActorFactory ui;
  public final SoundPlayer sfx;
  public final ScalableViewport stage;
  public final ChallengeScreen.HudTable hud;
  /**
   * Recomputed on every layout call from the stage height; gap, the bar positions and the HUD
   * position are all derived from it.
   */
  public float panelY;
  public TopLink slidePanel;
  /**
   * Must be set before the next and retry buttons are clicked, because their listeners reach the
   * screen through it.
   */
  public ScreenHost host;
  /** Set once the panel is shown; from then on it lays out the HUD. */
  public boolean ready;

  public ChallengeResultsPanel(ScalableViewport stage, GameAssets skin, ActorFactory ui, SoundPlayer sfx, ChallengeScreen.HudTable hud) {
    this.skin = skin;
    this.ui = ui;
    this.sfx = sfx;
    this.stage = stage;
    this.hud = hud;
    this.transform = false;
    this.clip = false;
  }

  /**
   * Widths and sizes are applied on every call, while positions change only when animate is true.
   */
  public final void layout(Rectangle display, boolean animate) {
    Size size = this.stage.size;
    // The slide panel takes the stage width and the display rectangle's height.
    this.slidePanel.setSize(size.width, display.height);
    this.panelY = com.applovin.exoplayer2.a.LinearStep.of(size.height, 1300.0F, 0.4F, 900.0F);
    // Example: panelY 900 and a bottom inset of 100 give (900 - 180 - 100) / 2 = 310.
    float gap = (this.panelY - 180.0F - this.stage.minHeight) / 2.0F;
    // The widths are set even when animate is false, so a resize keeps every group full width
    // without moving anything.
    this.infoTable.setWidth(size.width);
    this.buttonsTable.setHeight(gap);
    ImageWidget block = this.topBar;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        // The same 6.1714287 offset is used by TopLink and the stage layout, so keep them equal.
        this.topBar.setY(this.panelY - 6.1714287F);
      }
    }

    block = this.bottomBar;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        this.bottomBar.setY(this.panelY + 380.0F);
      }
    }

    if (animate) {
      // The stage sits at the right block's y plus that same offset, with 400 as the fourth
      // argument.
      this.hud.layout(size.width, size.height, this.panelY + 380.0F + 6.1714287F, 400.0F);
    }

    this.buttonsTable.setWidth(size.width);
    if (animate) {
      this.infoTable.setY(this.panelY);
    }

    if (animate) {
      Table tail = this.titleTable;
      // Centres the tail on panelY - gap / 2. Example: panelY 900, gap 310 and tail
      // height 40 give 725.
      tail.setY(this.panelY - gap / 2.0F - tail.height / 2.0F);
    }
    this.titleTable.setWidth(size.width);

    // The shade gets its width here, and its height from GroundLink each frame.
    this.shade.setWidth(size.width);
  }

  /**
   * Each frame this stretches from just above lower up to upper's y, so it follows both blocks as
   * they move.
   */
  public static final class TopLink extends ImageWidget {
    public final ImageWidget lower;
    public final ImageWidget upper;

    public TopLink(d2.Drawable graphic, ImageWidget lower, ImageWidget upper) {
      super(graphic);
      this.lower = lower;
      this.upper = upper;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      // Example: lower at y 500 and upper at y 900 place this at 506.17 with a height of 393.83.
      this.setPosition(this.lower.x, this.lower.y + 6.1714287F);
      this.setHeight(this.upper.y - (this.lower.y + 6.1714287F));
    }
  }

  /**
   * Each frame this spans from y = 0 up to the ground widget's y.
   */
  public static final class GroundLink extends ImageWidget {
    public final ImageWidget ground;

    public GroundLink(d2.Drawable graphic, ImageWidget ground) {
      super(graphic);
      this.ground = ground;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      // The height equals the ground's y. Example: ground at 310 gives a strip 310 tall starting
      // at y 0.
      this.setPosition(this.ground.x, 0.0F);
      this.setHeight(this.ground.y);
    }
  }

  public interface ScreenHost {
    ChallengeScreen getChallengeScreen();
  }

  public static final class HudSlideAction extends TemporalAction {
    /**
     * width and height are set by the caller before the action runs and go unchanged to hud.layout
     * on every update.
     */
    public float width;
    public float height;
    public float baseY;
    public float endY;

    @Override
    protected void begin() {
      // Captures the start y so the animation runs from the position when it begins.
      this.baseY = this.b.y;
    }

    @Override
    protected void update(float progress) {
      // The target is cast to HudTable, so this action may only be added to a HUD table.
      ChallengeScreen.HudTable hud = (ChallengeScreen.HudTable) this.b;
      // Example: progress 0.5 makes the fourth argument 370.
      float baseY = this.baseY;
      // The fourth argument grows from 340 to 400 as progress goes from 0 to 1, ending at the
      // value layout uses.
      hud.layout(this.width, this.height, com.applovin.exoplayer2.a.LinearStep.of(this.endY, baseY, progress, baseY), progress * 60.0F + 340.0F);
    }
  }
}
