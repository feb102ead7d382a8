/*
 * Turns each command from the base dispatcher into a change of game state. Every on* hook casts
 * the untyped state to GameState and forwards to a helper. Most helpers call a static Updater
 * operation for setup, start, join, kick or quit. The event batch and message log helpers work on
 * GameState directly. The shared instance is built with serializers for UnsignedInt values,
 * EventLog objects and Packet arrays, and adds no fields of its own.
 */
package com.elrefen.app.net.codec;

import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.serialization.elements.AlterDispatcher;
import com.elvovex.lib.serialization.elements.ExecAlter;
import com.elvovex.lib.serialization.elements.InitAlter;
import com.elvovex.lib.serialization.elements.JoinOrder;
import com.elvovex.lib.serialization.elements.KickOrder;
import com.elvovex.lib.serialization.elements.MakeAlter;
import com.elvovex.lib.serialization.elements.QuitOrder;
import com.elvovex.lib.serialization.elements.SendOrder;

public final class GameCommandCodec extends AlterDispatcher 
{
  /**
   * Only instance: the constructor is private, so the dispatcher is always reached through this
   * field.
   */
  public final static GameCommandCodec INSTANCE = new GameCommandCodec();
  
    
  @Override
  protected Object onJoin(Object state, JoinOrder order) throws TaskException {
    return this.decodeAction((GameState)state, order);
  }

  
  
  @Override
  protected void onExec(Object state, ExecAlter alter) {
    this.encodeTerrain((GameState)state, alter); 
  }

  
  
  @Override
  protected void onInit(Object state, InitAlter alter) throws TaskException {
    this.encodeItem((GameState)state, alter); 
  }

  
  
  @Override
  protected void onKick(Object state, KickOrder order) throws TaskException {
    this.encodeRemove((GameState)state, order); 
  }

  
  
  @Override
  protected void onMake(Object state, MakeAlter alter) throws TaskException {
    this.encodeAction((GameState)state, alter); 
  }

  
  
  @Override
  protected void onQuit(Object state, QuitOrder order) throws TaskException {
    this.encodeCancel((GameState)state, order);
  }

  
  
  @Override
  protected void onSend(Object state, SendOrder order, Object log) {
    this.applyItem((GameState)state, order, (EventLog)log); 
  }

  
  
  
  
  
  private GameCommandCodec() {
    // Hands the base class its serializers: the UnsignedInt one, ItemCodec for EventLog objects
    // and UnitArrayCodec for Packet arrays.
    super(UnsignedInt.serializer, new ItemCodec(), new UnitArrayCodec());
  }

  
  
  
  
  
  protected void encodeAction(GameState updater, MakeAlter alter) throws TaskException {
    Updater.applyGameSetup(updater, alter.getSettings(), alter.getWorld()); 
  }

  
  
  protected void encodeItem(GameState source, InitAlter alter) throws TaskException {
    Updater.startGameWithOption(source, alter.getSettings(), alter.getInfo().getOption()); 
  }

  
  
  protected void encodeTerrain(GameState source, ExecAlter event) {
    // The batch held so far is applied before the payload replaces it, so each batch runs one step
    // after it arrives; swapping the lines would replace the stored batch before it was applied.
    source.applyPendingEvents();
    source.setPendingEvents( (Packet[]) event.getPayload() ); 
  }

  
  
  /**
   * Gives the nation whose id is the order's password, read as an UnsignedInt, to the order's
   * owner, then looks that nation up again by owner and returns its key as the join result.
   */
  protected UnsignedInt decodeAction(GameState source, JoinOrder event) throws TaskException {
    Updater.assignNationWithOwner(source, event.getOwner(), source.getNationById( (UnsignedInt)event.getPassword() ), event.getPicture2());
    return source.findNationByOwner( event.getOwner() ).getKey();
  }

  
  
  protected void encodeRemove(GameState gameState, KickOrder order) throws TaskException {
    Updater.kickPlayer(gameState , order.getPicture3() );
  }

  
  
  protected void encodeCancel(GameState gameState, QuitOrder order) throws TaskException {
    Updater.quitNation( gameState, order.getOwner() );
  }

  
  
  /**
   * With a log in the order, that log goes straight to the message log. Without one, the owner's
   * nation is offered to addEvent, and only when that returns false is a new EventLog built for
   * the nation and handed over the same way.
   */
  protected void applyItem(GameState updater, SendOrder order, EventLog log) {
    if ( log != null ) {
      updater.getMessageLog().matchesOwner(log);
    }
    else {
      Province province = updater.findNationByOwner( order.getOwner() );
      if ( !updater.getMessageLog().addEvent(province) ) {
        // add a new log for the nation.
        EventLog newLog = new EventLog(province );
        updater.getMessageLog().matchesOwner(newLog);
      }
    } 
  }
}
