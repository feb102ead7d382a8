/*
 * Event that tells a unit which weather power to use: it records a unit id and a WeatherType. When
 * it is applied or turned into a packet, it looks the unit up again in the supplied game state
 * before handing both values to WeatherPowerAction. The pair round-trips through
 * CityOrderCommandSerializer, which fills the package-private fields directly.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.WeatherPowerAction;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target + weather order.
public final class CityOrderCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new CityOrderCommandSerializer();
	
	UnsignedInt target;
	WeatherType order;
	
	CityOrderCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 420;
	}
	
	/**
	 * The stored id is whatever origin.getTarget() returns, not a reference to the unit, and the
	 * turn comes from the state's current date.
	 */
	public static CityOrderCommand create(GameState gameState, Unit origin, WeatherType order) {
		CityOrderCommand eventData = new CityOrderCommand(gameState.getCurrentDate().getTurn());
		eventData.target = origin.getTarget();
		eventData.order = order;
		return eventData;
	}
	
	public Unit resolveTarget(GameState gameState) {
		return gameState.getPieceById(target);
	}
	
	
	public WeatherType getOrder() {
		return order;
	}
	@Override
	protected void onApply(GameState gameState) {
		WeatherPowerAction.apply(gameState, resolveTarget(gameState), getOrder());
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return WeatherPowerAction.create(owner, gameState, pathFinder, resolveTarget(gameState), getOrder());
	}

	
}
