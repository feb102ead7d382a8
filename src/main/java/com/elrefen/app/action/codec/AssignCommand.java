/*
 * Event that carries a province id and a policy, stamped with the turn it was created in. create
 * captures the id and the policy from live objects. onApply and buildEvent both turn the id back
 * into a province through the game state and hand it, with the policy, to DiplomaticOrder, either
 * to change state or to build a packet.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.DiplomaticOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// source province id + policy
public final class AssignCommand extends Event {
	
	/**
	 * One serializer instance, held as a static, is shared by every AssignCommand.
	 */
	public static final ObjectSerializer SERIALIZER = new RefDispatchSerializer();
	
	UnsignedInt source;
	Policy order;
	
	AssignCommand(long turn) {
		super(turn);
	}
	
	public static AssignCommand create(GameState gameState, Province origin, Policy assignToRegion) {
		AssignCommand eventData = new AssignCommand(gameState.getCurrentDate().getTurn());
		eventData.source = origin.getId();
		eventData.order = assignToRegion;
		return eventData;
	}
	
	/**
	 * Looks the stored id up with getNationById on each call, so the province comes from the state
	 * passed in, not the one used in create.
	 */
	public Province resolveSource(GameState gameState) {
		return gameState.getNationById(source);
	}
	
	public Policy getOrder() {
		return order;
	}

	@Override
	protected int typeCode() {
		return 513;
	}
	@Override
	protected void onApply(GameState gameState) {
		DiplomaticOrder.apply(gameState, resolveSource(gameState), getOrder());
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return DiplomaticOrder.create(owner, gameState, resolveSource(gameState), getOrder());
	}
}
