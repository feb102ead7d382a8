/*
 * Event that encamps a unit. create stores the unit's key under the current tick. onApply resolves
 * the key through GameState and passes the unit to Encamp.applyEncamp, and buildEvent builds the
 * Encamp packet. The key is the only field SERIALIZER handles.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Encamp;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Encamps a unit
 */
public final class ReferenceCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new ReferenceCommandSerializer();

  /**
   * Key of the unit from Unit.getTarget, kept in place of the Unit object.
   */
  UnsignedInt unit;

  ReferenceCommand( long tick ) {
    super( tick );
  }

  /**
   * Create the command for a unit
   */
  public static ReferenceCommand create( GameState game, Unit unit ) {

    ReferenceCommand action = new ReferenceCommand( game.getCurrentDate().getTicks() );
    action.unit = unit.getTarget();

    return action;
  }

  @Override
  protected int typeCode() {
    return 400;
  }

  /**
   * Looks the unit up by key on every call through getPieceById.
   */
  public Unit getUnit( GameState game ) {
    return game.getPieceById( unit );
  }

  @Override
  protected void onApply( GameState game ) {
    Encamp.applyEncamp( game, getUnit( game ) );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is ignored; the packet uses the same resolved unit as onApply.
    return Encamp.create( of, game, provider, getUnit( game ) );
  }
}
