/*
 * Key held as RoomSettingsEditorBase.factory; createBinding returns a new RoomEditorCreator
 * pointing back at this key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomSettingsEditorFactory extends Key {
	
	@SuppressWarnings("unchecked")
    @Override
	public Binding createBinding() {
		return createProvider();
	}
	
	public RoomEditorFactoryBase createProvider() {
	    return new RoomEditorCreator(this);
	}
	
}
