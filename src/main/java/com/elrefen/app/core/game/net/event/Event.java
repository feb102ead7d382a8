/*
 * Base type for turn-stamped events. process runs applyEffects and then finish, and finish calls
 * the subclass hook before updating the session. createEvent turns an event into a Packet only
 * during the event's own turn, and the static serializer writes and reads any subtype by its
 * typeCode.
 */
package com.elrefen.app.core.game.net.event;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

public abstract class Event {
	
	public static final ObjectSerializer serializer = new EventSerializer();
	
	long turn;
	
	protected Event(long turn) {
		this.turn = turn;
	}
	
	public final long getTurn() {
		return turn;
	}
	
	public final void process(GameState gameState) {
		applyEffects(gameState);
		finish(gameState);
	}
	
	public final void applyEffects(GameState gameState) {
		onApply(gameState);
	}

	/**
	 * The session update runs after onFinish, so it sees whatever the hook changed.
	 */
	public final void finish(GameState gameState) {
		onFinish(gameState);
		gameState.getSession().update();
	}
	
	/**
	 * For example, an event stamped turn 5 gives null while the current turn is 6; otherwise temp
	 * is emptied before buildEvent receives it.
	 */
	public final Packet createEvent(Province sender, GameState gameState, PathFinder pathFinder, List temp) {
		if (turn != gameState.getCurrentDate().getTurn()) {
			return null; // not same turn => deny
		}
		temp.clear();
		return buildEvent(sender, gameState, pathFinder, temp);
	}
	
	/** Same as createEvent. */
	public final Packet toEvent(Province sender, GameState gameState, PathFinder pathFinder, List temp) {
		return createEvent(sender, gameState, pathFinder, temp);
	}
	
	protected abstract int typeCode();
	
	protected abstract Packet buildEvent(Province sender, GameState gameState, PathFinder pathFinder, List<Event> temp);
	
	/**
	 * Defaults to onPrepare, so a subclass may override either name.
	 */
	protected void onApply(GameState gameState) {
		onPrepare(gameState);
	}

	/** The name some events use for onApply: applies the event to the game state. */
	protected void onPrepare(GameState gameState) {
	}
	
	protected abstract void onFinish(GameState gameState);
	
}
