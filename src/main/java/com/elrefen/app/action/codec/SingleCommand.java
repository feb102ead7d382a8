/*
 * Event that cancels a unit's build. create stores the unit's key under the current tick. onApply
 * resolves the key and passes the unit to CancelBuild.cancel, and buildEvent makes the CancelBuild
 * packet. SERIALIZER carries only that key.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.CancelBuild;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Cancels the build of a unit
 */
public final class SingleCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new SingleCommandSerializer();

  /**
   * Key of the unit from Unit.getTarget, held in place of the Unit object.
   */
  UnsignedInt unit;

  SingleCommand( long tick ) {
    super( tick );
  }

  /**
   * Create the command for a unit
   */
  public static SingleCommand create( GameState game, Unit unit ) {

    SingleCommand action = new SingleCommand( game.getCurrentDate().getTicks() );
    action.unit = unit.getTarget();

    return action;
  }

  @Override
  protected int typeCode() {
    return 405;
  }

  /**
   * Resolves the key through getPieceById each time, so apply and buildEvent both see the unit in
   * the game given to them.
   */
  public Unit getUnit( GameState game ) {
    return game.getPieceById( unit );
  }

  @Override
  protected void onApply( GameState game ) {
    CancelBuild.cancel( game, getUnit( game ) );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is ignored; the packet uses the same resolved unit as onApply.
    return CancelBuild.create( of, game, provider, getUnit( game ) );
  }
}
