/*
 * Maps each action type to the sound effect played for it, held in an IndexedMap keyed by
 * ActionType. create sizes the map to the number of action types, and ActionGraphicsSerializer
 * reads and writes the map field directly.
 */
package com.elrefen.app.formation;

import com.elrefen.app.piece.sound.Effect;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.IndexedMap;

public final class ActionGraphics implements Retainable {

	/** Serializer for this class. */
	public static final ObjectSerializer serializer = new ActionGraphicsSerializer();

	IndexedMap graphics;

	ActionGraphics() {
	}
	
	public static ActionGraphics create() {
		ActionGraphics actionGraphics = new ActionGraphics();
		// Capacity is one per ActionType constant; no entries are put, so each action starts
		// unset.
		actionGraphics.graphics = new IndexedMap(ActionType.getAll().length);
		return actionGraphics;
	}
	
	public Effect getGraphic(ActionType actionType) {
		return (Effect) graphics.get(actionType);
	}

	/**
	 * Same as setGraphic(actionType, formation).
	 */
	public void setEffect(ActionType actionType, Effect formation) {
		setGraphic(actionType, formation);
	}

	public void setGraphic(ActionType actionType, Effect formation) {
		this.graphics.put(actionType, formation);
	}
	
	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

	public void flush() {
	}
	
}
