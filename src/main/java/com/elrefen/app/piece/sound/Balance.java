/*
 * Holds a reference to a resource by unsigned id, plus a path and an integer range. create fills
 * in the id and path and sets the range to -10000..10000. Equality and hashing use only the id.
 * BalanceSerializer reads and writes the fields directly through package access, bypassing the
 * setters.
 */
package com.elrefen.app.piece.sound;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class Balance implements Ref {

	public static final ObjectSerializer SERIALIZER = new BalanceSerializer();
	
	// ***

	UnsignedInt resourceId;
	String path;
	int minValue;
	int maxValue;

	Balance() {
		super();
	}

	public static Balance create(String path) {
		return create(path, null);
	}

	public static Balance create(String path, UnsignedInt resourceId) {
		Balance balance = new Balance();
		balance.setResourceId(resourceId);
		balance.setPath(path);
		// create(path) passes a null id, which setResourceId accepts, so the id can still be given
		// once later.
		balance.setMinValue(-10000);
		balance.setMaxValue(10000);
		return balance;
	}

	@Override
	public UnsignedInt getTarget() {
		return resourceId;
	}
	
	public void setResourceId(UnsignedInt resourceId) {
		// The id can be set only once: after a non-null id is stored, every further call throws,
		// while a null id may still be replaced.
		if (this.resourceId != null) throw new RuntimeException("ID already set.");
		this.resourceId = resourceId;
	}

	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public int hashCode() {
		// hashCode and equals both go by resourceId alone, so two instances with the same id but
		// different paths or ranges count as equal.
		return resourceId.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		return ((object != null) && (object instanceof Balance)) ? resourceId.equals(((Balance) object).resourceId) : false;
	}
	
	public String toString() {
		// The path is used as the key passed to Messages.translate, so the displayed text is the
		// translation, not the raw path.
		return Messages.translate(path);
	}

}
