/*
 * Orders the child elements of a games list. Non-room elements come first, then rooms sorted by
 * the PlayStatus stored for them in entries, then by the Time paired with that status. entries
 * maps each room's getKey4() to a Pair of status and time, and every room that is compared needs
 * an entry there. Within one status, rooms with a time come before rooms without one, and earlier
 * times come first.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

import java.util.Map;

class RoomOrderComparator implements ChildOrder {

	final GamesListScreen pane;
	/**
	 * Shared with the caller and read at every comparison, so later changes to the map affect the
	 * order.
	 */
	final Map entries;

	RoomOrderComparator(final GamesListScreen pane, final Map entries) {
		this.pane = pane;
		this.entries = entries;
	}

	@Override
	public OrderResult compare(Element element0, Element element1) {
		OrderResult result;
		
		// A non-room always sorts before a room; two non-rooms compare as equal.
		if (!(element0 instanceof GameRoomHolder)) {
			result = element1 instanceof GameRoomHolder ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(element1 instanceof GameRoomHolder)) {
			result = OrderResult.B_BEFORE_A;
		} else {
			Room room0 = ((GameRoomHolder)element0).getRoomInfo();
			Room room1 = ((GameRoomHolder)element1).getRoomInfo();

			PlayStatus status0 = (PlayStatus)((Pair)entries.get(room0.getKey4())).getFirst();
			PlayStatus status1 = (PlayStatus)((Pair)entries.get(room1.getKey4())).getFirst();
			
			// When the statuses differ, the lower ordinal sorts first; for example, ordinals 0 and
			// 2 give A_BEFORE_B, and differing statuses never give EQUAL.
			if (status0 == status1) {
				Time creation0 = (Time) ((Pair)entries.get(room0.getKey4())).getSecond();
				Time creation1 = (Time) ((Pair)entries.get(room1.getKey4())).getSecond();

				// For example, if A has time t1 and B a later time t2,
				// creation1.isAfter(creation0) gives A_BEFORE_B. When both times are null the
				// result is EQUAL, with no key tie-break.
				if (creation0 == null) {
					if (creation1 == null) {
						// both null - equal order
						result = OrderResult.EQUAL;
					} else {
						// non-null before null
						result = OrderResult.B_BEFORE_A;
					}
				} else if (creation1 == null) {
					// non-null before null
					result = OrderResult.A_BEFORE_B;
				} else {
					// compare timestamps when both non-null
					result = creation0.isAfter(creation1) ? OrderResult.B_BEFORE_A
							: creation1.isAfter(creation0) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
				}
			} else {
				// order by status
				result = status0.ordinal() < status1.ordinal() ? OrderResult.A_BEFORE_B : OrderResult.B_BEFORE_A;
			}
		}
		
		return result;
	}

}
