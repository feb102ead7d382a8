package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * Ownership and reveal state for a unit; an owner change clears that province's caches.
 */
public final class UnitOwnership extends UnitAttachment {

  public final static KeyValueCodec SERIALIZER = new OwnershipSerializer();

  // ---

  public static UnitOwnership create(ComputerPosition position) {
    UnitOwnership value = new UnitOwnership();
    value.owner = null;
    // New records start at state 1; any owner change resets it to 0.
    value.state = 1;
    return value;
  }

  // ---

  Province owner;
  int state;
  boolean revealed;

  UnitOwnership() {

  }

  public DetectionInfo getDetection() {
    return getUnit().getPosition().getBattle();
  }

  public boolean isOwnedBy(Province owner) {
    // A null argument asks whether the unit has no owner.
    return owner == null? this.owner == null : owner.equals(this.owner);
  }

  public boolean hasOwner() {
    return owner != null;
  }

  public Province getOwner() {
    return owner;
  }

  public void setOwner(Province owner) {
    // Runs only when the owner actually changes.
    if ((owner == null && owner != this.owner) || (owner != null && !owner.equals(this.owner))) {
      // Caches of the old owner are cleared before reassignment, and the new owner's after it, so
      // both provinces recompute.
      if (this.owner != null) {
        if (getUnit().hasUpgrade()) {
          this.owner.clearProductionCache();
          this.owner.clearMiscCache();
          this.owner.clearAllProduction();
          this.owner.clearAllTrade();
        }
        if (getUnit().hasSupply()) {
          this.owner.clearFlagCache();
        }
        if (revealed) {
          this.owner.clearExtraCache();
        }
      }
      this.owner = owner;
      this.state = 0;
      // The tile owner follows the unit owner only for a land carrier whose detection sees hidden
      // units and that has no supply.
      if (getUnit().getMovement().isCarrier() && getDetection().detectsHidden && !getUnit().hasSupply() && getUnit().getMovement().getTile().isLand()) {
        getUnit().getMovement().getTile().setOwner(owner);
      }
      if (getUnit().hasUpgrade()) {
        getUnit().getUpgrade().refresh();
      }
      if (this.owner != null) {
        if (getUnit().hasUpgrade()) {
          this.owner.clearProductionCache();
          this.owner.clearMiscCache();
          this.owner.clearAllProduction();
          this.owner.clearAllTrade();
        }
        if (getUnit().hasSupply()) {
          this.owner.clearFlagCache();
        }
        if (revealed) {
          this.owner.clearExtraCache();
        }
      }
    }
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public boolean isThreatened(GameState game, HexPosition position) {
    return isThreatenedAt(game, position.getColumn(), position.getRow());
  }

  public boolean isThreatenedAt(GameState game, int column, int row) {
    // determine if threatened by other units
    if (game.getRuleSet().isZoneOfControl() && !getUnit().getMovement().getArea().hasFeature(column, row) && getUnit().hasBattle()) {
      Province owner = getUnit().getBattle().getOwner();
      if (owner != null) {
        WorldMap map = game.getBoard();
        for (int d = 0; d < HexDirection.getAll().length; d++) {
          HexDirection direction = HexDirection.getAll()[d];
          // The column step comes from getRowStep and the row from a parity shift of the column;
          // this is hex offset layout.
          int x2 = column + direction.getRowStep();
          int y2 = row + direction.getParityShift(column);
          if (map.isInBounds(x2, y2)) {
            Tile tile2 = map.getTile(x2, y2);
            for (int v = 0; v < Elevation.getAll().length; v++) {
              Elevation vertex = Elevation.getAll()[v];
              Unit unit2 = tile2.getUnitFor(vertex);
              if (unit2 != null && unit2.hasBattle() && unit2.getBattle().getDetection().isDetectsAir()) {
                Province owner2 = unit2.getBattle().getOwner();
                if (owner2 != null && !owner.equals(owner2)) {
                  // Only foreign owners at war whose units detect air count as threats; the first
                  // match returns.
                  if (owner.getDiplomacy().getStatus(owner2) == DiplomacyStatus.AT_WAR) {
                    return true;
                  }
                }
              }
            }
          }
        }
      }
    }
    // we aren't at all!
    return false;
  }

  public boolean isRevealed() {
    return revealed;
  }

  public void setRevealed(boolean revealed) {
    this.revealed = revealed;
    // Clears the owner's cache even when the value is unchanged.
    if (this.owner != null)
      this.owner.clearExtraCache();
  }

  /**
   * Same as getOwner(): the nation the unit fights for.
   */
  public Province getProvince() {
    return getOwner();
  }

  /**
   * Same as setOwner(owner).
   */
  public void setProvince(Province owner) {
    setOwner(owner);
  }

  /**
   * Same as hasOwner().
   */
  public boolean hasProvince() {
    return hasOwner();
  }

  // --- names the commands (com.elrefen.app.command) read the battle component under ---

  /** Whether a nation holds the unit, as hasOwner. */
  public boolean isOccupied() {
    return hasOwner();
  }

  /** Whether the unit's losses count for a nation, as hasOwner. */
  public boolean isTracked() {
    return hasOwner();
  }

  /** Same as isThreatened: an enemy unit stands next to the position. */
  public boolean isInEnemyZone(GameState game, HexPosition position) {
    return isThreatened(game, position);
  }

  /** Same as isOwnedBy. */
  public boolean appliesTo(Province owner) {
    return isOwnedBy(owner);
  }

  /** The rounds the unit has spent in its current state, as getState. */
  public int getRounds() {
    return getState();
  }

  /** Same as setState. */
  public void setRounds(int rounds) {
    setState(rounds);
  }

  /** Whether the unit is committed to a nation, as hasOwner. */
  public boolean isCommitted() {
    return hasOwner();
  }

  /** Same as isOwnedBy. */
  public boolean covers(Province owner) {
    return isOwnedBy(owner);
  }

  // the commando: the one unit a nation must keep, set in the map editor
  boolean commando;

  /** Only an owned unit can be its nation's commando. */
  public boolean canCommando() {
    return hasOwner();
  }

  public boolean isCommando() {
    return commando;
  }

  public void setCommando(boolean commando) {
    this.commando = commando;
  }

  /** The state of the ownership (0 after an owner change), as getState. */
  public int getLevel() {
    return getState();
  }

  /** Whether the unit is held by the given nation, as isOwnedBy. */
  public boolean isTargetFor(Province owner) {
    return isOwnedBy(owner);
  }

  // --- names the AI, the map views and the rules read the battle component under ---

  /** Same as isOwnedBy. */
  public boolean isAt(Province owner) {
    return isOwnedBy(owner);
  }

  /** Same as hasOwner. */
  public boolean isOwned() {
    return hasOwner();
  }

  /** Same as getOwner. */
  public Province getNation() {
    return getOwner();
  }

  /** The nation the unit fights for, as getOwner. */
  public Province getAttacker() {
    return getOwner();
  }

  /** The nation the unit is engaged for, as getOwner. */
  public Province getTarget() {
    return getOwner();
  }

  /** Same as hasOwner. */
  public boolean hasTarget() {
    return hasOwner();
  }

  /** The nation the unit stands against the others for, as getOwner. */
  public Province getOpponent() {
    return getOwner();
  }

  /** Same as hasOwner. */
  public boolean hasOpponent() {
    return hasOwner();
  }

  /** Whether the unit is engaged for a nation, as hasOwner. */
  public boolean isEngaged() {
    return hasOwner();
  }

  /** Whether a nation holds the unit, as hasOwner. */
  public boolean isActive() {
    return hasOwner();
  }

  /** The detection part of the unit's schema, as getDetection. */
  public DetectionInfo getType() {
    return getDetection();
  }

  /**
   * Whether entering the cell ends the unit's move: an enemy unit stands next to it, as
   * isThreatenedAt. The path finder (AbstractMoveRules.canEnter) then leaves only that step's cost.
   */
  public boolean canEnter(GameState game, int column, int row) {
    return isThreatenedAt(game, column, row);
  }

  // names the commands and the AI read the ownership under

  /** The detection part of the schema, with the unit's range; as getDetection. */
  public DetectionInfo getStats() {
    return getDetection();
  }

  /** Whether the unit holds its tile for a nation, as isOccupied. */
  public boolean isBlocking() {
    return isOccupied();
  }

  /** Whether the unit stands for no nation. */
  public boolean isPassive() {
    return !hasProvince();
  }

  /** Whether the unit is out of the fight: it is not engaged. */
  public boolean isRetreated() {
    return !isEngaged();
  }

  /** Whether the unit's combat part is defending. */
  public boolean isDefending() {
    return getUnit().hasRepair() && getUnit().getRepair().isDefending();
  }

  /** Whether the unit's owner is at war with the nation. */
  public boolean isHostile(Province other) {
    return other != null && getOwner() != null && getOwner().getDiplomacy().getStatus(other) == com.elrefen.app.diplomacy.DiplomacyStatus.AT_WAR;
  }

  // --- names the board renderer (map.render.BattleMotion) reads the battle component under ---

  /** Where the unit is headed: the destination of its standing order, or null. */
  public HexPosition getPosition() {
    return getUnit().hasSupply() ? getUnit().getSupply().getDestination() : null;
  }

  /** Whether the unit changed hands (the state an owner change resets to 0). */
  public boolean isCaptured() {
    return state == 0;
  }

  /** The place of the owner in the military briefing; 0 without an owner. */
  public int getDefenderIndex() {
    return owner != null ? owner.getIndex() : 0;
  }

  /** The nation holding the unit, as getOwner. */
  public Province getOccupier() {
    return getOwner();
  }

  /** Puts the unit into play (state 1) or out of it (state 0), as setState. */
  public void setActive(boolean active) {
    setState(active ? 1 : 0);
  }

  /** Whether the unit leads its nation (it is the nation's commando), as isCommando. */
  public boolean isAggressive() {
    return isCommando();
  }

  /** The unit's combat part, whose isHostile tells whether it attacks. */
  public Army getStance() {
    return getUnit().getRepair();
  }

  /** Whether the unit has been in play since its last owner change (state 1), so its battle goes on. */
  public boolean isOngoing() {
    return state != 0;
  }

  /** Whether a nation holds the unit, whose inventions then limit what may be built; as hasOwner. */
  public boolean isRestricted() {
    return hasOwner();
  }

  /** The nation holding the unit, which accepts the outputs it may build; as getOwner. */
  public Province getAllowed() {
    return getOwner();
  }

  /** The nation holding the unit, whose coalition it fights in; as getOwner. */
  public Province getSource() {
    return getOwner();
  }
}
