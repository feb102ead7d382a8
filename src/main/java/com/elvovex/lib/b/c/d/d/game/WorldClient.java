/*
 * Client side of a request and reply exchange: each public method builds a request, writes a
 * one-byte opcode followed by its arguments in a fixed order, and hands the writer a handler that
 * later decodes the reply and drives the caller's Callback or Listener. The opcodes in use are 0,
 * 3, 4, 5, 6, 7, 8, 9 and 10, each paired with its own handler class. Any TaskException thrown
 * while a request is being written is routed to the same callback, so callers see one error path.
 * sendOrder chooses between two payload encodings: plain (opcode 3) and serialized-then-encoded
 * bytes (opcode 8).
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.ByteEncoder;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.xio.xo.AbstractClient;

/**
 * The remote handler for class 'OrderService' on remote server.
 */
public final class WorldClient extends AbstractClient implements OrderService {

    /**
     * Serializer for the opaque payload argument; submit writes the payload with writeNullable,
     * while the opcode 8 branch of sendOrder first calls serialize to get raw bytes.
     */
    private ObjectSerializer context;

    //--------------------
    // Constructor
    //--------------------

    public WorldClient(Animation services, SecretKey key, Authentication auth, ObjectSerializer context) {
    	super(services, key, auth);
    	this.context = context;
    }


    /**
     * Builds services for the given server and channel with a 90000 ms value passed to
     * createAnimation, then wraps them in a client.
     */
    public static WorldClient create(ServerList server, String channel, SecretKey key, Authentication auth, ObjectSerializer context) {
    	// create the world client
    	Animation services = AbstractClient.createAnimation(server, channel, 90000L);
		return new WorldClient(services, key, auth, context);
	}

    
    //--------------------
    // Methods
    //--------------------

    @Override
    public void onConnect(final Callback callback) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcode 0 takes no arguments; OpenHandler decodes the reply into a Tournament.CODEC
	    	// value.
	    	c.writeByte((byte) 0);
	    	c.write(new OpenHandler(this, callback));
    	} catch (TaskException e) {
    		// Failures while building or writing the request never reach a handler, so they are
    		// reported here instead.
    		callback.onError(e);
    	}
    }
    
    @Override
    public void onDisconnect(final Callback callback) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcode 10 also takes no arguments; CountHandler decodes a long from the reply and
	    	// passes it to onSuccess.
	    	c.writeByte((byte) 10);
	    	c.write(new CountHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }
    
    public void submit(final Callback callback, String forumType, final Member member, String title, String text, final Pict image, int section, String position, final Scenario challenge, GameConfig config, GameSettings gameSettings, final Object payload) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcode 3; the arguments follow in a fixed order that sendOrder's opcode 8 branch
	    	// repeats field for field, up to the payload.
	    	c.writeByte((byte) 3);
	    	c.writeString(forumType);
	    	Member.SERIALIZER.writeNullable(c, member);
	    	c.writeString(title);
	    	c.writeString(text);
	    	Pict.CODEC.writeNullable(c, image);
	    	c.writeInt(section);
	    	c.writeString(position);
	    	Scenario.serializer.writeNullable(c, challenge);
	    	GameConfig.serializer.writeNullable(c, config);
	    	GameSettings.serializer.writeNullable(c, gameSettings);
	    	// The payload goes through the injected context serializer rather than a fixed type
	    	// codec, so its type is whatever context supports.
	    	context.writeNullable(c, payload);
	    	c.write(new MapHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }

	@Override
	public void sendOrder(final Callback callback, String forumType, final Member member, String title, String text, final Pict image, int section, String position, final Scenario challenge, GameConfig config, GameSettings gameSettings, final Object payload, boolean decompress) {
		// A false decompress flag falls back to the plain opcode 3 request; true sends opcode 8
		// with the payload serialized and then encoded by ByteEncoder.
		if (!decompress) {
			submit(callback, forumType, member, title, text, image, section, position, challenge, config, gameSettings, payload);
			
		} else {
	    	try {
		    	// write request
		    	OrderWriter c = createSyncRequest();
		    	c.writeByte((byte) 8);
		    	c.writeString(forumType);
		    	Member.SERIALIZER.writeNullable(c, member);
		    	c.writeString(title);
		    	c.writeString(text);
		    	Pict.CODEC.writeNullable(c, image);
		    	c.writeInt(section);
		    	c.writeString(position);
		    	Scenario.serializer.writeNullable(c, challenge);
		    	GameConfig.serializer.writeNullable(c, config);
		    	GameSettings.serializer.writeNullable(c, gameSettings);
		    	// THIS part is compressed using our compression algorithm...
		    	byte[] data = context.serialize(payload);
		    	byte[] compressed = ByteEncoder.encode(data);
		    	// display some metrics
		    	if (Services.getScreen().getSettings().isDebug()) {
		    		// The percentage is integer division of the encoded size by the original size:
		    		// 2000 bytes encoded to 500 gives 500*100/2000 = 25, which is logged as 100%
		    		// -> 25%.
		    		Log2.debug("Compression Factor (Play/World): 100% -> " + ((compressed.length * 100) / data.length) + "% (uncompressed: " + UnitFormatter.SIGNED.format(data.length) + ")");
		    	}    
		    	// write the payload
		    	c.writeBytes(compressed);
		    	c.write(new ItemHandler(this, callback));
	    	} catch (TaskException e) {
	    		// Covers only the opcode 8 branch; the plain branch reports its own write failures
	    		// inside submit.
	    		callback.onError(e);
	    	}
		} 
    }
    
    
    @Override
    public void completeRequest(final Listener callback, Category forumThread) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcodes 4, 5 and 9 share one layout, a single nullable Category, and differ only in
	    	// the opcode and the reply handler.
	    	c.writeByte((byte) 4);
	    	Category.SERIALIZER.writeNullable(c, forumThread);
	    	c.write(new RemoveHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }

    @Override
    public void cancelRequest(final Listener callback, Category forumThread) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	c.writeByte((byte) 5);
	    	Category.SERIALIZER.writeNullable(c, forumThread);
	    	c.write(new DeleteHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }

    @Override
    public void completeWithDetails(final Listener callback, Category forumThread, Member player1, Member player2, String pgn) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcode 6 sends the thread, both members and the pgn string in this order;
	    	// UpdateHandler reports plain completion.
	    	c.writeByte((byte) 6);
	    	Category.SERIALIZER.writeNullable(c, forumThread);
	    	Member.SERIALIZER.writeNullable(c, player1);
	    	Member.SERIALIZER.writeNullable(c, player2);
	    	c.writeString(pgn);
	    	c.write(new UpdateHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }

    @Override
    public void completeWithPayload(final Listener callback, Category forumThread, Member player) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	// Opcode 7 has the layout of opcode 6 without the second member and the string, and is
	    	// answered through CloseHandler.
	    	c.writeByte((byte) 7);
	    	Category.SERIALIZER.writeNullable(c, forumThread);
	    	Member.SERIALIZER.writeNullable(c, player);
	    	c.write(new CloseHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }
    
    @Override
    public void failRequest(final Listener callback, Category forumThread) {
    	try {
	    	// write request
	    	OrderWriter c = createSyncRequest();
	    	c.writeByte((byte) 9);
	    	Category.SERIALIZER.writeNullable(c, forumThread);
	    	c.write(new StopHandler(this, callback));
    	} catch (TaskException e) {
    		callback.onError(e);
    	}
    }
}
