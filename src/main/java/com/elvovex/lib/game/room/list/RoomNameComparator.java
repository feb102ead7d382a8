package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

import java.util.Map;

/**
 * Same ordering as the order comparator, but two rooms that both lack a creation time are ordered
 * by their key's SUID.
 */
class RoomNameComparator implements ChildOrder {

	final GamesListScreen pane;
	final Map entries;

	RoomNameComparator(final GamesListScreen pane, final Map entries) {
		this.pane = pane;
		this.entries = entries;
	}

	@Override
	public OrderResult compare(final Element element0, final Element element1) {
		OrderResult result;
		
		// A non-room always sorts before a room, so non-rooms lead the list; two non-rooms compare
		// as equal.
		if (!(element0 instanceof GameRoomHolder)) {
			result = element1 instanceof GameRoomHolder ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(element1 instanceof GameRoomHolder)) {
			result = OrderResult.B_BEFORE_A;
		} else {
			Room room0 = ((GameRoomHolder)element0).getRoomInfo();
			Room room1 = ((GameRoomHolder)element1).getRoomInfo();

			// Requires an entry for every room key; a missing one throws on the cast.
			PlayStatus status0 = (PlayStatus)((Pair)entries.get(room0.getKey4())).getFirst();
			PlayStatus status1 = (PlayStatus)((Pair)entries.get(room1.getKey4())).getFirst();
			
			if (status0 == status1) {
				Time creation0 = (Time) ((Pair)entries.get(room0.getKey4())).getSecond();
				Time creation1 = (Time) ((Pair)entries.get(room1.getKey4())).getSecond();

				// Equal timestamps compare as EQUAL, so only the null-null case consults
				// the key.
				if (creation0 == null) {
					if (creation1 == null) {
						// both null - use SUID as tie breaker
						if (room0.getKey4().equals(room1.getKey4())) {
							// equal order
							result = OrderResult.EQUAL;
						} else {
							// compare keys
							Suid suidId0 = (Suid) room0.getKey4().getSuid();
							// For distinct keys the later SUID goes second, which gives a stable
							// order between timeless rooms.
							Suid suidId1 = (Suid) room1.getKey4().getSuid();
							result = suidId0.isAfter(suidId1) ? OrderResult.B_BEFORE_A : OrderResult.A_BEFORE_B;
						}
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
