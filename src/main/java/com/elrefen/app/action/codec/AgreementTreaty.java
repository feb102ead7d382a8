/*
 * A deprecated event that carries two ids, an agreement id, a duration, a limit and an active
 * flag, and changes nothing in onPrepare or onFinish. Its only behavior is buildEvent: it resolves
 * the partner and agreement ids against the given GameState and passes every field to
 * MilitaryAlliance.create to build the Packet.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.MilitaryAlliance;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

@Deprecated
public final class AgreementTreaty extends Event {
  /**
   * Stateless codec instance shared by all treaties of this type. The fields below are
   * package-private so that this codec can fill them directly.
   */
  public final static ObjectSerializer serializer = new AgreementTreatySerializer();
  
  UnsignedInt owner;
  UnsignedInt partner;
  UnsignedInt agreement;
  int duration;
  int limit;
  boolean active;

  AgreementTreaty(long turn) {
    super(turn);
  }


  @Override
  protected int typeCode() {
    return 511;
  }

  public UnsignedInt getOwner() {
    return owner;
  }

  /**
   * The id is looked up on each call, so the nation returned depends on the state passed in, not
   * on the state at encoding time.
   */
  public Province getPartner(GameState state) {
    return state.getNationById(partner);
  }

  public Settlement getAgreement(GameState state) {
    return state.readUnit(this.agreement);
  }

  public int getDuration() {
    return duration;
  }

  public int getLimit() {
    return limit;
  }

  public boolean isActive() {
    return active;
  }

  @Override
  protected void onPrepare(GameState state) {
  }

  @Override
  protected void onFinish(GameState state) {
  }

  @Override
  protected Packet buildEvent(Province peer, GameState state, PathFinder pathGen, List results) {
    return MilitaryAlliance.create(peer, state, pathGen,
        getOwner(), getPartner(state),getAgreement(state), getDuration(),
        getLimit(), isActive());
  }
}
