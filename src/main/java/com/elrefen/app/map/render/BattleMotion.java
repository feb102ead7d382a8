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
import com.elvovex.lib.base.gfx.anim.Animation;
import com.elvovex.lib.graphics.animation.Frame;
import com.elvovex.lib.graphics.animation.ParticleGroup;
import com.elvovex.lib.graphics.animation.EffectPresets;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.base.gfx.font.Font;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.text.Translator;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.platform.audio.sound.Sound;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.ImageSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    private final int[] singleFrame;

    private final int[] armyCounts;

    private final int[] navyCounts;

    private final int[] badgeOffsets;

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

    private CharSequence attackerDelta;

    private CharSequence attackerDeltaDigit;

    private final int[][][] directionalFrames;

    private final int[][] frameRows;

    private boolean motionNotified;

    private boolean combatNotified;

    private boolean impactNotified;

    private boolean invadeNotified;

    private boolean outputNotified;

    private int offsetX;
    private int offsetY;

    private HexPosition targetTile;

    private HexPosition fromTile;

    private int frameIndex;

    private int offsetX2;

    private float offsetY2;

    private CharSequence defenderDelta;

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

    private HexPosition attackerTile;

    private HexPosition defenderTile;

    private Unit secondaryUnit;

    private Unit primaryUnit;

    private HexPosition[] path;

    private int defenderStart;

    private boolean combatStarted;

    private double battleStart;

    private double alpha;

    private Mode displayMode;

    private boolean combatFlag;

    /**
     * Active flag.
     */
    private boolean active2;

    private boolean highlighting;

    private double highlightStart;

    /**
     * Frame number.
     */
    private long animationTick;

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

    private boolean motionFlag;

    private boolean effectFlag;

    private boolean fadeFlag;

    private int frameCount;

    private float motionProgress;

    private double motionStart;

    /**
     * Current and previous map mode.
     */
    private MapLayer viewMode;
    private MapLayer currentMode;

    private boolean paused;

    private Font labelRenderer;

    private boolean enabled;

    private Tile selectedTile;

    private boolean hasSelection;

    /**
     * Cursor tile.
     */
    private HexPosition selectedTile2;

    private Unit activeUnit;

    /**
     * Tiles on the path of the active unit.
     */
    private Set highlightedResources;

    private boolean showName;

    private List pendingMarks;

    private boolean showWarMarks;

    /**
     * Animation step, scaled by the event speed.
     */
    private float tileStep;

    private Font label;

    private Font nameLabel;

    private String message;

    private Animation explosionAnim;

    private Animation flagSprite;

    private double nextSpawnTime;

    private List puffTimes;
    private List puffSeeds;
    private List puffFlags;
    private List puffPositions;
    private List puffDirections;

    /**
     * Simple ctor.
     */
    public BattleMotion(GameContext game) {
        this.factorA = 0.60F;
        this.factorB = 0.21F;
        this.factorC = 0.21F;
        this.factorD = 0.32F;
        this.factorE = 0.42F;
        this.directionalFrames = new int [] [] [] {
            new int [] [] {new int [] {0, 0}, new int [] {-20, 0, 20, 0}, new int [] {0, -10, -25, 10, 25, 10}, new int [] {-20, -15, 20, -15, -20, 15, 20, 15}, new int [] {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
            new int [] [] {new int [] {0, 0}, new int [] {-15, -10, 15, 10}, new int [] {-20, -10, 20, -5, -5, 15}, new int [] {10, -20, -25, -5, 25, 5, -10, 20}, new int [] {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {15, -10, -15, 10}, new int [] {-5, -15, 20, 5, -20, 10}, new int [] {-10, -20, 25, -5, -25, 5, 10, 20}, new int [] {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {-20, 0, 20, 0}, new int [] {-25, -10, 25, -10, 0, 10}, new int [] {-20, -15, 20, -15, -20, 15, 20, 15}, new int [] {-20, -15, 20, -15, 0, 0, -20, 15, 20, 15}},
            new int [] [] {new int [] {0, 0}, new int [] {-15, -10, 15, 10}, new int [] {5, -15, -20, 5, 20, 10}, new int [] {10, -20, -25, -5, 25, 5, -10, 20}, new int [] {10, -20, -25, -5, 0, 0, 25, 5, -10, 20}},
            new int [] [] {new int [] {0, 0}, new int [] {15, -10, -15, 10}, new int [] {20, -10, -20, -5, 5, 15}, new int [] {-10, -20, 25, -5, -25, 5, 10, 20}, new int [] {-10, -20, 25, -5, 0, 0, -25, 5, 10, 20}}
        };
        this.frameRows = new int [] [] {new int [] {-60, 0}, new int [] {34, -32, -60, 0}, new int [] {34, -32, -60, 0, 34, 32}};
        this.singleFrame = new int [] {0, 0};
        this.armyCounts = new int [] {0, 0, 0, 1, 2, 2, 3, 3, 4};
        this.navyCounts = new int [] {0, 1, 2, 2, 2, 3, 3, 4, 4};
        this.badgeOffsets = new int [] {11, 2, -28, -10, 8, -5, -32, 19, -16, -15, -23, 4, 17, 12, -13, 16};
        this.frameOffsets = new int [] {0, 0, -10, 2, 5, -5, 13, 12, -21, -8, 22, -9, -5, -4};

        // set the game
        this.game = game;

        // get the options
        this.options = (GameSettings) GameApp.getInstance().getSettings();

        // select the proper mode
        this.viewMode = MapLayer.NATION;
        this.currentMode = viewMode;

        // not paused
        this.paused = false;

        // hex overlays as per options
        this.showOverlays = options.isDisplayHexes();

        this.active2 = false;

        // create the label
        this.labelRenderer = new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x80000000));

        // enable
        this.enabled = true;

        // no tile selected yet
        this.selectedTile = null;
        // The selection flag starts true even though no tile is selected yet.
        this.hasSelection = true;
        
        this.selectedTile2 = null;

        // no active unit yet
        this.activeUnit = null;
        this.highlightedResources = new HashSet (256);

        // no name shown
        this.showName = false;

        // no marks yet
        this.pendingMarks = new ArrayList (64);
        this.showWarMarks = false;
        this.badges = new ArrayList (64);

        // Sixty-four badges are made ahead of time to match the starting size of the mark list.
        for (int i = 0; i < 64; i++) {
            badges.add(new NationInfoState());
        }

        // get the speed
        float speed = options.getEventSpeed();

        // scale the animation steps by the event speed
        this.tileStep = factorD / speed;
        this.scale = factorA / speed;
        this.opacity = 0.80f / speed;

        // reset values
        this.reset();

        // create the label styles
        this.label = new StyledTextLayout(SoundBank.getTrackSlot2(), TextStyle.outline(0x60000000));
        this.nameLabel = new StyledTextLayout(SoundBank.getTrackSlot3(), TextStyle.outline(0x40000000));
        this.message = Translator.translate("extras[i18n]: extras") + "...";
        // animation only if graphics enabled
        if (options.hasGraphics()) {
            this.explosionAnim = Animation.create(SoundBank.getCueSlot70(), 148, 172, true);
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
            if (SoundBank.getCueSlot66() != null) {
                this.flagSprite = Animation.create(SoundBank.getCueSlot66(), 32, 116, true);

                // Each of the nine flag frames runs 100 ms and is added twice, once from each of
                // two source rows 32 pixels apart.
                for (int i = 0; i < 9; i++) {
                    this.flagSprite.appendFrame (new Frame(i * 100, 100, 0, 84, i * 32, 32, 32, 32));
                    this.flagSprite.appendFrame (new Frame(i * 100, 100, 0, 0, i * 32, 0, 32, 32));
                }

                // The puff lists only exist when the flag sprite does; with no flag image they
                // stay null.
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
            this.explosionAnim = null;
            this.flagSprite = null;
        }
    }

    /**
     * Game context.
     */
    GameContext getGame() {
        return game;
    }

    /**
     * Creates or releases the buffers and effects, and starts or stops the sounds.
     */
    void setLoaded(boolean ready) {
        // Buffers and fountain effects are only created when graphics are enabled; without
        // graphics all four stay null, which is why the release branch below null-checks each one.
        if (ready) {
            //  source image
            if (options.hasGraphics()) {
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
            // Each resource is nulled after release or stop so that a second call with false does
            // nothing and a later call with true starts from a clean state.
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

        // The same four effect sounds are handled on both paths: on load they are muted and
        // paused, so a later resume starts silent; on unload they are stopped. A null slot is
        // skipped.
        Sound sound;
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
        WorldMap map = ((GameState) game.getState()).getBoard();
        // The board is one tile wider than its column count plus extra margins; a wrapping map
        // drops 224 pixels of that margin. For 10 columns, not wrapping: 10 * 96 + 96 + 32 + 96 =
        // 1184; wrapping: 960.
        return map.getWidth() * TILE_WIDTH + TILE_WIDTH + 32 + TILE_WIDTH - ((map.isWrapping()) ? 224 : 0);
    }

    /**
     * Provides the height of the entire bitmap.
     *
     * @return height of the board in pixels
     */
    public int getPixelHeight() {
        // Height adds half a tile for the shifted odd columns plus one full tile of margin. For 10
        // rows: 10 * 64 + 32 + 64 = 736.
        return ((GameState) game.getState()).getBoard().getHeight() * TILE_HEIGHT + TILE_HALF_HEIGHT + TILE_HEIGHT;
    }

    /**
     * Use the pause value.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Set the use of hex overlays.
     */
    public void setShowOverlays(boolean has) {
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
        // Only two layers take part in the toggle; any other layer returns to NATION.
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
        if (tile == null ) {
            return false;
        } else {
            // The tile is judged by its position, so any tile object with the cursor's position
            // counts as selected.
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
        this.selectedTile2 = tile;

        // sync up the timing of the cursor animation
        this.timeOffset = animationTick;
    }

    /**
     * Clear the cursor tile.
     */
    public void clearSelectedTile2() {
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
        this.activeUnit = unit;

        // refresh the tiles on the unit's path
        this.highlightedResources.clear();
        // Path tiles are only collected with graphics on, for a unit with full movement whose
        // owner's province is the selected one, and only when the context can provide a path
        // finder.
        if (options.hasGraphics() && (unit != null) && unit.isFullMovement() && (game.getSelectedProvince() != null) && ((Province) game.getSelectedProvince()).equals(unit.getOwner().getProvince())) {
            if (unit.hasBattle() && (unit.getBattle().getPosition() != null) && (this.game instanceof MapView)) {
                PathFinder pf = ((MapView) game).getRenderer();
                HexPosition p = unit.getMovement().getPosition();
                HexPosition p2 = unit.getBattle().getPosition();
                // Integer.MAX_VALUE is passed as the search limit, so the path is not cut short by
                // that limit.
                Path path = pf.findPath(unit, p.getColumn(), p.getRow(), p2.getColumn(), p2.getRow(), Integer.MAX_VALUE);

                // With no path found the highlight set simply stays empty after the clear above.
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
        this.activeUnit = null;
        this.highlightedResources.clear();
    }

    /**
     * Show the name.
     */
    public void setShowName(boolean has) {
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
            // Marks are compared with equals through the list, so a position added twice stays
            // marked until the list is cleared.
            return pendingMarks.contains(position);
        }
    }

    /**
     * Get the pending count.
     */
    public int getPendingCount() {
        return pendingMarks.size();
    }

    /**
     * Add a mark.
     */
    public void addPendingMark(HexPosition position) {
        pendingMarks.add(position);

        // determine the expected damage if attacking
        if ((activeUnit != null) && activeUnit.isAttacking()) {
            while (badges.size() < pendingMarks.size()) {
                badges.add(new NationInfoState());
            }

            Tile tile = ((GameState) game.getState()).getBoard().getTileAt(position);
            Army army = activeUnit.getArmy();
            // The badge for a mark sits at the same index as that mark, so the badge list is first
            // grown to at least the mark count; the 64 badges made in the constructor are only a
            // starting size.
            NationInfoState flags = (NationInfoState) badges.get(pendingMarks.size() - 1);

            if (army.canAttackFrom(tile)) {
                Unit enemy = army.findBestTarget(tile);
                // The distance to the target is capped at the army type's maximum range before
                // damage is computed, so a target farther away is scored as if at maximum range.
                int range = activeUnit.getMovement().getPosition().distanceTo(enemy.getMovement().getPosition());
                if (range > activeUnit.getArmy().getType().getMaxRange()) {
                    range = activeUnit.getArmy().getType().getMaxRange();
                }
                int fromDamage = activeUnit.getArmy().computeDamage((GameState) game.getState(), true, enemy, tile, range);
                int toDamage = enemy.getArmy().computeDamage((GameState) game.getState(), false, activeUnit, tile, range);

                flags.enabled = true;
                // A flag is set when the computed damage is at least the full strength of the side
                // that takes it.
                flags.checked = fromDamage >= activeUnit.getArmy().getMaxStrength();
                flags.pinned = toDamage >= enemy.getArmy().getMaxStrength();
                // Damage is shown in tens, rounded half up: 47 gives (47 + 5) / 10 = 5, 44 gives
                // 4, and 0 to 4 give 0.
                flags.label = String.valueOf((fromDamage + 5) / 10);
                flags.tooltip = String.valueOf((toDamage + 5) / 10);
            } else {
                // A mark from which no attack is possible keeps its badge but turns it off, so
                // stale label text from an earlier use is never shown.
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
        // Clearing the marks also hides the war marks, so they cannot be shown over an empty list.
        pendingMarks.clear();
        this.showWarMarks = false;
    }

    /**
     * X coordinate of a column.
     */
    public static int columnToX(int column, boolean even) {
        // The even flag moves a tile one full tile width to the right when false, on top of a
        // fixed 64 pixel margin. Column 2: even gives 256, otherwise 352.
        return (((even) ? (0) : (TILE_WIDTH)) + column * TILE_WIDTH + 64);
    }

    /**
     * Compute Y based on even/odd column.
     */
    public static int tileCenterY(int column, int row) {
        // Odd columns sit half a tile lower than even ones. Column 1, row 2 gives 32 + 128 + 32 =
        // 192; column 0, row 2 gives 160.
        return ((((column & 0x01) != 0) ? (TILE_HALF_HEIGHT) : (0)) + row * TILE_HEIGHT + TILE_HALF_HEIGHT);
    }

	/**
	 * Maps a column to its pixel x. Each column is 96 px wide, and non-wrapping maps add a 96 px
	 * margin. For example, column 2 gives 288 when not wrapping and 192 when wrapping.
	 */
	public int columnToX(int column) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		return (wrap ? 0 : 96) + column * 96;
	}
	/**
	 * Odd columns sit 32 px lower, which gives the hex stagger. For example, column 1, row 3 gives
	 * 32 + 192 + 32 = 256.
	 */
	public int rowToY(int column, int row) {
		return (((column & 1) != 0) ? 32 : 0) + (row * 64 + 32);
	}
	/**
	 * Converts a pixel x back to a column. The division truncates, so any x inside a 96 px column
	 * band maps to that column.
	 */
	public int xToColumn(int x) {
		boolean wrap = ((GameState) game.getState()).getBoard().isWrapping();
		int column = (x - (wrap ? 0 : 96) - 16) / 96;
		return column;
	}
	/**
	 * The stagger depends on the column, so the column is worked out from x first. Only then can
	 * the odd-column 32 px offset be removed from y.
	 */
	public int yToRow(int x, int y) {
		int column = xToColumn(x);
		return (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64;
	}
	/**
	 * Returns null for points outside the board, so callers must handle a missing tile.
	 */
	public Tile getTile(int x, int y) {
		WorldMap map = ((GameState) game.getState()).getBoard();
		int column = xToColumn(x);
		int row = yToRow(x, y);
		if ((column >= 0) && (column < map.getWidth()) && (row >= 0) && (row < map.getHeight())) return map.getTile(column, row);
		else return null;
	}

	/**
	 * Tries the shifted (lower) sample point first and the unshifted one second. A unit is
	 * returned only if it is visible to the current player, so hidden units read as null.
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
	 * The 21 px shift moves the sample point downward, so a click on the lower part of a unit
	 * still finds it. When a unit carries a garrison, the garrison's unit is returned in its
	 * place.
	 */
	private Unit findUnitAt(int x, int y, boolean shift) {
		// shift for bottom or top?
		y = y + (shift ? 21 : 0);

		// get pos
		int column = xToColumn(x);
		float row = (y - 32 - (((column & 1) != 0) ? 32 : 0)) / 64f;

		float fraction = row - (int) row;
		Tile tile = getTile(x, y);
		Unit unit;
		if (tile != null) {
			// pick priority: upper over base over under
			if (tile.getUnitOn(Elevation.UPPER) != null) unit = tile.getUnitOn(Elevation.UPPER);
			else if (tile.getUnitOn(Elevation.BASE) != null) unit = tile.getUnitOn(Elevation.BASE);
			else unit = tile.getUnitOn(Elevation.UNDER);

			if ((unit != null) && (unit.hasGarrison())) {
				unit = unit.getGarrison().getUnit();
			}
		} else {
			unit = null;
		}

		return unit;
	}

	/**
	 * Sets up an animation for a move or attack event. The result is the tile the view should
	 * center on. Unsupported events return null and leave the motion inactive.
	 */
	public HexPosition startEvent(Event event) {
		// Clears the previous animation first, so no stale path, damage or notification flags
		// carry over into the new one.
		reset();

		GameState state = (GameState) game.getState();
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
				// These are the strengths the units will have after combat. A value of 0 means
				// that side is defeated.
				combatFlag = movementEvent.isAttacking();
				attackerDamage = movementEvent.getAttackerDamage();
				defenderStart = movementEvent.getDefenderDamage();
				motionNotified = false;
				combatNotified = false;
				impactNotified = false;
				invadeNotified = false;
				outputNotified = false;
			} else {
				return null;
			}
		} else {
			return null;
		}
		// The start time is read after setup, so the elapsed time in update() starts counting from
		// here.
		active = true;
		motionStart = (Services.getScreen().getTime() / 1000.0);

		// return where to center the view to
		return (secondaryUnit != null) ? secondaryUnit.getMovement().getPosition() : (path.length > 0) ? path[path.length - 1] : primaryUnit.getMovement().getPosition();
	}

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

	public boolean isActive() {
		return active;
	}

	/**
	 * Called every frame. Elapsed time is split into three phases. First the unit moves along the
	 * path. Then it attacks and the battle plays. Last, the unit may move on to the final tile.
	 * Each phase is derived from the segment counts below.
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
		// With fewer than two path entries there is no movement, only combat against the target at
		// its distance, or at distance 1 when no target is known.
		if (path.length < 2) {
			segAs = 0;
			segAc = combatFlag ? (targetTile != null ? fromTile.distanceTo(targetTile) : 1) : 0;
			segAr = 0;
		} else {
			HexPosition target = path[path.length - 1];
			if (!combatFlag) {
				boolean adjascent = primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target));
				segAs = adjascent ? path.length - 1 : path.length - 2;
				segAc = 0;
				segAr = 0;
			} else {
				// Example: a path of 5 positions that ends on the target gives segAs = 3 motion
				// steps and segAc = 1 attack step.
				segAs = path[path.length - 1].isAt(targetTile) ? path.length - 2 : path.length - 1;
				segAc = path[path.length - 1].isAt(targetTile) ? 1 : (targetTile != null) ? path[path.length - 1].distanceTo(targetTile) : 1;
				boolean repair = (primaryUnit.getStatus().getMovePoints() > 0) && (primaryUnit.getMovement().canEnter(state, state.getBoard().getTileAt(target)));
				// The repair steps are the path steps left after the motion segment. They are only
				// taken if the unit still has move points and can enter the last tile.
				segAr = repair ? (path.length - 1 - segAs) : 0;
			}
		}

		// calculate movement length
		float animPosA = segAs * tileStep;
		float animTimeAr = tileStep * segAr;

		// calculate combat length
		float animTimeAc = (segAc > 0) ? scale * segAc : 0;
		float animTimeBattle = (segAc > 0) ? opacity : 0;
		float animTimeB = animTimeAc + animTimeBattle;

		// ok, now get the current animation time
		float time = (float) ((Services.getScreen().getTime() / 1000.0) - motionStart);
		// A negative elapsed time is clamped to 0, so positions are never computed before the path
		// start.
		if (time < 0) time = 0;
		else if (time >= animTimeAr + (animPosA + animTimeB)) {
			active = false;
			// send a finished move order?
			if (!motionFlag && effectFlag) {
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
				displayMode = Mode.MOTION;
			} else if (time < animPosA + animTimeB) {
				// During combat the unit holds its position at the end of the motion segment.
				path_pos = (path.length < 2) ? 0 : animPosA / (tileStep * (path.length - 1));
				// check what time it is
				if (time > animPosA + animTimeAc) {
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
				displayMode = Mode.MOTION;
			}

			// now take care of the path movement...
			if (primaryUnit.getStatus().getMovePoints() > 0) {
				// Rounds to the nearest path index. Example: 5 positions with path_pos 0.6 give
				// (int)(0.5 + 2.4) = 2.
				int stopPathA = (int) (0.5f + (path.length - 1) * path_pos);
				int startPath = 0;
				// Finds where the unit already stands, so that steps taken on earlier frames are
				// not stepped again.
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
					Unit unit = null;

					Tile tile = state.getBoard().getTileAt(path[stop_path]);
					for (int j = 0; j < Elevation.getAll().length; j++) {
						final Unit t2 = tile.getUnitOn(Elevation.getAll()[j]);
						if ((t2 == null) || (!t2.isDeployed())) continue;
						if (!t2.hasGarrison()) continue;
						unit = t2;
						break;
					}
					// Garrison capture state is read before and after the step. A change from not
					// captured to captured means this step invaded the tile, and INVADE plays
					// once.
					boolean combatReady = (unit == null) || (!unit.getBattle().isCaptured());

					Movement.stepOntoTile(state, primaryUnit, path[stop_path], motionFlag, (stop_path == path.length - 1));

					// send motion (first time)
					if (!motionNotified) {
						motionNotified = true;
						game.getEffects().create(primaryUnit, ActionType.MOTION).play();
					}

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
					startPath = stop_path;
				}

				// face along the path until the combat starts
				if (!combatStarted && (path.length >= 2)) {
					int stopPathAi = (int) (time / tileStep);
					// The index is clamped to path.length - 2, so that stopPathAi + 1 stays inside
					// the path.
					if (stopPathAi > path.length - 2) stopPathAi = path.length - 2;
					Movement.setFacing(primaryUnit, path[stopPathAi], path[stopPathAi + 1]);
				}

				// run the combat
				if (combatFlag && !highlighting && ((path.length < 2) || (startPath == segAs)) && time >= animPosA) {
					Unit a = primaryUnit;
					Unit b = secondaryUnit;
					if (!combatStarted) {
						// switch states
						combatStarted = true;
						battleStart = (Services.getScreen().getTime() / 1000.0);
						attackerTile = a.getMovement().getPosition();
						defenderTile = b.getMovement().getPosition();
						Movement.setEdgeFacing(a, attackerTile, defenderTile);
						Movement.setEdgeFacing(b, defenderTile, attackerTile);
					}

					// send combat (attacker, and defender if in range)
					if (!combatNotified) {
						combatNotified = true;
						game.getEffects().create(a, ActionType.COMBAT).play();
						int defenseRange = b.getStatus().getType().getRange();
						if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.COMBAT).play();
					}

					// Impact happens a single time, after the aggressor phase ends. The
					// highlighting flag keeps the damage from being resolved twice.
					if (time >= animPosA + animTimeAc) {
						highlighting = true;
						highlightStart = (Services.getScreen().getTime() / 1000.0);
						if (attackerEffect != null && defenderEffect != null) {
							attackerEffect.stop();
							attackerEffect.start();
							defenderEffect.stop();
							defenderEffect.start();
						}

						// time to calculate damage
						int attackerDamageStart = a.getStatus().getStrength();
						int defenderDamageStart = b.getStatus().getStrength();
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
							impactNotified = true;
							game.getEffects().create(a, ActionType.IMPACT).play();

							// send impact (defender) / defeat
							int defenseRange = b.getStatus().getType().getRange();
							if (attackerTile.distanceTo(defenderTile) <= defenseRange) game.getEffects().create(b, ActionType.IMPACT).play();
							// A resulting strength of 0 marks that side as defeated.
							if (attackerDamage == 0) game.getEffects().create(a, ActionType.DEFEAT).play();
							if (defenderStart == 0) game.getEffects().create(b, ActionType.DEFEAT).play();
						}
					}
				}

				// recover (get repair)
				if ((time >= animPosA + animTimeB) && (path.length >= 2) && segAr > 0 && primaryUnit.getMovement().getPosition().isAt(path[path.length - 2])) {
					Movement.setFacing(primaryUnit, primaryUnit.getMovement().getPosition(), path[path.length - 1]);
				}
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
					offsetX = 0;
					offsetY = 0;
				} else {
					// This is the offset from the current tile toward a neighbor, clamped to half
					// a tile in either direction. Negative values point back toward the previous
					// tile.
					float animPathStep = (path.length - 1) * path_pos - stopPathA;
					if (animPathStep < -0.5f) animPathStep = -0.5f;
					else if (animPathStep > 0.5f) animPathStep = 0.5f;

					HexPosition pos1 = path[stopPathA];
					HexPosition pos2;
					if (animPathStep < 0) {
						pos2 = path[stopPathA - 1];
					} else {
						int animPathStep2 = stopPathA + 1;
						pos2 = path[(animPathStep2 > path.length - 1) ? (path.length - 1) : animPathStep2];
					}

					// interpolate, taking map wrapping into account
					float tscale = MathUtil.absFloat(animPathStep);
					// On wrapping maps, a column jump of more than half the width means the step
					// crosses the map edge. The second column is moved by one map width so the
					// unit slides the short way across the edge.
					if (state.getBoard().isWrapping() && (MathUtil.absInt(pos2.getColumn() - pos1.getColumn()) > (state.getBoard().getWidth() / 2))) {
						int col1 = pos1.getColumn();
						int col2 = (pos2.getColumn() > (state.getBoard().getWidth() / 2) ? pos2.getColumn() - state.getBoard().getWidth() : state.getBoard().getWidth() + pos2.getColumn());
						offsetX = MathUtil.roundHalfUp((columnToX(col2) - columnToX(col1)) * tscale);
					} else offsetX = MathUtil.roundHalfUp((columnToX(pos2.getColumn()) - columnToX(pos1.getColumn())) * tscale);
					offsetY = MathUtil.roundHalfUp((rowToY(pos2.getColumn(), pos2.getRow()) - rowToY(pos1.getColumn(), pos1.getRow())) * tscale);
				}
			}

			// apply shake when the local province's unit got defeated
			if (highlighting) {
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
						// The sign flips every 1/30 second, and the amplitude falls from 3 px to 0
						// over the first second after impact.
						offsetY2 = (int) (((((int) (time2 * 30)) & 1) == 0 ? -1 : 1) * ((1 - time2) * 3));
					}
				}
			}
		}
	}
}
