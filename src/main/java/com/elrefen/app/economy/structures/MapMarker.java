/*
 * Pairs a map position with an ObjectId target; create() fills all three fields, and
 * MapMarkerSerializer reads and writes the package-private fields directly.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An immutable map entry.
 */
public final class MapMarker {

	public static final ObjectSerializer SERIALIZER = new MapMarkerSerializer();

	/**
	 * Creates a new map entry.
	 */
	public static MapMarker create(ObjectId target, int posX, int posY) {
		MapMarker ret = new MapMarker();
		ret.target = target;
		ret.posX = posX;
		ret.posY = posY;
		return ret;
	}

	MapMarker() {
	}

	/**
	 * May be null, because create() does not check it and the serializer writes and reads it as
	 * nullable.
	 */
	ObjectId target;
	int posX;
	int posY;

	public ObjectId getTarget() {
		return target;
	}

	public int getPosX() {
		return posX;
	}

	public int getPosY() {
		return posY;
	}

	/** Same as getTarget. */
	public ObjectId getObjekt() {
		return getTarget();
	}
}
