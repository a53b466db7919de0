package challenge.game;

import animation.TimedAnimation;
import app.quaviza.ActorFactory;
import app.quaviza.ScalableViewport;
import app.game.GameAssets;
import app.sound.SoundPlayer;
import display.DisplayInfo;
import graphics.Color;
import scene.NodeGroup;
import scene.SceneNode;
import sceneutil.Graphic;
import viewport.ScreenSize;
import widgets.ImageWidget;
import widgets.PanelWidget;

public final class GameScreen extends NodeGroup {
  public static final Color FAILURE_COLOR = new Color(-1355993601);
  public static final Color SUCCESS_COLOR = new Color(630924799);
  public ImageWidget topBar;
  public ImageWidget bottomBar;
  public layout.Group buttonsTable;
  public layout.Group infoTable;
  public layout.Group titleTable;
  public final GameAssets skin;
  public GroundLink shade;
  public final ActorFactory levelModel;
  public final SoundPlayer sfx;
  public final ScalableViewport layout;
  public final ChallengeScreen.HudTable stage;
  public float towerHeight;
  public TopLink slidePanel;
  public ScreenHost hudListener;
  /** Set once the panel is shown; from then on it lays out the HUD. */
  public boolean ready;

  public GameScreen(ScalableViewport layout, GameAssets skin, ActorFactory levelModel, SoundPlayer sfx, ChallengeScreen.HudTable stage) {
    this.skin = skin;
    this.levelModel = levelModel;
    this.sfx = sfx;
    this.layout = layout;
    this.stage = stage;
    this.x = false;
    this.e0 = false;
  }

  /**
   * Widths and sizes are applied on every call, while positions change only when animate is true.
   */
  public final void layout(DisplayInfo display, boolean animate) {
    ScreenSize size = this.layout.size;
    this.slidePanel.setSize(size.width, display.f);
    this.towerHeight = com.applovin.exoplayer2.a.t_2.b(size.height, 1300.0F, 0.4F, 900.0F);
    // Example: towerHeight 900 and layout.x 100 give (900 - 180 - 100) / 2 = 310.
    float gap = (this.towerHeight - 180.0F - this.layout.minHeight) / 2.0F;
    this.infoTable.setWidth(size.width);
    this.buttonsTable.setHeight(gap);
    ImageWidget block = this.topBar;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        // The same 6.1714287 offset is used by TopLink and the stage layout, so keep them equal.
        this.topBar.setY(this.towerHeight - 6.1714287F);
      }
    }

    block = this.bottomBar;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        this.bottomBar.setY(this.towerHeight + 380.0F);
      }
    }

    if (animate) {
      // The stage sits at the right block's y plus that same offset, with 400 as the fourth
      // argument.
      this.stage.layout(size.width, size.height, this.towerHeight + 380.0F + 6.1714287F, 400.0F);
    }

    this.buttonsTable.setWidth(size.width);
    if (animate) {
      this.infoTable.setY(this.towerHeight);
    }

    if (animate) {
      PanelWidget tail = this.titleTable;
      // Centres the tail on towerHeight - gap / 2. Example: towerHeight 900, gap 310 and tail
      // height 40 give 725.
      tail.setY(this.towerHeight - gap / 2.0F - tail.m / 2.0F);
    }
    this.titleTable.setWidth(size.width);

    this.shade.setWidth(size.width);
  }

  /**
   * Each frame this stretches from just above lower up to upper's y, so it follows both blocks as
   * they move.
   */
  public static final class TopLink extends ImageWidget {
    public final ImageWidget lower;
    public final ImageWidget upper;

    public TopLink(d2.g_2 graphic, ImageWidget lower, ImageWidget upper) {
      super(graphic);
      this.lower = lower;
      this.upper = upper;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      SceneNode node = this.lower;
      this.setPosition(this.lower.j, this.lower.k + 6.1714287F);
      this.setHeight(this.upper.k - (this.lower.k + 6.1714287F));
    }
  }

  /**
   * Each frame this spans from y = 0 up to the ground widget's y.
   */
  public static final class GroundLink extends ImageWidget {
    public final ImageWidget ground;

    public GroundLink(d2.g_2 graphic, ImageWidget ground) {
      super(graphic);
      this.ground = ground;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      SceneNode node = this.ground;
      this.setPosition(this.ground.j, 0.0F);
      this.setHeight(this.ground.k);
    }
  }

  public interface ScreenHost {
    ChallengeScreen getChallengeScreen();
  }

  public static final class SwayAnimation extends TimedAnimation {
    public float startX;
    public float startY;
    public float baseY;
    public float endY;

    public SwayAnimation(int i) {
    }

    @Override
    public final void init() {
      // Captures the start y so the animation runs from the position when it begins.
      this.baseY = this.b.k;
    }

    @Override
    public final void animate(float progress) {
      ChallengeScreen.HudTable hud = (ChallengeScreen.HudTable) this.b;
      float baseY = this.baseY;
      // The fourth argument grows from 340 to 400 as progress goes from 0 to 1, ending at the
      // value layout uses.
      hud.layout(this.startX, this.startY, com.applovin.exoplayer2.a.t_2.b(this.endY, baseY, progress, baseY), progress * 60.0F + 340.0F);
    }
  }
}
