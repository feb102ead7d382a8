/*
 * A named entity built around a Suid, which is null with the no-argument constructor; SERIALIZER
 * writes and reads it.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.NamedImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Category extends NamedImpl {

	public static final ObjectSerializer SERIALIZER = new CategorySerializer();

	public Category() {
		super(null);
	}
	
	public Category(Suid suid) {
		super(suid);
	}

}
