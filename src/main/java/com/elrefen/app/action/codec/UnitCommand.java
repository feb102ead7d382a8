/*
 * Event, marked deprecated, that sets a nation's tax rate. create stores the province key and a
 * Percentage under the current tick. onApply resolves the province and passes it, with the rate,
 * to SetTaxRate.applyRate, and buildEvent builds the SetTaxRate packet from the same pair. Unlike
 * the other fields, the rate can be replaced through setSource before the event is applied.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.SetTaxRate;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * For setting a nation's tax rate
 */
@Deprecated
public final class UnitCommand
    extends Event {

  /**
   * Shared codec instance used to write and read this command.
   */
  public static final ObjectSerializer SERIALIZER = new ReportSerializer();

  /**
   * Province key from getKey, resolved through getNationById.
   */
  UnsignedInt target;
  /**
   * The tax rate to apply, stored as the Percentage object given to create.
   */
  Percentage source;

  UnitCommand( long tick ) {
    super( tick );
  }

  public static UnitCommand create( GameState game, Province unit,
      Percentage rate ) {

    UnitCommand action = new UnitCommand( game.getCurrentDate().getTicks() );
    action.target = unit.getKey();
    action.source = rate;

    return action;
  }

  @Override
  protected int typeCode() {
    return 302;
  }

  public Province getTarget( GameState game ) {
    return game.getNationById( target );
  }

  public Percentage getSource() {
    return source;
  }

  /**
   * Replacing the rate here changes what both onApply and buildEvent pass on, since each of them
   * reads it through getSource.
   */
  public void setSource( Percentage source ) {
    this.source = source;
  }

  @Override
  protected void onApply( GameState game ) {
    // The province is looked up in the game being applied to, and the rate is used as currently
    // stored.
    SetTaxRate.applyRate( game, getTarget( game ), getSource() );
  }

  @Override
  protected void onFinish( GameState game ) {}

  @Override
  protected Packet buildEvent( Province ally, GameState game,
      PathFinder provider, List mappingTable ) {
    // mappingTable is ignored; ally is the province the packet is built for.
    return SetTaxRate.create( ally, game, provider, getTarget( game ),
        getSource() );
  }
}
