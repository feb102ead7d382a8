/*
 * An event that ends an existing relation between two nations and records the two penalties that
 * go with it. create takes the current turn and both nation ids. It derives the penalties from the
 * rule set according to the requester's current status toward the target. Both penalties are fixed
 * at creation and are only read afterwards. onPrepare applies the cancellation through
 * CeaseFire.apply, and buildEvent builds the Packet through CeaseFire.create, each with the
 * nations resolved from the state given to that call.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.CeaseFire;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

public final class TreatyCancellation extends Event {  
  public final static ObjectSerializer serializer = new TreatyCancellationSerializer();

  UnsignedInt owner;
  UnsignedInt partner;
  int firstPenalty;
  int secondPenalty;

  TreatyCancellation(long turn) {
    super(turn);
  }   

  public static TreatyCancellation create(GameState state, Province requester, Province target) {
    TreatyCancellation cancellation = new TreatyCancellation(state.getCurrentDate().getTurn());

    cancellation.owner = requester.getId();
    cancellation.partner = target.getId();

    // Both compute methods read the relation as it is now. If the status is not one of the four
    // cancellable ones, the first call throws, so no event is created and the second call never
    // runs.
    cancellation.firstPenalty = computeFirstPenalty(state, requester, target);
    cancellation.secondPenalty = computeSecondPenalty(state, requester, target);

    return cancellation;
  }


  @Override
  protected int typeCode() {
    return 508;
  }

  public Province getOwner(GameState state) {
    return state.getNationById(owner);
  }

  public Province getPartner(GameState state) {
    return state.getNationById(partner);
  }

  public int getFirstPenalty() {
    return firstPenalty;
  }

  public int getSecondPenalty() {
    return secondPenalty;
  }


  /**
   * Picks the rule-set value that matches the requester's status toward the target; with status
   * ALLIANCE, for example, the result is getAllianceCancelFirstPenalty(). Only ALLIANCE,
   * PROTECTOR, PROTECTORATE and AT_PEACE are accepted. Any other status, such as AT_WAR, throws a
   * RuntimeException.
   */
  public static int computeFirstPenalty(GameState state, Province requester, Province target) {
    int penalty;

    RuleSet ruleSet = state.getBoard().getRules();

    // The status is read from the requester's relations only; the target's view of the relation is
    // not consulted.
    DiplomacyStatus diplomaticStatus = requester.getRelations().getStatus(target);
    switch (diplomaticStatus) {
      case ALLIANCE:
        penalty = ruleSet.getAllianceCancelFirstPenalty();
        break;
      case PROTECTOR:
        penalty = ruleSet.getProtectorCancelFirstPenalty();
        break;
      case PROTECTORATE:
        penalty = ruleSet.getProtectorateCancelFirstPenalty();
        break;
      case AT_PEACE:
        penalty = ruleSet.getPeaceCancelFirstPenalty();
        break;
      default:
        throw new RuntimeException("We cannot cancel the following relation: "+requester.getRelations().getStatus(target));
    }

    return penalty;
  }

  /**
   * Mirrors computeFirstPenalty using the second-penalty getters. The two switches must accept the
   * same cases, or create could pass the first call and throw on the second.
   */
  public static int computeSecondPenalty(GameState state, Province requester, Province target) {
    int penalty;

    RuleSet ruleSet = state.getBoard().getRules();

    DiplomacyStatus diplomaticStatus = requester.getRelations().getStatus(target);
    switch (diplomaticStatus) {
      case ALLIANCE:
        penalty = ruleSet.getAllianceCancelSecondPenalty();
        break;
      case PROTECTOR:
        penalty = ruleSet.getProtectorCancelSecondPenalty();
        break;
      case PROTECTORATE:
        penalty = ruleSet.getProtectorateCancelSecondPenalty();
        break;
      case AT_PEACE:
        penalty = ruleSet.getPeaceCancelSecondPenalty();
        break;
      default:
        throw new RuntimeException("We cannot cancel the following relation: "+requester.getRelations().getStatus(target));
    }

    return penalty;
  }


  @Override
  protected void onPrepare(GameState state) {
    // The penalties come from the fields and are not recomputed, so they stay as they were when
    // create ran even if the relation or the rules have changed since.
    CeaseFire.apply(state, this.getOwner(state), getPartner(state), getFirstPenalty(), getSecondPenalty());
  }

  @Override
  protected void onFinish(GameState state) {
  }

  @Override
  protected Packet buildEvent(Province peer, GameState state, PathFinder pathGen, List results) {
    return CeaseFire.create(peer, state, pathGen, getOwner(state), getPartner(state), getFirstPenalty(), getSecondPenalty());
  }
}
