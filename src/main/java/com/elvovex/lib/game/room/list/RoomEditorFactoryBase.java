package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Base binding whose key is fixed to RoomSettingsEditorBase.factory, which subclasses cannot
 * override.
 */
public abstract class RoomEditorFactoryBase implements Binding {

	@SuppressWarnings("unchecked")
    @Override
	public final Key getKey() {
		return RoomSettingsEditorBase.factory;
	}
}
