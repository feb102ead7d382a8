/*
 * Holds one Member's list of PointChange records, started as an empty ArrayList, and finds a
 * change by the ProductInfo it refers to.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public final class PlayerResult {

	public static final ObjectSerializer serializer = new PlayerResultSerializer();
	
	PlayerResult(Member member) {
		this.player = member;
		this.changes = new ArrayList(2);
	}

	Member player;

	List changes;
	
	public Member getPlayer() {
		return player;
	}
	
	/**
	 * Scans in list order and returns the first change whose ProductInfo equals the argument, or
	 * null when none does.
	 */
	public PointChange findChange(ProductInfo product) {
		for (int i = 0; i < changes.size(); i++) {
			if (((PointChange)changes.get(i)).player.equals(product)) {
				return (PointChange)changes.get(i);
			}
		}
		// else not found
		return null;
	}

}
