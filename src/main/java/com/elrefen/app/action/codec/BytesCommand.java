/*
 * Event that sends an opaque byte payload to a Province. create stamps the event with the game's
 * current tick and stores the province key and the bytes. onApply resolves the key through
 * GameState and hands the province and bytes to MemoEvent.sendMemo. buildEvent turns the same pair
 * into a MemoEvent packet, and SERIALIZER writes and reads the payload and the key.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.MemoEvent;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Used for sending a memo to a nation
 */
public final class BytesCommand
    extends Event {

  public static final ObjectSerializer SERIALIZER = new BytesCommandSerializer();

  /**
   * Payload passed through untouched to MemoEvent, both when applied and when packed into a
   * packet.
   */
  byte[] data;
  /**
   * Province key from getKey; the Province object itself is never held.
   */
  UnsignedInt target;

  BytesCommand( long tick ) {
    super( tick );
  }

  public static BytesCommand create( GameState game, Province of,
      byte[] memo ) {

    BytesCommand action = new BytesCommand( game.getCurrentDate().getTicks() );
    action.target = of.getKey();
    // The array reference is stored as given, so later changes the caller makes to it show through
    // getData and the serializer.
    action.data = memo;

    return action;
  }

  @Override
  protected int typeCode() {
    return 200;
  }

  /**
   * The key is resolved on every call, so the result follows the game state passed in.
   */
  public Province getTarget( GameState game ) {
    return game.getNationById( target );
  }

  public byte[] getData() {
    return data;
  }

  @Override
  protected void onApply( GameState game ) {
    MemoEvent.sendMemo( game, getTarget( game ), getData() );
  }


  @Override
  protected void onFinish( GameState game ) {}

  /**
   * mappingTable is not used; the packet is built from the sending province, the pathfinder and
   * the resolved target and payload.
   */
  @Override
  protected Packet buildEvent( Province of, GameState game,
      PathFinder provider, List mappingTable ) {
    return MemoEvent.create( of, game, provider, getTarget( game ),
        getData() );
  }
}
