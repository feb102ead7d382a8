/*
 * Wraps a Category and a Forum as one comparable Tag pair and exposes the Forum half through
 * getIcons, while SERIALIZER converts instances to and from a stream.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.Tag;
import com.elvovex.lib.suid.ComparablePair;

public final class GameRecord extends Tag {

	// serializer
	public static final ObjectSerializer SERIALIZER = new GameRecordSerializer();
	
	public GameRecord(Category category, Forum icons) {
		super(new ComparablePair<Category, Forum>(category, icons));
	}
	
	@SuppressWarnings("unchecked")
	public Forum getIcons() {
		return ((ComparablePair<Category, Forum>) getPair()).getSecond();
	}
	
}
