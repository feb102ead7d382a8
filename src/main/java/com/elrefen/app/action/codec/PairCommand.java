/*
 * Event that garrisons a unit in a building. create stores the unit's key and the building's key
 * under the current tick. onApply resolves both through GameState and calls Garrison.fortify, and
 * buildEvent makes the Garrison packet from the same pair. SERIALIZER writes the two keys in the
 * order unit, then building.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Garrison;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * For garrisoning a unit in a building
 */
public final class PairCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new PairCommandSerializer();

  /**
   * Key of the unit to garrison, resolved through getPieceById.
   */
  UnsignedInt unit;
  /**
   * Despite its name, this holds the Building's key from getKey.
   */
  UnsignedInt status;

  PairCommand( long tick ) {
    super( tick );
  }

  public static PairCommand create( GameState game, Unit unit,
      Building status ) {

    PairCommand action = new PairCommand( game.getCurrentDate().getTicks() );
    action.unit = unit.getTarget();
    // The building key comes from getKey, while the unit key comes from getTarget.
    action.status = status.getKey();

    return action;
  }

  @Override
  protected int typeCode() {
    return 412;
  }

  public Unit getUnit( GameState game ) {
    return game.getPieceById( unit );
  }

  /**
   * Resolves the stored building key through readArmy on each call.
   */
  public Building getStatus( GameState game ) {
    return game.readArmy( status );
  }

  @Override
  protected void onApply( GameState game ) {
    // The unit and the building are both looked up fresh from the game passed in before fortify
    // runs.
    Garrison.fortify( game, getUnit( game ), getStatus( game ) );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is not used; the packet carries the same unit and building as onApply.
    return Garrison.create(
        of, game, provider, getUnit( game ), getStatus( game ) );
  }
}
