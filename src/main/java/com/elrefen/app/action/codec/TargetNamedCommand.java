/*
 * Event that orders a unit to attack. create stores the unit's key, a ComputerPosition key, a
 * reference key and a name under the current tick. onApply resolves the unit and position from
 * GameState and passes them, with the stored ref and name, to Attack.resolve. buildEvent hands the
 * same values to Attack.create. SERIALIZER keeps the four fields in the order unit, location, ref,
 * name.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.Attack;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Orders a unit to attack, with a named target reference
 */
public final class TargetNamedCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new TargetNamedCommandSerializer();

  /**
   * Key of the attacking unit, resolved through getPieceById.
   */
  UnsignedInt unit;
  /**
   * Key of the ComputerPosition, resolved through readRegion.
   */
  UnsignedInt location;
  /**
   * Fixed at creation: if the unit's battle ends or its destination changes afterwards, apply
   * still uses this stored key.
   */
  UnsignedInt ref;
  String name;

  TargetNamedCommand( long tick ) {
    super( tick );
  }

  public static TargetNamedCommand create( GameState game, Unit unit,
      ComputerPosition location, String name ) {
    TargetNamedCommand action = new TargetNamedCommand( game.getCurrentDate().getTicks() );

    // The ref computation below needs the unit either to have a battle or to have a movement with
    // a destination, since it follows whichever applies.
    action.unit = unit.getTarget();
    action.location = location.getTarget();
    // reference of the battle if there is one, else of the movement destination
    action.ref = game.lookup(
        unit.hasBattle() ? unit.getBattle().getTarget() : unit.getMovement()
            .getDestination().resolve( game ) );
    // The name is stored as given and passed unchanged to both Attack calls.
    action.name = name;

    return action;
  }

  @Override
  protected int typeCode() {
    return 402;
  }

  public Unit getUnit( GameState game ) {
    // Looks the unit up by key on each call, so the game passed in decides which unit object is
    // returned.
    return game.getPieceById( unit );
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

  @Override
  protected void onApply( GameState context ) {
    // The unit and position are looked up in the game being applied to, while ref and name are the
    // values stored at creation.
    Attack
        .resolve( context, getUnit( context ), getLocation( context ), getRef(), getName() );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province ally, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is unused; ally is the province the packet is built for, alongside the same
    // values onApply uses.
    return Attack.create(
        ally, game, provider, getUnit( game ), getLocation( game ), getRef(),
        getName() );
  }
}
