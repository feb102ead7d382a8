/*
 * Event that cancels a unit's movement. create stores the unit's key under the current tick.
 * onApply resolves the key and hands the unit to CancelMove.execute, and buildEvent builds the
 * matching CancelMove packet. The unit key is the only state the event keeps.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.CancelMove;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Cancels the movement of a unit
 */
public final class SelectionCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new SelectionCommandSerializer();

  /**
   * Key of the unit from Unit.getTarget, resolved again whenever it is needed.
   */
  UnsignedInt unit;

  SelectionCommand( long tick ) {
    super( tick );
  }

  /**
   * Create the command for a unit
   */
  public static SelectionCommand create( GameState game, Unit unit ) {

    SelectionCommand action = new SelectionCommand( game.getCurrentDate().getTicks() );
    action.unit = unit.getTarget();

    return action;
  }

  @Override
  protected int typeCode() {
    return 408;
  }

  /**
   * Fetches the unit through getPieceById on each call, so the result follows the game state
   * passed in.
   */
  public Unit getUnit( GameState game ) {
    return game.getPieceById( unit );
  }

  @Override
  protected void onApply( GameState game ) {
    // The unit is looked up in the game being applied to, not in the one it was created from.
    CancelMove.execute( game, getUnit( game ) );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is not used; the packet is built from the sending province, the pathfinder and
    // the resolved unit.
    return CancelMove.create( of, game, provider, getUnit( game ) );
  }
}
