/*
 * A deprecated event with owner and partner ids that changes nothing in onPrepare or onFinish.
 * buildEvent is its only behavior. It looks up the partner nation in the given state and passes
 * it, together with getAgreement's result, to DefensivePact.create.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.QueuedOrder;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.DefensivePact;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

@Deprecated
public final class SimpleTreaty extends Event {
  public final static ObjectSerializer serializer = new SimpleTreatySerializer();
  

  UnsignedInt owner;
  UnsignedInt partner;

  SimpleTreaty(long turn) {
    super(turn);
  }


  @Override
  protected int typeCode() {
    return 512;
  }

  public QueuedOrder getAgreement(GameState state) {
    return null;
  }

  /**
   * The id is resolved on each call, so the nation returned depends on the state that buildEvent
   * receives.
   */
  public Province getPartner(GameState state) {
    return state.getNationById(partner);
  }

  @Override
  protected void onPrepare(GameState state) {
  }

  @Override
  protected void onFinish(GameState state) {
  }

  @Override
  protected Packet buildEvent(Province peer, GameState state, PathFinder pathGen, List results) {
    return DefensivePact.create(peer, state, pathGen, getAgreement(state), getPartner(state));
  }
}
