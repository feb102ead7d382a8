/*
 * Records a placement entry against a province's advice topic in the ledger. create copies a
 * Placement into ids and plain numbers, taking the origin topic as given. onPrepare resolves those
 * ids against the current GameState, rebuilds the Placement and passes it to
 * Ledger.addEntryForTopic with the current turn. onFinish does nothing.
 * TroopTransferActionSerializer accesses the package-private fields directly, so the field set and
 * the serializer must change together.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.AdviceTopic;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Placement;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class TroopTransferAction extends Packet {

  /**
   * The serializer writes and reads the fields below by name and in a fixed order.
   */
  public static final ObjectSerializer SERIALIZER = new TroopTransferActionSerializer();

  UnsignedInt target;
  UnsignedInt sourceRef;
  /**
   * The origin topic is kept as an object rather than an id, unlike the references that follow it.
   */
  AdviceTopic origin;
  UnsignedInt extraRef;
  int count;
  UnsignedInt altRef;
  int level;
  UnsignedInt costRef;
  int priority;
  int rank;
  UnsignedInt slotRef;
  UnsignedInt zoneRef;
  UnsignedInt auxRef;
  HexPosition mode;
  UnsignedInt firstRef;
  UnsignedInt secondRef;

  TroopTransferAction() {
    // used for deserialization
  }

  /**
   * An absent optional part of the entry becomes a null id: with no path, zoneRef stays null and
   * getZone returns null. source and entry are used without a null check.
   */
  public static TroopTransferAction create(
      GameState state,
      Province source,
      AdviceTopic origin,
      Placement entry) {
    TroopTransferAction action = new TroopTransferAction();
    // The id is computed from the state passed here; the ledger later receives this stored value
    // unchanged.
    action.target = source.getRef().resolveId(state);
    action.sourceRef = source.getId();
    action.origin = origin;
    action.extraRef =
        entry.getSource() != null ? entry.getSource().getTarget() : null;
    // count, level, priority and rank copy the entry's source id, target id, strength and turns.
    action.count = entry.getSourceId();
    action.altRef =
        entry.getTarget() != null ? entry.getTarget().getTarget() : null;
    action.level = entry.getTargetId();
    action.costRef =
        entry.getKind() != null ? entry.getKind().getTarget() : null;
    action.priority = entry.getStrength();
    action.rank = entry.getTurns();
    action.slotRef =
        entry.getUnit() != null ? entry.getUnit().getTarget() : null;
    action.zoneRef =
        entry.getPath() != null ? entry.getPath().getTarget() : null;
    // The owner is already an id and is copied without a null check.
    action.auxRef = entry.getOwner();
    action.mode = entry.getStatus();
    action.firstRef =
        entry.getFirst() != null ? entry.getFirst().getId() : null;
    action.secondRef =
        entry.getSecond() != null ? entry.getSecond().getId() : null;
    return action;
  }

  @Override
  protected int getTypeId() {
    // The type number must remain distinct from the other packets shown here (901, 902, 303, 904).
    return 905;
  }

  public UnsignedInt getTarget() {
    return target;
  }

  /**
   * sourceRef is looked up unconditionally, whereas the optional references below return null when
   * their id is null.
   */
  public Province getSource(GameState state) {
    return state.getNationById(sourceRef);
  }

  public AdviceTopic getOrigin() {
    return origin;
  }

  public Settlement getExtra(GameState state) {
    return extraRef != null ? state.readUnit(extraRef) : null;
  }

  public int getCount() {
    return count;
  }

  public int getLevel() {
    return level;
  }

  public Settlement getAlt(GameState state) {
    return altRef != null ? state.readUnit(altRef) : null;
  }

  public int getPriority() {
    return priority;
  }

  public int getRank() {
    return rank;
  }

  public Invention getCost(GameState state) {
    return costRef != null ? state.readCity(costRef) : null;
  }

  /**
   * A null slotRef yields null without a lookup; otherwise the unit is fetched from the given
   * state.
   */
  public Unit getSlot(GameState state) {
    return slotRef != null ? state.getPieceById(slotRef) : null;
  }

  public ComputerPosition getZone(GameState state) {
    return zoneRef != null ? state.readRegion(zoneRef) : null;
  }

  public UnsignedInt getAux() {
    return auxRef;
  }

  public HexPosition getMode() {
    return mode;
  }

  public Province getFirstAction(GameState state) {
    return firstRef != null ? state.getNationById(firstRef) : null;
  }

  public Province getSecondAction(GameState state) {
    return secondRef != null ? state.getNationById(secondRef) : null;
  }

  /**
   * The argument order must match Placement.create. Several adjacent parameters share a type, so a
   * swap would compile but mix up the values.
   */
  @Override
  protected void onPrepare(GameState state) {
    //ensure entry created for source
    Placement entry = Placement.create(
        getExtra(state),
        getCount(),
        getAlt(state),
        getLevel(),
        getCost(state),
        getPriority(),
        getRank(),
        getSlot(state),
        getZone(state),
        getAux(),
        getMode(),
        getFirstAction(state),
        getSecondAction(state));
    // The turn comes from the state at prepare time, not from when the action was created.
    Ledger.addEntryForTopic(
        getTarget(),
        state.getCurrentDate().getTurn(),
        getSource(state),
        getOrigin(),
        entry);
  }

  @Override
  protected void onFinish(GameState state) {
    //nothing
  }
}
