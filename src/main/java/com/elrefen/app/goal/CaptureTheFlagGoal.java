package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * The capture-the-flag goal. This is based on two elements:
 * <ol>
 *   <li>The tile location</li>
 *   <li>Some amount of turns</li>
 * </ol>
 * 
 * If the owner of the tile changes, the turn count restarts.
 */
public final class CaptureTheFlagGoal extends VictoryCondition {

  // the type info
  static final KeyValueCodec serializer = new CaptureTheFlagGoalSerializer();
  public static final VictoryType type = new CaptureTheFlagType();
  /** Same as type. */
  public static final VictoryType KIND = type;
  
  // the static options
  public static final long[] turnOptions = new long[] {
      7, 8, 9, 10, 12, 15, 20, 25,
      30, 40, 50, 60, 70, 80, 90, 100};
  
  HexPosition tile;
  long minTurns;
  
  // the init tile owner
  UnsignedInt owner;
  // the turn when player got it
  long startTurn;
  
  CaptureTheFlagGoal() {
    super();
  }

  public static CaptureTheFlagGoal create(HexPosition tile, long minTurns) {
    // Zero turns is rejected because computeScore divides by minTurns.
    if (minTurns <= 0) throw new RuntimeException("Owner minimum turns cannot be <= 0.");
    
    CaptureTheFlagGoal goal = new CaptureTheFlagGoal();
    goal.tile = tile;
    goal.minTurns = minTurns;
    goal.owner = null;
    goal.startTurn = -1;
    return goal;
  }

  @Override
  protected int getPriority() {
    return 5;
  }

  @Override
  public VictoryType getSerializer() {
    return type;
  }
  
  @Override
  public void setGame(GameState game) {
    super.setGame(game);
    if (game != null) {
      // The stored owner is reset to whoever holds the tile now. A held tile starts counting at
      // turn 1.
      Province location = this.getGame().getBoard().getProvinceAt(this.tile);
      owner = (location != null ? location.getOwnerId() : null);
      startTurn = (owner != null ? 1 : -1);
    }
    else {
      owner = null;
      startTurn = -1;
    }
  }
  
  @Override
  public void save() throws TaskException {
    super.save();
    // Only land tiles can be owned, so the goal is refused when its tile is not land.
    if (!this.getGame().getBoard().getTileAt(this.tile).isLand()) throw new TaskException("Tile " + this.tile.toString() + " cannot be owned.");
  }

  @Override
  public void onLoad() {
    super.onLoad();
    Province provinceNow = this.getGame().getBoard().getProvinceAt(this.tile);
    // The owner is compared with who holds the tile now; a change of owner, or no recorded owner,
    // restarts the count.
    if (owner == null || !owner.equals(provinceNow != null ? provinceNow.getOwnerId() : null)) {
      // a new owner!
      owner = (provinceNow != null ? provinceNow.getOwnerId() : null);
      // set start turn only if province has now an owner
      startTurn = (provinceNow != null ? this.getGame().getCurrentDate().getTurn() : -1);
    }
  }
  
  public HexPosition getTile() {
    return this.tile;
  }
  
  public Province getOwnerSettlement() {
    return this.getGame().getNationById(this.owner); 
  }

  /** The nation that holds the flag tile; same as getOwnerSettlement. */
  public Province getHolder() {
    return getOwnerSettlement();
  }
  
  @Override
  protected int getScore(GameState game, Province nation) {
    // Turns held run from startTurn to the current turn inclusive. Example: startTurn 5 on turn 9
    // gives 5 turns, and 0 if this nation is not the owner.
    long turnCount = (nation.getOwnerId().equals(owner) ? (game.getCurrentDate() != null ? this.getGame().getCurrentDate().getTurn() : 1) - startTurn + 1 : 0);
    return this.computeScore(minTurns, turnCount);
  }
  
  @Override
  protected int getScore(GameState game, TradeBundle bundle) {
    long turnCount;
    // Scans the bundle until a member owns the tile, or sets the count to 0 once the end is
    // passed.
    for (int i = 0; ; i++) {
      if (i < bundle.size()) {
        if (bundle.getItem(i).getOwnerId().equals(owner)) {
          turnCount = (game.getCurrentDate() != null ? this.getGame().getCurrentDate().getTurn() : 1) - startTurn + 1;
          break;
        }
      }
      else {
        turnCount = 0; 
        break;
      }
    }
    return this.computeScore(minTurns, turnCount);
  }
  
  /**
   * Held turns are scaled against minTurns and capped at 1,000,000,000. Example: 5 of 10 turns
   * gives 500,000,000, and 0 turns still scores 1.
   */
  private int computeScore(long minTurns, long count) {
    // determine our score (round down for score [1..1,000,000,000], never allow zero)
    long score = 0;
    if (minTurns > 0) {
      score = 1_000_000_000 * count / minTurns;
    }
    return score >= 1 ? (score > 1_000_000_000 ? 1_000_000_000 : (int)score) : 1;
  }
  
  @Override
  public String describe(Province owner, LocaleSettings locale) {
    // get the tile
    Tile tile = this.getGame().getBoard().getTileAt(this.tile);
    // describe
    Unit tileOwner = tile.findOwnedUnit();
    String landMark;
    if (tileOwner != null) {
      landMark = tileOwner.getUpgrade().getLabel();
    }
    else {
      landMark = tile.getName();
    }
    // Falls back to the position text when neither a unit label nor a tile name is found.
    if (landMark == null) {
      landMark = Messages.translateInFormat(locale, "PositionX[i18n]: Position {0}", this.tile.toString());
    }
    // {0} = location, {1} = number of turns
    return Messages.translateInFormat(locale, "CaptureTheFlagGoalDetailedETC[i18n]: Control {0} for {1} turns to win.", 
        Messages.translateIn(locale, landMark), minTurns);
  }

  /** Same as type. */
  public static final VictoryType TYPE = type;

  /** Where the flag stands, as getTile. */
  public HexPosition getFlagPosition() {
    return getTile();
  }
}
