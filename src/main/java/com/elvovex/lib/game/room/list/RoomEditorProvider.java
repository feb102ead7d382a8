/*
 * Base binding whose key is fixed to RoomEditorBase.factory; getKey is final so subclasses cannot
 * bind under another key.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomEditorProvider implements Binding {
    @Override
    public final Key getKey() {
        return RoomEditorBase.factory;
    }

}
