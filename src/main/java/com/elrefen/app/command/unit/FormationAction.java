/*
 * Records a placement entry against a province's card in the ledger. create flattens a Placement
 * into object ids and plain numbers, so the action holds no live game objects. The getters that
 * take a GameState turn those ids back into objects. onPrepare rebuilds a Placement from them and
 * hands it to Ledger.addEntryForCard, stamped with the current turn. onFinish does nothing, so all
 * of the effect happens in the prepare step, and FormationActionSerializer reads and writes the
 * package-private fields directly.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Card;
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

public final class FormationAction extends Packet {

  /**
   * The serializer reaches the package-private fields below, so renaming, reordering or retyping a
   * field means changing FormationActionSerializer as well.
   */
  public static final ObjectSerializer SERIALIZER = new FormationActionSerializer();

  /**
   * This id is computed in create from the source's reference and is later passed to the ledger
   * as-is, never turned back into an object.
   */
  UnsignedInt target;
  UnsignedInt sourceRef;
  Card formation;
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

  FormationAction() {
    // used for deserialization
  }

  /**
   * Each optional part of the entry becomes a null id when absent: an entry without a unit leaves
   * slotRef null, and getSlot later returns null. source and entry themselves are dereferenced
   * without a check and must not be null.
   */
  public static FormationAction create(
      GameState state,
      Province source,
      Card formation,
      Placement entry) {
    FormationAction action = new FormationAction();
    // The id is resolved against the state passed to create; later calls only read the stored
    // value.
    action.target = source.getRef().resolveId(state);
    action.sourceRef = source.getId();
    action.formation = formation;
    action.extraRef =
        entry.getSource() != null ? entry.getSource().getTarget() : null;
    // count and level carry the entry's source and target id numbers, and priority and rank carry
    // its strength and turns; the getters return them unchanged.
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
    action.auxRef = entry.getOwner();
    // The status is stored as the object itself rather than as an id, and the serializer writes it
    // with HexPosition's nullable writer.
    action.mode = entry.getStatus();
    action.firstRef =
        entry.getFirst() != null ? entry.getFirst().getId() : null;
    action.secondRef =
        entry.getSecond() != null ? entry.getSecond().getId() : null;
    return action;
  }

  @Override
  protected int getTypeId() {
    // Each packet shown here returns its own number (901, 902, 303, 904, 905), and this one must
    // not collide with the others.
    return 904;
  }

  public UnsignedInt getTarget() {
    return target;
  }

  /**
   * Unlike the optional references below, sourceRef is looked up without a null check; create sets
   * it from source.getId().
   */
  public Province getSource(GameState state) {
    return state.getNationById(sourceRef);
  }

  public Card getFormation() {
    return formation;
  }

  public int getCount() {
    return count;
  }

  public int getLevel() {
    return level;
  }

  /**
   * Optional references short-circuit to null when their id is null, so the state is not consulted
   * for them.
   */
  public Settlement getExtra(GameState state) {
    return extraRef != null ? state.readUnit(extraRef) : null;
  }

  public int getPriority() {
    return priority;
  }

  public int getRank() {
    return rank;
  }

  public Settlement getAlt(GameState state) {
    return altRef != null ? state.readUnit(altRef) : null;
  }

  public UnsignedInt getAux() {
    return auxRef;
  }

  public HexPosition getMode() {
    return mode;
  }

  public Invention getCost(GameState state) {
    return costRef != null ? state.readCity(costRef) : null;
  }

  public Unit getSlot(GameState state) {
    return slotRef != null ? state.getPieceById(slotRef) : null;
  }

  public ComputerPosition getZone(GameState state) {
    return zoneRef != null ? state.readRegion(zoneRef) : null;
  }

  public Province getFirstAction(GameState state) {
    return firstRef != null ? state.getNationById(firstRef) : null;
  }

  public Province getSecondAction(GameState state) {
    return secondRef != null ? state.getNationById(secondRef) : null;
  }

  /**
   * The arguments must follow Placement.create's parameter order. Neighbours share types (two
   * Settlements, several ints, two Provinces), so a swapped pair would still compile but would
   * store wrong data.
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
    // The turn is read when the action is prepared, not when it was created.
    Ledger.addEntryForCard(
        getTarget(),
        state.getCurrentDate().getTurn(),
        getSource(state),
        getFormation(),
        entry);
  }

  @Override
  protected void onFinish(GameState state) {
    //nothing
  }
}
