package challenge.game;

import animation.TimedAnimation;
import app.quaviza.ActorFactory;
import app.quaviza.ScalableViewport;
import app.game.AudioManager;
import app.sound.SoundPlayer;
import display.DisplayInfo;
import graphics.Rgba;
import scene.NodeGroup;
import scene.SceneNode;
import sceneutil.Graphic;
import viewport.ScreenSize;
import widgets.ImageWidget;
import widgets.PanelWidget;

public final class GameScreen extends NodeGroup {
  public static final Rgba BACKGROUND_COLOR = new Rgba(-1355993601);
  public static final Rgba FOREGROUND_COLOR = new Rgba(630924799);
  public ImageWidget leftBlock;
  public ImageWidget rightBlock;
  public PanelWidget leftPanel;
  public PanelWidget rightPanel;
  public PanelWidget tailPanel;
  public final AudioManager audio;
  public GroundLink bottomBar;
  public final ActorFactory levelModel;
  public final SoundPlayer sfx;
  public final ScalableViewport layout;
  public final ChallengeScreen.HudTable stage;
  public float towerHeight;
  public TopLink pillarGroup;
  public ScreenHost hudListener;

  public GameScreen(ScalableViewport layout, AudioManager audio, ActorFactory levelModel, SoundPlayer sfx, ChallengeScreen.HudTable stage) {
    this.audio = audio;
    this.levelModel = levelModel;
    this.sfx = sfx;
    this.layout = layout;
    this.stage = stage;
    this.transformEnabled = false;
    this.clipEnabled = false;
  }

  /**
   * Widths and sizes are applied on every call, while positions change only when animate is true.
   */
  public final void layout(DisplayInfo display, boolean animate) {
    ScreenSize size = this.layout.size;
    this.pillarGroup.setSize(size.width, display.height);
    this.towerHeight = com.applovin.exoplayer2.a.t_2.b(size.height, 1300.0F, 0.4F, 900.0F);
    // Example: towerHeight 900 and layout.x 100 give (900 - 180 - 100) / 2 = 310.
    float gap = (this.towerHeight - 180.0F - this.layout.x) / 2.0F;
    this.rightPanel.setWidth(size.width);
    this.leftPanel.setHeight(gap);
    ImageWidget block = this.leftBlock;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        // The same 6.1714287 offset is used by TopLink and the stage layout, so keep them equal.
        this.leftBlock.setY(this.towerHeight - 6.1714287F);
      }
    }

    block = this.rightBlock;
    if (block != null) {
      block.setWidth(size.width);
      if (animate) {
        this.rightBlock.setY(this.towerHeight + 380.0F);
      }
    }

    if (animate) {
      // The stage sits at the right block's y plus that same offset, with 400 as the fourth
      // argument.
      this.stage.layout(size.width, size.height, this.towerHeight + 380.0F + 6.1714287F, 400.0F);
    }

    this.leftPanel.setWidth(size.width);
    if (animate) {
      this.rightPanel.setY(this.towerHeight);
    }

    if (animate) {
      PanelWidget tail = this.tailPanel;
      // Centres the tail on towerHeight - gap / 2. Example: towerHeight 900, gap 310 and tail
      // height 40 give 725.
      tail.setY(this.towerHeight - gap / 2.0F - tail.height / 2.0F);
      this.tailPanel.setWidth(size.width);
    }

    this.bottomBar.setWidth(size.width);
  }

  /**
   * Each frame this stretches from just above lower up to upper's y, so it follows both blocks as
   * they move.
   */
  public static final class TopLink extends ImageWidget {
    public final ImageWidget lower;
    public final ImageWidget upper;

    public TopLink(Graphic graphic, ImageWidget lower, ImageWidget upper) {
      super(graphic);
      this.lower = lower;
      this.upper = upper;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      SceneNode node = this.lower;
      this.setPosition(node.x, node.y + 6.1714287F);
      this.setHeight(this.upper.y - (node.y + 6.1714287F));
    }
  }

  /**
   * Each frame this spans from y = 0 up to the ground widget's y.
   */
  public static final class GroundLink extends ImageWidget {
    public final ImageWidget ground;

    public GroundLink(Graphic graphic, ImageWidget ground) {
      super(graphic);
      this.ground = ground;
    }

    @Override
    public final void act(float delta) {
      super.act(delta);
      SceneNode node = this.ground;
      this.setPosition(node.x, 0.0F);
      this.setHeight(node.y);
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
      this.baseY = this.target.y;
    }

    @Override
    public final void animate(float progress) {
      ChallengeScreen.HudTable hud = (ChallengeScreen.HudTable) this.target;
      float baseY = this.baseY;
      // The fourth argument grows from 340 to 400 as progress goes from 0 to 1, ending at the
      // value layout uses.
      hud.layout(this.startX, this.startY, com.applovin.exoplayer2.a.t_2.b(this.endY, baseY, progress, baseY), progress * 60.0F + 340.0F);
    }
  }
}
