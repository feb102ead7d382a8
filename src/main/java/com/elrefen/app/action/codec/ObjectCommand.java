/*
 * Event that recalls a unit. create stores the unit's key under the current tick. onApply looks
 * the unit up again and passes it to RecallTroops.recall, and buildEvent builds the matching
 * RecallTroops packet. The key is the only state SERIALIZER carries.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.RecallTroops;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Recalls a unit
 */
public final class ObjectCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new ObjectCommandSerializer();

  /**
   * Key of the unit from Unit.getTarget; the Unit itself is never held.
   */
  UnsignedInt target;

  ObjectCommand( long tick ) {
    super( tick );
  }

  /**
   * Create a recall command for a unit
   */
  public static ObjectCommand create( GameState game, Unit unit ) {

    ObjectCommand action = new ObjectCommand( game.getCurrentDate().getTicks() );
    action.target = unit.getTarget();

    return action;
  }

  @Override
  protected int typeCode() {
    return 416;
  }

  /**
   * Looks the unit up by key through getPieceById on each call, so apply and buildEvent both see
   * the unit as it stands in the given game.
   */
  public Unit getTarget( GameState game ) {
    return game.getPieceById( target );
  }

  @Override
  protected void onApply( GameState game ) {
    RecallTroops.recall( game, getTarget( game ) );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is unused; the packet comes from RecallTroops with the resolved unit.
    return RecallTroops.create( of, game, provider, getTarget( game ) );
  }
}
