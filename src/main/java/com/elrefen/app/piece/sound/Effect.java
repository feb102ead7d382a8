/*
 * Holds a reference to a resource by unsigned id, with a path used as the translatable display
 * text. create fills in both fields. equals compares ids but falls back to identity when the id is
 * null. EffectSerializer sets the fields directly.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class Effect implements Ref {

	public static final ObjectSerializer SERIALIZER = new EffectSerializer();

	// ***

	UnsignedInt resourceId;
	String path;

	Effect() {
		super();
	}

	public static Effect create(String path) {
		return create(path, null);
	}

	public static Effect create(String path, UnsignedInt resourceId) {
		Effect effect = new Effect();
		effect.setPath(path);
		effect.setResourceId(resourceId);
		return effect;
	}

	@Override
	public UnsignedInt getTarget() {
		return resourceId;
	}
	
	public void setResourceId(UnsignedInt resourceId) {
		// Set-once rule: after a non-null id is stored, every further call throws.
		if (this.resourceId != null) throw new RuntimeException("ID already set.");
		this.resourceId = resourceId;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public int hashCode() {
		return resourceId.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Effect)) return false;
		// With no id, an instance equals only itself, so two unresolved effects never match even
		// if their paths agree.
		if (resourceId == null) return this == object;
		return resourceId.equals(((Effect) object).resourceId);
	}
	
	public String toString() {
		return Messages.translate(path);
	}

}
