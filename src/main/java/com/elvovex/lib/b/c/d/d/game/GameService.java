package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.xio.xo.Session;

/**
 * This game service interface allows for games/worlds and game lists to be received and for objects to be sent.
 * A compressed version of the functions is available too.
 *
 */
public interface GameService extends Session, Authentication {
	
	/**
	 * Requests the game listing. Each entry holds the forum, the id and the data read with the given serializer.
	 */
	public void requestGameList(Callback callback, ObjectSerializer serializer, Forum forum, Member member, Suid forward, boolean compressed);

	/**
	 * Requests a game/world from the game service.
	 */
	public void requestGame(Callback callback, Forum forum, Member member, boolean compressed);
	
	/**
	 * Sends an object, written with the given serializer, to the server.
	 */
	public void requestObject(Listener callback, ObjectSerializer serializer, Forum forum, Member member, Object value, boolean compressed);

	/** Polls the latest game data after the given id; as requestGameList. */
	default void poll(Callback callback, ObjectSerializer serializer, Forum forum, Member member, Suid forward, boolean compressed) {
		requestGameList(callback, serializer, forum, member, forward, compressed);
	}

	/** Sends an object to the game; as requestObject. */
	default void send(Listener callback, ObjectSerializer serializer, Forum forum, Member member, Object value, boolean compressed) {
		requestObject(callback, serializer, forum, member, value, compressed);
	}

	/** Fetches the game/world; as requestGame. */
	default void fetchWorld(Callback callback, Forum forum, Member member, boolean compressed) {
		requestGame(callback, forum, member, compressed);
	}
	
}
