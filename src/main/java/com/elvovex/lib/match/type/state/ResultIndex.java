/*
 * Index of WorldRef items searched by game Member; findItem returns the first item whose getGame
 * equals the argument, or null for a null argument or no match.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.List;

public final class ResultIndex {

	public static final ObjectSerializer serializer = new WorldRefListSerializer();
	
	ResultIndex() {
	}

	List items;

	public WorldRef findItem(Member game) {
		if (game != null) {
			for (int i = 0; i < items.size(); i++) {
				if (((WorldRef)items.get(i)).getGame().equals(game)) {
					return (WorldRef)items.get(i);
				}
			}
		}
		// else not found
		return null;
	}
	
}
