package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.room.cache.Room;

/*
 * Base for editors that edit the settings of a room.
 */
public abstract class RoomSettingsEditorBase extends Painter {

	/**
	 * Shared key under which editor implementations are resolved; RoomEditorFactoryBase returns
	 * this same instance.
	 */
	public final static Key factory = new RoomSettingsEditorFactory();

	protected RoomSettingsEditorBase(Resolver delegateResolver) {
		super(delegateResolver);
	}
	
	/*
	 * Assigns a settings listener.
	 */
	public abstract void setListener(RoomSettingsListener listener);
	
	/*
	 * The room we are editing with the room settings. 
	 */
	public abstract void setRoom(Room room, com.elvovex.lib.chess.tournament.Room roomSettings);
	
}
