/*
 * Hands the room and member to PageJoins.joinWith in the JOINED state over a fixed speed range,
 * wrapping the caller's listener so it receives a computed cache status.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.SpeedClassifier;
import com.elvovex.lib.room.cache.Room;

public final class PlayJoiner {

	public static void join(Callback listener, Room lobby, Member context) {
		PageJoins.joinWith(new ForwardingListener(listener), lobby, JoinState.JOINED, SpeedClassifier.FLASH_SPEED_SHORT, SpeedClassifier.SLOW_SPEED_MEDIUM, context);
	}

}
