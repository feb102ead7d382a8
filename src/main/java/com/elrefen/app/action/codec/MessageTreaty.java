/*
 * An event that carries a free-text diplomatic message between two nations. create captures the
 * current turn, the two resolved controller ids and the two nation ids. onPrepare applies the
 * message through DiplomaticMessage.apply, and buildEvent builds the Packet through
 * DiplomaticMessage.create with the same values. Controller ids are returned as stored, while
 * nation ids are looked up in whatever GameState each call receives.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.DiplomaticMessage;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

public final class MessageTreaty extends Event {
  public final static ObjectSerializer serializer = new MessageTreatySerializer();
  
  UnsignedInt owner;
  UnsignedInt partner;
  UnsignedInt ownerNation;
  UnsignedInt partnerNation;
  /**
   * The text is stored as given; create does not check it for null or length.
   */
  String message;


  MessageTreaty(long turn) {
    super(turn);
  }

  public static MessageTreaty create(GameState state, Province owner, Province partner, String message) {
    MessageTreaty treaty = new MessageTreaty(state.getCurrentDate().getTurn());

    // both controller ids are resolved as seen from the sending nation
    treaty.owner = owner.getController().resolveId(state, owner);
    treaty.partner = partner.getController().resolveId(state, owner);

    // The nation ids are kept apart from the controller ids so that the nations can be looked up
    // again in whichever state the event is later applied to.
    treaty.ownerNation = owner.getId();
    treaty.partnerNation = partner.getId();

    treaty.message = message;

    return treaty;
  }


  @Override
  protected int typeCode() {
    return 500;
  }

  public UnsignedInt getOwner() {
    return owner;
  }

  public UnsignedInt getPartner() {
    return partner;
  }

  public Province getOwnerNation(GameState state) {
    return state.getNationById(ownerNation);
  }

  public Province getPartnerNation(GameState state) {
    return state.getNationById(partnerNation);
  }

  public String getMessage() {
    return message;
  }

  @Override
  protected void onPrepare(GameState state) {
    // The nation lookups happen here, against the state being prepared, rather than against the
    // state in which create ran.
    DiplomaticMessage.apply(state, getOwner(), getPartner(), getOwnerNation(state), getPartnerNation(state), getMessage());
  }

  @Override
  protected void onFinish(GameState state) {
  }

  @Override
  protected Packet buildEvent(Province peer, GameState state, PathFinder pathGen, List results) {
    return DiplomaticMessage.create(peer, state, pathGen,
        getOwner(), getPartner(), getOwnerNation(state), getPartnerNation(state), getMessage());
  }
}
