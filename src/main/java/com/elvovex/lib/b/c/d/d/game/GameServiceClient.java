/*
 * Sends game requests over a synchronous order channel and hands each reply to a matching
 * callback. Every request writes a one-byte opcode, then a nullable Forum and Member, then fields
 * specific to the request. It finally registers the callback that decodes the reply. The
 * uncompressed and compressed variants differ in opcode, payload encoding and callback. A
 * TaskException raised while building or sending a request is routed to the caller's callback
 * rather than thrown.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.codec.ByteEncoder;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServerList;

/**
 * Client for the game service.
 *
 */
public final class GameServiceClient extends AbstractClient implements GameService {

  /**
   * Serializer for game/world content. WorldCallback and CompressedWorldCallback read it through
   * their owner reference, while list and object requests take their own serializer on each call.
   */
  ObjectSerializer serializer;


  // constructor
  
  public GameServiceClient(Animation dispatcher, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
    super(dispatcher, key, authentication);
    this.serializer = serializer;
  }
  
  // specific creator for the request storage object
  public static GameServiceClient create(ServerList servers, String host, SecretKey key, Authentication authentication, ObjectSerializer serializer) {
    // Builds the dispatcher from the server list and host with createAnimation, then passes the
    // same key, authentication and serializer to the new client.
    Animation dispatcher = createAnimation(servers, host, 90000L);
    return new GameServiceClient(dispatcher, key, authentication, serializer);
  }
  
	/**
	 * Uncompressed world request. The interface method reaches it when compressed is false, and
	 * WorldCallback decodes the reply.
	 */
	public void requestGame(Callback callback, Forum forum, Member member) {
		try {
			OrderWriter sync = this.createSyncRequest();
			sync.writeByte((byte)1); // game/world request
			Forum.SERIALIZER.writeNullable(sync, forum);
			Member.serializer.writeNullable(sync, member);
			sync.write(new WorldCallback(this, callback));
		} catch (TaskException error) {
			callback.onError(error);
		}
	}
	
	@Override
	public void requestGame(Callback callback, Forum forum, Member member, boolean compressed) {
	  // Branches on the flag. False delegates to the overload without the flag; true sends the
	  // compressed opcode and expects the content as a compressed byte block.
	  if (compressed == false) {
	    // use regular method instead
	    requestGame(callback, forum, member);
	  } else {
	  	try {
	  	  // compressed
	  	  
	  	  // send request
	    	OrderWriter sync = this.createSyncRequest();
	    	sync.writeByte((byte)5); // game/world compressed request
	    	Forum.SERIALIZER.writeNullable(sync, forum);
	    	Member.serializer.writeNullable(sync, member);
	    	sync.write(new CompressedWorldCallback(this, callback));
	    } catch (TaskException error) {
	      callback.onError(error);
	    }
		}
	}
	
	/**
	 * Besides forum and member, the list request writes the nullable forward id. The serializer
	 * passed in on this call is kept in GameListCallback to read each entry's data.
	 */
	public void requestGameList(Callback callback, ObjectSerializer serializer, Forum forum, Member member, Suid forward) {
		try {
			OrderWriter sync = this.createSyncRequest();
			sync.writeByte((byte)2); // game list request
			Forum.SERIALIZER.writeNullable(sync, forum);
			Member.serializer.writeNullable(sync, member);
			Suid.SERIALIZER.writeNullable(sync, forward);
			sync.write(new GameListCallback(this, serializer, callback));
		} catch (TaskException error) {
			callback.onError(error);
		}
	}
  
	@Override
	public void requestGameList(Callback callback, ObjectSerializer serializer, Forum forum, Member member, Suid forward, boolean compressed) {
	  if (compressed == false) {
	    // use regular method instead
	    requestGameList(callback, serializer, forum, member, forward);
	  } else {
	  	try {
	  	  // compressed
	  	  
	  	  // send request
	    	OrderWriter sync = this.createSyncRequest();
	    	sync.writeByte((byte)6); // game list compressed request
	    	Forum.SERIALIZER.writeNullable(sync, forum);
	    	Member.serializer.writeNullable(sync, member);
	    	Suid.SERIALIZER.writeNullable(sync, forward);
	    	// The serializer given here later deserializes each decompressed entry, so it has to
	    	// match what the server placed in the compressed blocks.
	    	sync.write(new CompressedGameListCallback(this, serializer, callback));
	    } catch (TaskException error) {
	      callback.onError(error);
	    }
		}
	}
	
	/**
	 * Writes the value inline with the given serializer and waits for a plain success or error
	 * reply, which ActionCallback handles.
	 */
	public void requestObject(Listener callback, ObjectSerializer serializer, Forum forum, Member member, Object value) {
	  try {
	    // send order
	    OrderWriter sync = this.createSyncRequest();
	    sync.writeByte((byte)3); // object request
	    Forum.SERIALIZER.writeNullable(sync, forum);
	    Member.serializer.writeNullable(sync, member);
	    serializer.writeNullable(sync, value);
	    sync.write(new ActionCallback(this, callback));
	  } catch (TaskException error) {
	    callback.onError(error);
	  }
	}	

	@Override
	public void requestObject(Listener callback, ObjectSerializer serializer, Forum forum, Member member, Object value, boolean compressed) {
	  if (compressed == false) {
	    // use regular method instead
	    requestObject(callback, serializer, forum, member, value);
	  } else {
	    // compressed
	    
      try {
        // send request
        OrderWriter sync = this.createSyncRequest();
        sync.writeByte((byte)7); // object compressed request
        Forum.SERIALIZER.writeNullable(sync, forum);
        Member.serializer.writeNullable(sync, member);
        // In compressed mode the value is first serialized to bytes. Those bytes are passed
        // through ByteEncoder.encode and written as a single byte block, and StatusCallback
        // decodes the reply.
        sync.writeBytes(ByteEncoder.encode(serializer.serialize(value)));
        sync.write(new StatusCallback(this, callback));
      } catch (TaskException error) {
        callback.onError(error);
      }
	  }
	}	
	
}
