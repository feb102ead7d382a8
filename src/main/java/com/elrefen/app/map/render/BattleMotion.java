/*
 * Draws the hex board in stacked layers and animates one move-or-attack event at a time on top of
 * it. The constructor reads the settings, scales the phase durations by the event speed and builds
 * the sprite animations. setLoaded(true) creates the offscreen buffers and particle fountains and
 * parks the ambience loops; setLoaded(false) releases them. startEvent records a unit, its path
 * and the combat outcome, then update advances by wall-clock time: it steps the unit across the
 * game state, plays each effect once and resolves the damage once. render reads the offsets, modes
 * and highlight state that update leaves in fields, while setters from outside supply the
 * selection (cursor tile, active unit with its path tiles, pending marks with damage badges) that
 * the per-tile methods consult.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.pathfinding.Path;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.pathfinding.Position;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Mode;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.Army;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Movement;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.action.codec.MovePathOrder;
import com.elrefen.app.formation.ActionType;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.ParticleGroup;
import com.elvovex.lib.graphics.animation.EffectPresets;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.ImageSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.elvovex.lib.players.AiDifficulty;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.task.Task;
import com.elrefen.app.game.rules.HexDirection;
import com.elvovex.lib.font.shape.ShapeDrawer;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Placement;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.climate.AnimationSet;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.math.HashUtil;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elrefen.app.goal.CaptureTheFlagGoal;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.boot.log.Log2;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.game.ui.Assets;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.game.rules.Gradient;
import com.elvovex.lib.graphics.animation.IndexedAnimation;

/**
 * Renders the game board. This is the map of the world which is shown on
 * the screen to the player.
 */
public final class BattleMotion {

    // board drawing settings

    /**
     * Width of a tile.
     */
    private static final int TILE_WIDTH = 96;

    /**
     * Height of a tile.
     */
    private static final int TILE_HEIGHT = 64;

    /**
     * Half height of a tile.
     */
    private static final int TILE_HALF_HEIGHT = 32;

    /**
     * Speed factors.
     */
    private final float factorA;
    private final float factorB;
    private final float factorC;
    private final float factorD;
    private final float factorE;

    /**
     * One x,y pair at the origin: the layout used when a modified formation is drawn as a single
     * copy.
     */
    private final int[] singleFrame;

    /**
     * Nine entries read in drawCity with a battle side's index; each entry is the number of
     * 11-pixel rows of the army briefing strip to draw, and 0 draws none.
     */
    private final int[] armyCounts;

    /**
     * Nine entries read with the same side index as armyCounts; each entry is the number of
     * 11-pixel rows of the navy briefing strip, and 0 draws none.
     */
    private final int[] navyCounts;

    /**
     * Eight x,y pairs relative to the cell's horizontal centre and top; drawUnit draws one busy or
     * tools icon at each pair, each one frame ahead of the previous.
     */
    private final int[] badgeOffsets;

    /**
     * Seven x,y pairs that spread the projectiles of one volley in drawBattleAnimation; the pair
     * count also caps the volley at seven projectiles.
     */
    private final int[] frameOffsets;

    /**
     * Damage badges, one per pending mark.
     */
    private List badges;

    /**
     * Animation step, scaled by the event speed.
     */
    private float scale;

    /**
     * Ref to game.
     */
    private GameContext game;

    /**
     * Map options.
     */
    private GameSettings options;

    /**
     * True if to display the hex overlays.
     */
    private boolean showOverlays;

    /**
     * Whole-tens part of the attacker's strength loss as drawn, for example "-2." for a loss of
     * 25; null when no label is shown for the attacker.
     */
    private CharSequence attackerDelta;

    /**
     * Units digit of the attacker's loss, drawn smaller beside attackerDelta; "5" for a loss of
     * 25.
     */
    private CharSequence attackerDeltaDigit;

    /**
     * Figure layouts for modified formations of units with repair: the first index is the supply
     * direction ordinal (six tables), the second a fill level 0..4, and level n lists n+1 figures
     * as x,y pairs.
     */
    private final int[][][] directionalFrames;

    /**
     * Figure layouts for cargo-carrying formations: level n lists n+1 figures as x,y pairs, so
     * levels 0..2 hold one to three figures.
     */
    private final int[][] frameRows;

    /**
     * Set when the MOTION effect of the current event has played, so later steps along the path do
     * not replay it; cleared by reset and startEvent.
     */
    private boolean motionNotified;

    /**
     * Set when the COMBAT effects of the current event have played; combat runs over many update
     * calls, so this keeps them to one play.
     */
    private boolean combatNotified;

    /**
     * Set when the IMPACT and DEFEAT effects have played for the current event.
     */
    private boolean impactNotified;

    /**
     * Set when the INVADE effect has played; only the first captured garrison along the path
     * triggers it.
     */
    private boolean invadeNotified;

    /**
     * Set when the OUTPUT effect has played, on the first step into the cargo's destination.
     */
    private boolean outputNotified;

    /**
     * Pixel shift of the moving unit from the hex it stands on toward the neighbouring path hex,
     * recomputed by update and added by drawUnit and drawTile while an event is active.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Position of the event's target unit at start, or null without a target; update derives the
     * combat segment lengths from it.
     */
    private HexPosition targetTile;

    /**
     * Position of the moving unit when the event began; with no path the combat length is the
     * distance from here to the target.
     */
    private HexPosition fromTile;

    private int frameIndex;

    /**
     * Added to the column number shown by drawMapLabel.
     */
    private int offsetX2;

    /**
     * Sideways shake offset set by update after a defeat; render translates the whole board by it
     * while active2 is set.
     */
    private float offsetY2;

    /**
     * Whole-tens part of the defender's strength loss as drawn; null when no label is shown for
     * the defender.
     */
    private CharSequence defenderDelta;

    /**
     * Units digit of the defender's loss, drawn beside defenderDelta.
     */
    private CharSequence defenderDeltaDigit;

    /**
     * Animation step, scaled by the event speed.
     */
    private float opacity;

    /**
     * Sprite source.
     */
    private ImageSource sourceBuffer;

    /**
     * Sprite dest.
     */
    private ImageSource targetBuffer;

    /**
     * Source effect.
     */
    private ParticleGroup attackerEffect;

    /**
     * Dest effect.
     */
    private ParticleGroup defenderEffect;

    /**
     * Attacker's position captured on the first combat frame; projectile paths and the delta
     * labels are placed by it and defenderTile.
     */
    private HexPosition attackerTile;

    /**
     * Defender's position captured on the first combat frame.
     */
    private HexPosition defenderTile;

    /**
     * Target unit of the current event, or null for a plain move.
     */
    private Unit secondaryUnit;

    /**
     * Unit moved by the current event; null while idle.
     */
    private Unit primaryUnit;

    /**
     * Hexes of the move with the start first; fewer than two entries means the unit attacks where
     * it stands.
     */
    private HexPosition[] path;

    /**
     * Strength the defender keeps after the combat, taken from the event; 0 means the defender is
     * defeated.
     */
    private int defenderStart;

    /**
     * Set on the first combat frame so positions are captured and facings set once per event.
     */
    private boolean combatStarted;

    /**
     * Screen time in seconds when combat began; drawBattleAnimation measures projectile flight
     * from it against alpha.
     */
    private double battleStart;

    /**
     * Animation clock in seconds, animationTick divided by 1000, set at the top of each render and
     * used as the phase for sprite animations.
     */
    private double alpha;

    /**
     * Formation mode of the mover for this frame, MOTION, BATTLE or STATIC, chosen by update; null
     * while idle, which also lets drawUnit stagger every unit's clock.
     */
    private Mode displayMode;

    /**
     * True when the event includes an attack; only Movement events set it.
     */
    private boolean combatFlag;

    /**
     * Active flag.
     */
    private boolean active2;

    /**
     * Set once the damage has been resolved; it blocks a second resolution and switches on the
     * delta labels, flashes and death animations.
     */
    private boolean highlighting;

    /**
     * Screen time in seconds of the damage resolution; label fades and the sprite flash run from
     * it.
     */
    private double highlightStart;

    /**
     * Frame number.
     */
    private long animationTick;

    /**
     * animationTick of the previous render; drawTileMarkers compares against it to notice an
     * explosion cycle restarting between two frames.
     */
    private long lastTick;

    /**
     * Tick at which the cursor tile was set.
     */
    private long timeOffset;

    /**
     * True while a move or attack is being animated.
     */
    private boolean active;

    /**
     * Strength the attacker has after the animated combat; 0 means it is defeated.
     */
    private int attackerDamage;

    /**
     * True for events that came as an EventAction wrapping a Movement, false for a MovePathOrder;
     * passed on to stepOntoTile and used to pick the end-of-event effect.
     */
    private boolean motionFlag;

    /**
     * True only for MovePathOrder events; when such an event's animation ends, the mover's ATTACK
     * effect plays.
     */
    private boolean effectFlag;

    private boolean fadeFlag;

    private int frameCount;

    private float motionProgress;

    /**
     * Screen time in seconds when the event started; update measures the elapsed time from it.
     */
    private double motionStart;

    /**
     * Current and previous map mode.
     */
    private MapLayer viewMode;
    /**
     * Mode picked from the climate in render; viewMode is set to it only when it changes, so a
     * toggle made with toggleViewMode lasts until the climate's mode flips.
     */
    private MapLayer currentMode;

    /**
     * While set, puffs neither spawn nor draw, explosions are skipped and the ambience volumes are
     * left as they are.
     */
    private boolean paused;

    /**
     * Font for the coordinate labels drawn by drawMapLabel.
     */
    private TextLayout labelRenderer;

    /**
     * When false, drawCity draws no plaques at all.
     */
    private boolean enabled;

    /**
     * Tile whose building, town and units are drawn a second time additively, provided
     * hasSelection is set.
     */
    private Tile selectedTile;

    /**
     * Gates the additive redraw of selectedTile; setInteractive switches it.
     */
    private boolean hasSelection;

    /**
     * Cursor tile.
     */
    private HexPosition selectedTile2;

    /**
     * Unit the player has selected; drives the path highlight, the damage estimates and which
     * units on the cursor tile are drawn.
     */
    private Unit activeUnit;

    /**
     * Tiles on the path of the active unit.
     */
    private Set highlightedResources;

    /**
     * With activeUnit set and no event running, draws a pulsing name plate under that unit.
     */
    private boolean showName;

    /**
     * Target positions in the order added; the index of a position here is also the index of its
     * badge in badges.
     */
    private List pendingMarks;

    /**
     * When set, cells within the active unit's range get a faint ring in the target layer.
     */
    private boolean showWarMarks;

    /**
     * Animation step, scaled by the event speed.
     */
    private float tileStep;

    /**
     * Font for army names drawn on plaques when names are shown.
     */
    private TextLayout label;

    /**
     * Font for the name plate text.
     */
    private TextLayout nameLabel;

    /**
     * Text of the name plate: the translated string followed by an ellipsis.
     */
    private String message;

    /**
     * Animation for the random explosions on animated surfaces; null when graphics are off, which
     * skips them.
     */
    private IndexedAnimation explosionAnim;

    /**
     * Animation drawn for each puff; null when graphics are off or its sheet is missing, and then
     * the puff pass is skipped and the puff lists are never created.
     */
    private IndexedAnimation flagSprite;

    /**
     * Clock value in seconds from which the next group of puffs may spawn.
     */
    private double nextSpawnTime;

    /**
     * Five parallel lists, one entry per puff: spawn time, random phase seed, whether its sound
     * has played, start point and drift direction. Entries are added and removed at the same index
     * in all five.
     */
    private List puffTimes;
    private List puffSeeds;
    private List puffFlags;
    private List puffPositions;
    private List puffDirections;

  /**
   * Zoom passed to the last render; below 0.6 most details (buildings, towns, overlays, puffs,
   * full plaques, explosions) are skipped.
   */
  private float zoom;
  /**
   * When set, render writes each cell's coordinates over the board.
   */
  private boolean showCoordinates;
	private static final int MARKER_BORDER = 0x80FFF200;
	private static final int MARKER_ATTACKING = 0x28000000;
	private static final int MARKER_AUTOMOVE = 0x19FFFFFF;
	private static final int MARKER_WAR_FRONT = 0x80CC502B;
	private static final int MARKER_FRIENDLY = 0x408C8455;
	private static final int MARKER_ALLY = 0x908C8455;
	private static final int MARKER_ENEMY = 0x30FFF200;
	private static final int MARKER_BATTLE = 0x30193553;
	private static final int MARKER_SIGNAL = 0x10193553;
	private double animationTime;
    /**
     * Added to the row number shown by drawMapLabel.
     */
    private int rowOffset;
    private long previousAnimationTick;
    private Unit selectedUnit;
    private Set selection;
    private float battleStepTime;
    private String statusText;

    /**
     * Simple ctor.
     */
    public BattleMotion(GameContext game) {
        // Base durations in seconds before division by the event speed; factorA becomes scale and
        // factorD becomes tileStep further down.
        this.factorA = 0.60F;
        this.factorB = 0.21F;
        this.factorC = 0.21F;
        this.factorD = 0.32F;
        this.factorE = 0.42F;
        // Six direction tables with five fill levels each; level n lists n+1 figure offsets as x,y
        // pairs, read by drawUnit for modified formations with repair.
        this.directionalFrames = new int [] [] [] {
            new int [] [] {new int [] {0, 0}, new int [] {-20, 0, 20, 0}, new int [] {0, -10, -25, 10, 25, 10}, new int [] {-20, -15, 20, -15, -20, 15, 20, 15}, new int [] {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
            new int [] [] {new int [] {0, 0}, new int [] {-15, -10, 15, 10}, new int [] {-20, -10, 20, -5, -5, 15}, new int [] {10, -20, -25, -5, 25, 5, -10, 20}, new int [] {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {15, -10, -15, 10}, new int [] {-5, -15, 20, 5, -20, 10}, new int [] {-10, -20, 25, -5, -25, 5, 10, 20}, new int [] {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {-20, 0, 20, 0}, new int [] {-25, -10, 25, -10, 0, 10}, new int [] {-20, -15, 20, -15, -20, 15, 20, 15}, new int [] {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
            new int [] [] {new int [] {0, 0}, new int [] {-15, -10, 15, 10}, new int [] {5, -15, -20, 5, 20, 10}, new int [] {10, -20, -25, -5, 25, 5, -10, 20}, new int [] {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {15, -10, -15, 10}, new int [] {20, -10, -20, -5, 5, 15}, new int [] {-10, -20, 25, -5, -25, 5, 10, 20}, new int [] {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}}
        };
        // Cargo layouts holding one, two and three figures as x,y pairs.
        this.frameRows = new int [] [] {new int [] {-60, 0}, new int [] {34, -32, -60, 0}, new int [] {34, -32, -60, 0, 34, 32}};
        // A single figure at the origin.
        this.singleFrame = new int [] {0, 0};
        // Both briefing tables have nine entries, so a side index read from a battle must lie in
        // 0..8.
        this.armyCounts = new int [] {0, 0, 0, 1, 2, 2, 3, 3, 4};
        this.navyCounts = new int [] {0, 1, 2, 2, 2, 3, 3, 4, 4};
        // Eight icon positions, as x,y pairs, for the busy and tools badges.
        this.badgeOffsets = new int [] {11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};
        // Seven projectile offsets, as x,y pairs, for a volley.
        this.frameOffsets = new int [] {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};

        // set the game
        this.game = game;

        // get the options
        this.options = (GameSettings) GameApp.getInstance().getSettings();

        // select the proper mode
        this.viewMode = MapLayer.NATION;
        // currentMode starts equal to viewMode; on a non-tropical board the first render switches
        // both to DIPLOMACY.
        this.currentMode = viewMode;

        // not paused
        this.paused = false;

        // hex overlays as per options
        this.showOverlays = options.isDisplayHexes();

        // active2 gates the board shake and the projectile passes in render; only setActive2
        // changes it.
        this.active2 = false;

        // create the label
        this.labelRenderer = new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x80000000));

        // enable
        this.enabled = true;

        // no tile selected yet
        this.selectedTile = null;
        // Selection redraws are on from the start.
        this.hasSelection = true;
        
        this.selectedTile2 = null;

        // no active unit yet
        this.activeUnit = null;
        // Holds HexPosition values of the active unit's path; drawTile and isInRange test
        // positions against it.
        this.highlightedResources = new HashSet (256);

        // no name shown
        this.showName = false;

        // no marks yet
        this.pendingMarks = new ArrayList (64);
        // War marks start hidden; setShowWarMarks turns them on and clearPendingMarks off.
        this.showWarMarks = false;
        this.badges = new ArrayList (64);

        // Keeps 64 badge slots ready so the first marks reuse them; addPendingMark adds more when
        // the marks outgrow them.
        for (int i = 0; i < 64; i++) {
            badges.add(new NationInfoState());
        }

        // get the speed
        float speed = options.getEventSpeed();

        // scale the animation steps by the event speed
        this.tileStep = factorD / speed;
        // Each duration shrinks as the event speed grows: at speed 2, tileStep is 0.16 s per hex
        // walked, scale 0.3 s per hex of projectile flight and opacity 0.4 s of battle hold.
        this.scale = factorA / speed;
        this.opacity = 0.80f / speed;

        // reset values
        this.reset();

        // create the label styles
        this.label = new StyledTextLayout(SoundBank.getTrackSlot2(), TextStyle.outline(0x60000000));
        // Plaque name font and name plate font, each with its own outline.
        this.nameLabel = new StyledTextLayout(SoundBank.getTrackSlot3(), TextStyle.outline(0x40000000));
        // Built once here; later language changes do not reach it.
        this.message = Messages.translate("extras[i18n]: extras") + "...";
        // animation only if graphics enabled
        if (options.hasGraphics()) {
            // The explosion is built from frames appended in playback order: four runs that repeat
            // the same geometry with changing timing and colour, then two single frames.
            this.explosionAnim = IndexedAnimation.create(SoundBank.getCueSlot70(), 148, 172, true);
            this.explosionAnim.appendFrame (new Frame(0, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(100, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(200, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(300, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(400, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(500, 100, 14, 103, 294, 0, 116, 69, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(600, 100, 14, 103, 294, 0, 116, 69, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(700, 100, 14, 103, 294, 0, 116, 69, 0x40FFFFFF));
            this.explosionAnim.appendFrame (new Frame(800, 100, 14, 103, 294, 0, 116, 69, 0x20FFFFFF));
            this.explosionAnim.appendFrame (new Frame(900, 100, 14, 103, 294, 0, 116, 69, 0x10FFFFFF));
            this.explosionAnim.appendFrame (new Frame(300, 100, 33, 60, 55, 0, 45, 90, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(400, 100, 33, 60, 55, 0, 45, 90, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(500, 100, 33, 60, 55, 0, 45, 90, 0x40FFFFFF));
            this.explosionAnim.appendFrame (new Frame(600, 100, 33, 60, 55, 0, 45, 90, 0x20FFFFFF));
            this.explosionAnim.appendFrame (new Frame(500, 100, 63, 57, 100, 0, 47, 75, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(600, 100, 63, 57, 100, 0, 47, 75, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame(700, 100, 63, 57, 100, 0, 47, 75, 0x40FFFFFF));
            this.explosionAnim.appendFrame (new Frame(800, 100, 63, 57, 100, 0, 47, 75, 0x20FFFFFF));
            this.explosionAnim.appendFrame (new Frame(0, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(100, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(200, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(300, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(400, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(500, 100, 0, 0, 147, 0, 147, 83, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame(600, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(700, 100, 0, 0, 147, 0, 147, 83, 0xF0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(800, 100, 0, 0, 147, 0, 147, 83, 0xE0FFFFFF));
            this.explosionAnim.appendFrame (new Frame(900, 100, 0, 0, 147, 0, 147, 83, 0x80FFFFFF));
            this.explosionAnim.appendFrame (new Frame (100, 100, 35, 82, 0, 0, 55, 66, 0xFFFFFFFF));
            this.explosionAnim.appendFrame (new Frame (100, 100, 12, 37, 410, 0, 122, 45, 0xFFFFFFFF));
            // Puffs depend on this sheet: without it flagSprite stays null, the puff lists are
            // never created and render skips the whole puff pass.
            if (SoundBank.getCueSlot66() != null) {
                this.flagSprite = IndexedAnimation.create(SoundBank.getCueSlot66(), 32, 116, true);

                // Nine steps, two frames each, their arguments advancing by 100 and 32 per step.
                for (int i = 0; i < 9; i++) {
                    this.flagSprite.appendFrame (new Frame(i * 100, 100, 0, 84, i * 32, 32, 32, 32));
                    this.flagSprite.appendFrame (new Frame(i * 100, 100, 0, 0, i * 32, 0, 32, 32));
                }

                // Double.MIN_VALUE is the smallest positive double, so the first check in render
                // passes for any positive clock and the first group spawns at once.
                this.nextSpawnTime = Double.MIN_VALUE;
                this.puffTimes = new ArrayList (64);
                this.puffSeeds = new ArrayList (64);
                this.puffFlags = new ArrayList (64);
                this.puffPositions = new ArrayList (64);
                this.puffDirections = new ArrayList (64);
            } else {
                this.flagSprite = null;
            }
        } else {
            // Without graphics both animations are null and the explosion and puff passes are
            // skipped.
            this.explosionAnim = null;
            this.flagSprite = null;
        }
    }

    /**
     * Game context.
     */
    GameContext getGame() {
        // The game context given to the constructor.
        return game;
    }

    /**
     * Creates or releases the buffers and effects, and starts or stops the sounds.
     */
    void setLoaded(boolean ready) {
        // Calling with true prepares drawing resources and parks the ambience loops; calling with
        // false releases the resources and stops the loops.
        if (ready) {
            //  source image
            if (options.hasGraphics()) {
                // With graphics enabled: two 256 by 256 offscreen bitmaps used by drawUnit for the
                // hit flash, and two particle fountains started at once so drawBattleAnimation can
                // draw them. Without graphics all four stay null and those effects are skipped.
                this.sourceBuffer = Services.getResources().createBitmap(256, 256, ScaleMode.SMOOTH);

            // target image
            this.targetBuffer = Services.getResources().createBitmap(256, 256, ScaleMode.SMOOTH);

            // shared effects
            this.attackerEffect = EffectPresets.createFountain(30);
            this.attackerEffect.start();
            this.defenderEffect = EffectPresets.createFountain(30);
            this.defenderEffect.start();
            }
        } else {
            // Each resource is released only when present and then set to null, so a second call
            // with false finds nothing to release.
            if (this.sourceBuffer != null) {
                this.sourceBuffer.release();
                this.sourceBuffer = null;
            }

            if (this.targetBuffer != null) {
                this.targetBuffer.release();
                this.targetBuffer = null;
            }

            if (this.attackerEffect != null) {
                this.attackerEffect.stop();
                this.attackerEffect = null;
            }

            if (this.defenderEffect != null) {
                this.defenderEffect.stop();
                this.defenderEffect = null;
            }
        }

        // The four ambience loops: on load each is paused at zero gain so render can set its
        // volume from the visible terrain; on unload each is stopped. A missing loop is skipped.
        GainControl sound;
        sound = SoundBank.getEffectSlot14();
        if (sound != null) {
            if (ready) {
                sound.scaleGain(0f);
                sound.pause();
            } else {
                sound.stop();
            }
        }

        sound = SoundBank.getEffectSlot15();
        if (sound != null) {
            if (ready) {
                sound.scaleGain(0f);
                sound.pause();
            } else {
                sound.stop();
            }
        }

        sound = SoundBank.getEffectSlot16();
        if (sound != null) {
            if (ready) {
                sound.scaleGain(0f);
                sound.pause();
            } else {
                sound.stop();
            }
        }

        sound = SoundBank.getEffectSlot17();
        if (sound != null) {
            if (ready) {
                sound.scaleGain(0f);
                sound.pause();
            } else {
                sound.stop();
            }
        }
    }

    /**
     * Provides the width of the entire bitmap.
     *
     * @return width of the board in pixels
     */
    public int getPixelWidth() {
        // Board width plus a margin of three tile widths and 32 pixels, 224 pixels narrower when
        // the board wraps. A 40-column board gives 40*96 + 96 + 32 + 96 = 4064, or 3840 when
        // wrapping.
        WorldMap map = ((GameState) game.getState()).getBoard();
        return map.getWidth() * TILE_WIDTH + TILE_WIDTH + 32 + TILE_WIDTH - ((map.isWrapping()) ? 224 : 0);
    }

    /**
     * Provides the height of the entire bitmap.
     *
     * @return height of the board in pixels
     */
    public int getPixelHeight() {
        // Board height plus one and a half tile heights, for the half-tile shift of odd columns:
        // 30 rows give 30*64 + 32 + 64 = 2016.
        return ((GameState) game.getState()).getBoard().getHeight() * TILE_HEIGHT + TILE_HALF_HEIGHT + TILE_HEIGHT;
    }

    /**
     * Use the pause value.
     */
    public void setPaused(boolean paused) {
        // Read by render: stops puffs, explosions and ambience volume updates.
        this.paused = paused;
    }

    /**
     * Set the use of hex overlays.
     */
    public void setShowOverlays(boolean has) {
        // Coast markers in the terrain layer are drawn only while this is set and zoom is 0.6 or
        // more.
        this.showOverlays = has;
    }

    /**
     * Returns the active flag.
     */
    public boolean isActive2() {
        return active2;
    }

    /**
     * Sets the active flag.
     */
    public void setActive2(boolean active2) {
        this.active2 = active2;
    }

    /**
     * Enable drawing of units.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Switch the current map mode.
     */
    public void toggleViewMode() {
        // Switches between NATION and DIPLOMACY; any other mode goes to NATION. render resets the
        // mode when the climate's choice changes.
        switch(viewMode) {
            case NATION:
                this.viewMode = MapLayer.DIPLOMACY;
            break;
            case DIPLOMACY:
                this.viewMode = MapLayer.NATION;
            break;
            default:
                this.viewMode = MapLayer.NATION;
            break;
        }
    }

    /**
     * Set the selected tile.
     */
    public void setSelectedTile(Tile selectedTile) {
        this.selectedTile = selectedTile;
    }

    /**
     * Set the selection flag.
     */
    public void setHasSelection(boolean has) {
        this.hasSelection = has;
    }

    /**
     * Check if a tile is the cursor tile.
     */
    public boolean isTileSelected(Tile tile) {
        // A null tile is never selected.
        if (tile == null ) {
            return false;
        } else {
            return isHexSelected(tile.getPosition());
        }
    }

    /**
     * Is the hex selected.
     */
    public boolean isHexSelected(HexPosition position) {
        if (position == null) {
            return false;
        } else {
            // Compares with the cursor tile set by setSelectedTile2.
            return position.isAt(this.selectedTile2);
        }
    }

    /**
     * Get the cursor tile.
     */
    public HexPosition getSelectedTile2() {
        return selectedTile2;
    }

    /**
     * Set the cursor tile.
     */
    public void setSelectedTile2(HexPosition tile) {
        // timeOffset is later compared with animationTick in drawUnit's 300 ms blink phases.
        this.selectedTile2 = tile;

        // sync up the timing of the cursor animation
        this.timeOffset = animationTick;
    }

    /**
     * Clear the cursor tile.
     */
    public void clearSelectedTile2() {
        // The cursor is cleared but timeOffset is kept.
        this.selectedTile2 = null;
    }

    /**
     * Get the active unit.
     */
    public Unit getActiveUnit() {
        return this.activeUnit;
    }

    /**
     * Set the active unit.
     */
    public void setActiveUnit(Unit unit) {
        // The path highlight is rebuilt on every call, which is why refresh just calls this again
        // with the same unit.
        this.activeUnit = unit;

        // refresh the tiles on the unit's path
        this.highlightedResources.clear();
        // The path is highlighted only with graphics on, for a unit with full movement that
        // belongs to the selected province; otherwise the set stays empty.
        if (options.hasGraphics() && (unit != null) && unit.isFullMovement() && (game.getSelectedProvince() != null) && ((Province) game.getSelectedProvince()).equals(unit.getOwner().getProvince())) {
            // Only for a unit in a battle with a position, and only when the game is a MapView,
            // whose renderer supplies the path finder.
            if (unit.hasBattle() && (unit.getBattle().getPosition() != null) && (this.game instanceof MapView)) {
                PathFinder pf = ((MapView) game).getRenderer();
                HexPosition p = unit.getMovement().getPosition();
                HexPosition p2 = unit.getBattle().getPosition();
                // Searches from the unit's own hex to its battle's hex with no cost cap,
                // Integer.MAX_VALUE.
                Path path = pf.findPath(unit, p.getColumn(), p.getRow(), p2.getColumn(), p2.getRow(), Integer.MAX_VALUE);

                // A null path leaves the set empty. Each step's grid coordinates are turned into
                // the board tile's position, so later contains() calls match by position.
                if (path != null) {
                    for (int i = 0; i < path.size(); i++) {
                        Position p3 = path.get(i);
                        this.highlightedResources.add(((GameState) game.getState()).getBoard().getTile(p3.getX(), p3.getY()).getPosition());
                    }
                }
            }
        }
    }

    /**
     * Clear the unit.
     */
    public void clearActiveUnit() {
        // Dropping the unit also drops its path highlight.
        this.activeUnit = null;
        this.highlightedResources.clear();
    }

    /**
     * Show the name.
     */
    public void setShowName(boolean has) {
        // Shown only while activeUnit is set and no event runs.
        this.showName = has;
    }

    /**
     * Hide the name.
     */
    public void clearShowName() {
        this.showName = false;
    }

    /**
     * Check if a tile is marked.
     */
    public boolean isTileMarked(Tile tile) {
        // A null tile is never marked.
        if (tile == null) {
            return false;
        } else {
            return isPendingMark(tile.getPosition());
        }
    }

    /**
     * Check if a mark is pending.
     */
    public boolean isPendingMark(HexPosition position) {
        if (position == null) {
            return false;
        } else {
            // Matches by the position's equals, so any equal position counts.
            return pendingMarks.contains(position);
        }
    }

    /**
     * Get the pending count.
     */
    public int getPendingCount() {
        // Duplicates are counted: the same position added twice counts two.
        return pendingMarks.size();
    }

    /**
     * Add a mark.
     */
    public void addPendingMark(HexPosition position) {
        // Each call appends, so a position added twice has two badges and indexOf in drawUnit
        // finds the first.
        pendingMarks.add(position);
        // Grows badges so index i of pendingMarks always has a badge at index i.
        while (badges.size() < pendingMarks.size()) {
            badges.add(new NationInfoState());
        }

        // determine the expected damage if attacking
        if ((activeUnit != null) && activeUnit.isAttacking()) {
            // Only an attacking active unit fills the badge; otherwise the badge at this index
            // keeps what it held.
            Tile tile = ((GameState) game.getState()).getBoard().getTileAt(position);
            Army army = activeUnit.getArmy();
            NationInfoState flags = (NationInfoState) badges.get(pendingMarks.size() - 1);

            // When the army can attack from the tile, both sides' damage is estimated; otherwise
            // the badge is switched off.
            if (army.canAttackFrom(tile)) {
                Unit enemy = army.findBestTarget(tile);
                // Range is the hex distance between the two units, capped at the attacker's
                // maximum range: a distance of 4 with a maximum of 2 uses 2.
                int range = activeUnit.getMovement().getPosition().distanceTo(enemy.getMovement().getPosition());
                if (range > activeUnit.getArmy().getType().getMaxRange()) {
                    range = activeUnit.getArmy().getType().getMaxRange();
                }
                // fromDamage is computed by the attacker's army against the best target (flag
                // true), toDamage by the target's army against the attacker (flag false), both on
                // the marked tile.
                int fromDamage = activeUnit.getArmy().computeDamage((GameState) game.getState(), true, enemy, tile, range);
                int toDamage = enemy.getArmy().computeDamage((GameState) game.getState(), false, activeUnit, tile, range);

                // checked and pinned flag a result at or above the respective maximum strength,
                // drawn as small icons beside the badge.
                flags.enabled = true;
                flags.checked = fromDamage >= activeUnit.getArmy().getMaxStrength();
                flags.pinned = toDamage >= enemy.getArmy().getMaxStrength();
                // Both numbers are rounded to tens: 47 shows "5" and 44 shows "4".
                flags.label = String.valueOf((fromDamage + 5) / 10);
                flags.tooltip = String.valueOf((toDamage + 5) / 10);
            } else {
                // The badge stays in the list but drawUnit skips disabled badges.
                flags.enabled = false;
            }
        }
    }

    /**
     * True if the war marks are shown.
     */
    public boolean isShowWarMarks() {
        return showWarMarks;
    }

    /**
     * Show the war marks.
     */
    public void setShowWarMarks(boolean has) {
        this.showWarMarks = has;
    }

    /**
     * Clear marks.
     */
    public void clearPendingMarks() {
        // Badges are kept for reuse; only the positions and the war-marks flag are cleared.
        pendingMarks.clear();
        this.showWarMarks = false;
    }

    /**
     * X coordinate of a column.
     */
    public static int columnToX(int column, boolean even) {
        // Even-flag true starts at 64, false one tile further at 160: column 3 with true gives
        // 3*96 + 64 = 352.
        return (((even) ? (0) : (TILE_WIDTH)) + column * TILE_WIDTH + 64);
    }

    /** Same as columnToX(column, even): the screen x of a column. */
    public static int toScreenX(int column, boolean even) {
        // Delegates to columnToX.
        return columnToX(column, even);
    }

    /** Same as tileCenterY(column, row): the screen y of a tile's centre. */
    public static int toScreenY(int column, int row) {
        // Delegates to tileCenterY.
        return tileCenterY(column, row);
    }

    /**
     * Compute Y based on even/odd column.
     */
    public static int tileCenterY(int column, int row) {
        // Odd columns sit half a tile lower: column 1, row 2 gives 32 + 128 + 32 = 192, while
        // column 2, row 2 gives 160.
        return ((((column & 0x01) != 0) ? (TILE_HALF_HEIGHT) : (0)) + row * TILE_HEIGHT + TILE_HALF_HEIGHT);
    }

	/**
	 * Instance version used for drawing: wrapping boards start at x 0, others leave a 96-pixel
	 * margin, so column 3 gives 288 or 384.
	 */
	public int columnToX(int column) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		return (wrap ? 0 : 96) + column * 96;
	}
	/**
	 * Same rule as tileCenterY: odd columns half a tile lower.
	 */
	public int rowToY(int column, int row) {
		return (((column & 1) != 0) ? 32 : 0) + (row * 64 + 32);
	}
	/**
	 * Inverse of columnToX with a 16-pixel bias, truncated: x 400 on a non-wrapping board gives
	 * (400 - 96 - 16) / 96 = 3.
	 */
	public int xToColumn(int x) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		return (x - (wrap ? 0 : 96) - 16) / 96;
	}
	/**
	 * Takes the column under x to apply the odd-column shift: x in column 3 and y 200 give (200 -
	 * 32 - 32) / 64 = 2.
	 */
	public int yToRow(int x, int y) {
		int column = xToColumn(x);
		return (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64;
	}
	/**
	 * Returns null for points off the board instead of asking the map.
	 */
	public Tile getTile(int x, int y) {
		WorldMap map = ((GameState) game.getState()).getBoard();
		int column = xToColumn(x);
		int row = yToRow(x, y);
		if ((column >= 0) && (column < map.getWidth()) && (row >= 0) && (row < map.getHeight())) return map.getTile(column, row);
		else return null;
	}

	/**
	 * Probes 21 pixels lower first, then at the point itself; a unit is returned only when the
	 * viewer can see it.
	 */
	public Unit getUnitAt(int x, int y) {
		Unit unit;

		unit = findUnitAt(x, y, true); // get it from the bottom
		if (unit == null) unit = findUnitAt(x, y, false); // get it from the top

		if (unit != null) {
			if (game.getVisibility().isVisible(unit)) return unit;
		}

		// return nothing
		return null;
	}

	/**
	 * shift moves the probe 21 pixels down before the lookup.
	 */
	private Unit findUnitAt(int x, int y, boolean shift) {
		// shift for bottom or top?
		y = y + (shift ? 21 : 0);

		// get pos
		int column = xToColumn(x);
		float row = (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64f;

		float fraction = row - (int) row;
		// The tile is found from the shifted point.
		Tile tile = getTile(x, y);
		Unit unit;
		if (tile != null) {
			// pick priority: upper over base over under
			if (tile.getUnitOn(Elevation.UPPER) != null) unit = tile.getUnitOn(Elevation.UPPER);
			else if (tile.getUnitOn(Elevation.BASE) != null) unit = tile.getUnitOn(Elevation.BASE);
			else unit = tile.getUnitOn(Elevation.UNDER);

			// A unit carrying a garrison stands for the garrison's top unit.
			if ((unit != null) && (unit.hasGarrison())) {
				unit = unit.getGarrison().getTopUnit();
			}
		} else {
			// Points off the board give no unit.
			unit = null;
		}

		return unit;
	}

	/**
	 * Clears the previous event first. Only a MovePathOrder, or an EventAction wrapping a
	 * Movement, starts an animation; any other event returns null and leaves the renderer
	 * inactive.
	 */
	public HexPosition startEvent(Event event) {
		reset();

		GameState state = (GameState) game.getState();
		// A MovePathOrder carries no combat data, so combatFlag and both strengths stay as reset
		// left them and the event animates as motion only, ending with the ATTACK effect.
		if (event instanceof MovePathOrder) {
			MovePathOrder moveEvent = (MovePathOrder) event;
			motionFlag = false;
			effectFlag = true;
			primaryUnit = moveEvent.getUnit(state);
			fromTile = primaryUnit.getMovement().getPosition();
			path = moveEvent.getPath();
			secondaryUnit = moveEvent.getTargetUnit(state);
			targetTile = (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : null;

			// reset events sent
			motionNotified = false;
			combatNotified = false;
			impactNotified = false;
			invadeNotified = false;
			outputNotified = false;
		} else if (event instanceof EventAction) {
			// An EventAction is resolved against the state first; only a Movement is animated.
			Packet packetEvent = ((EventAction) event).getAction(state);
			if (packetEvent instanceof Movement) {
				Movement movementEvent = (Movement) packetEvent;
				motionFlag = true;
				effectFlag = false;
				primaryUnit = movementEvent.getUnit(state);
				fromTile = primaryUnit.getMovement().getPosition();
				path = movementEvent.getPath();
				secondaryUnit = movementEvent.getTargetUnit(state);
				targetTile = (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : null;
				// A Movement carries the attack flag and both units' resulting strengths, which
				// update applies at impact.
				combatFlag = movementEvent.isAttacking();
				attackerDamage = movementEvent.getAttackerDamage();
				defenderStart = movementEvent.getDefenderDamage();
				motionNotified = false;
				combatNotified = false;
				impactNotified = false;
				invadeNotified = false;
				outputNotified = false;
			} else {
				// Other actions start nothing; reset has already cleared the previous event.
				return null;
			}
		} else {
			return null;
		}
		// Timing starts here; update measures elapsed seconds from motionStart.
		active = true;
		// The caller gets a hex to centre the view on: the target unit's position, else the last
		// path hex, else the mover's own position when the path is empty.
		motionStart = (Services.getScreen().getTime() / 1000.0);

		// return where to center the view to
		return (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : (path.length > 0) ? path[path.length - 1] : primaryUnit.getMovement().getPosition();
	}

	/**
	 * Returns the event state to idle; outputNotified is left for startEvent to clear along with
	 * the other notify flags.
	 */
	public void reset() {
		active = false;
		motionFlag = false;
		primaryUnit = null;
		fromTile = null;
		offsetX = 0;
		offsetY = 0;
		displayMode = null;
		path = null;
		secondaryUnit = null;
		targetTile = null;
		offsetY2 = 0;
		combatFlag = false;
		attackerDamage = 0;
		defenderStart = 0;
		combatStarted = false;
		battleStart = 0;
		highlighting = false;
		highlightStart = 0;
		attackerTile = null;
		attackerDelta = null;
		defenderTile = null;
		defenderDelta = null;
		motionNotified = false;
		combatNotified = false;
		impactNotified = false;
		invadeNotified = false;
	}

	/**
	 * True from startEvent until update has run past the event's total length.
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Advances the running event by wall-clock time, so it keeps pace however often it is called;
	 * without an active event it returns at once. It splits the event into up to four phases
	 * (walk, flight, battle hold, final step), maps elapsed time onto them, moves the unit on the
	 * game state hex by hex, resolves combat once and leaves offsets and modes for the drawing
	 * code.
	 */
	void update() {
		//not supposed to update when we are not active
		if (!active) return;

		// get the state
		GameState state = (GameState) game.getState();

		// identify the different movement segments
		int segAs; //movement of primary
		int segAc; //combat part of primary
		int segAr; //repair for primary
		// With no path (attack in place) the combat spans the hex distance to the target, or 1
		// without a target; no walking.
		if (path.length < 2) {
			segAs = 0;
			segAc = combatFlag ? (targetTile != null ? fromTile.distanceTo(targetTile) : 1) : 0;
			segAr = 0;
		} else {
			// Plain move: if the unit may enter the last hex, every step is walked, otherwise the
			// last is not; a 5-hex path gives 4 or 3 walked steps.
			HexPosition target = path[path.length - 1];
			if (!combatFlag) {
				boolean adjascent = primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target));
				segAs = adjascent ? path.length - 1 : path.length - 2;
				segAc = 0;
				segAr = 0;
			} else {
				// Attack after moving: when the path ends on the target, the last step is replaced
				// by one hex of combat; otherwise the whole path is walked and the combat covers
				// the distance from its end to the target.
				segAs = path[path.length - 1].isAt(targetTile) ? path.length - 2 : path.length - 1;
				segAc = path[path.length - 1].isAt(targetTile) ? 1 : (targetTile != null) ? path[path.length - 1].distanceTo(targetTile) : 1;
				// A final step remains when the attacker still has move points and may enter the
				// last hex; segAr is the steps left after the walked part, e.g. path length 4 with
				// segAs 2 gives 1.
				boolean repair = (primaryUnit.getStatus().getMovePoints() > 0) && (primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target)));
				segAr = repair ? (path.length - 1 - segAs) : 0;
			}
		}

		// calculate movement length
		float animPosA = segAs * tileStep;
		// Durations in seconds. At speed 1 (tileStep 0.32, scale 0.6, opacity 0.8), a 4-hex path
		// ending on the target with a final step gives walk 0.64, flight 0.6, hold 0.8 and final
		// step 0.32, 2.36 s in all.
		float animTimeAr = tileStep * segAr;

		// calculate combat length
		float animTimeAc = (segAc > 0) ? scale * segAc : 0;
		// The battle hold is added only when there is a combat segment.
		float animTimeBattle = (segAc > 0) ? opacity : 0;
		float animTimeB = animTimeAc + animTimeBattle;

		// ok, now get the current animation time
		float time = (float) ((Services.getScreen().getTime() / 1000.0) - motionStart);
		// A clock before the start is clamped to 0; reaching the total length ends the event
		// within this same call.
		if (time < 0) time = 0;
		else if (time >= animTimeAr + (animPosA + animTimeB)) {
			// With active cleared, the rest of this call is skipped, so the offsets set by the
			// previous call stay as they are.
			active = false;
			// send a finished move order?
			if (!motionFlag && effectFlag) {
				// Played only for MovePathOrder events.
				game.getEffects().create(primaryUnit, ActionType.ATTACK).play();
			}
		}

		// if we're still active
		if (active) {
			// get the path item (if any)
			float path_pos;

			// which part are we in?
			if (time < animPosA) {
				// pure motion movement!
				path_pos = time / (tileStep * (path.length - 1));
				// path_pos is the fraction of the whole path covered, measured against the time to
				// walk every step; during the walk it grows from 0.
				displayMode = Mode.MOTION;
			} else if (time < animPosA + animTimeB) {
				// During flight and hold the position is frozen at the end of the walk, or 0 for a
				// path shorter than two hexes.
				path_pos = (path.length < 2) ? 0 : animPosA / (tileStep * (path.length - 1));
				// check what time it is
				if (time > animPosA + animTimeAc) {
					// After the flight, BATTLE is kept only while both units are still engaged;
					// otherwise the mover is shown STATIC.
					Unit a = primaryUnit;
					Unit b = secondaryUnit;
					if (a.getMovement().isEngaged() && b.getMovement().isEngaged()) {
						displayMode = Mode.BATTLE;
					} else {
						displayMode = Mode.STATIC;
					}
				} else {
					// we are in the combat part
					displayMode = Mode.BATTLE;
				}
			} else {
				// pure motion movement!
				path_pos = (time - animTimeAc - animTimeBattle) / (tileStep * (path.length - 1));
				// After the hold the clock, less flight and hold, continues the walk into the
				// final step.
				displayMode = Mode.MOTION;
			}

			// now take care of the path movement...
			if (primaryUnit.getStatus().getMovePoints() > 0) {
				// Nearest path index for this fraction: with 5 hexes and path_pos 0.6, (int)(0.5 +
				// 4*0.6) = 2.
				int stopPathA = (int) (0.5f + (path.length - 1) * path_pos);
				int startPath = 0;
				// Finds where the unit stands now, since earlier calls have already moved it;
				// steps up to that index are not repeated.
				for (int i = 0; i < path.length; i++) {
					HexPosition pos = path[i];
					if (!primaryUnit.getMovement().getPosition().isAt(pos)) continue;
					startPath = i;
					break;
				}

				// the last step is only taken as far as the motion segment goes
				int stopPathMotion = (stopPathA == path.length - 1) ? segAs : stopPathA;

				// step the unit onto the stopover
				for (int stop_path = startPath + 1; stop_path <= stopPathMotion; stop_path++) {
					// Remembers the first deployed unit with a garrison on the next hex, so a
					// capture caused by this step can be detected by comparing before and after.
					Unit unit = null;

					Tile tile = state.getBoard().getTileAt(path[stop_path]);
					for (int j = 0; j < Elevation.getAll().length; j++) {
						final Unit t2 = tile.getUnitOn(Elevation.getAll()[j]);
						if ((t2 == null) || (!t2.isDeployed())) continue;
						if (!t2.hasGarrison()) continue;
						unit = t2;
						break;
					}
					boolean combatReady = (unit == null) || (!unit.getBattle().isCaptured());

					// Moves the unit on the game state; the last flag tells stepOntoTile whether
					// this is the path's final hex.
					Movement.stepOntoTile(state, primaryUnit, path[stop_path], motionFlag, (stop_path == path.length - 1));

					// send motion (first time)
					if (!motionNotified) {
						// The first step of the event plays MOTION once.
						motionNotified = true;
						game.getEffects().create(primaryUnit, ActionType.MOTION).play();
					}

					// see if we HAVE invaded...
					boolean combatReady2 = (unit == null) || (!unit.getBattle().isCaptured());
					// INVADE plays once, when the step turns that garrison from not captured to
					// captured.
					if (combatReady && !combatReady2 && !invadeNotified) {
						invadeNotified = true;
						game.getEffects().create(unit, ActionType.INVADE).play();
					}

					// did we arrive at the cargo destination?
					if ((primaryUnit.hasCargo()) && (primaryUnit.getCargo().getDestination().contains(state.getBoard().getTileAt(path[stop_path]))) && !outputNotified) {
						// OUTPUT plays once, the first time a step lands on a tile in the cargo's
						// destination.
						outputNotified = true;
						game.getEffects().create(primaryUnit, ActionType.OUTPUT).play();
					}
					// Moves the start forward so the second walking loop below does not repeat
					// these hexes.
					startPath = stop_path;
				}

				// face along the path until the combat starts
				if (!combatStarted && (path.length >= 2)) {
					// Faces the segment being walked: elapsed time over tileStep, capped at the
					// last segment; 0.7 s at 0.32 s per hex faces from hex 2 toward hex 3.
					int stopPathAi = (int) (time / tileStep);
					if (stopPathAi > path.length - 2) stopPathAi = path.length - 2;
					Movement.setFacing(primaryUnit, path[stopPathAi], path[stopPathAi + 1]);
				}

				// run the combat
				if (combatFlag && !highlighting && ((path.length < 2) || (startPath == segAs)) && time >= animPosA) {
					// Combat runs once the walk has elapsed and the unit stands at its end (or
					// there is no path), and only until the damage has been resolved.
					Unit a = primaryUnit;
					Unit b = secondaryUnit;
					if (!combatStarted) {
						// switch states
						combatStarted = true;
						// On the first combat frame the positions are captured and both units
						// turned to face each other across their shared edge.
						battleStart = (Services.getScreen().getTime() / 1000.0);
						attackerTile = a.getMovement().getPosition();
						defenderTile = b.getMovement().getPosition();
						Movement.setEdgeFacing(a, attackerTile, defenderTile);
						Movement.setEdgeFacing(b, defenderTile, attackerTile);
					}

					// send combat (attacker, and defender if in range)
					if (!combatNotified) {
						// The defender's COMBAT effect plays only when the attacker is within the
						// defender's type range.
						combatNotified = true;
						game.getEffects().create(a, ActionType.COMBAT).play();
						int defenseRange = b.getStatus().getType().getRange();
						if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.COMBAT).play();
					}

					// Impact happens a single time, after the aggressor phase ends. The
					// highlighting flag keeps the damage from being resolved twice.
					if (time >= animPosA + animTimeAc) {
						// Setting highlighting here stops the combat block from running again in
						// later frames.
						highlighting = true;
						highlightStart = (Services.getScreen().getTime() / 1000.0);
						// Restarting the fountains lines their bursts up with the hit; they are
						// absent without setLoaded(true).
						if (attackerEffect != null && defenderEffect != null) {
							attackerEffect.stop();
							attackerEffect.start();
							defenderEffect.stop();
							defenderEffect.start();
						}

						// time to calculate damage
						int attackerDamageStart = a.getStatus().getStrength();
						int defenderDamageStart = b.getStatus().getStrength();
						// Loss is the current strength minus the resulting strength: 85 down to 60
						// is 25, shown as "-2." and "5". A side left at 0 strength, or with no
						// loss, gets no label.
						int attackerNewDamage = attackerDamageStart - attackerDamage;
						int defenderNewDamage = defenderDamageStart - defenderStart;

						if (attackerDamage != 0) {
							if (attackerNewDamage != 0) {
								attackerDelta = "-" + attackerNewDamage / 10 + ".";
								attackerDeltaDigit = String.valueOf(attackerNewDamage % 10);
							} else attackerDelta = null;
						} else attackerDelta = null;

						if (defenderStart != 0) {
							if (defenderNewDamage != 0) {
								defenderDelta = "-" + defenderNewDamage / 10 + ".";
								defenderDeltaDigit = String.valueOf(defenderNewDamage % 10);
							} else defenderDelta = null;
						} else defenderDelta = null;

						// resolve the damages
						Movement.resolveCombat(state, a, attackerDamage, b, defenderStart);

						// send the impact (attacker)
						if (!impactNotified) {
							// Both IMPACT effects follow the same range rule as COMBAT; DEFEAT
							// then plays for each side whose resulting strength is 0.
							impactNotified = true;
							game.getEffects().create(a, ActionType.IMPACT).play();

							// send impact (defender) / defeat
							int defenseRange = b.getStatus().getType().getRange();
							if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.IMPACT).play();
							if (attackerDamage == 0) game.getEffects().create(a, ActionType.DEFEAT).play();
							if (defenderStart == 0) game.getEffects().create(b, ActionType.DEFEAT).play();
						}
					}
				}

				// recover (get repair)
				if ((time >= animPosA + animTimeB) && (path.length >= 2) && segAr > 0 && primaryUnit.getMovement().getPosition().isAt(path[path.length - 2])) {
					// With a final step pending and the unit on the next-to-last hex, turns it
					// toward the last hex.
					Movement.setFacing(primaryUnit, primaryUnit.getMovement().getPosition(), path[path.length - 1]);
				}
				// Second walk: reaches the full rounded index, including the final step after
				// combat; it plays no MOTION effect.
				for (int stop_path = startPath + 1; stop_path <= stopPathA; stop_path++) {
					Unit unit = null;

					Tile tile = state.getBoard().getTileAt(path[stop_path]);
					for (int j = 0; j < Elevation.getAll().length; j++) {
						final Unit t2 = tile.getUnitOn(Elevation.getAll()[j]);
						if ((t2 == null) || (!t2.isDeployed())) continue;
						if (!t2.hasGarrison()) continue;
						unit = t2;
						break;
					}
					boolean combatReady = (unit == null) || (!unit.getBattle().isCaptured());

					Movement.stepOntoTile(state, primaryUnit, path[stop_path], motionFlag, (stop_path == path.length - 1));
					// see if we HAVE invaded...
					boolean combatReady2 = (unit == null) || (!unit.getBattle().isCaptured());
					if (combatReady && !combatReady2 && !invadeNotified) {
						invadeNotified = true;
						game.getEffects().create(unit, ActionType.INVADE).play();
					}

					// did we arrive at the cargo destination?
					if ((primaryUnit.hasCargo()) && (primaryUnit.getCargo().getDestination().contains(state.getBoard().getTileAt(path[stop_path]))) && !outputNotified) {
						outputNotified = true;
						game.getEffects().create(primaryUnit, ActionType.OUTPUT).play();
					}
				}

				// now calculate the exact path
				if (path.length < 2) {
					// No path means no motion offset.
					offsetX = 0;
					offsetY = 0;
				} else {
					// Remainder between the exact and the rounded path position, clamped to
					// -0.5..0.5; negative values pull back toward the previous hex, positive
					// toward the next. With 5 hexes at path_pos 0.55, 2.2 - 2 = 0.2 of the way
					// toward hex 3.
					float animPathStep = (path.length - 1) * path_pos - stopPathA;
					if (animPathStep < -0.5f) animPathStep = -0.5f;
					else if (animPathStep > 0.5f) animPathStep = 0.5f;

					HexPosition pos1 = path[stopPathA];
					HexPosition pos2;
					if (animPathStep < 0) {
						pos2 = path[stopPathA - 1];
					} else {
						int animPathStep2 = stopPathA + 1;
						// At the last hex the next hex is itself, which gives a zero offset.
						pos2 = path[(animPathStep2 > path.length - 1) ? (path.length - 1) : animPathStep2];
					}

					// interpolate, taking map wrapping into account
					float tscale = MathUtil.absFloat(animPathStep);
					// On a wrapping board a jump across more than half the width is taken the
					// short way round. Width 40, from column 39 to 0: col2 becomes 40, so the
					// offset is columnToX(40) - columnToX(39) = 96 times the fraction.
					if (state.getBoard().isWrapping() && (MathUtil.absInt(pos2.getColumn() - pos1.getColumn()) > (state.getBoard().getWidth() / 2))) {
						int col1 = pos1.getColumn();
						int col2 = (pos2.getColumn() > (state.getBoard().getWidth() / 2) ? pos2.getColumn() - state.getBoard().getWidth() : state.getBoard().getWidth() + pos2.getColumn());
						offsetX = MathUtil.roundHalfUp((columnToX(col2) - columnToX(col1)) * tscale);
					} else offsetX = MathUtil.roundHalfUp((columnToX(pos2.getColumn()) - columnToX(pos1.getColumn())) * tscale);
					// The vertical offset uses the row centres, including the odd-column half-tile
					// shift.
					offsetY = MathUtil.roundHalfUp((rowToY(pos2.getColumn(), pos2.getRow()) - rowToY(pos1.getColumn(), pos1.getRow())) * tscale);
				}
			}

			// apply shake when the local province's unit got defeated
			if (highlighting) {
				// After a defeat, the board shakes only when the defeated unit is deployed and
				// belongs to the viewing province; if the attacker lost, the defender is not
				// checked.
				boolean shake = false;
				if (attackerDamage == 0) {
					Unit a = primaryUnit;
					shake = a.isDeployed() && game.getProvince() != null && ((Province) game.getProvince()).equals(a.getBattle().getProvince());
				} else if (defenderStart == 0) {
					Unit b = secondaryUnit;
					if (b.isDeployed() && game.getProvince() != null && ((Province) game.getProvince()).equals(b.getBattle().getProvince())) {
						shake = true;
					}
				}
				if (shake) {
					float time2 = time - (animPosA + animTimeAc);
					if (time2 < 1.0f) {
						// For one second after the hit the offset flips sign every 1/30 s while
						// its size falls from 3 to 0, truncated to whole pixels: at 0.5 s it is
						// plus or minus 1.
						offsetY2 = (int) (((((int) (time2 * 30)) & 1) == 0 ? -1 : 1) * ((1 - time2) * 3));
					}
				}
			}
		}
	}

  
	


  // frame timing (milliseconds)

  // show the map coordinates
	
	
  	
	
  
  /**
   * Paints the map tiles for the current view.
   */
  public void render(TimedMedia g, int x1, int x2, int y1, int y2, float zoom) {
		// current time
    this.lastTick = this.animationTick;
    // Draws the window x1..x2, y1..y2 of the board in layers, each walking the visible cells row
    // by row: terrain, blocking hatches, borders, targets, back projectiles, overlays with units,
    // front projectiles, puffs, fog, AI debug, coordinates; then sets the ambience volumes. The
    // frame clock is in milliseconds.
    this.animationTick = Time.getInstance().getTime();
    // Same clock in seconds, used as the phase for the sprite animations.
    alpha = this.animationTick / 1000.0;
    
		// the map view model drives here
		if (((GameState)game.getState()).getBoard().getClimate().isTropical()) {
			// The mode is reassigned only when it changes, and viewMode is kept equal to
			// currentMode.
			if (this.currentMode != MapLayer.NATION) {
				// A tropical climate shows NATION, any other DIPLOMACY.
				this.currentMode = MapLayer.NATION;
	      this.viewMode = this.currentMode;
			}
		} else {
			if (this.currentMode != MapLayer.DIPLOMACY) {
				this.currentMode = MapLayer.DIPLOMACY;
	      this.viewMode = this.currentMode;
			}
		}
    
    // Stored for the per-tile methods and drawCity.
    this.zoom = zoom;
    
		// battle animation offset
		if (this.active2) {
			// Shifts the whole board sideways by the shake offset; undone by the untranslate near
			// the end.
			g.translate(this.offsetY2, 0.0f);
		}
    
    // map rectangle (from upper view to bottom)
    WorldMap map;
    
    int tx0;
    int ty0;
    
    // draw full map (not just visible window)
    map = ((GameState)this.game.getState()).getBoard();
    
    // bounds
    boolean wrapping = map.isWrapping();
    
    // count the tiles
    int mapwidth = map.getWidth();
    
    // compute upper left reference point in map terms
    tx0 = xToColumn(x1) & (~(2 - 1));	// multiple of even tiles vertical
    // The column under x1 was rounded down to even (7 becomes 6) so each row pass starts with an
    // even column; rows start at the one under (x1, y1).
    ty0 = yToRow(x1, y1);
    
    // find tile region to draw
    int vtx0;
    int vtx1;
    int vty0;
    int vty1;

    // - region of tiles visible
    vtx0 = tx0;
    vty0 = ty0;
    // One extra column and two extra rows past the window's lower right, so partly visible cells
    // are drawn.
    vtx1 = xToColumn(x2) + 1;
    vty1 = yToRow(x2, y2) + 2;

    // upper left pixel position
    int x0 = columnToX(vtx0);
    // Pixel position of the first cell.
    int y0 = rowToY(vtx0, vty0);

    // the odd columns start right of the even ones when wrapping, left otherwise
    int vtxOdd = wrapping ? vtx0 + 1 : vtx0 - 1;

    // widen the display range (as lower row and shift does need some)
    int vtx2 = wrapping ? vtx1 : vtx1 + 1;

    // goes a row further cause midpoints are on prior row
    int vty2 = vty1 + 1;
    
    // the half offset (shift) to-be-applied per row
    int dx_half = -96;
    // Each row pass draws the even columns, then steps down half a tile and sideways by dx_half
    // for the odd columns: -96 on a plain board, +96 when wrapping.
    int dy_half = -32;
    if (wrapping) {
      dx_half = -dx_half;
    }
    
    int xx;
    int yy;
    
    Tile tile;
    Tile tile_up;
    Tile tile_mid;
    Tile tile_down;

		// find the piece with an active target (linear search)
		ComputerPosition piece = null;
		// The first active wonder position, if any, is handed to the terrain and target layers,
		// which draw its formation.
		for (int i = 0; i < ((GameState)this.game.getState()).getWonderCount(); i++) {
			ComputerPosition candidate = ((GameState)this.game.getState()).getWonderAt(i);
			if (candidate.isActive()) {
				piece = candidate;
				break;
			}
		}

    // terrain layer
    yy = y0 + dy_half;
    // Terrain layer. Neighbours come from the row above for even columns and from the same row for
    // odd ones; on wrapping boards every column is taken modulo the width.
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        // xx moves 192 pixels per cell, since each pass draws every second column.
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTerrain(g, xx, yy, 
            piece, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }
      // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
      yy += 32;
      // Odd columns of the same row.
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTerrain(g, xx, yy, 
            piece, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      // Two half steps of 32 make one 64-pixel row.
      yy += 32;
    }

    // tile layer
    yy = y0 + dy_half;
    // Same walk for the hatching over blocking terrain.
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTile(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }
      // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
      yy += 32;
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTile(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }
    
    // draw the marker layer

    // markers
    if (this.options.isDisplayMarkers()) {
      // Borders and relation markers, only when the option is on.
      yy = y0 + dy_half;
      for (int ty = vty0; ty < vty2; ty++) {
        // middle and upper point for tile row
        xx = x0;

        // the drawable tiles
        for (int tx = vtx0; tx < vtx2; tx += 2) {
          tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

          // the neighboring tiles (borders)
          tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
          tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
          tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

          drawMarkers(g, xx, yy, 
              tile, 
              tile_up, tile_mid, tile_down);

          // next middle column same row
          xx += 192;
        }
        // next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
        yy += 32;
        xx = x0 + dx_half;

        for (int tx = vtxOdd; tx < vtx2; tx += 2) {
          tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

          // the neighboring tiles (borders)
          tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
          tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
          tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

          drawMarkers(g, xx, yy, 
              tile, 
              tile_up, tile_mid, tile_down);

          // trough the points (to draw it seamlessly)
          xx += 192;
        }

        yy += 32;
      }
    }

		// mark selected piece target (and move order)
		{
			// Targets, formation, fog edges and marks; drawn regardless of options.
			yy = y0 + dy_half;
			for (int ty = vty0; ty < vty2; ty++) {
				// middle and upper point for tile row
				xx = x0;
	
				// the drawable tiles
				for (int tx = vtx0; tx < vtx2; tx += 2) {
					tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
	
					// the neighboring tiles (borders)
					tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
					tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
					tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);
	
					drawPieceTargets(g, xx, yy, 
							piece, 
							tile, 
							tile_up, tile_mid, tile_down);
	
					// next middle column same row
					xx += 192;
				}
				// next row (go up, down a row, up) (plus needs to shift by even tiles to vertical left)
				yy += 32;
				xx = x0 + dx_half;
	
				for (int tx = vtxOdd; tx < vtx2; tx += 2) {
					tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
	
					// the neighboring tiles (borders)
					tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
					tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
					tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);
	
					drawPieceTargets(g, xx, yy, 
							piece, 
							tile, 
							tile_up, tile_mid, tile_down);
					
					// trough the points (to draw it seamlessly)
					xx += 192;
				}
	
				yy += 32;
			}
		}
    
    // draw the tile overlays
		if (this.active2) {
			// This pass draws the projectile sprites whose side flag is false, under the units;
			// the later pass draws the others over them, plus the particle fountains.
			this.drawBattleAnimation(g, false, this.primaryUnit, this.attackerTile, this.defenderTile);
			this.drawBattleAnimation(g, false, this.secondaryUnit, this.defenderTile, this.attackerTile);
		}

    // Overlay layer with towns and units: walked over the narrower range vty1/vtx1 with odd
    // columns 96 pixels to the right, and the real column and row handed on for visibility checks.
    yy = y0;
    for (int ty = vty0; ty < vty1; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx1; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTileOverlays(g, xx, yy, 
            wrapping? ((tx + mapwidth) % mapwidth) : tx, ty, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }

      // next row (odd columns shifted right by half a tile)
      yy += 32;
      xx = x0 + 96;

      for (int tx = vtx0 + 1; tx < vtx1; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTileOverlays(g, xx, yy, 
            wrapping? ((tx + mapwidth) % mapwidth) : tx, ty, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }

		// battle animation on top of overlays too
		if (this.active2) {
			// Projectiles of the attacker side and the fountains, over the units.
			this.drawBattleAnimation(g, true, this.primaryUnit, this.attackerTile, this.defenderTile);
			this.drawBattleAnimation(g, true, this.secondaryUnit, this.defenderTile, this.attackerTile);
		}
		
		// puffs on top of many things
		if (this.zoom >= 0.6f) {
			if (this.flagSprite != null) {
				// Puffs need zoom 0.6 or more, a loaded sprite and no pause.
				if (!this.paused) {
					// create new puffs
					if (this.nextSpawnTime <= this.alpha) {
						// random swirl direction
						HexDirection dir = (MathUtil.randomInt(2) == 0)? HexDirection.DEG_060 : HexDirection.DEG_300;
						
						// find tile of interest
						int xt = -1;
						// Each group drifts either up-right or up-left; the left drift is drawn
						// mirrored.
						int yt = -1;
						
						// random owned tile that is land
						for (int i = 100; xt == -1 && i >= 0; i--) {
							// Up to 101 random tries for an owned land tile; if none is found
							// nothing spawns and the spawn time is not advanced, so the search
							// runs again next frame.
							xt = MathUtil.randomInt(map.getWidth());
							yt = MathUtil.randomInt(map.getHeight());
							
							tile = map.getTile(xt, yt);
	
							if (!tile.hasOwner() || !tile.getGround().isLand()) {
								xt = -1;	// reset
							}
						}
	
						// found a tile?
						if (xt != -1) {
		          // Centre of the chosen tile's cell.
		          float xx2 = columnToX(xt) + 64;
		          float yy2 = rowToY(xt, yt) + 32;
		          
		          // add new puffs at the trail
		  	      int swirlcount = (int)MathUtil.randomGaussian(3.0f, 3.0f);
		  	      // The group size comes from MathUtil.randomGaussian(3.0, 3.0), raised to at
		  	      // least 1.
		  	      if (swirlcount < 1) {
		  	      	swirlcount = 1;
		  	      }
			        for (int i = 0; i < swirlcount; i++) {
			          // Puffs scatter within the 128 by 64 cell around its centre.
			          float xt2 = MathUtil.random() * 128.0f + xx2 - 64.0f;
			          float yt2 = MathUtil.random() * 64.0f + yy2 - 32.0f;
			          
			        	// spawn a random position and timing all within
			  				this.puffTimes.add(Double.valueOf(this.alpha));
			  				this.puffSeeds.add(Double.valueOf(MathUtil.random()));
			  				// Only the group's first puff has a false sound flag, so a group plays
			  				// at most one sound.
			  				this.puffFlags.add((i == 0)? Boolean.FALSE : Boolean.TRUE);
			  				this.puffPositions.add(new Vector2(xt2, yt2));
			  				this.puffDirections.add(dir);
			        }
			        
				      // next spawn (sooner on bigger maps)
							this.nextSpawnTime = this.alpha + 100000.0 / (map.getWidth() * map.getHeight());
						}
					}
					
					// draw puffs
					int width = this.getViewWidth();
					// Bounds are the whole board's pixel size, not the window.
					int height = this.getViewHeight();
					
					int i = 0;
					while (i < this.puffTimes.size()) {
						double time = ((Double)this.puffTimes.get(i)).doubleValue();
						double seed = ((Double)this.puffSeeds.get(i)).doubleValue();
						Vector2 point = (Vector2)this.puffPositions.get(i);
						HexDirection dir = (HexDirection)this.puffDirections.get(i);
						
						// Seconds since the puff spawned.
						float elapsed = (float)(this.alpha - time);
						
						// horizontal direction
						float dx;
						switch (dir) {
						case DEG_060:
							dx = 0.71f;
					    break;
						case DEG_300:
							dx = -0.71f;
					    break;
						default:
							throw new RuntimeException("Direction not implemented: "+dir);
						}
						
			    	// where each puff is now (moving upwards from where it started)
			    	int puff_x = MathUtil.round(dx * (0.5f * elapsed) * 128.0f + point.getX());
			    	int puff_y = MathUtil.round(point.getY() + -0.71f * (0.5f * elapsed) * 128.0f);
						// Puffs more than 100 pixels outside the board are removed from all five
						// lists; i is not advanced, since the next entry has moved into slot i.
						if (puff_x <= -100 || puff_y <= -100 || puff_x >= width + 100 || puff_y >= 100 + height) {
							// remove the puff
							this.puffTimes.remove(i);
							this.puffSeeds.remove(i);
							this.puffFlags.remove(i);
							this.puffPositions.remove(i);
							this.puffDirections.remove(i);
							continue;
						}
		    		
						// Cell under the puff, for the visibility test.
						int xt = xToColumn(puff_x);
						int yt = yToRow(puff_x, puff_y);
						
						// only drawn where visible
						if (this.activeUnit == null || this.game.getVisibility().isVisible(xt, yt)) {
	            // Without an active unit every puff is drawn; otherwise only over cells the viewer
	            // sees.
	            g.translate(puff_x, puff_y - this.flagSprite.getHeight());
	            
	            if (dir == HexDirection.DEG_300) {
	            	g.scale(-1.0f, 1.0f);	// left-right mirror
	            }
	            // Fades in over the first 0.8 s at alpha 0.2 plus the elapsed time.
	            if (elapsed < 0.8f) {
	            	g.pushAlpha(0.2f + elapsed);
	            }
	            
	    			// seed plus elapsed gives each puff its own animation phase.
	    			this.flagSprite.draw(g, 0, 0, seed + elapsed);
	            
	            if (elapsed < 0.8f) {
	            	g.restore();
	            }
	            if (dir == HexDirection.DEG_300) {
		            g.restore();	// left-right mirror
	            }

	            g.untranslate();			// reverse the shift
	            
	            // play a sound?
	            if (((Boolean)this.puffFlags.get(i)).booleanValue() == false) {
	            	// The group's first puff plays its sound once, the first time it is drawn
	            	// inside the window x1..x2, y1..y2.
	            	if (puff_x >= x1 && puff_x <= x2 && puff_y >= y1 && puff_y <= y2) {
	            		this.puffFlags.set(i, Boolean.TRUE);	// don't do again
	            		
	            		// sprinkle
	            		GainControl effects = SoundBank.getEffectSlot19();
	            		if (effects != null) {
	            			effects.setVolume(options.getSoundVolume());
	            			effects.play();
	            		}
	            	}
	            }
						}
						i++;
					}
				}
			}
		}
		
		// draw the labels/text (cities, etc...)
    yy = y0 + dy_half;
    // Top per-tile layer: animated surface fog, explosions and fog-of-war hatching.
    for (int ty = vty0; ty < vty2; ty++) {
      // middle and upper point for tile row
      xx = x0;

      // the drawable tiles
      for (int tx = vtx0; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty - 1);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty - 1);

        drawTileLabels(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // next middle column same row
        xx += 192;
      }

      // next row
      yy += 32;
      xx = x0 + dx_half;

      for (int tx = vtxOdd; tx < vtx2; tx += 2) {
        tile = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);

        // the neighboring tiles (borders)
        tile_up = map.getTile(wrapping? ((tx + mapwidth - 1) % mapwidth) : tx - 1, ty);
        tile_mid = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty - 1);
        tile_down = map.getTile(wrapping? ((tx + mapwidth + 1) % mapwidth) : tx + 1, ty);

        drawTileLabels(g, xx, yy, 
            tile, 
            tile_up, tile_mid, tile_down);

        // trough the points (to draw it seamlessly)
        xx += 192;
      }

      yy += 32;
    }

    // AI info graphics
		if (this.options.isAiDebug() && this.game instanceof MapView) {
			// Debug overlay for AI nations, only with the option on and a MapView game.
			MapView game = (MapView)this.game;
			
      PathFinder pathfinder = game.getRenderer();
      GameState state = (GameState)game.getState();
      
      for (int n_id = 0; n_id < state.getNationCount(); n_id++) {
      	Province nation = state.getNationAt(n_id);
      	// Only nations whose content id is a known AI difficulty are drawn, in their region's
      	// colour.
      	if (AiDifficulty.isKnownId(nation.getContent())) {
          int color = nation.getRegion().getColor();
          
          RelationsState diplomacy;
          // Without a planner nothing is drawn for the nation.
          if (game.getPlanner() != null) {
	          diplomacy = game.getPlanner().create(nation);
          }
          else {
          	diplomacy = null;
          }
          
          if (diplomacy != null) {
            // Every unit with supply fighting a battle for this nation gets a box and labels.
            for (int i = 0; i < state.getUnitCount(); i++) {
              Unit unit = state.getUnitAt(i);
              // units in battle for this nation
              if (unit.hasSupply() && unit.hasBattle() && unit.getBattle().getNation() == nation) {
                
              	HexPosition src_pos = unit.getMovement().getPosition();
              	int src_x = columnToX(src_pos.getColumn());
              	int src_y = rowToY(src_pos.getColumn(), src_pos.getRow());
              	
                // compute the unit's current plan step
              	Plan plan_step = diplomacy.findContact(unit);
                
                String plan_info = null;
                String action_info = "N/A";
                // A plan step with a territory gives the target; the current task may give a
                // separate destination on the way, shown only when it differs from the target and
                // from the unit's own hex.
                if (plan_step != null && plan_step.getTerritory(state) != null) {
                	HexPosition target_pos = plan_step.getTerritory(state);
                	int target_x = columnToX(target_pos.getColumn());
                	int target_y = rowToY(target_pos.getColumn(), target_pos.getRow());
                	
                	plan_info = plan_step.toString();
                	
                  // compute the unit's current action at the current plan step
                  HexPosition dst_pos = null;
                  int dst_x = 0;
                  int dst_y = 0;
                	Task task = plan_step.currentStep();
                	boolean showDestination = false;
                	if (task != null) {
                    dst_pos = task.findTarget(state, pathfinder, plan_step, unit);
                    if (!target_pos.isAt(dst_pos)) {
		                  if (dst_pos != null) {
		                  	showDestination = true;
		                  	
		                    dst_x = columnToX(dst_pos.getColumn());
		                    dst_y = rowToY(dst_pos.getColumn(), dst_pos.getRow());
		                  }
                    }
                    action_info = task.toString();
                	}
                	
                	if (showDestination && !src_pos.isAt(dst_pos)) {
  		    				// line from the unit's ellipse edge to the destination, then on to the target
	                	float angle = MathUtil.atan2((float)(dst_y - src_y), (float)(dst_x - src_x));
	                	
	                	// dx and dy put the line's start on the edge of an ellipse with half-axes
	                	// 54 and 27 around the cell centre, matching the 108 by 54 box below; each
	                	// line and shape is drawn in black one pixel down-right first as a shadow.
	                	int dx = (int)(MathUtil.cos(angle) * 108.0f / 2.0f);
	                	int dy = (int)(MathUtil.sin(angle) * 54.0f / 2.0f);
	                	
	                	g.drawLine(src_x + 64 + dx + 1, src_y + 32 + dy + 1, dst_x + 64 + 1, dst_y + 32 + 1, 0xFF000000);
	                	g.drawLine(src_x + 64 + dx, src_y + 32 + dy, dst_x + 64, dst_y + 32, color);

	    	    			ShapeDrawer.fillEllipse(g, dst_x + 64 - 6 + 1, dst_y + 32 - 3 + 1, 12.0f, 6.0f, 0xFF000000);
	    	    			ShapeDrawer.fillEllipse(g, dst_x + 64 - 6, dst_y + 32 - 3, 12.0f, 6.0f, color);

	    	    			g.drawLine(dst_x + 64 + 1, dst_y + 32 + 1, target_x + 64 + 1, target_y + 32 + 1, 0xFF000000);
	    	    			g.drawLine(dst_x + 64, dst_y + 32, target_x + 64, target_y + 32, color);
                	}
                	else if (!src_pos.isAt(target_pos)) {
    	    				// line from the unit's ellipse edge to the target
    	                float angle2 = MathUtil.atan2((float)(target_y - src_y), (float)(target_x - src_x));
    	                
    	                int dx = (int)(MathUtil.cos(angle2) * 108.0f / 2.0f);
    	                int dy = (int)(MathUtil.sin(angle2) * 54.0f / 2.0f);
    	                
    	                g.drawLine(src_x + 64 + dx + 1, src_y + 32 + dy + 1, target_x + 64 + 1, target_y + 32 + 1, 0xFF000000);
    	                g.drawLine(src_x + 64 + dx, src_y + 32 + dy, target_x + 64, target_y + 32, color);
                	}
                }
                
 				// Box around the unit's cell, shadow first.
 				ShapeDrawer.drawRoundedRect(g, src_x + 10 + 1, src_y + 5 + 1, 108.0f, 54.0f, 0xFF000000);
 				ShapeDrawer.drawRoundedRect(g, src_x + 10, src_y + 5, 108.0f, 54.0f, color);

				// no action info for fixed units unless their route is passive
				if (!unit.getMovement().isFixed() || unit.getMovement().getRoute().isPassive()) {
					// action AI info
					ShapeDrawer.drawText(g, action_info, 0xFF000000, src_x + 26, src_y + 32 - 11, 2);
					ShapeDrawer.drawText(g, action_info, color, src_x + 25, src_y + 32 - 12, 2);
				}

				// plan AI info
				if (plan_info != null) {
					ShapeDrawer.drawText(g, plan_info, 0xFF000000, src_x + 26, src_y + 32 + 4, 2);
					ShapeDrawer.drawText(g, plan_info, color, src_x + 25, src_y + 32 + 3, 2);
				}
              }
            }
          }
      	}	
      }
		}

    // display map markers (coordinates in map grid)
    if (this.showCoordinates) {
      // Coordinates are written over every cell of the narrower range, odd columns 96 pixels to
      // the right.
      yy = y0;
      for (int ty = vty0; ty < vty1; ty++) {
        // middle and upper point for tile row
        xx = x0;

        // the drawable tiles
        for (int tx = vtx0; tx < vtx1; tx += 2) {
          // show marker
          drawMapLabel(g, 
              xx, yy, 
              wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          
          xx += 192;
        }

        // next row (go up, down a row, up)
        yy += 32;
        xx = x0 + 96;

        for (int tx = vtx0 + 1; tx < vtx1; tx += 2) {
          // show marker
        	drawMapLabel(g, 
              xx, yy, 
              wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          xx += 192;
        }

        yy += 32;
      }
    }
    
  	if (this.active2) {
  		// Undoes the shake translation pushed at the start.
  		g.untranslate();
  	}

  	// ambience volumes based on the visible terrain
  	if (SoundBank.getEffectSlot14() != null && !this.paused) {
      // Ambience is set from the share of each kind of terrain among the cells of the drawn range.
      int terrains_tropics = 0;
      int terrains_arctic = 0;
      int terrains_tundra = 0;
      int natures = 0;
      int tiles = 0;
      // Every cell of the range counts in tiles; cells off the board count in no kind.
      for (int ty = vty0; ty < vty2; ty++) {
        for (int tx = vtx0; tx < vtx2; tx++) {
          // get the tile
          Tile tile0 = map.getTile(wrapping? ((tx + mapwidth) % mapwidth) : tx, ty);
          if (tile0 != null) {
            // the terrain
            com.elrefen.app.climate.Terrain terrain = tile0.getSurface();
            
            if (terrain.isWarmAndExplored()) {
              terrains_tropics++;
            }
            else if (terrain.isColdAndExplored()) {
              terrains_arctic++;
            }
            
            if (terrain.isFrozenEarth()) {
              terrains_tundra++;
            }
    		        
            if (tile0.getTerrain().hasFlora()) {
              natures++;
            }
          }
    		      
          tiles++;
        }
      }

      // set volume - main ambience - tropics
      float volume = (terrains_tropics / ((float)tiles)) * 6;
      // Warm and cold loops take six times their share, capped at 1: 10 of 120 cells gives 0.5.
      if (volume > 1) {
        volume = 1;
      }
      SoundBank.getEffectSlot14().setVolume(volume * this.options.getSoundVolume());
        
      // set volume - arctic
      volume = (terrains_arctic / ((float)tiles)) * 6;
      if (volume > 1) {
        volume = 1;
      }
      // The cold loop uses the same rule with the arctic count.
      SoundBank.getEffectSlot15().setVolume(volume * this.options.getSoundVolume());

      // set volume - main ambience - all around
      volume = 1.0f * (terrains_tundra - (30 * tiles) / 100) / ((float)tiles);
      // Frozen-earth and flora loops respond only above 30 percent of the cells and cap at 0.3: 60
      // of 120 cells gives (60 - 36) / 120 = 0.2.
      if (volume > 0.3f) {
        volume = 0.3f;
      }
      SoundBank.getEffectSlot17().setVolume(volume * this.options.getSoundVolume());

      // some volume if flora
      volume = 1.0f * (natures - (30 * tiles) / 100) / ((float)tiles);
      // Same rule for cells with flora.
      if (volume > 0.3f) {
        volume = 0.3f;
      }
      SoundBank.getEffectSlot16().setVolume(volume * this.options.getSoundVolume());
    }
    
  }
  

    /**
     * Draws terrain for one 128 by 64 cell whose corners are four tiles: base sheets chosen by
     * corner masks, rivers, the piece's formation, coast markers, blocks, the right tile's
     * building, and a mask over missing corners.
     */
    private void drawTile(Graphics2 renderer, int x, int y, ComputerPosition referenceTile, Tile topLeftTile, Tile bottomTile, Tile rightTile, Tile bottomLeftTile) {
        VisibilityRule visibility = game.getVisibility();
        // corner bits: right 128, bottom-left 256, top-left 512, bottom 1024
        int fogMask = (rightTile != null && !visibility.canSeeUnit(rightTile.getPosition())
                ? 128 : 0)
                + (bottomLeftTile != null && !visibility.canSeeUnit(bottomLeftTile.getPosition())
                ? 256 : 0)
                + (topLeftTile != null && !visibility.canSeeUnit(topLeftTile.getPosition())
                ? 512 : 0)
                + (bottomTile != null && !visibility.canSeeUnit(bottomTile.getPosition())
                ? 1024 : 0);
        // nothing is drawn when all four corners are hidden
        if (fogMask != 1920) {
            // Corners that are null are filled in from the present ones: a synthesized corner is
            // WATER if any present neighbour is water, else EARTH_PLAIN, and its land flag is the
            // AND of theirs. shoreSheetOffsetX and shoreSheetWidth pick the mask piece drawn last.
            WorldMap map = ((GameState) game.getState()).getBoard();
            Province province = (Province) game.getProvince();
            Terrain topLeftTerrain;
            Terrain rightTerrain;
            Terrain bottomTileTerrain;
            Terrain bottomLeftTerrain;
            Flora topLeftFlora;
            Flora rightFlora;
            Flora bottomTileFlora;
            Flora bottomLeftFlora;
            boolean topLeftIsLand;
            boolean rightIsLand;
            boolean bottomTileIsLand;
            boolean bottomLeftIsLand;
            int shoreSheetWidth;
            int shoreSheetOffsetX;
            boolean hasTopSprite;
            boolean hasTiles;
            // All four present: no mask piece.
            if (rightTile != null && bottomLeftTile != null && topLeftTile != null && bottomTile != null) {
                topLeftTerrain = topLeftTile.getTerrain();
                bottomTileTerrain = bottomTile.getTerrain();
                rightTerrain = rightTile.getTerrain();
                bottomLeftTerrain = bottomLeftTile.getTerrain();
                topLeftFlora = topLeftTile.getFlora();
                bottomTileFlora = bottomTile.getFlora();
                rightFlora = rightTile.getFlora();
                bottomLeftFlora = bottomLeftTile.getFlora();
                topLeftIsLand = topLeftTile.getSurface().isLand();
                bottomTileIsLand = bottomTile.getSurface().isLand();
                rightIsLand = rightTile.getSurface().isLand();
                bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = false;
                hasTiles = true;
            } else if (topLeftTile != null) {
                if (rightTile != null) {
                    if (bottomTile != null) {
                        bottomLeftTerrain = topLeftTile.getTerrain().isWater() || rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        topLeftTerrain = topLeftTile.getTerrain();
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        topLeftFlora = topLeftTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        int bottomRow = rightTile.getPosition().getRow();
                        // Flora for a filled-in corner is borrowed from a neighbour only away from
                        // the first and last rows.
                        bottomLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? rightTile.getFlora() : null;
                        bottomLeftIsLand = topLeftTile.getSurface().isLand() && rightTile.getSurface().isLand() && bottomTile.getSurface().isLand();
                        topLeftIsLand = topLeftTile.getSurface().isLand();
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        // A 38-pixel mask piece; at offset 1230 it is moved to the right edge when
                        // drawn.
                        shoreSheetWidth = 38;
                        shoreSheetOffsetX = 1230;
                        hasTopSprite = true;
                        hasTiles = true;
                    } else {
                        bottomTileTerrain = topLeftTile.getTerrain().isWater() || rightTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        topLeftTerrain = topLeftTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        bottomLeftTerrain = bottomLeftTile.getTerrain();
                        topLeftFlora = topLeftTile.getFlora();
                        int bottomRow = rightTile.getPosition().getRow();
                        bottomTileFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? rightTile.getFlora() : null;
                        rightFlora = rightTile.getFlora();
                        bottomLeftFlora = bottomLeftTile.getFlora();
                        bottomTileIsLand = topLeftTile.getSurface().isLand() && rightTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                        topLeftIsLand = topLeftTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                        shoreSheetWidth = 38;
                        shoreSheetOffsetX = 1188;
                        hasTopSprite = true;
                        hasTiles = true;
                    }
                } else if (bottomLeftTile != null) {
                    rightTerrain = topLeftTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    bottomTileTerrain = bottomTile.getTerrain();
                    bottomLeftTerrain = bottomLeftTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    bottomTileFlora = bottomTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftFlora = bottomLeftTile.getFlora();
                    rightIsLand = topLeftTile.getSurface().isLand() && bottomTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    bottomTileIsLand = bottomTile.getSurface().isLand();
                    bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 396;
                    hasTopSprite = true;
                    hasTiles = true;
                } else if (bottomTile != null) {
                    bottomLeftTerrain = topLeftTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    bottomTileTerrain = bottomTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    bottomTileFlora = bottomTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftIsLand = topLeftTile.getSurface().isLand() && bottomTile.getSurface().isLand() ? true : false;
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    bottomTileIsLand = bottomTile.getSurface().isLand();
                    rightTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 528;
                    hasTopSprite = true;
                    bottomLeftFlora = null;
                    rightIsLand = bottomLeftIsLand;
                    hasTiles = true;
                } else {
                    bottomLeftTerrain = topLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    topLeftTerrain = topLeftTile.getTerrain();
                    topLeftFlora = topLeftTile.getFlora();
                    rightFlora = topLeftTile.getFlora();
                    bottomLeftIsLand = topLeftTile.getSurface().isLand();
                    topLeftIsLand = topLeftTile.getSurface().isLand();
                    rightTerrain = bottomLeftTerrain;
                    bottomTileTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 264;
                    hasTopSprite = true;
                    bottomTileFlora = null;
                    bottomTileIsLand = bottomLeftIsLand;
                    hasTiles = true;
                    bottomLeftFlora = null;
                    rightIsLand = bottomLeftIsLand;
                }
            } else if (rightTile != null) {
                if (bottomTile != null) {
                    if (bottomLeftTile != null) {
                        topLeftTerrain = rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        bottomLeftTerrain = bottomLeftTile.getTerrain();
                        topLeftFlora = rightTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        bottomLeftFlora = bottomLeftTile.getFlora();
                        topLeftIsLand = rightTile.getSurface().isLand() && bottomTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand();
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                        shoreSheetWidth = 128;
                        shoreSheetOffsetX = 792;
                        hasTopSprite = true;
                        hasTiles = true;
                    } else {
                        bottomLeftTerrain = rightTile.getTerrain().isWater() || bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                        bottomTileTerrain = bottomTile.getTerrain();
                        rightTerrain = rightTile.getTerrain();
                        topLeftFlora = rightTile.getFlora();
                        bottomTileFlora = bottomTile.getFlora();
                        rightFlora = rightTile.getFlora();
                        bottomLeftIsLand = rightTile.getSurface().isLand() && bottomTile.getSurface().isLand() ? true : false;
                        bottomTileIsLand = bottomTile.getSurface().isLand();
                        rightIsLand = rightTile.getSurface().isLand();
                        topLeftTerrain = bottomLeftTerrain;
                        shoreSheetWidth = 128;
                        shoreSheetOffsetX = 924;
                        hasTopSprite = true;
                        bottomLeftFlora = null;
                        topLeftIsLand = bottomLeftIsLand;
                        hasTiles = true;
                    }
                } else if (bottomLeftTile != null) {
                    bottomTileTerrain = rightTile.getTerrain().isWater() || bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    rightTerrain = rightTile.getTerrain();
                    bottomLeftTerrain = bottomLeftTile.getTerrain();
                    topLeftFlora = rightTile.getFlora();
                    rightFlora = rightTile.getFlora();
                    bottomLeftFlora = bottomLeftTile.getFlora();
                    bottomTileIsLand = rightTile.getSurface().isLand() && bottomLeftTile.getSurface().isLand() ? true : false;
                    rightIsLand = rightTile.getSurface().isLand();
                    bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                    topLeftTerrain = bottomTileTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 1056;
                    hasTopSprite = true;
                    bottomTileFlora = null;
                    hasTiles = true;
                    topLeftIsLand = bottomTileIsLand;
                } else {
                    bottomLeftTerrain = rightTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                    rightTerrain = rightTile.getTerrain();
                    topLeftFlora = rightTile.getFlora();
                    rightFlora = rightTile.getFlora();
                    bottomLeftIsLand = rightTile.getSurface().isLand();
                    rightIsLand = rightTile.getSurface().isLand();
                    bottomTileTerrain = bottomLeftTerrain;
                    topLeftTerrain = bottomLeftTerrain;
                    shoreSheetWidth = 128;
                    shoreSheetOffsetX = 660;
                    hasTopSprite = true;
                    bottomTileIsLand = bottomLeftIsLand;
                    bottomTileFlora = null;
                    hasTiles = true;
                    bottomLeftFlora = null;
                    topLeftIsLand = bottomLeftIsLand;
                }
            } else if (bottomLeftTile != null) {
                rightTerrain = bottomLeftTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                bottomLeftTerrain = bottomLeftTile.getTerrain();
                int bottomRow = bottomLeftTile.getPosition().getRow();
                topLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? bottomLeftTile.getFlora() : null;
                bottomLeftFlora = bottomLeftTile.getFlora();
                bottomLeftIsLand = bottomLeftTile.getSurface().isLand();
                rightIsLand = bottomLeftTile.getSurface().isLand();
                rightFlora = null;
                bottomTileTerrain = rightTerrain;
                topLeftTerrain = rightTerrain;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = true;
                bottomTileFlora = null;
                bottomTileIsLand = bottomLeftIsLand;
                hasTiles = true;
                topLeftIsLand = bottomLeftIsLand;
            } else if (bottomTile != null) {
                bottomLeftTerrain = bottomTile.getTerrain().isWater() ? Terrain.WATER : Terrain.EARTH_PLAIN;
                bottomTileTerrain = bottomTile.getTerrain();
                int bottomRow = bottomTile.getPosition().getRow();
                topLeftFlora = bottomRow > 0 && bottomRow < map.getHeight() - 1 ? bottomTile.getFlora() : null;
                bottomTileFlora = bottomTile.getFlora();
                rightIsLand = bottomTile.getSurface().isLand();
                bottomTileIsLand = bottomTile.getSurface().isLand();
                rightFlora = null;
                rightTerrain = bottomLeftTerrain;
                topLeftTerrain = bottomLeftTerrain;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 132;
                hasTopSprite = true;
                bottomLeftIsLand = rightIsLand;
                topLeftIsLand = rightIsLand;
                hasTiles = true;
                bottomLeftFlora = null;
            } else {
                // No corner present: hasTiles stays false and nothing is drawn.
                topLeftIsLand = false;
                bottomTileIsLand = false;
                rightIsLand = false;
                bottomLeftIsLand = false;
                bottomTileTerrain = null;
                topLeftTerrain = null;
                shoreSheetWidth = 128;
                shoreSheetOffsetX = 0;
                hasTopSprite = false;
                bottomLeftFlora = null;
                rightFlora = null;
                bottomTileFlora = null;
                topLeftFlora = null;
                bottomLeftTerrain = null;
                hasTiles = false;
                rightTerrain = null;
            }

            // Without the climate's weather effect the surface layer is skipped: all land flags
            // are cleared, so shorelineMask is 0.
            if (!map.getClimate().hasWeatherEffect()) {
                topLeftIsLand = false;
                bottomTileIsLand = false;
                rightIsLand = false;
                bottomLeftIsLand = false;
            }

            if (hasTiles) {
                // Same corner bits as fogMask, one for each corner whose surface is land.
                int shorelineMask = (rightIsLand ? 128 : 0) + (bottomLeftIsLand ? 256 : 0)
                        + (topLeftIsLand ? 512 : 0) + (bottomTileIsLand ? 1024 : 0);
                // All four corners have a land surface: one full sheet, variant (hash & 7) << 7,
                // one of eight 128-pixel columns from the cell's position.
                if (shorelineMask == 1920) {
                    shorelineMask = (HashUtil.hash(x, y) & 7) << 7;
                    renderer.draw(SoundBank.surfaceFull(), x, y, 128.0f, 64.0f, shorelineMask, 1.0f, 128.0f, 64.0f);
                } else {
                    boolean alternateBiome;
                    // The alternate sheets are used in DIPLOMACY mode, and in NATION mode whenever
                    // any corner is unowned or missing.
                    if (this.viewMode == MapLayer.DIPLOMACY) {
                        alternateBiome = true;
                    } else {
                        alternateBiome = !(rightTile != null && rightTile.hasOwner() && bottomLeftTile != null && bottomLeftTile.hasOwner()
                                && topLeftTile != null && topLeftTile.hasOwner() && bottomTile != null && bottomTile.hasOwner());
                    }
                    // Three tests go from most to least specific: all grass, all grassy, then land
                    // versus water; each partial mask also draws its edge sheet on top.
                    int grassShorelineMask = (rightTerrain == Terrain.EARTH_GRASS ? 128 : 0)
                            + (bottomLeftTerrain == Terrain.EARTH_GRASS ? 256 : 0)
                            + (topLeftTerrain == Terrain.EARTH_GRASS ? 512 : 0)
                            + (bottomTileTerrain == Terrain.EARTH_GRASS ? 1024 : 0);
                    if (grassShorelineMask == 1920) {
                        int grassShift = (HashUtil.hash(x, y) & 7) << 7;
                        renderer.draw(alternateBiome ? SoundBank.grassFullAlternate() : SoundBank.grassFull(), x, y, 128.0f, 64.0f, grassShift, 1.0f, 128.0f, 64.0f);
                    } else {
                        int terrainShorelineMask = (rightTerrain.isGrassy() ? 128 : 0)
                                + (bottomLeftTerrain.isGrassy() ? 256 : 0)
                                + (topLeftTerrain.isGrassy() ? 512 : 0)
                                + (bottomTileTerrain.isGrassy() ? 1024 : 0);
                        if (terrainShorelineMask == 1920) {
                            int mixShift = (HashUtil.hash(x, y) & 7) << 7;
                            renderer.draw(alternateBiome ? SoundBank.mixFullAlternate() : SoundBank.mixFull(), x, y, 128.0f, 64.0f, mixShift, 1.0f, 128.0f, 64.0f);
                        } else {
                            // Land mask 0 is open water with animated foam, 1920 full land;
                            // otherwise the edge column is mask minus 128, e.g. right and top-left
                            // land: 640 - 128 = 512.
                            int landShorelineMask = (rightTerrain.isLand() ? 128 : 0)
                                    + (bottomLeftTerrain.isLand() ? 256 : 0)
                                    + (topLeftTerrain.isLand() ? 512 : 0)
                                    + (bottomTileTerrain.isLand() ? 1024 : 0);
                            switch (landShorelineMask) {
                                case 0: {
                                    int waterShift = (HashUtil.hash(x, y) & 7) << 7;
                                    renderer.draw(SoundBank.water(), x, y, 128.0f, 64.0f, waterShift, 1.0f, 128.0f, 64.0f);
                                    // The foam frame advances every 150 ms, phase-shifted per
                                    // cell, through eight columns.
                                    int foamIndex = (int) ((animationTick / 150L + HashUtil.hash(x, y)) % 8L) << 7;
                                    renderer.draw(SoundBank.waterWaves(), x, y, 128.0f, 64.0f, foamIndex, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                                case 1920: {
                                    int tileShift = (HashUtil.hash(x, y) & 7) << 7;
                                    renderer.draw(alternateBiome ? SoundBank.landFullAlternate() : SoundBank.landFull(), x, y, 128.0f, 64.0f, tileShift, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                                default: {
                                    renderer.draw(alternateBiome ? SoundBank.landEdgeAlternate() : SoundBank.landEdge(), x, y, 128.0f, 64.0f, landShorelineMask -= 128, 1.0f, 128.0f, 64.0f);
                                    break;
                                }
                            }
                            if (terrainShorelineMask != 0) {
                                renderer.draw(alternateBiome ? SoundBank.mixEdgeAlternate() : SoundBank.mixEdge(), x, y, 128.0f, 64.0f, terrainShorelineMask - 128, 1.0f, 128.0f, 64.0f);
                            }
                        }
                        if (grassShorelineMask != 0) {
                            renderer.draw(alternateBiome ? SoundBank.grassEdgeAlternate() : SoundBank.grassEdge(), x, y, 128.0f, 64.0f, grassShorelineMask - 128, 1.0f, 128.0f, 64.0f);
                        }
                    }
                    if (shorelineMask != 0) {
                        renderer.draw(SoundBank.surfaceEdge(), x, y, 128.0f, 64.0f, shorelineMask - 128, 1.0f, 128.0f, 64.0f);
                    }
                }
                // River bits: right 1, bottom-left 2, top-left 4, bottom 8.
                int river = (rightFlora == Flora.RIVER ? 1 : 0)
                        + (bottomLeftFlora == Flora.RIVER ? 2 : 0)
                        + (topLeftFlora == Flora.RIVER ? 4 : 0)
                        + (bottomTileFlora == Flora.RIVER ? 8 : 0);
                // Values 2, 8 and 10 use only the bottom-left and bottom corners and draw nothing
                // here.
                if (river != 0 && river != 2 && river != 8 && river != 10) {
                    // When a water corner carries the river, a mouth or special piece is chosen;
                    // otherwise a plain piece at column (river - 1) times 128, e.g. right and
                    // top-left (5) gives 512.
                    if (topLeftTerrain.isWater() && topLeftFlora == Flora.RIVER
                            || bottomTileTerrain.isWater() && bottomTileFlora == Flora.RIVER
                            || rightTerrain.isWater() && rightFlora == Flora.RIVER
                            || bottomLeftTerrain.isWater() && bottomLeftFlora == Flora.RIVER) {
                        switch (river) {
                            case 1:
                            case 4: {
                                break;
                            }
                            case 3: {
                                if (rightTerrain.isWater()) {
                                    drawRiverMouth(renderer, x, y, 576, 64);
                                    break;
                                }
                                drawRiver(renderer, x, y, 128);
                                break;
                            }
                            case 5: {
                                drawRiver(renderer, x, y, rightTerrain.isWater() ? 896 : 1152);
                                break;
                            }
                            case 6: {
                                drawRiverMouth(renderer, x, y, topLeftTerrain.isWater() ? 0 : 128, 128);
                                break;
                            }
                            case 7:
                            case 11:
                            case 13:
                            case 14:
                            case 15: {
                                drawWarning(renderer, x, y, "Illegal:\nRiver");
                                break;
                            }
                            case 9: {
                                drawRiverMouth(renderer, x, y, rightTerrain.isWater() ? 256 : 384, 128);
                                break;
                            }
                            case 12: {
                                if (topLeftTerrain.isWater()) {
                                    drawRiverMouth(renderer, x, y, 512, 64);
                                    break;
                                }
                                drawRiverMouth(renderer, x, y, 640, 128);
                                break;
                            }
                            default: {
                                throw new RuntimeException("Impossible river combination (should never get here): " + river);
                            }
                        }
                    } else if (river == 15) {
                        drawWarning(renderer, x, y, "Illegal:\nRiver");
                    } else {
                        // River 15 with no water corner is caught above, so this covers the plain
                        // combinations.
                        --river;
                        drawRiver(renderer, x, y, river *= 128);
                    }
                }
                if (referenceTile != null && shorelineMask != 15) {
                    // The formation found for the piece and these corners draws its lead at the
                    // lead's offset.
                    Formation formation = game.getFormationFinder().formationAt(referenceTile, topLeftTile, rightTile, bottomLeftTile, bottomTile, false);
                    if (formation != null) {
                        Placement leadPlacement = formation.getLead();
                        if (leadPlacement != null) {
                            leadPlacement.getUnit().draw(renderer, leadPlacement.getX() + x, leadPlacement.getY() + y);
                        }
                    }
                }
                // Coast markers need overlays on and zoom 0.6 or more, and appear only when right
                // and top-left are both land or both water; each side then adds its third corner,
                // and 0 (all water) or 3 (all land) picks the sprite row.
                if (this.showOverlays && this.zoom >= 0.6f) {
                    int nonWaterTiles = (rightTerrain.isLand() ? 1 : 0) + (topLeftTerrain.isLand() ? 1 : 0);
                    if (nonWaterTiles != 1) {
                        int leftCount = (bottomTileTerrain.isLand() ? 1 : 0) + nonWaterTiles;
                        if (leftCount == 0) {
                            renderer.draw(SoundBank.coastMarker(), x + 20, y + 21, 25.0f, 21.0f, 1.0f, 1.0f, 25.0f, 21.0f);
                        } else if (leftCount == 3) {
                            renderer.draw(SoundBank.coastMarker(), x + 20, y + 21, 25.0f, 21.0f, 1.0f, 25.0f, 25.0f, 21.0f);
                        }
                        int rightCount = (bottomLeftTerrain.isLand() ? 1 : 0) + nonWaterTiles;
                        if (rightCount == 0) {
                            renderer.draw(SoundBank.coastMarker(), x + 85, y + 21, 25.0f, 21.0f, 26.0f, 1.0f, 25.0f, 21.0f);
                        } else if (rightCount == 3) {
                            renderer.draw(SoundBank.coastMarker(), x + 85, y + 21, 25.0f, 21.0f, 26.0f, 25.0f, 25.0f, 21.0f);
                        }
                    }
                }
                // Block pieces along a corner with water and block flora: with the right corner
                // water, each land corner gets a piece; with the right corner land, each water
                // corner carrying block flora gets one. The source x depends on the weather effect
                // and the surface.
                boolean silverAdornment = map.getClimate().hasWeatherEffect();
                if (rightTerrain.isWater() && rightFlora != null && rightFlora.isBlock()) {
                    if (topLeftTerrain.isLand()) {
                        renderer.draw(SoundBank.blockCenter(), x + 25, y + 12, 78.0f, 38.0f, silverAdornment && topLeftTile.getSurface().isLand() ? 241.0f : 81.0f, 1.0f, 78.0f, 38.0f);
                    }
                    if (bottomTileTerrain.isLand()) {
                        renderer.draw(SoundBank.blockLeft(), x - 9, y - 8, 48.0f, 46.0f, silverAdornment && bottomTile.getSurface().isLand() ? 151.0f : 51.0f, 1.0f, 48.0f, 46.0f);
                    }
                    if (bottomLeftTerrain.isLand()) {
                        renderer.draw(SoundBank.blockRight(), x + 88, y - 8, 48.0f, 46.0f, silverAdornment && bottomLeftTile.getSurface().isLand() ? 101.0f : 1.0f, 1.0f, 48.0f, 46.0f);
                    }
                } else if (rightTerrain.isLand()) {
                    if (topLeftTerrain.isWater() && topLeftFlora != null && topLeftFlora.isBlock()) {
                        renderer.draw(SoundBank.blockCenter(), x + 25, y + 12, 78.0f, 38.0f, silverAdornment && rightTile.getSurface().isLand() ? 161.0f : 1.0f, 1.0f, 78.0f, 38.0f);
                    }
                    if (bottomTileTerrain.isWater() && bottomTileFlora != null && bottomTileFlora.isBlock()) {
                        renderer.draw(SoundBank.blockLeft(), x - 9, y - 8, 48.0f, 46.0f, silverAdornment && rightTile.getSurface().isLand() ? 101.0f : 1.0f, 1.0f, 48.0f, 46.0f);
                    }
                    if (bottomLeftTerrain.isWater() && bottomLeftFlora != null && bottomLeftFlora.isBlock()) {
                        renderer.draw(SoundBank.blockRight(), x + 88, y - 8, 48.0f, 46.0f, silverAdornment && rightTile.getSurface().isLand() ? 151.0f : 51.0f, 1.0f, 48.0f, 46.0f);
                    }
                }
                // The right tile's building draws at zoom 0.6 or more when open, with no viewing
                // province, owned by it, or enterable under its movement rules.
                if (this.zoom >= 0.6f && rightTile != null && rightTile.hasBuilding() && (rightTile.getBuildingType().isOpen() || province == null || province.equals(rightTile.getOwner()) || province.getMovementRules().canEnter(rightTile.getPosition()))) {
                    Unit unit = rightTile.getUnitFor(Elevation.BASE);
                    // Hidden under a base unit whose art does not show towns.
                    if (unit == null || game.getArtwork().getUnitArt(unit.getType()).showsTown()) {
                        AnimationSet buildingAnimationSet = game.getArtwork().getAnimationFor(rightTile.getBuildingType());
                        if (buildingAnimationSet.getMode() == 0) {
                            boolean insideLand = rightTile.getSurface().isLand();
                            // The size step scales with the building's level: size 6 at level 2 of
                            // a type at level 3 gives 6*2/4 = 3.
                            int adjustedSize = buildingAnimationSet.getSize() * rightTile.getBuilding().getLevel() / (rightTile.getBuildingType().getLevel() + 1);
                            int shiftX = buildingAnimationSet.getOffsetX(insideLand, adjustedSize);
                            int shiftY = buildingAnimationSet.getOffsetY(insideLand, adjustedSize);
                            int column = rightTile.getPosition().getColumn();
                            int row = rightTile.getPosition().getRow();
                            // Each cell's animation phase is shifted by its hash, up to about 3277
                            // s.
                            double jitterAngle = alpha + (HashUtil.hash(column, row) & 0xFFFF) * 0.05;
                            buildingAnimationSet.getEffect(insideLand, adjustedSize).draw(renderer, x + shiftX, y + shiftY - 32, jitterAngle);
                            // The selected tile's building is drawn again additively at 0.42.
                            if (hasSelection && selectedTile != null && selectedTile.equals(rightTile)) {
                                renderer.setFont(BlendMode.ADD_ALPHA);
                                renderer.setTint(0.42f);
                                buildingAnimationSet.getEffect(insideLand, adjustedSize).draw(renderer, x + shiftX, y + shiftY - 32, jitterAngle);
                                renderer.popColor();
                                renderer.beginBatch();
                            }
                        }
                    }
                }
                if (hasTopSprite) {
                    // The mask piece at offset 1230 is shifted right so it meets the cell's right
                    // edge: 128 - 38 = 90.
                    renderer.draw(SoundBank.edgeMask(), (shoreSheetOffsetX == 1230 ? 128 - shoreSheetWidth : 0) + x, y, shoreSheetWidth, 64.0f, shoreSheetOffsetX, 1.0f, shoreSheetWidth, 64.0f);
                }
            }
        }
    }

	/**
	 * Borders, ownership tints, war fronts and path markers for one cell. tn2 is the main tile;
	 * the path markers go from it toward its 0, 60 and 300 degree neighbours.
	 */
	private void drawRelationMarkers(Graphics2 g, int x, int y, Tile tn0, Tile tn1, Tile tn2, Tile tn3) {
		WorldMap board = ((GameState) game.getGame()).getBoard();
		Province currentNation = (Province) game.getCurrentNation();
		// Border lines need the relations option and eye candy.
		if (options.isDisplayRelations()) {
			if (Services.getScreen().isRenderEyeCandy()) {
				// borders of the owner of tn2:
				Province neighbour2 = null;
				// For each corner's owner, a bit is set for each corner not owned by it, and the
				// border column is the sum minus 128. Owners already drawn for an earlier corner
				// are skipped, so each owner is drawn once per cell.
				if ((tn2 != null) && (tn2.hasOwner())) {
					int sourceColor = 0;
					neighbour2 = tn2.getOwner();

					int sourceIndex = 0;
					if ((tn2 == null) || (tn2.getOwner() != neighbour2)) {
						sourceIndex += 128;
					}

					if ((tn3 == null) || (tn3.getOwner() != neighbour2)) {
						sourceIndex += 256;
					}

					if ((tn0 == null) || (tn0.getOwner() != neighbour2)) {
						sourceIndex += 512;
					}

					if ((tn1 == null) || (tn1.getOwner() != neighbour2)) {
						sourceIndex += 1024;
					}

					if (sourceIndex > 0) {
						// Colour: MARKER_BORDER in NATION mode or for the viewer's own nation;
						// otherwise the relation's background colour when tile relations are
						// shown, else nothing.
						if (viewMode == MapLayer.NATION) {
							sourceColor = MARKER_BORDER;
						} else if (currentNation != null) {
							if (currentNation == neighbour2) {
								sourceColor = MARKER_BORDER;
							} else if (options.isDisplayTileRelations()) {
								sourceColor = currentNation.getDiplomacy().getStatus(neighbour2).getBackgroundColor();
							}
						}

						if (sourceColor != 0) {
							g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
						}
					}
				}

				// borders of the owner of tn3:
				Province neighbour3 = null;
				if ((tn3 != null) && (tn3.hasOwner())) {
					int sourceColor = 0;
					neighbour3 = tn3.getOwner();

					// Skipped when tn3's owner was already drawn for tn2.
					if (neighbour2 != neighbour3) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour3)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour3)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour3)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour3)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour3) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour3).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}

				// borders of the owner of tn0:
				Province neighbour0 = null;
				if ((tn0 != null) && (tn0.hasOwner())) {
					int sourceColor = 0;
					neighbour0 = tn0.getOwner();

					// Skipped when tn0's owner was drawn for tn2 or tn3.
					if ((neighbour2 != neighbour0) && (neighbour3 != neighbour0)) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour0)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour0)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour0)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour0)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour0) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour0).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}

				// borders of the owner of tn1:
				if ((tn1 != null) && (tn1.hasOwner())) {
					int sourceColor = 0;
					Province neighbour1 = tn1.getOwner();

					// Skipped when tn1's owner was drawn for any earlier corner.
					if ((neighbour2 != neighbour1) && (neighbour3 != neighbour1) && (neighbour0 != neighbour1)) {
						int sourceIndex = 0;
						if ((tn2 == null) || (tn2.getOwner() != neighbour1)) {
							sourceIndex += 128;
						}

						if ((tn3 == null) || (tn3.getOwner() != neighbour1)) {
							sourceIndex += 256;
						}

						if ((tn0 == null) || (tn0.getOwner() != neighbour1)) {
							sourceIndex += 512;
						}

						if ((tn1 == null) || (tn1.getOwner() != neighbour1)) {
							sourceIndex += 1024;
						}

						if (sourceIndex > 0) {
							if (viewMode == MapLayer.NATION) {
								sourceColor = MARKER_BORDER;
							} else if (currentNation != null) {
								if (currentNation == neighbour1) {
									sourceColor = MARKER_BORDER;
								} else if (options.isDisplayTileRelations()) {
									sourceColor = currentNation.getDiplomacy().getStatus(neighbour1).getBackgroundColor();
								}
							}

							if (sourceColor != 0) {
								g.drawImage(SoundBank.getCueSlot55(), x, y, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, sourceColor);
							}
						}
					}
				}
			}
		}

		// NATION mode tints the main tile by its owner; other modes draw war fronts and player
		// markers instead.
		if (viewMode == MapLayer.NATION) {
			// draw owner marker:
			if ((tn2 != null) && (tn2.hasOwner())) {
				Province currentOwner = tn2.getOwner();
				// Keeps the owner's RGB with the alpha bits masked by 0x60.
				int color = 0x60FFFFFF & currentOwner.getStyle().getColor();

				g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 0.0f, 1.0f, 128.0f, 64.0f, color);

				// mark enemy nations:
				if ((currentNation != null) && (currentNation.equals(currentOwner) == false)
						&& (currentNation.getDiplomacy().getStatus(currentOwner) == DiplomacyStatus.AT_WAR)) {
					// Owners at war with the viewer get the attack overlay; otherwise, with tile
					// relations on, player-controlled owners get the automove overlay.
					g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_ATTACKING);
				} else if (options.isDisplayTileRelations() && currentOwner.getDiplomacy().isPlayer()) {
					g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_AUTOMOVE);
				}
			}
		} else {
			// draw war front bars:
			if (currentNation != null) {
				int sourceIndex = 0;
				// A corner counts for the war front when it is not blocking, owned, and its owner
				// is at war with the viewer.
				if ((tn2 != null) && (tn2.getTerrain().isBlocking() == false) && (tn2.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn2.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 128;
				}

				if ((tn3 != null) && (tn3.getTerrain().isBlocking() == false) && (tn3.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn3.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 256;
				}

				if ((tn0 != null) && (tn0.getTerrain().isBlocking() == false) && (tn0.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn0.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 512;
				}

				if ((tn1 != null) && (tn1.getTerrain().isBlocking() == false) && (tn1.hasOwner()) && (currentNation.getDiplomacy().getStatus(tn1.getOwner()) == DiplomacyStatus.AT_WAR)) {
					sourceIndex += 1024;
				}

				if (sourceIndex > 0) {
					g.drawImage(SoundBank.getCueSlot54(), x, y - 3, 128.0f, 64.0f, sourceIndex - 128, 1.0f, 128.0f, 64.0f, MARKER_WAR_FRONT);
				}
			}

			// draw player and neutral markers:
			if (options.isDisplayTileRelations()) {
				// Player markers are drawn on land only; the colour depends on whether the owner
				// is the viewer, at war with the viewer, or neither.
				if ((tn2 != null) && (tn2.isLand())) {
					Province currentOwner = tn2.getOwner();
					if (currentOwner != null) {
						if (currentOwner.getDiplomacy().isPlayer()) {
							if (currentNation == currentOwner) {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 384.0f, 1.0f, 128.0f, 64.0f, MARKER_FRIENDLY);
							} else if ((currentNation != null) && (currentOwner.getDiplomacy().getStatus(currentNation) == DiplomacyStatus.AT_WAR)) {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 128.0f, 1.0f, 128.0f, 64.0f, MARKER_ENEMY);
							} else {
								g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 384.0f, 1.0f, 128.0f, 64.0f, MARKER_ALLY);
							}
						}

						if (currentNation != null) {
							if ((currentOwner != currentNation) && (currentOwner.getDiplomacy().getStatus(currentNation) != DiplomacyStatus.AT_WAR)) {
							}
						}
					} else if (currentNation != null) { // neutrals
						// Unowned land gets a faint neutral tint while a viewer is set.
						g.drawImage(SoundBank.getCueSlot53(), x, y - 32, 128.0f, 64.0f, 0.0f, 1.0f, 128.0f, 64.0f, 0x20000000);
					}
				}
			}
		}

		// draw foreign path marker:
		if (tn2 != null) {
			// Markers on the edges toward three neighbours, drawn where a land neighbour has a
			// different owner: alliance, another movement-allowing relation, war, or the default,
			// which switches to the open-surface sprite when the climate rule is on and both
			// surfaces are open.
			HexPosition pos = tn2.getPosition();

			Tile t3 = board.getNeighbor(pos, HexDirection.DEG_000);
			Tile t4 = board.getNeighbor(pos, HexDirection.DEG_060);
			Tile t5 = board.getNeighbor(pos, HexDirection.DEG_300);
			// Blocking main tiles get no path markers.
			if (!tn2.getTerrain().isBlocking()) {
				boolean fairMapView = board.getClimate().isRuleEnabled();

				Province n = tn2.getOwner();
				// draw top marker:
				if (t3 != null && t3.isLand()) {
					if (t3.getOwner() != n) {
						Province n2 = t3.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x + 34, y - 5 - 32, 60.0f,
										10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x + 34, y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t3.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(),
										x + 34, y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t3.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 34,
									y - 5 - 32, 60.0f, 10.0f, 0.0f, 0.0f, 60.0f, 10.0f);
						}
					}
				}

				// draw left marker:
				if (t5 != null && t5.isLand()) {
					if (t5.getOwner() != n) {
						Province n2 = t5.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x - 5, y + 1 - 32, 40.0f,
										30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x - 5, y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t5.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x - 5,
										y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t5.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x - 5,
									y + 1 - 32, 40.0f, 30.0f, 0.0f, 10.0f, 40.0f, 30.0f);
						}
					}
				}

				// draw right marker:
				if (t4 != null && t4.isLand()) {
					if (t4.getOwner() != n) {
						Province n2 = t4.getOwner();
						if ((n != null) && (n2 != null)) {
							DiplomacyStatus nationRelation = n.getDiplomacy().getStatus(n2);
							if (nationRelation.getAllowsMovement()) {
								g.drawImage(nationRelation == DiplomacyStatus.ALLIANCE ? SoundBank.getCueSlot74() : SoundBank.getCueSlot73(), x + 91, y + 1 - 32, 40.0f,
										30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							} else if (nationRelation == DiplomacyStatus.AT_WAR) {
								g.drawImage(SoundBank.getCueSlot75(), x + 91, y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							} else {
								g.drawImage(
										(fairMapView && tn2.getSurface().isOpen() && t4.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 91,
										y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
							}
						} else {
							g.drawImage(
									(fairMapView && tn2.getSurface().isOpen() && t4.getSurface().isOpen()) ? SoundBank.getCueSlot72() : SoundBank.getCueSlot71(), x + 91,
									y + 1 - 32, 40.0f, 30.0f, 40.0f, 10.0f, 40.0f, 30.0f);
						}
					}
				}
			}
		}
	}


	/**
	 * Hatching over blocking terrain: skipped when none of the four corners can be seen; then each
	 * blocking, unrestricted corner sets its bit and the sprite column is the sum minus 128.
	 */
	private void drawTargetRing(Graphics2 g, int x, int y, Tile tn0, Tile tn1, Tile tn2, Tile tn3) {
		VisibilityRule rule = game.getVisibility();

		// only if at least one of the tiles can be seen:
		int sourceIndex = 0;
		if ((tn2 != null) && (rule.canSeeUnit(tn2.getPosition()) == false)) {
			sourceIndex += 128;
		}

		if ((tn3 != null) && (rule.canSeeUnit(tn3.getPosition()) == false)) {
			sourceIndex += 256;
		}

		if ((tn0 != null) && (rule.canSeeUnit(tn0.getPosition()) == false)) {
			sourceIndex += 512;
		}

		if ((tn1 != null) && (rule.canSeeUnit(tn1.getPosition()) == false)) {
			sourceIndex += 1024;
		}

		if (sourceIndex != 1920) {
			WorldMap board = ((GameState) game.getGame()).getBoard();

			// blocking tiles that are not restricted:
			sourceIndex = 0;
			// The second mask reuses the same bits for blocking, unrestricted corners.
			if ((tn2 != null) && (tn2.getTerrain().isBlocking() == true) && (board.isRestricted(tn2.getPosition()) == false)) {
				sourceIndex += 128;
			}

			if ((tn3 != null) && (tn3.getTerrain().isBlocking() == true) && (board.isRestricted(tn3.getPosition()) == false)) {
				sourceIndex += 256;
			}

			if ((tn0 != null) && (tn0.getTerrain().isBlocking() == true) && (board.isRestricted(tn0.getPosition()) == false)) {
				sourceIndex += 512;
			}

			if ((tn1 != null) && (tn1.getTerrain().isBlocking() == true) && (board.isRestricted(tn1.getPosition()) == false)) {
				sourceIndex += 1024;
			}

			if (sourceIndex > 0) {
				// With eye candy, eight overlapping copies offset by 32 and 16 pixels in
				// MARKER_SIGNAL; otherwise one copy in MARKER_BATTLE.
				if (Services.getScreen().isRenderEyeCandy() == true) {
					g.drawImage(SoundBank.getCueSlot52(), x - 32, y - 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 32, y - 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x - 32, y + 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 32, y + 16, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);

					g.drawImage(SoundBank.getCueSlot52(), x - 16, y - 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 16, y - 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x - 16, y + 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
					g.drawImage(SoundBank.getCueSlot52(), x + 16, y + 8, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_SIGNAL);
				} else {
					g.drawImage(SoundBank.getCueSlot52(), x, y, 128.0f, 64.0f, sourceIndex - 128, 67.0f, 128.0f, 64.0f, MARKER_BATTLE);
				}
			}
		}
	}

    /**
     * Draws formation units and overlay markers for a tile and its neighbouring tiles.
     *
     * @param graphics the graphics context to draw on
     * @param x the x coordinate of the tile
     * @param y the y coordinate of the tile
     * @param computerPosition the computer player's position (may be null)
     */
    private void drawMarkers(Graphics2 graphics, int x, int y, ComputerPosition computerPosition, Tile tileA, Tile tileB,
            Tile tileC, Tile tileD) {
        VisibilityRule visibilityRule = game.getVisibility();
        // one bit per neighbouring tile (128, 256, 512, 1024); the sum less 128 selects the sprite column
        int unexploredMask = (tileC != null && !visibilityRule.isExplored(tileC.getPosition()) ? 128 : 0)
                + (tileD != null && !visibilityRule.isExplored(tileD.getPosition()) ? 256 : 0)
                + (tileA != null && !visibilityRule.isExplored(tileA.getPosition()) ? 512 : 0);
        // Nothing is drawn when all four corners are unexplored.
        if ((tileB != null && !visibilityRule.isExplored(tileB.getPosition()) ? 1024 : 0) + unexploredMask != 1920) {
            // Formations draw only when the board settings show them, two pixels lower than in the
            // terrain layer.
            if (computerPosition != null
                    && ((GameState) game.getState()).getBoard().getSettings().isShowFormations()) {
                Formation formation = game.getFormationFinder().find(computerPosition, tileA, tileC, tileD, tileB, true);
                if (formation != null) {
                    Placement focused = formation.getLead();
                    if (focused != null) {
                        focused.getUnit().draw(graphics, focused.getX() + x, focused.getY() + y + 2);
                    }
                }
            }
            // Fog edge: a bit for each corner that is missing or not visible, drawn from the hatch
            // sheet at column mask minus 128.
            int hiddenMask = (tileC != null && visibilityRule.isVisible(tileC.getPosition()) ? 0 : 128)
                    + (tileD != null && visibilityRule.isVisible(tileD.getPosition()) ? 0 : 256)
                    + (tileA != null && visibilityRule.isVisible(tileA.getPosition()) ? 0 : 512);
            int hiddenMask2 = (tileB != null && visibilityRule.isVisible(tileB.getPosition()) ? 0 : 1024) + hiddenMask;
            if (hiddenMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                hiddenMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, hiddenMask2, 67.0F, 128.0F, 64.0F, 1073741824);
            }
            // Primary and secondary marks follow the same corner pattern, each with its own
            // colour.
            int primaryMask = (tileC != null && tileC.getMarkers().hasPrimaryMark() ? 128 : 0)
                    + (tileD != null && tileD.getMarkers().hasPrimaryMark() ? 256 : 0)
                    + (tileA != null && tileA.getMarkers().hasPrimaryMark() ? 512 : 0);
            int primaryMask2 = (tileB != null && tileB.getMarkers().hasPrimaryMark() ? 1024 : 0) + primaryMask;
            if (primaryMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                primaryMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, primaryMask2, 67.0F, 128.0F, 64.0F, 806561356);
            }
            int secondaryMask = (tileC != null && tileC.getMarkers().hasSecondaryMark() ? 128 : 0)
                    + (tileD != null && tileD.getMarkers().hasSecondaryMark() ? 256 : 0)
                    + (tileA != null && tileA.getMarkers().hasSecondaryMark() ? 512 : 0);
            int secondaryMask2 = (tileB != null && tileB.getMarkers().hasSecondaryMark() ? 1024 : 0) + secondaryMask;
            if (secondaryMask2 > 0) {
                Scalable image = SoundBank.getCueSlot52();
                secondaryMask2 -= 128;
                graphics.drawImage(image, x, y, 128.0F, 64.0F, secondaryMask2, 67.0F, 128.0F, 64.0F, 808006233);
            }
            // Animated mark on tileC: a frame every 80 ms, phase shifted by the position, five
            // frames; a second colour when not visible.
            if (tileC != null && tileC.getMarkers().hasPrimaryMark()) {
                HexPosition position = tileC.getPosition();
                int color = visibilityRule.isVisible(position) ? -1 : -9474193;
                long bucket = animationTick / 80L;
                int frame = (int) ((HashUtil.mixIntPair(position.getColumn(), position.getRow()) + bucket) % 5L);
                graphics.drawImage(SoundBank.getCueSlot68(), x, y - 32, 128.0F, 64.0F, frame * 128, 1.0F, 128.0F, 64.0F,
                        color);
            }
            // Path and mark outlines appear only while a cursor, pending marks or war marks are
            // set.
            if (selectedTile2 != null || pendingMarks.size() > 0 || showWarMarks) {
                // A corner counts if it is on the active unit's path or among the pending marks;
                // the outline sheet switches every 120 ms among three.
                int markMask = !isInRange(tileC) && !isReachable(tileC) ? 0 : 128;
                int markMask2 = (!isInRange(tileD) && !isReachable(tileD) ? 0 : 256) + markMask
                        + (!isInRange(tileA) && !isReachable(tileA) ? 0 : 512);
                int markMask3 = (!isInRange(tileB) && !isReachable(tileB) ? 0 : 1024) + markMask2;
                if (markMask3 > 0) {
                    int frame = (int) (animationTick / 120L) % 3;
                    Scalable image = SoundBank.getCueSlotArray()[frame];
                    markMask3 -= 128;
                    graphics.drawImage(image, x, y, 128.0F, 64.0F, markMask3, 1.0F, 128.0F, 64.0F);
                }
                // pulse phase running 0..5 and back
                int phase = (int) (animationTick % 1000L) / 100;
                // The 0..9 step folds back to 0..5..1; a tick of 1730 gives 7, folded to 3.
                if (phase >= 5) {
                    phase = 10 - phase;
                }
                if (tileC != null && isTarget(tileC.getPosition())) {
                    int mode;
                    int color2;
                    int sourceY;
                    int inset;
                    Scalable image;
                    // The cursor tile gets a ring that breathes with the phase: inset phase minus
                    // 2, so its width 128 - 4*inset runs from 136 down to 116.
                    if (selectedTile2 != null && tileC.getPosition().isAt(selectedTile2)) {
                        image = SoundBank.getCueSlot53();
                        mode = 1;
                        color2 = ColorMath.scaleRgbAlpha(-520691688, 1.0F, (5 - phase) / 5.0F + 0.45F);
                        sourceY = 512;
                        inset = phase - 2;
                    } else {
                        int baseColor;
                        // Marked tiles on the active unit's path use the war colour; other marks a
                        // water or land colour with a larger inset and a fainter alpha.
                        if (activeUnit != null && activeUnit.hasPath() && activeUnit.getPath().contains(tileC)) {
                            baseColor = DiplomacyStatus.AT_WAR.getColor();
                            inset = phase - 2;
                            image = SoundBank.getCueSlot53();
                            sourceY = 256;
                            mode = 1;
                        } else {
                            baseColor = tileC.getTerrain().isWater() ? -262816027 : -265840904;
                            inset = phase + 1;
                            image = SoundBank.getCueSlot52();
                            sourceY = 1792;
                            mode = 67;
                        }
                        color2 = ColorMath.scaleRgbAlpha(baseColor, 1.0F, (5 - phase) / 9.0F + 0.2F);
                    }
                    graphics.drawImage(image, inset * 2 + x, y - 32 + inset, 128 - inset * 4, 64 - inset * 2, sourceY,
                            mode, 128.0F, 64.0F, color2);
                } else if (showWarMarks && tileC != null && activeUnit != null
                        && activeUnit.getRange().covers((GameState) game.getState(), tileC.getPosition())) {
                    // With war marks on, cells in the active unit's range get a fainter, smaller
                    // ring, inset phase plus 6.
                    int phase2 = phase + 6;
                    graphics.drawImage(SoundBank.getCueSlot52(), phase2 * 2 + x, y - 32 + phase2, 128 - phase2 * 4,
                            64 - phase2 * 2, 1792, 67, 128.0F, 64.0F,
                            ColorMath.scaleRgbAlpha(Integer.MIN_VALUE, 1.0F, 0.2F + (5 - phase) / 9.0F));
                }
            }
        }
    }

	
	
	/**
	 * Overlay for one cell at its game column and row, skipped when the cell is unexplored. A tint
	 * from visibility, alert and war is worked out first, then the obstacle's back, town, flag,
	 * path marker, units, combat labels, the obstacle's front and the top unit's plaque are drawn
	 * in that order.
	 */
	private void drawTile(Graphics2 g, int x, int y, int gameTileX, int gameTileY, Tile gameTile, Tile gameTileTopLeft, Tile gameTileTop, Tile gameTileLeft) {
		if (gameTile != null) {
			VisibilityRule visibility = game.getVisibility();
			if (visibility.isExplored(gameTileX, gameTileY)) {
				// we can see this...
				int color;
				// The tint has four cases: visible or not, each alerted, at war with the player
				// (when the war tint option is on) or neither.
				boolean visible = visibility.isVisible(gameTileX, gameTileY);
				if (visible) {
					// currently visible
					if (visibility.isAlerted(gameTileX, gameTileY)) {
						// under alert!
						color = -1;
					}
					else {
						// not under alert :)
						Province player = ((Province)game.getPlayer());
						Province owner = gameTile.getOwner();
						// With the war tint option, cells owned by a nation at war with the player
						// get their own tint.
						if (options.isShowWarTint() && (owner != null) && (player != null) && (player.getRelations().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
							// enemy
							color = -989984;
						}
						else {
							color = -986896;
						}
					}
				}
				else {
					// *not* currently visible
					if (visibility.isAlerted(gameTileX, gameTileY)) {
						// but under alert!
						color = -5197648;
					}
					else {
						Province player = ((Province)game.getPlayer());
						Province owner = gameTile.getOwner();
						if (options.isShowWarTint() && (owner != null) && (player != null) && (player.getRelations().getStatus(owner) == DiplomacyStatus.AT_WAR)) {
							// by enemy
							color = -7634048;
						}
						else {
							color = -5723992;
						}
					}
				}

				// is fancy land enabled?
				boolean fancy = (((GameState)game.getState()).getBoard().getSettings().isFancyTerrain());
				
				// obstacles on fancy terrain are mixed with the owner color
				int obstacleColor = color;
				// On fancy terrain with variants, owned cells blend 10 percent of the owner's
				// colour into the obstacle tint.
				if (fancy) {
					if (gameTile.getTerrain().hasVariants()) {
						if (gameTile.hasOwner()) {
							obstacleColor = ColorMath.mix(0.1f, color, gameTile.getOwner().getStyle().getColor());
						}
					}
				}
				
				// --
				// draw the back part of the obstacle
				
				if (gameTile.hasObstacle()) {
					
					// Obstacles are hidden under a base unit whose art does not show them.
					Unit unit = gameTile.getUnit(Elevation.BASE);
					if ((unit == null) || game.getArtwork().getUnitArt(unit.getType()).showsObstacle()) {
		
						switch (gameTile.getObstacle()) {
							case RIVER: {
								break;
							}
							case BLOCK_HILL: {
								if (gameTile.getSurface().isFlat()) {
									// Variant column (hash & 7) << 7 from the cell's position.
									g.drawTintedRegion(SoundBank.getCueSlot57(), x, y-11, 128f, 64f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, 1, 128f, 64f, obstacleColor);
								}
								else {
									// The source row switches with fancy variant terrain.
									int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 72+1 : 1; 
									g.drawTintedRegion(SoundBank.getCueSlot56(), x, y-9, 128f, 72, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, obOffset, 128f, 72, obstacleColor);
								}
								break;
							}
							case BLOCK_ROCK: {
								if (gameTile.getSurface().isFlat()) {
									g.drawTintedRegion(SoundBank.getCueSlot59(), x, y, 128f, 64f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, 1, 128f, 64f, obstacleColor);
								}
								else {
									int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 1 : 79+2; 
									g.drawTintedRegion(SoundBank.getCueSlot58(), x, y-19, 128f, 79f, (HashUtil.hash(gameTileX, gameTileY) & 7) << 7, obOffset, 128f, 79f, obstacleColor);
								}
								break;
							}
							case BLOCK_FIRE: {
								float obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 128f : 0f;
								g.drawTintedRegion(SoundBank.getCueSlot60(), x, y-20, 128f, 84f, obOffset, 0f, 128f, 84f, obstacleColor);
								if (Services.get().isHighDetail()) {
									if (options.isFireAnimated()) {
										// Flames: a frame every 140 ms of a 3000 ms cycle, drawn
										// for frames 0..10, so during the first 1540 ms of each
										// cycle.
										int fireFrameIndexCooked = (int)(animationTick % 3000)/140;
										if (fireFrameIndexCooked < 11) {
											g.drawTintedRegion(SoundBank.getCueSlot61(), x+24, y-84, 80f, 93f, fireFrameIndexCooked*80, 0f, 80f, 93f, color);
										}
									}
								}
								break;
							}
							case FLORA_PALM: {
								// Flora uses one of four variants, (hash & 3) << 7.
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0; 
								g.drawTintedRegion(SoundBank.getCueSlot64(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PALM_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot65(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot62(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*2 : 0;
								g.drawTintedRegion(SoundBank.getCueSlot63(), x, y-24, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							default: {
								Log2.debug("Obstacle drawing not implemented for: " + gameTile.getObstacle());
								break;
							}
						}
					}
				}
				
				// --
				// town, drawn if it is known to the player

				if ((zoom >= 0.6f) && (gameTile.hasTown()) && ((gameTile.getTown().isLandmark()) || (game.getPlayer() == null) || (((Province)game.getPlayer()).equals(gameTile.getOwner()) || ((Province)game.getPlayer()).getKnownTerritories().contains(gameTile.getTerritory())))) {

					// Towns draw at zoom 0.6 or more when a landmark, with no player, owned by the
					// player, or in a territory the player knows; a base unit whose art hides
					// towns hides them.
					Unit unit = gameTile.getUnit(Elevation.BASE);
					if ((unit == null) || game.getArtwork().getUnitArt(unit.getType()).showsTown()) {
						AnimationSet rni = game.getArtwork().getTownArt(gameTile.getTown());
						if (rni.getMode() == 1) {
							// tint the town if not visible
							if (!visible) {
								// Towns out of sight take the cell tint for this draw.
								int underlineColor = color;
								g.setColor(underlineColor);
							}
							
							boolean mirror = fancy && (gameTile.getTerrain().hasVariants());
							// The frame grows with the town size: 8 frames, size 3 of a maximum of
							// 5 gives 8*3/6 = 4.
							int frameIndex = rni.getFrameCount()*gameTile.getTownState().getSize()/(1+gameTile.getTown().getMaxSize());
							int imageX = rni.getOffsetX(mirror, frameIndex);
							int imageY = rni.getOffsetY(mirror, frameIndex);
							
							// animation time, shifted per tile
							double gameClock = alpha + (HashUtil.hash(gameTileX, gameTileY) & 0xffff) * 0.05;
							// Each cell's phase is shifted by its hash.
							rni.getFrame(mirror, frameIndex).draw(g, x+imageX, y+imageY, gameClock);
							
							if (!visible) {
								g.resetColor();
							}
							
							// The selected tile's town is drawn again additively at 0.42.
							if ((hasSelection) && (selectedTile != null) && (selectedTile.equals(gameTile))) {
								// draw add colored
								g.setBlendMode(BlendMode.ADD_ALPHA);
								g.setAlpha(0.42f);
								rni.getFrame(mirror, frameIndex).draw(g, x+imageX, y+imageY, gameClock);
								g.resetColor();
								g.resetBlendMode();
							}
						}
					}
				}
				
				// --
				// draw CTF flag
				
				if ((((GameState)game.getState()).getGoal().getType() == CaptureTheFlagGoal.TYPE) && 
						(((CaptureTheFlagGoal)((GameState)game.getState()).getGoal()).getFlagPosition().matches(gameTileX, gameTileY))) {
					// Capture-the-flag flag on the goal's cell: five frames of 100 ms.
					int flagFrameIndex = (int)(animationTick/100)%5;
					g.drawTintedRegion(SoundBank.getFlagSheet(), x+128-16, y+32-64-5, 32, 64, flagFrameIndex*32, 0f, 32, 64, color);
				}
				
				// --
				// mark highlighted resources
				
				if ((highlightedResources.size() > 0) && (highlightedResources.contains(((GameState)game.getState()).getBoard().getTile(gameTileX, gameTileY).getPosition()))) {
					// Marker on cells of the active unit's path.
					g.drawTintedRegion(SoundBank.getResourceMarker(), x+128-35, y+32-34+5, 31, 34, 0f, 0f, 31, 34, color);
				}

				// -- (draw units)

				// draw the units of all elevations; the last one drawn is remembered
				Unit unit = null;
				// Every elevation's unit is drawn tinted; unit keeps the last drawUnit result,
				// even a null one, while the selection redraw replaces it only with a non-null
				// result.
				for (int i = 0; i < Elevation.all().length; i++) {
					Unit u = gameTile.getUnit(Elevation.all()[i]);
					if (u != null) {

						// first draw with color so they nicely merge into the map
						g.setColor(color);
						unit = drawUnit(g, x, y, u);
						g.resetColor();
							
						// then draw again with add alpha (only if selected)
						if (((hasSelection) && (selectedTile != null)) && (selectedTile.equals(gameTile))) {
							// On the selected tile, waiting, ready or hostile units are drawn
							// again additively: 0.21 for ready or waiting, 0.32 otherwise.
							if ((u.isWaiting()) || (u.isReady()) || u.isHostile()) {
								g.setBlendMode(BlendMode.ADD_ALPHA);
								if (u.isReady()) {
									g.setAlpha(0.21f);
								}
								else if (u.isWaiting()) {
									g.setAlpha(0.21f);
								}
								else {
									g.setAlpha(0.32f);
								}
								Unit ui = drawUnit(g, x, y, u);

								unit = ((ui != null) ? ui : unit);
								g.resetColor();

								// end add alpha
								g.resetBlendMode();
							}
						}
					}
				}

				// --
				// combat overlay with attack/defense values
				if (highlighting) {
					CharSequence deltaText;
					CharSequence deltaDigitText;
					Unit subject;
					// Delta labels belong to the attacker's and defender's cells only.
					if ((attackerTile.matches(gameTileX, gameTileY))) {
						deltaText = attackerDelta;
						deltaDigitText = attackerDeltaDigit;
						subject = primaryUnit;
					}
					else if (defenderTile.matches(gameTileX, gameTileY)) {
						deltaText = defenderDelta;
						deltaDigitText = defenderDeltaDigit;
						subject = secondaryUnit;
					}
					else {
						deltaText = null;
						deltaDigitText = null;
						subject = null;
					}

					// progress of the combat animation
					float time = (float)(alpha - highlightStart);
					
					// draw the attack/defense delta (and symbol)?
					if ((deltaText != null) && (time < (1f))) {
						// fade in and fade out
						if (time < 0.2f) {
							// Fades in over 0.2 s and out over the last 0.2 s of one second: at
							// 0.9 s the alpha is (0.2 - 0.1) / 0.2 = 0.5.
							g.setAlpha(time/0.2f);
						}
						else if (time > 0.8f) {
							g.setAlpha((0.2f-(time-0.8f))/0.2f);
						}
						
						int constraintWidth = SoundBank.getOwnPin().getWidth();
						int constraintHeight = SoundBank.getOwnPin().getHeight();
						int textColor; 
						// The player's own units use the own pin and one text colour, others the
						// foreign pin and another.
						boolean player = (subject != null) && subject.hasOwner() && subject.getOwner().represents((Province)game.getPlayer());
						
						if (player) {
							textColor = -1098977;
						}
						else {
							textColor = -13056512;
						}

						// rotate the pin while it rises
						g.rotate(1.5707964f*time, x+64+4, y+3-(int)(70f*time));
						g.drawRegion(player ? SoundBank.getOwnPin() : SoundBank.getForeignPin(), x+64+4-constraintWidth/2, y+3-(int)(70f*time)-constraintHeight/2, constraintWidth, constraintHeight, 0f, 0f, constraintWidth, constraintHeight);
						g.resetRotation();

						// text rises with the pin
						g.translate(x, y-13-(70f*time));

						// --- symbol
						SoundBank.getTitleFont().drawText(g, deltaText, -536870912, Alignment.CENTRED, Alignment.POPULAR, 0+1, 0+1, 128, 64);
						// Tens part then units digit, each with a dark shadow first.
						SoundBank.getTitleFont().drawText(g, deltaText, textColor, Alignment.CENTRED, Alignment.POPULAR, 0, 0, 128, 64);

						// --- digit
						SoundBank.getLabelFont().drawText(g, deltaDigitText, -1342177280, Alignment.CENTRED, Alignment.POPULAR, 28-1, 10-1, 128, 64);
						SoundBank.getLabelFont().drawText(g, deltaDigitText, textColor, Alignment.CENTRED, Alignment.POPULAR, 26, 8, 128, 64);

						g.resetTranslation();
						
						// end the fade
						if (time < 0.2f) {
							g.resetColor();
						}
						else if (time > 0.8f) {
							g.resetColor();
						}
					}
					
					// effect animation for units that are no longer alive
					if ((subject != null) && (!subject.getHealth().isAlive())) {
						// For a dead unit: 15 frames of 100 by 144 in high detail, else 10 frames
						// of 70 by 100; the 1.2 speed factor ends both at about 0.83 s.
						if (Services.get().isHighDetail()) {
							// large frames (100x144)
							int frameIndex = (int)(15f*time*1.2f);
							if (frameIndex < 15) {
								g.drawRegion(SoundBank.getCombatEffectSheet(), x+64-50, y-90, 100f, 144f, frameIndex*100, 0f, 100f, 144f);
							}
						}
						else {
							// small frames (70x100)
							int frameIndex = (int)(10f*time*1.2f);
							if (frameIndex < 10) {
								g.drawRegion(SoundBank.getCombatEffectSheet(), x+28, y-54, 70f, 100f, frameIndex*70, 0f, 70f, 100f);
							}
						}
					}
				}

				// draw the front part of the flora over the units
				if (gameTile.hasObstacle()) {
					// Front parts of flora drawn over the units; hills, rocks and fire have no
					// front part.
					Unit unit2 = gameTile.getUnit(Elevation.BASE);
					if ((unit2 == null) || game.getArtwork().getUnitArt(unit2.getType()).showsObstacle()) {
						switch (gameTile.getObstacle()) {
							case RIVER: {
								break;
							}
							case BLOCK_HILL: {
								break;
							}
							case BLOCK_ROCK: {
								break;
							}
							case BLOCK_FIRE: {
								break;
							}
							case FLORA_PALM: {
								// The front part shifts the hash by 13 columns so it varies
								// independently of the back part.
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot64(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PALM_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot65(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot62(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							case FLORA_PINE_DENSE: {
								int flOffset = (HashUtil.hash(gameTileX+13, gameTileY) & 3) << 7;
								int obOffset = (fancy && gameTile.getTerrain().hasVariants()) ? 58*3 : 58;
								g.drawTintedRegion(SoundBank.getCueSlot63(), x, y+8, 128f, 58f, flOffset, obOffset, 128f, 58f, obstacleColor);
								break;
							}
							default: {
								Log2.debug("Obstacle drawing not implemented for: " + gameTile.getObstacle());
								break;
							}
						}
					}
				}

				// -- (draw the top unit)

				if (unit != null) {
					// the attacking unit is shifted while the combat plays
					int x2;
					int y2;
					// The mover's plaque follows its interpolated offset while the event runs.
					if ((active) && (unit == primaryUnit)) {
						x2 = x+offsetX;
						y2 = y+offsetY;
					}
					else {
						x2 = x;
						y2 = y;
					}
					g.setColor(color);
					// The plaque takes the cell tint.
					drawCity(g, x2, y2, unit, null);
					g.resetColor();
					
					// Name plate for the active unit while no event runs.
					if ((activeUnit == unit) && showName && !active) {
						// pulsing name plate
						int time2 = (int)MathUtil.mod(animationTick, 1000L)/100;
						// Brightness pulses over a 1000 ms cycle in ten 100 ms steps, folded to
						// 0..5..1.
						int letterFrameIndex = (time2 >= 5) ? 10 - time2 : time2;
						g.setColor(ColorMath.adjust(-1, 1f, (5-letterFrameIndex)/5f+0.5f));
						
						final int plateWidth = 200;
						final int plateHeight = 32;
						int height = 27;
						g.drawImage(SoundBank.getNamePlate(), x+2, y+31);
						nameLabel.drawText(g, message, -1, Alignment.CENTRED, Alignment.POPULAR, x+2-65, y+31+height, plateWidth, plateHeight);
						
						g.resetColor();
					}
				}
			}
		}
	}

    
    
    /**
     * Plaque of a unit: health and movement bars, owner tent and flag, battle strips, status
     * icons, type symbol, portraits, facing arrow, cargo state, name, trade and marker. An enabled
     * showMerges badge suppresses it, and nothing draws while enabled is false.
     */
    private void drawCity(Graphics2 g, int x, int y, Unit u, NationInfoState showMerges){
        if (showMerges == null || !showMerges.enabled) {
            if (this.enabled) {
                // determine whether the unit is our own and whether we see it
                boolean canSeeRealm = game.getViewer().controls(u);
                // The unit's details show when the viewer controls it or sees its region.
                boolean canSeeUnits = canSeeRealm || game.getViewer().sees(u.getTile().getRegion());

                // centre position on viewport
                int offsetX;
                int offsetY;
                // Offsets place the plaque inside the cell; units with a command sit differently
                // from others.
                if (u.hasCommand()) {
                    offsetX = 32;
                    offsetY = 24;
                } else {
                    offsetX = 26;
                    offsetY = (u.isArmy() ? 0 : 12) + 20;
                }
                
                if (Services.getScreen().isCompact()) {
                    offsetY -= 20;
                }
                
                // First of two translations; both are popped at the end.
                g.translate(x + offsetX, y + offsetY);

                // draw canvas
                boolean draw4X = (this.zoom >= 0.6f);
                // At zoom 0.6 or more the plaque is drawn in full: the fractional part of the
                // scaled position is removed and the scale divided by zoom.
                if (draw4X) {
                    g.translate(-((offsetX + x) * this.zoom) % 1f, -((offsetY + y) * this.zoom) % 1f);
                    g.scale(1.0f / this.zoom, 0.0f, 0.0f);
                } else {
                    // Below 0.6 the plaque shrinks by how far zoom is under 0.6: at zoom 0.3 that
                    // factor is 0.5 and the scale (1 - 0.2) / 0.3.
                    float strangeScale = (0.6f - this.zoom) / 0.6f;
                    g.translate(32 - offsetX - offsetX * strangeScale * 0.5f, 24 - offsetY - offsetY * strangeScale * 2.0f);
                    g.scale((1 - (strangeScale / 2.5f)) / this.zoom, 0.0f, 0.0f);
                }

                // health and movement bars
                if (draw4X) {
                    if (canSeeUnits && u.isArmy()) {
                        // draw health bar
                        g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, 0.0f, 45.0f, 8.0f);

                        // determine color
                        int health = u.getArmy().getHealth();
                        // Health in seven steps: 50 gives 3, so the bar row is (3 - 1)*7 + 8 = 22.
                        int redHealth = health * 7 / 100;
                        if (redHealth < 1) {
                            redHealth = 1;
                        }
                        // The lowest step, health below 29, blinks 500 ms on per second.
                        if ((redHealth >= 2) || (MathUtil.mod(this.animationTick + 250, 1000) < 500)) {
                            int yHealth = (redHealth - 1) * 7;
                            yHealth += 8;
                            int color = ColorMath.blend(health / 100f, 0xFFFF5400, 0xFFC6FF00, 0xFF00FF00);
                            g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, yHealth, 45.0f, 8.0f, color);
                        }
                    }
                    if ((u.hasOwner()) && (u.getOwner().isOf((Province) game.getCurrentProvince())) && (u.hasCommand()) && (u.getCommand().isMoving())) {
                        // draw movement bar
                        g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, 0.0f, 45.0f, 8.0f);

                        // determine color
                        int used = u.getCommand().getUsedMoves();
                        int max = u.getCommand().getMaxMoves();
                        // Remaining moves in seven steps: 7 used of 10 gives 3*7/10 = 2.
                        int redMoves = (max - used) * 7 / max;
                        if (redMoves < 1) {
                            redMoves = 1;
                        }
                        if ((redMoves >= 2) || (MathUtil.mod(this.animationTick + 250, 1000) < 500)) {
                            int yMoves = (redMoves - 1) * 7;
                            yMoves += 8;
                            g.drawImage(SoundBank.barImage(), 11.0f, 2.0f, 45.0f, 8.0f, 0.0f, yMoves, 45.0f, 8.0f, 0xFF00C6FF);
                        }
                    }
                }

                // DRAW TENT
                Province province;
                if (u.hasOwner()) {
                    // draw province tent
                    province = u.getOwner().getProvince();

                    // Full tent with flag area when details show, a small one otherwise.
                    if(draw4X && canSeeUnits){
                        g.drawImage(SoundBank.tentImage(), 0.0f, 0.0f, 64.0f, 28.0f, 0.0f, 0.0f, 64.0f, 28.0f);

                    } else {
                        g.drawImage(SoundBank.tentImage(), 0.0f, 0.0f, 28.0f, 28.0f, 64.0f, 0.0f, 28.0f, 28.0f);
                    }
                    (province != null ? this.game.getImages().getFlagImage(province.getFlag())
                            : this.game.getImages().getFlagImage((Realm) null)).getIcon()
                            .draw(g, 5, 7, 16, 16, this.alpha);

                    // DRAW military briefing in province
                    if(draw4X && canSeeUnits && province != null && u.hasBattle()){
                        // Both sides' indices select the army and navy strip heights; the two
                        // tables have nine entries, so these indices must lie in 0..8.
                        int playerNationIndex = u.getBattle().getDefenderIndex();
                        int playerIndex = u.getBattle().getAttacker().getIndex();
                        int armyCount = this.armyCounts[playerIndex];
                        if(armyCount > 0){
                            int armyHeight = armyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -14, 10, 11.0f, armyHeight, 0.0f, 0.0f, 11.0f, armyHeight);
                        }
                        int navyCount = this.navyCounts[playerIndex];
                        if(navyCount > 0){
                            int navyHeight = navyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -5, 4, 11.0f, navyHeight, 0.0f, 0.0f, 11.0f, navyHeight);
                        }
                        int playerArmyCount = this.armyCounts[playerNationIndex];
                        if(playerArmyCount > 0){
                            int armyHeight = playerArmyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -14, 10, 11.0f, armyHeight, 11.0f, 0.0f, 11.0f, armyHeight);
                        }
                        int playerNavyCount = this.navyCounts[playerNationIndex];
                        if(playerNavyCount > 0){
                            int navyHeight = playerNavyCount * 11;
                            g.drawImage(SoundBank.briefingImage(), -5, 4, 11.0f, navyHeight, 11.0f, 0.0f, 11.0f, navyHeight);
                        }
                    }
                } else {
                    province = null;
                }

                // DRAW UNIT
                if (draw4X) {

                    if (u.hasTroop()) {

                        // Icons for non-army units are drawn left to right, 13 pixels apart.
                        if ((canSeeUnits == true) || (u.isArmy())) {
                            int xUnit = 6;

                            if (!u.isArmy()) {
                            if (u.getTroop().hasLeader()) {
                                g.drawImage(SoundBank.statusImage(), 6, 21, 14.0f, 14.0f, 0.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            if (u.getTroop().isAssaulting()) {
                                g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 14.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            if (u.getTroop().isLanded()) {
                                g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 28.0f, 0.0f, 14.0f, 14.0f);
                                xUnit += 13;
                            }

                            // draw the command status icon
                            if (u.hasCommand()) {
                                if (u.getCommand().hasStatus()) {
                                    // ENCAMP, TARGET_DISTANT and TARGET_EXPLORE have icons; any
                                    // other mode with a status throws.
                                    switch (u.getCommand().getMode()) {
                                        case ENCAMP: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 42.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        case TARGET_DISTANT: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 56.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        case TARGET_EXPLORE: {
                                            g.drawImage(SoundBank.statusImage(), xUnit, 21, 14.0f, 14.0f, 70.0f, 0.0f, 14.0f, 14.0f);
                                        }
                                        break;
                                        default:
                                        throw new RuntimeException("Not implemented: " + u.getCommand().getMode());
                                    }
                                }
                            }
                            }

                            // draw unit type symbol
                            if (canSeeUnits) {
                                int moveTo;
                                // Own units are grey when their command has finished and gold
                                // otherwise; foreign units take the relation's colour, or -1
                                // without a current province.
                                if (canSeeRealm){
                                    // your own realm
                                    if (u.hasCommand() && u.getCommand().isFinished()){
                                        moveTo = 0xFFB0B0B0;
                                    } else {
                                        moveTo = 0xFFFDD224;
                                    }
                                } else {
                                    // someone else's realm
                                    moveTo = this.game.getCurrentProvince() != null && province != null
                                            ? ((Province) this.game.getCurrentProvince()).getRelations().get(province).getColor() : -1;
                                }
                                SoundBank.unitFont().draw(g, u.getTroop().getSymbol(), moveTo, Alignment.CENTRED, Alignment.POPULAR, 21, 9, 28, 32);
                            }

                            // draw army portraits
                            if (canSeeUnits && u.isArmy()) {
                                // Portraits in two layers starting 25 pixels down; each layer's
                                // row height is the last matching portrait's height plus 1, or 0
                                // when none matched.
                                int layer = 0;
                                int yPortrait = 25;
                                while (layer < 2) {
                                    int xPortrait = 4;
                                    int nextY = 0;
                                    for (int index = 0; index < this.game.getWorld().getUnitTypeCount(); index++) {
                                        ComputerPosition type = this.game.getWorld().getUnitType(index);
                                        if(u.getArmy().contains(type)){
                                            PieceGraphics price = this.game.getImages().getUnitTypeGraphics(type);
                                            if((layer == price.getLayer()) && (price.getPortrait() != null)){
                                                price.getPortrait().draw(g, xPortrait, yPortrait);
                                                xPortrait += price.getPortrait().getWidth() + 1;
    
                                                nextY = price.getPortrait().getHeight() + 1;
                                            }
                                        }
                                    }
                                    // advance to next layer
                                    layer++;
                                    yPortrait += nextY;
                                }
                            }

                            // draw the direction arrow
                            if (u.hasCommand()) {
                                if (!u.hasOwner() || (!u.getOwner().isMarked())) {
                                    // Facing 0 draws no arrow; facing n uses column (n - 1)*20.
                                    int sourceIndex = u.getCommand().getFacing() - 1;
                                    if (sourceIndex >= 0) {
                                        g.drawImage(SoundBank.directionImage(), 4.0f, -8.0f, 19.0f, 16.0f, sourceIndex * 20, 0.0f, 19.0f, 16.0f);
                                    }
                                }
                            }
                        }
                    }

                    // DRAW waiting and cargo status
                    if (canSeeUnits) {
                        // Own units on a waiting tile blink a waiting icon; other units show their
                        // cargo state.
                        if (u.hasOwner() && u.getOwner().isOf((Province) game.getCurrentProvince()) && u.getTile().isWaiting(game.getWorld())) {
                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 96.0f, 0.0f, 24.0f, 18.0f);
                            }
                        } else {
                            if (u.hasTransport() && u.getTransportType().canLoad()) {
                                // determine cargo load level
                                int loadPercent = u.getTransport().getLoadPercent();
                                if (u.hasTroop()) {
                                    if (u.hasOwner() && u.getOwner().isOf((Province) this.game.getCurrentProvince())) {
                                        if (loadPercent == 100) {
                                            g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 72.0f, 0.0f, 24.0f, 18.0f);
                                        }else if (loadPercent == 0) {
                                            // blink empty
                                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 120.0f, 0.0f, 24.0f, 18.0f);
                                            }
                                        } else if (loadPercent < 100) {
                                            // blink partial
                                            if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                g.drawImage(SoundBank.cargoImage(), 38.0f, 8.0f, 24.0f, 18.0f, 96.0f, 0.0f, 24.0f, 18.0f);
                                            }
                                        }
                                    }
                                } else {
                                    // Other carriers show only to their owner, or to the tile's
                                    // owner when they have none, and nothing when full or locked.
                                    if (((u.hasOwner() && u.getOwner().isOf((Province) this.game.getCurrentProvince()))) || (!u.hasOwner() && u.getTile().getOwner().isOf((Province) this.game.getCurrentProvince()))) {
                                        // don't render anything on full load
                                        if (loadPercent != 100) {
                                            if (loadPercent == 0) {
                                                // blink empty
                                                if (!u.getTransport().isLocked()) {
                                                    if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                        g.drawImage(SoundBank.cargoImage(), -13.0f, -10.0f, 24.0f, 18.0f, 48.0f, 0.0f, 24.0f, 18.0f);
                                                    }
                                                }
                                            } else if (loadPercent < 100) {
                                                // blink partial
                                                if (!u.getTransport().isLocked()) {
                                                    if (MathUtil.mod(this.animationTick, 1000) < 500) {
                                                        g.drawImage(SoundBank.cargoImage(), -13.0f, -10.0f, 24.0f, 18.0f, 24.0f, 0.0f, 24.0f, 18.0f);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                            
                    if ((u.isArmy()) && (this.options.isShowNames())) {
                        // draw army names
                        this.label.draw(g, u.getArmy().toString(), -1, Alignment.POPULAR, Alignment.POPULAR, 27, -15, 200, 20);
                    }
                            
                    if (province != null) {
                        // draw trade
                        TradeBundle trade = province.getTrade();
                        if (trade != null) {
                            Negotiation n = this.game.getImages().getNegotiation(trade);
                            n.getIcon().draw(g, n.getX() - 16, n.getY() - 18, this.alpha);
                        }
                    }
                            
                    if (u.hasOwner() && u.getOwner().isMarked()) {
                        // draw animated marker
                        g.drawImage(SoundBank.markerImage(), -1, -20, 28.0f, 30.0f, 0.0f, 0.0f, 28.0f, 30.0f);
                        int frameCount = 4;
                        int frameWidth = 12;
                        int frameHeight = 25;
                        // Four 12-pixel frames, 120 ms each.
                        int frameIndex = (int) (this.animationTick / 120) % frameCount;
                        g.drawImage(SoundBank.markerImage(), 7, -20, 12.0f, 25.0f, frameIndex * frameWidth + 28, 0.0f, 12.0f, 25.0f);
                    }
                }
                
                // restore
                g.resetScale();
                // The two pops match the two translations pushed above.
                g.popTranslate();
                g.popTranslate();
            }
        }
    }
    
    

	/**
	 * Draws one unit's formation (lead, escort, support, reserve) and recurses into its garrison;
	 * returns the unit whose plaque the caller should draw, or null.
	 */
	private Unit drawUnit(final Graphics2 g, final int X, final int Y, final Unit unit) {
		Unit topUnit;
		
		HexPosition position = unit.getMovement().getPosition();
		
		// figure out level...
		double level = alpha;
		// Units outside the event get their animation clock shifted by up to 6553.5 s from their
		// position, so identical units do not animate in step.
		if (displayMode == null || unit != primaryUnit && unit != secondaryUnit) {
			// slightly different (staggered) levels for all non-active/picked positions...
			int signature = HashUtil.mixIntPair(position.getColumn(), position.getRow()) & 0x0000FFFF;
			level = level + signature * 0.1;
		}
		
		// Units missing from the game's unit index draw nothing and return null.
		if (!game.getUnitIndex().contains(unit)) return null;  // can't draw units not in state!
		
		// are we the selection?
		if (selectedTile2 != null && selectedTile2.isSame(position)) {
			// On the cursor tile only the active unit, or a unit it hangs from through its
			// attachment chain, is drawn.
			if (activeUnit == null) {
				// only care if there actually is a unit
				return null;
			} else if (activeUnit != unit) {
				// only draw if the selected unit is attached (directly or further down) to us...
				boolean found = false;
				Unit u1 = activeUnit;
				while (u1.getMovement().isAttached()) {
					u1 = u1.getMovement().getAttachedTo();
					if (u1 == unit) {
						found = true;
						break;
					}
				}
				if (!found) return null;
			}  // otherwise we have the selected one...
		}
		
		// check if we have a saved position or not...
		Formation f;
		int unitX;
		int unitY;
		// During an event the mover uses update's display mode and offset, the defender BATTLE
		// while in battle, and all others STATIC.
		if (active) {
			if (unit == primaryUnit) {
				// attacker...
				unitX = X + offsetX;
				unitY = Y + offsetY;
				f = game.getFormations().get(unit, game.getState(), displayMode);
			} else if (unit == secondaryUnit && displayMode == Mode.BATTLE) {
				// defender...
				f = game.getFormations().get(unit, game.getState(), Mode.BATTLE);
				unitX = X;
				unitY = Y;
			} else {
				// other units
				f = game.getFormations().get(unit, game.getState(), Mode.STATIC);
				unitX = X;
				unitY = Y;
			}
		} else {
			f = game.getFormations().get(unit, game.getState(), Mode.STATIC);
			unitX = X;
			unitY = Y;
		}
		
		Province occupier = null;
		boolean inBattle = false;

		Placement lead = null;
		Placement escort = null;
		Placement support = null;
		Placement reserve = null;
		boolean lit = false;
		boolean visible = false;
		boolean scaled = false;
		int layer = 0;
		NationInfoState show = null;
		
		if (f != null) {
			
			// The layer decides when drawCity runs: 0 before the parts, 1 after the lead, 2 after
			// the garrison, 3 after the support; 4, for units in battle, makes this method return
			// the unit itself, and -1 draws no plaque.
			layer = unit.hasBattle() ? 4 : f.getCityLayer();
			lead = f.getLead();
			escort = f.getEscort();
			support = f.getSupport();
			reserve = f.getReserve();
			if (unit.hasBattle()) {
				occupier = unit.getBattle().getOccupier();
				inBattle = true;
			}
			
			boolean grouped;
			// With nothing selected or moving, every unit is lit and shown.
			if (activeUnit == null && primaryUnit == null) {
				// no one selected, light!
				lit = true;
				visible = true;
				grouped = false;
			} else if (activeUnit != unit && primaryUnit != unit) {
				// we're not the main
				if (activeUnit != null) {
					// Other units on the active (or moving) unit's hex are not lit; one that holds
					// the active unit in its garrison lets the formation decide whether it shows.
					lit = !position.isSame(activeUnit.getMovement().getPosition());
				} else {
					lit = !position.isSame(primaryUnit.getMovement().getPosition());
				}
				if (lit) {
					// not the same position... light!
					visible = true;
				} else if (unit.hasGarrison() && unit.getGarrison().contains(activeUnit)) {
					// we hold the selected unit: the formation decides
					visible = f.showsInGarrison();
				} else {
					visible = true;
				}
				grouped = false;
			} else {
				// this is the main unit to show at our tile... light!
				lit = true;
				visible = true;
				grouped = true;
			}
		
			// check if we have to show a counter...
			int index = pendingMarks.indexOf(unit.getMovement().getPosition());
			// Marks match by position, so other units standing on a marked hex lose their plaque
			// and only the active unit keeps the badge.
			if (index >= 0) {
				show = (NationInfoState) badges.get(index);
				
				// only draw if we're the active unit
				if (show != null && // this is necessary as above we're matching by position
					unit != activeUnit) {
					layer = -1;  // turn off
				}
			}
			
			// check if we are a loner or part of a string...
			if (grouped && unit.getMovement().isAttached()) {
				// find bottom of string...
				Unit bottom = unit.getMovement().getAttachedTo();
				while (bottom.getMovement().isAttached()) bottom = bottom.getMovement().getAttachedTo();
				
				// check if we are slightly scaled, and if so prepare to do so
				Formation fo = game.getFormations().get(bottom, game.getState(), Mode.STATIC);
				// For an attached unit, the bottom of the chain's STATIC formation supplies a
				// scale percent and a progress.
				float scale;
				if (fo != null) {
					int percent = fo.getScalePercent();
					if (percent != 100) {
						scale = percent / 100.0f;
						scaled = true;
					} else {
						scale = 1.0f;
						scaled = false;
					}
				} else {
					scale = 1.0f;
				}
				
				// draw with correct offsets
				if (bottom.hasSupply()) {
					// With supply, the unit slides from its hex toward the neighbour in the supply
					// direction by the progress percent: 50 percent of a 96-pixel column step is
					// 48 pixels, divided by the scale.
					int y = (int) (unitY + fo.getOffsetY() / scale);
					
					// use next attack hex for breaching...
					HexPosition next = bottom.getMovement().getPosition();
					int c2 = next.neighborColumn(bottom.getSupply().getDirection());
					int r2 = next.neighborRow(bottom.getSupply().getDirection());
					float progress = fo.getProgress() / 100.0f;
					unitX = (int) (unitX + MathUtil.roundHalfUp((columnToX(c2) - columnToX(next.getColumn())) * progress) / scale);
					unitY = (int) (y + MathUtil.roundHalfUp((rowToY(c2, r2) - rowToY(next.getColumn(), next.getRow())) * progress) / scale);
				} else if (bottom.getMovement().getLocation().isFollowing()) {
					// a unit that follows other units around...
					WorldMap world = ((GameState) game.getState()).getBoard();
					HexPosition follow = bottom.getMovement().getPosition();
					HexDirection direction = PieceGraphics.getDirection(world, follow);
					
					float progress = fo.getProgress() / 100.0f;
					// Units inside go the opposite way at half the progress.
					if (unit.getMovement().getLocation().isInside()) {
						direction = direction.getOpposite();
						unitY = (int) (fo.getOffsetY() / scale + unitY);
						progress /= 2.0f;
					}
					
					// go from leading unit to follower...
					HexPosition next = world.getTile(follow, direction).getPosition();
					unitX = (int) (unitX + MathUtil.roundHalfUp(
							(columnToX(next.getColumn()) - columnToX(follow.getColumn())) * progress) / scale);
					unitY = (int) (MathUtil.roundHalfUp(
							progress * (rowToY(next.getColumn(), next.getRow()) - rowToY(follow.getColumn(), follow.getRow()))) / scale + unitY);
				}
				// The scale is applied around the cell centre (64, 32); unitX and unitY then
				// become relative to that translation.
				if (scaled) {
					// apply scale
					g.translate(X + 64.0f * (1.0f - scale), Y + 32.0f * (1.0f - scale));
					g.setScale(scale);
					
					// cancel out the outside translation we already did...
					unitY = unitY - Y;
					unitX = unitX - X;
				}
			}
			if (grouped && (animationTick - timeOffset) / 300L % 2L == 0L) {
				// blink phase: nothing extra is drawn
			}
			if (layer == 0 && lit) {
				// city first...
				drawCity(g, unitX, unitY, unit, show);
			}
			// Parts draw at zoom 0.4 or more, or for units without supply.
			if ((zoom >= 0.4f || !unit.hasSupply()) && visible) {
				// Modified formations draw several copies. With repair, the count comes from the
				// repair value: maximum 100 and count 5 give block 20, and value 55 gives (55 -
				// 10) / 20 = 2, three copies, taken from the table for the supply direction.
				if (f.isModified()) {
					int count = f.getCount();
					float percent = f.getPercent() / 100.0f;
					g.translate(unitX + 64.0f * (1.0f - percent), unitY + 32.0f * (1.0f - percent));
					g.setScale(percent);
					
					// unit is modified, get array for overlay...
					int[] coord;
					float scale;
					if (unit.hasRepair()) {
						int block = unit.getRepair().getMaximum() / count;
						int d = (unit.getRepair().getValue() - block/2) / block;
						if (d < 0) {
							d = 0;
						} else if (d >= directionalFrames[0].length) {
							d = directionalFrames[0].length - 1;
						}
						int dir = unit.hasSupply() ? unit.getSupply().getDirection().ordinal() : 0;
						coord = directionalFrames[dir][d];
						// The 1.4 factor pulls repair layouts closer together.
						scale = 1.4f * percent;
					} else if (unit.hasCargo()) {
						// Cargo layouts use the load against the maximum size, at least one per
						// block, clamped to the three cargo levels.
						if (count > 1) {
							int block = unit.getCargo().getType().getMaxSize().ordinal() / count;
							if (block == 0) block = 1;
							int d = (unit.getCargo().getLoad().ordinal() - block/2) / block;
							if (d < 0) {
								d = 0;
							} else if (d >= frameRows.length) {
								d = frameRows.length - 1;
							}
							coord = frameRows[d];
							scale = 1.0f;
						} else {
							// just one load, all the same
							coord = singleFrame;
							scale = 1.0f;
						}
					} else {
						if (count > 1) {
							// not supported...
							throw new RuntimeException("Mixed rendering not supported for " + unit + " (needs implementation).");
						} else {
							coord = singleFrame;
							scale = 1.0f;
						}
					}

					// render...
					for (int i = 0; i < coord.length; i+=2) {
						// Each pair is divided by the scale; tinted escorts get a per-copy clock
						// shift of 0 to 199 s.
						int x = MathUtil.roundHalfUp(coord[i+0] / scale);
						int y = MathUtil.roundHalfUp(coord[i+1] / scale);
						lead.draw(g, x, y, level);
						if (escort != null) {
							if (occupier != null) {
								escort.drawTinted(g, x, y, level + MathUtil.floorModInt(HashUtil.mixIntPair(x, y), 200), occupier.getColors().getPrimary());
							} else {
								escort.draw(g, x, y, level);
							}
						}
					}
					
					g.resetScale();
					g.resetTranslate();
				} else {
					// Unmodified formations draw the lead and escort once at the unit's place.
					lead.draw(g, unitX, unitY, level);
					
					if (escort != null) {
						if (occupier != null) {
							escort.drawTinted(g, unitX, unitY, level, occupier.getColors().getPrimary());
						} else {
							escort.draw(g, unitX, unitY, level);
						}
					}
				}
				if (layer == 1 && lit) {
					// units first...
					drawCity(g, unitX, unitY, unit, show);
				}

				// check for special overlay...
				Scalable icon = null;
				// Upgrades show the busy icon while repair runs or while mounting, and the tools
				// icon once the completion turn is before the current turn.
				if (unit.hasUpgrade()) {
					if (!unit.getRepair().isDone()) {
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
					} else if (!unit.getUpgrade().isMounting() && !unit.getUpgrade().isMounted()) {
						if (unit.getUpgrade().getCompletionTurn() < ((GameState) game.getState()).getCurrentDate().getTurnNumber()) {
							// upgrading
							icon = Assets.getToolsIcon();  // spinning tools
						}
					} else {
						// mounting or mounted
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
					}
				} else if (unit.hasRepair() && !unit.hasSupply()) {
					if (!unit.getRepair().isDone())
						icon = Assets.getBusyIcon();  // spinning cursor/arrow
				} else if (unit.hasCargo() && unit.getCargo().isLoading()) {
					icon = Assets.getBusyIcon();  // spinning cursor/arrow
				}
				if (icon != null) {
					HexPosition base = unit.getMovement().getPosition();
					
					// coordinate, time shift, animation
					int x = X + 64;
					// Eight copies at badgeOffsets, each one frame ahead of the previous,
					// advancing every 80 ms through nine 32-pixel frames.
					long t1 = animationTick / 80L;
					int frame = MathUtil.floorModInt((int) (HashUtil.mixIntPair(base.getColumn(), base.getRow()) + t1), 9);
					
					for (int i = 0; i < badgeOffsets.length; i+=2) {
						frame++;
						frame = frame % 9;
						g.drawImage(icon, badgeOffsets[i+0] + x, badgeOffsets[i+1] + Y, 32f, 32f, frame * 32, 0f, 32f, 32f);
					}
				}

				// pulsing marker for the player's own units in battle
				if (!unit.hasSupply() && unit.hasBattle() && unit.hasRepair() && unit.getRepair().appliesTo(game.getState()) &&
						game.getPlayerProvince() != null && game.getPlayerProvince().equals(unit.getBattle().getOccupier())) {
					// 1200 ms cycle of ten 120 ms steps, folded to 0..5..1; the marker sits 13
					// pixels lower without an upgrade.
					int step = (int)(animationTick % 1200L) / 120;
					int shift = (step >= 5) ? 10 - step : step;  // up or down
					int color = ColorMath.scaleRgbAlpha(-1, 1.0f, (5 - shift) / 5.0f + 0.2f); 
					g.drawImage(Assets.getTargetMarker(), X + 27, (unit.hasUpgrade() ? 0 : 13) + (Y - 7), color);
				}
			}
		}
		
		topUnit = null;
		// In battle the garrison is searched two levels deep for the active or moving unit and
		// only that one is drawn; outside battle a single-unit garrison is drawn, and larger ones
		// are not.
		if (unit.hasGarrison()) {
			if (inBattle) {
				//  we have a big string
				if ((activeUnit != null && activeUnit != unit ||
						primaryUnit != null && primaryUnit != unit && displayMode == Mode.BATTLE) &&
						(activeUnit != null && activeUnit.getMovement().getPosition().isSame(position) ||
						primaryUnit != null)) {
					for (int i = 0; i < unit.getGarrison().size(); i++) {
						Unit u = unit.getGarrison().get(i);
						if (activeUnit == u || primaryUnit == u) {
							// if we found the one in our current position draw right away...
							topUnit = drawUnit(g, X, Y, u);
							break;
						}
						if (u.hasGarrison()) {
							// look one level down for our unit...
							for (int i2 = 0; i2 < u.getGarrison().size(); i2++) {
								Unit u2 = u.getGarrison().get(i2);
								if (activeUnit == u2 || primaryUnit == u2) {
									Unit u3 = drawUnit(g, X, Y, u2);
									if (u3 != null) {
										topUnit = u3;
									}
									break;
								}
							}
						}
					}
				} else {
					// don't draw until we hit our position exactly...
					topUnit = null;
				}
			} else if (unit.getGarrison().size() == 1) {
				topUnit = drawUnit(g, X, Y, unit.getGarrison().get(0));
				if (hasSelection && selectedTile != null && selectedTile.getPosition().isSame(unit.getMovement().getPosition())) {
					Unit unit2 = unit.getGarrison().get(0);
					// On the selected tile a carried unit with upgrade, supply or cargo is drawn
					// again additively: 0.21 for supply or upgrade, 0.32 for cargo.
					if (unit2.hasUpgrade() || unit2.hasSupply() || unit2.hasCargo()) {
						// draw the carried unit once more as a light overlay
						g.setBlendMode(BlendMode.ADD_ALPHA);
						if (unit2.hasSupply()) {
							g.setAlpha(0.21f);
						} else if (unit2.hasUpgrade()) {
							g.setAlpha(0.21f);
						} else {
							g.setAlpha(0.32f);
						}
						Unit unit3 = drawUnit(g, X, Y, unit2);
						topUnit = (unit3 == null) ? topUnit : unit3;
						g.resetAlpha();
						g.resetBlendMode();
					}
				}
			} else {
				// can't show...
				topUnit = null;
			}
		}
		
		if (f != null) {
			if (layer == 2 && lit) {
				// units last...
				drawCity(g, unitX, unitY, unit, show);
			}
			// Support and reserve draw only for unmodified formations.
			if (visible && support != null && !f.isModified()) {
				support.draw(g, unitX, unitY, level);
				if (reserve != null) {
					if (occupier != null) {
						reserve.drawTinted(g, unitX, unitY, level, occupier.getColors().getPrimary());
					} else {
						reserve.draw(g, unitX, unitY, level);
					}
				}
			}
			if (layer == 3 && lit) {
				drawCity(g, unitX, unitY, unit, show);
			}
			if (highlighting) {
				Unit attacker = primaryUnit;
				Unit defender = secondaryUnit;
				if ((unit.equals(attacker) && attackerDelta != null || 
					 unit.equals(defender) && defenderDelta != null) &&
					 sourceBuffer != null && targetBuffer != null) {
					// The hit flash fades over 0.8 s, the time multiplied by 1.25.
					float fraction = (float)(level - highlightStart) * 1.25f;
					if (fraction < 1.0f) {
						int color = ColorMath.mix(fraction, -1593835521, 16777215);
						
						// prepare...
						int width = lead.getSprite().getWidth();
						int height = lead.getSprite().getHeight();
						// The lead sprite is drawn to sourceBuffer, blended in COL mode over a
						// solid fill in targetBuffer, and the result drawn tinted at the lead's
						// place; it needs the buffers from setLoaded(true).
						sourceBuffer.clear();
						lead.getSprite().draw(sourceBuffer, 0, 0, level);
						targetBuffer.clear();
						targetBuffer.fillRect(0f, 0f, width, height, -891614);
						
						// operation...
						targetBuffer.setBlendMode(BlendMode.COL);
						targetBuffer.drawImage(sourceBuffer,
								0f,      0f,      width, height,
								0f,      0f,      width, height); 
						targetBuffer.resetBlendMode();
						
						// show...
						g.drawImage(targetBuffer, lead.getX() + unitX, lead.getY() + unitY, width, height, 0f, 0f, width, height, color);
					}
				}
			}
			// Damage badge at zoom 0.75 or more: target damage on the right, own damage on the
			// left, and an icon at each side that reaches maximum strength.
			if (show != null && show.enabled && zoom >= 0.75f) {
				g.translate(unitX + 34, unitY - 10);
				g.drawImage(Assets.getBattleBadge(), 0f, 0f, 59f, 28f, 0f, 0f, 59f, 28f);
				
				Assets.getSmallFont().drawText(g, show.tooltip, -1, Alignment.CENTRED, Alignment.CENTRED, 31, 0, 28, 28);
				Assets.getSmallFont().drawText(g, show.label, -1, Alignment.CENTRED, Alignment.CENTRED, 0, 0, 28, 28);
				
				if (show.checked) g.drawImage(Assets.getBattleBadge(), -8f, -9f, 22f, 24f, 59f, 0f, 22f, 24f);
				if (show.pinned) g.drawImage(Assets.getBattleBadge(), 45f, -9f, 22f, 24f, 59f, 0f, 22f, 24f);
			
				g.resetTranslate();
			}

			// check if we had scaled and restore...
			if (scaled) {
				// Undoes the chain scaling applied above.
				g.resetScale();
				g.resetTranslate();
			}
		}
		
		// a unit in battle that is lit is the unit set itself
		if (layer == 4 && lit) {
			return unit;
		}

		return topUnit;
	}

    /**
     * Projectiles for one side while the mode is BATTLE: hitUnit's weapon sprite is drawn when it
     * can attack across the distance and the sprite's side matches this pass. After the flight,
     * the attacker pass draws a fountain at the cell passed as attackingUnitPos, hitUnit's own,
     * for a side that has a delta label.
     */
    private void drawBattleAnimation(Graphics2 graphics, boolean attacker, Unit hitUnit,
                                     HexPosition attackingUnitPos, HexPosition defendingUnitPos) {
        // draw battle animation?
        if (displayMode == Mode.BATTLE) {
            // get units involved
            Unit attackingUnit = primaryUnit;
            Unit defendingUnit = secondaryUnit;
            HexDirection direction = attackingUnitPos.directionTo(defendingUnitPos);

            // calculate start
            int attackStartX = columnToX(attackingUnitPos.getColumn()) + 64;
            int attackStartY = rowToY(attackingUnitPos.getColumn(), attackingUnitPos.getRow());
            int attackEndX = columnToX(defendingUnitPos.getColumn()) + 64;
            int attackEndY = rowToY(defendingUnitPos.getColumn(), defendingUnitPos.getRow());

            // calculate endpos
            int distance = attackingUnitPos.distanceTo(defendingUnitPos);
            // Flight time grows with distance, e.g. a step time of 0.25 over 3 hexes gives 750 ms;
            // alpha and battleStart are in seconds and t is in milliseconds.
            int totalAttackTime = (int)(1000*scale*distance);
            int t = (int)(1000*(alpha - battleStart)); /* time since attack started */

            // still attacking
            if (t < totalAttackTime) {
                // battle animation requested here?
                if ((hitUnit.equals(attackingUnit) && attackingUnit.getRepair().canAttack(defendingUnit, distance)) ||
                    (hitUnit.equals(defendingUnit) && defendingUnit.getRepair().canAttack(attackingUnit, distance))) {
                    TerrainSprite l = game.getSprites().getSprite(hitUnit.getRepair().getType().getId());
                    if (attacker == l.isAttackerSide()) {
                        // draw animation
                        int ticks = 1;
                        if (hitUnit.hasRepair()) {
                            // Volley size is strength / 12, clamped to 1..7: strength 50 fires 4.
                            ticks = hitUnit.getRepair().getStrength()/12;
                        }
                        if (ticks <= 0) {
                            ticks = 1;
                        }
                        else if (ticks > frameOffsets.length/2) {
                            ticks = frameOffsets.length/2;
                        }
                        for (int i = 0; i < ticks; i++) {
                            int arrowDelta; /* height of shooting arc */
                            Gradient arrowGradient;
                            if (l.isArced()) {
                                // Arc height is sin(pi*t/total) times (32 - 2i) times distance, so
                                // later projectiles fly lower; at mid-flight over 2 hexes the
                                // first peaks at 64.
                                arrowDelta = (int)(
                                    MathUtil.sin(t*((float)Math.PI)/totalAttackTime) /* arc */
                                        *((32 - i*2)*distance) /* height scale */);
                                // The sprite's gradient follows the thirds of the flight: rising,
                                // level, falling.
                                if (t < totalAttackTime/3) {
                                    arrowGradient = Gradient.RISE;
                                }
                                else if (t < totalAttackTime*2/3) {
                                    arrowGradient = Gradient.EVEN;
                                }
                                else {
                                    arrowGradient = Gradient.FALL;
                                }
                            }
                            else {
                                // Straight shots ride 32 pixels lower than the line.
                                arrowDelta = -32;
                                arrowGradient = Gradient.EVEN;
                            }
                            // Position along the line by t / total.
                            int arrowX = (attackStartX + (int)((attackEndX - attackStartX)*t /
                                                               (totalAttackTime)));
                            int arrowY = (attackStartY + (int)((attackEndY - attackStartY)*t /
                                                               (totalAttackTime))) - arrowDelta;
                            l.draw(graphics, arrowX + frameOffsets[2*i], arrowY + frameOffsets[2*i + 1],
                                         t/1000.0, direction, arrowGradient);
                        }
                    }
                }
            }
            else {
                // done attacking
                if (attacker && attackerEffect != null && defenderEffect != null) {
                    if ((hitUnit.equals(attackingUnit) && attackerDelta != null)) {
                        attackerEffect.draw(graphics, attackStartX, attackStartY);
                    }
                    else if ((hitUnit.equals(defendingUnit) && defenderDelta != null)) {
                        defenderEffect.draw(graphics, attackStartX, attackStartY);
                    }
                }
            }
        }
    }

    /**
     * Top layer for one cell: animated surface fog and explosions on the centre tile, then
     * fog-of-war hatching over its four corners.
     */
    private void drawTileMarkers(Graphics2 graphics, int x, int y, Tile center, Tile left,
                                 Tile topRight, Tile topLeft) {
        final VisibilityRule visibility = game.getVisibility();

        // draw animations on the center tile?
        if (center != null) {
            com.elrefen.app.climate.Terrain surface = center.getSurface();
            if (surface.isAnimated()) {
                HexPosition centerPos = center.getPosition();

                // tint "unseen" hex grey
                int color = 0xFFFFFFFF;
                // Cells out of sight are drawn with a grey tint.
                if (!visibility.canSee(centerPos)) {
                    color = 0xFF6F6F6F;
                }

                // draw hot or cold fog?
                if (surface.isWarmAndExplored()) {
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    // Warm fog: a frame every 80 ticks, phase shifted by the cell's hash, five
                    // frames.
                    int frame = (int)((long)((long)(animationTick/80/* 80 ticks per frame */)
                        + positionOffset) % (5)); /* cycle every 5 frames */

                    graphics.drawImage(SoundBank.getCueSlot67(), x, y + 16, 128.0F, 64.0F, 128*frame, 1.0F,
                            128.0F, 64.0F, color);
                }
                if (surface.isColdAndExplored()) {
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    // Cold fog: a frame every 110 ticks, nine frames.
                    int frame = (int)((long)((long)(animationTick/110/* 110 ticks per frame */)
                        + positionOffset) % (9)); /* cycle every 9 frames */

                    graphics.drawImage(SoundBank.getCueSlot69(), x, y + 26, 128.0F, 66.0F, 128*frame,
                            0.0F, 128.0F, 66.0F, color);
                }

                // draw random explosions?
                if (zoom >= 0.6f && explosionAnim != null && !paused) {
                    int positionOffset = HashUtil.hash(centerPos.getColumn(), centerPos.getRow());
                    // Each cell explodes once per 640000-tick cycle, offset by its hash; the
                    // animation runs while the time in the cycle is below its duration minus 1.
                    int time = (int)((animationTick + (positionOffset & 0xffffffffL))
                        % 640000L); /* cycle every 640000 ticks */
                    if (time < explosionAnim.getDuration() - 1) {
                        // draw explosion
                        graphics.setTint(color);
                        explosionAnim.draw(graphics, x - 10, y - 72, time/1000.0);

                        // end overlay
                        graphics.resetTint();

                        // play sound if the explosion just started
                        GainControl effect = SoundBank.getEffectSlot18();
                        if (effect != null) {
                            // The sound starts only when the previous frame's time was past the
                            // animation's end, meaning the cycle has just begun.
                            int previousTime = (int)((lastTick
                                + (HashUtil.hash(centerPos.getColumn(), centerPos.getRow()) & 0xffffffffL))
                                % 640000L);
                            if (previousTime >= explosionAnim.getDuration() - 1) {
                                effect.play(options.getSoundVolume());
                            }
                        }
                    }
                }
            }
        }

        // draw fog-of-war?
        int deepFog = 0;

        if ((topRight != null && !visibility.canSeeUnit(topRight.getPosition()))) {
            deepFog += 1*128; /* top-right */
        }
        if ((topLeft != null && !visibility.canSeeUnit(topLeft.getPosition()))) {
            deepFog += 2*128; /* top-left */
        }
        if ((center != null && !visibility.canSeeUnit(center.getPosition()))) {
            deepFog += 4*128; /* center */
        }
        if ((left != null && !visibility.canSeeUnit(left.getPosition()))) {
            deepFog += 8*128; /* left */
        }
        // The hatch column is the sum minus 128.
        if (deepFog > 0) {
            graphics.drawImage(SoundBank.getCueSlot52(), x, y, 128.0F, 64.0F,
                               deepFog - 128, 1.0F, 128.0F, 64.0F);
        }
    }

    private void drawMapLabel(Graphics2 graphics, int x, int y, int column, int row) {
        // sanity check! (make sure tile exists on the map)
        if ((column >= 0) && (row >= 0) && (column < ((GameState)game.getGame()).getBoard().getWidth()) &&
            (row < ((GameState)game.getGame()).getBoard().getHeight())) {
            // get position
            int globalColumn = column + this.offsetX2;
            // Shown coordinates are offset by offsetX2 and rowOffset, and the colour alternates
            // with row parity.
            int globalRow = row + this.rowOffset;

            labelRenderer.drawText(graphics, HexPosition.format(globalColumn, globalRow),
                    // prints column and row value
                    globalRow%2 == 0 ? 0xFFFFFFFF : 0xFFB0B0B0,
                    Alignment.CENTRED, Alignment.POPULAR,
                    x, y + 21, 128, 64);
        }
    }

    private void drawNotice(Graphics2 graphics, int x, int y, String message) {
        // Notices are drawn only in debug displayMode and only when no dialog is open.
        if (Services.getScreen().getConfig().isDebug() && game.getActiveDialog() == null) {
            // Drawn in the third track font, centred in the cell.
            SoundBank.getTrackSlot3().drawText(graphics, message, 0xFFFF0000, Alignment.CENTRED,
                    Alignment.CENTRED, x, y, 128, 64);
        }
    }

    private void drawBattleIcon(Graphics2 graphics, int x, int y, int sourceX) {
        // Uses the static sheet when loaded; otherwise the animated sheet, three frames 132 pixels
        // apart, switching every 120 ms.
        if (SoundBank.getCueSlot46() != null) {
            graphics.drawImage(SoundBank.getCueSlot46(), x, y, 128.0F, 64.0F, sourceX, 1.0F,
                               128.0F, 64.0F);
        }
        else {
            int frame = (int)((long)(animationTick/120) % 3);
            graphics.drawImage(SoundBank.getCueSlot48(), x, y, 128.0F, 64.0F, sourceX,
                               frame*(132) + 67, 128.0F, 64.0F);
        }
    }

    private void drawWideIcon(Graphics2 graphics, int x, int y, int sourceX, int width) {
        // Same fallback for wide pieces, taken from 1024 pixels across in the animated sheet.
        if (SoundBank.getCueSlot47() != null) {
            graphics.drawImage(SoundBank.getCueSlot47(), x, y, width, 64.0F, sourceX, 1.0F, width,
                               64.0F);
        }
        else {
            int frame = (int)((long)(animationTick/120) % 3);
            graphics.drawImage(SoundBank.getCueSlot48(), x, y, width, 64.0F, 1024 + sourceX,
                               1 + frame*(132), width, 64.0F);
        }
    }

    // names the map panel (MapPanel) and its controller (MapInputController) drive the board under

    /** Drops the selection: the active unit, the cursor tile and the pending marks. */
    public void clear() {
        // Order: the active unit with its path highlight, then the cursor, then the marks and
        // war-marks flag.
        clearActiveUnit();
        clearSelectedTile2();
        clearPendingMarks();
    }

    /** Whether the cursor and selection are shown; same as setHasSelection. */
    public void setInteractive(boolean interactive) {
        setHasSelection(interactive);
    }

    /** Same as getSelectedTile2. */
    public HexPosition getSelected() {
        return getSelectedTile2();
    }

    /** Same as setSelectedTile2. */
    public void selectTile(HexPosition position) {
        setSelectedTile2(position);
    }

    /** Same as clearSelectedTile2. */
    public void clearSelection() {
        clearSelectedTile2();
    }

    /** Same as getActiveUnit. */
    public Unit getFocus() {
        return getActiveUnit();
    }

    /** Same as setActiveUnit. */
    public void selectUnit(Unit unit) {
        setActiveUnit(unit);
    }

    /** Collects the active unit's path again after a change of the board. */
    public void refresh() {
        // Rebuilds the path set for the same unit; a null unit leaves it empty.
        setActiveUnit(getActiveUnit());
    }

    /** Stops the animations; same as setPaused(true). */
    public void stop() {
        setPaused(true);
    }

    /** Same as getPendingCount. */
    public int getCount() {
        return getPendingCount();
    }

    /** Whether an event is being animated; same as isActive. */
    public boolean isBusy() {
        return isActive();
    }

    /** Same as clearPendingMarks. */
    public void flush() {
        clearPendingMarks();
    }

    /** Whether the hex grid is drawn; same as setShowOverlays. */
    public void setShowGrid(boolean show) {
        setShowOverlays(show);
    }

    /** Whether the position is one of the marked targets; same as isPendingMark. */
    public boolean canSelect(HexPosition position) {
        return isPendingMark(position);
    }

    /** Same as addPendingMark. */
    public void markMoved(HexPosition position) {
        addPendingMark(position);
    }

    /** Same as getPixelWidth. */
    public int getWidth() {
        return getPixelWidth();
    }

    /** Same as getPixelHeight. */
    public int getHeight() {
        return getPixelHeight();
    }

    /** Loads the board's buffers and sounds while the view is active; same as setLoaded. */
    public void setActive(boolean active) {
        // Not related to isActive, which reports a running event, nor to active2.
        setLoaded(active);
    }

    /** Same as isShowWarMarks. */
    public boolean isShowMarkers() {
        return isShowWarMarks();
    }

    /** Same as setShowWarMarks. */
    public void setShowMarkers(boolean show) {
        setShowWarMarks(show);
    }

    /** The game the board shows. */
    public GameContext getModel() {
        return game;
    }

    /** Same as startEvent. */
    public HexPosition start(Event event) {
        return startEvent(event);
    }

    // the per-tile layers under the names render() calls them: each hands on to the drawing
    // method of that layer

    /** Terrain layer: the tile cell with its terrain, rivers, coast, blocks, the piece's links and buildings. */
    private void drawTerrain(Graphics2 g, int x, int y, ComputerPosition piece, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        // Tiles are handed on as top-left, bottom, right and bottom-left corners, in that order.
        drawTile(g, x, y, piece, tile, tileUp, tileMid, tileDown);
    }

    /** Tile layer: the hatching over blocking terrain. */
    private void drawTile(Graphics2 g, int x, int y, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        // Tiles become tn0, tn1, tn2 and tn3, so tileMid is the main tile there.
        drawTargetRing(g, x, y, tile, tileUp, tileMid, tileDown);
    }

    /** Marker layer: borders, ownership tints and relation markers. */
    private void drawMarkers(Graphics2 g, int x, int y, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        // Same mapping as the hatching layer: tileMid is the main tile for owner tints and path
        // markers.
        drawRelationMarkers(g, x, y, tile, tileUp, tileMid, tileDown);
    }

    /** Target layer: the formation of the piece, the fog edges, the marks and the targets. */
    private void drawPieceTargets(Graphics2 g, int x, int y, ComputerPosition piece, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        // Tiles become tileA, tileB, tileC and tileD, so tileMid is where the cursor ring and
        // animated marks go.
        drawMarkers(g, x, y, piece, tile, tileUp, tileMid, tileDown);
    }

    /** Overlay layer: the tile's town, flag, units and combat. */
    private void drawTileOverlays(Graphics2 g, int x, int y, int column, int row, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        // Column and row are the game coordinates used for visibility and the goal's flag.
        drawTile(g, x, y, column, row, tile, tileUp, tileMid, tileDown);
    }

    /** Top layer: the animated fog and explosions and the fog of war. */
    private void drawTileLabels(Graphics2 g, int x, int y, Tile tile, Tile tileUp, Tile tileMid, Tile tileDown) {
        drawTileMarkers(g, x, y, tile, tileUp, tileMid, tileDown);
    }

    /** A river piece: the river image (or its animated frames) at the source x. */
    private void drawRiver(Graphics2 g, int x, int y, int sourceX) {
        drawBattleIcon(g, x, y, sourceX);
    }

    /** A river mouth piece of the given width at the source x. */
    private void drawRiverMouth(Graphics2 g, int x, int y, int sourceX, int width) {
        drawWideIcon(g, x, y, sourceX, width);
    }

    /** A map error shown on the cell in debug builds. */
    private void drawWarning(Graphics2 g, int x, int y, String message) {
        drawNotice(g, x, y, message);
    }

    /** The width the puffs may fly over: the whole board, as getPixelWidth. */
    private int getViewWidth() {
        // Puffs are kept within the whole board, not the window.
        return getPixelWidth();
    }

    /** Same as getPixelHeight. */
    private int getViewHeight() {
        return getPixelHeight();
    }

    /** Whether the tile lies on the active unit's path. A null tile is never on it. */
    private boolean isInRange(Tile tile) {
        // Matches by position against the path set filled by setActiveUnit.
        return (tile != null) && highlightedResources.contains(tile.getPosition());
    }

    /** Whether the tile is one of the pending marks. A null tile is never marked. */
    private boolean isReachable(Tile tile) {
        return isTileMarked(tile);
    }

    /** Whether the position is the cursor tile or one of the pending marks. */
    private boolean isTarget(HexPosition position) {
        // The cursor tile counts as a target as well as every pending mark.
        return isHexSelected(position) || isPendingMark(position);
    }

    /** Same as setShowName. */
    public void setShowNames(boolean show) {
        setShowName(show);
    }

    /** Whether the hex overlays are drawn over the units' tiles, as setShowOverlays. */
    public void setShowBadges(boolean show) {
        setShowOverlays(show);
    }
}
