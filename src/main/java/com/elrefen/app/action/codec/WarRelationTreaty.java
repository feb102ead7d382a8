/*
 * An event that declares war from one nation on another and carries the cost and bonus fixed when
 * it was created. create records the current turn and both nation ids, and computes both values
 * from the rule set. onPrepare applies the declaration through DeclareWar.apply, and buildEvent
 * builds the Packet through DeclareWar.create. Each looks up the nations in the state passed to
 * that call.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.DeclareWar;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

public final class WarRelationTreaty extends Event {  
  public final static ObjectSerializer serializer = new WarRelationTreatySerializer();

  UnsignedInt owner;
  UnsignedInt partner;
  int warCost;
  int warBonus;

  WarRelationTreaty(long turn) {
    super(turn);
  }   

  public static WarRelationTreaty create(GameState state, Province requester, Province target) {
    WarRelationTreaty treaty = new WarRelationTreaty(state.getCurrentDate().getTurn());

    treaty.owner = requester.getId();
    treaty.partner = target.getId();
    treaty.warCost = computeWarCost(state, requester, target);
    treaty.warBonus = computeWarBonus(state, requester, target);

    return treaty;
  }


  @Override
  protected int typeCode() {
    return 507;
  }

  /**
   * The cost grows linearly with how many nations the target is already at war with, counted from
   * the target's relations. With base 10, 5 per war and a target at war with 2 nations, the cost
   * is 10 + 2 * 5 = 20. The requester's own wars do not count.
   */
  public static int computeWarCost(GameState state, Province requester, Province target) {
    int warCost;

    RuleSet ruleSet = state.getBoard().getRules();

    int atWarNumber = target.getRelations().countWithStatus(DiplomacyStatus.AT_WAR);
    warCost = ruleSet.getWarDeclarationBaseCost() + atWarNumber * ruleSet.getWarDeclarationCostPerWar(); // add penalty for numbers of nations at war

    return warCost;
  }

  /**
   * A flat value from the rule set. Both nations are accepted as parameters but do not affect the
   * result.
   */
  public static int computeWarBonus(GameState state, Province requester, Province target) {
    return state.getBoard().getRules().getWarDeclarationBonus();
  }

  public Province getOwner(GameState state) {
    return state.getNationById(owner);
  }

  public Province getPartner(GameState state) {
    return state.getNationById(partner);
  }

  public int getWarCost() {
    return warCost;
  }

  public int getWarBonus() {
    return warBonus;
  }


  @Override
  protected void onPrepare(GameState state) {
    // Uses the stored cost and bonus rather than recomputing them, so wars the target entered
    // after create do not change this event's cost.
    DeclareWar.apply(state, this.getOwner(state), getPartner(state),  getWarCost(), getWarBonus());
  }

  @Override
  protected void onFinish(GameState state) {
  }

  @Override
  protected Packet buildEvent(Province peer, GameState state, PathFinder pathGen, List results) {
    return DeclareWar.create(peer, state, pathGen, getOwner(state), getPartner(state), getWarCost(), getWarBonus());
  }
}
