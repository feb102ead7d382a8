package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Action with no payload, whose type id alone signals the periodic turn check.
 */
public final class TurnCheckAction extends Packet {
	public static final ObjectSerializer SERIALIZER = new TurnCheckActionSerializer();

	TurnCheckAction() {
		//for serialization
	}

	public static TurnCheckAction create() {
		return new TurnCheckAction();
	}

	@Override
	protected int getTypeId() {
		return 901;
	}

	/**
	 * Whether this action is eligible.
	 *
	 * @param state the game state.
	 * @return true or false.
	 */
	public static boolean isEligible(GameState state) {
		return isSixthTurn(state);
	}

	/**
	 * Whether the 6th turn check is triggered.
	 *
	 * @param state the game state.
	 * @return true or false.
	 */
	public static boolean isSixthTurn(GameState state) {
		// True only from turn 10 onward, on multiples of 6: turns 12, 18, 24 qualify, while turn 6
		// does not.
		return state.getCurrentDate().getTurn() >= 10 && state.getCurrentDate().getTurn() % 6 == 0;
	}

	@Override
	protected void onPrepare(GameState state) {
		//nothing
	}

	@Override
	protected void onFinish(GameState state) {
		//nothing
	}
}
