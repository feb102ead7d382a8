/*
 * Event that orders an assault on a map tile. create records the tile's x and y, the key of a
 * ComputerPosition, a key looked up for the tile's generator layer, and a name, all under the
 * current tick. onApply rebuilds the tile and position from GameState and passes them, with the
 * key and name, to Assault.resolve. buildEvent feeds the same values to Assault.create to make a
 * packet.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Assault;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.map.Tile;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Orders an assault on a tile
 */
public final class CoordinateCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new CoordinateCommandSerializer();

  /**
   * Board coordinates of the tile, kept so that getTile can fetch the tile again from whatever
   * game state is passed in.
   */
  int x, y;
  /**
   * Key of the ComputerPosition, resolved later through readRegion.
   */
  UnsignedInt location;
  UnsignedInt ref;
  String name;

  CoordinateCommand( long tick ) {
    super( tick );
  }

  public static CoordinateCommand create( GameState game, Tile tile,
      ComputerPosition location, String name ) {
    CoordinateCommand action = new CoordinateCommand( game.getCurrentDate()
        .getTicks() );

    action.x = tile.getPosition().getX();
    action.y = tile.getPosition().getY();
    action.location = location.getTarget();
    // ref is what game.lookup returns for the tile's layer under GeneratorComponent. It is taken
    // once at creation and not recomputed on apply.
    action.ref = game.lookup( GeneratorComponent.layerOf( game, tile ) );
    action.name = name;

    return action;
  }

  @Override
  protected int typeCode() {
    return 403;
  }

  /**
   * Reads the tile back from the board at the stored x and y on each call.
   */
  public Tile getTile( GameState game ) {
    return game.getBoard().getTile( x, y );
  }

  public ComputerPosition getLocation( GameState game ) {
    return game.readRegion( location );
  }

  public UnsignedInt getRef() {
    return ref;
  }

  public String getName() {
    return name;
  }

  /**
   * Tile and position are looked up fresh; ref and name are passed exactly as they were stored.
   */
  @Override
  protected void onApply( GameState game ) {
    Assault.resolve( game, getTile( game ), getLocation( game ), getRef(),
        getName() );
  }

  @Override
  protected void onFinish( GameState game ) {}

  /**
   * mappingTable is ignored, and the arguments match those onApply passes to Assault.resolve.
   */
  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    return Assault.create(
        of, game, provider, getTile( game ), getLocation( game ), getRef(),
        getName() );
  }

}
