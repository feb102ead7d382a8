package com.elvovex.lib.online.play.room.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.game.reward.SettingFlags;

/**
 * The room cache a play-room manager is created from: it loads and enters rooms, holds the slots
 * of the current member and authenticates the manager's services.
 */
public interface RoomCache extends Authentication {

	/** The user manager the room services are bound to. */
	public UserManager getUserManager();

	/** The serializer for the games of the room. */
	public ObjectSerializer getConnection();

	/** The slot the current member holds for the room, or null. */
	public Slot getSlot(Participant participant);

	/** Loads the room info (a chess.tournament.Room) of the participant. */
	public void loadRoom(Callback callback, Participant participant);

	/** The user manager the room acts for. */
	public UserManager getTarget();

	/** The setting flags of the room's games. */
	public SettingFlags getSettingFlags();

	/** Same as getSettingFlags. */
	public default SettingFlags getFlags() {
		return getSettingFlags();
	}

	/** Enters the room for the current member; the listener is told when done. */
	public void enterRoom(Listener listener, Participant participant);

}
