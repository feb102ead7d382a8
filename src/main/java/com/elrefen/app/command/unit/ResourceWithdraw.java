package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/** 
 * Command that takes resources from the market into a province's stock for a price. 
 */
public final class ResourceWithdraw extends Packet {

	public static final ObjectSerializer serializer = new ResourceWithdrawIO();
	public static final ObjectSerializer SERIALIZER = serializer;

    UnsignedInt targetOwner, resource;
    int amount;
	
	ResourceWithdraw() {
	}
	
	/** Creates the proper operation or null if it is not allowed. */
	public static ResourceWithdraw create(Province player, GameState state, PathFinder pathFinder, Province target, Settlement resource, int amount) {
		ResourceWithdraw operation = null;
		
		// validate this command
		if (player.equals(target) == false) {
			// own province only
		} else if (player.getArmy() < state.getBoard().getMarket().getPrice(resource, true, amount)) {
			// can not pay the price for that amount
        } else if (amount <= 0 || amount > state.getBoard().getMarket().getAvailable(resource, player, true)) {
        	// amount outside of what is available
		} else {
        	operation = new ResourceWithdraw();
        	
            operation.targetOwner = target.getId();
            operation.resource = resource.getId();
            operation.amount = amount;
        }
		
		// return the resulting command
		return operation;
	}

	@Override
	protected int getTypeId() {
		return 515;
	}
	
    /** Returns the target province. */
	public Province getTarget(GameState state)  {
		return state.getProvince(targetOwner);
	}
	
    /** Returns the requested resource. */
	public Settlement getResource(GameState state) {
		return state.readUnit(resource);
	}
	
    /** Returns the provided amount. */
	public int getAmount() {
		return amount;
	}
	
	// makes the transfer occur on game state
	public static void apply(GameState state, Province target, Settlement resource, int amount) {
		// pay the price, add the resource and take it from the market
		int price = state.getBoard().getMarket().getPrice(resource, true, amount);
		target.setArmy(target.getArmy() - price);
		target.setStock(resource, target.getStock(resource) + amount);
		state.getBoard().getMarket().adjust(resource, target, -amount);
	}

	@Override
	protected void onPrepare(GameState state) {
		// apply changes on game state
		apply(state, getTarget(state), getResource(state), getAmount());
	}

	@Override
	protected void onFinish(GameState state) {
		// nothing to do here...
	}

}
