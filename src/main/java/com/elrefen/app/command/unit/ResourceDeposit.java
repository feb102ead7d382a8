package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/** 
 * Command that gives resources of a province's stock to the market for a payment. 
 */
public final class ResourceDeposit extends Packet {

	public static final ObjectSerializer serializer = new ResourceDepositIO();
	public static final ObjectSerializer SERIALIZER = serializer;

    UnsignedInt targetOwner, resource;
    int amount;
	
	ResourceDeposit() {
	}
	
	/** Creates the proper operation or null if it is not allowed. */
	public static ResourceDeposit create(Province player, GameState state, PathFinder pathFinder, Province target, Settlement resource, int amount) {
		ResourceDeposit operation = null;
		
		// validate this command
		if (player.equals(target) == false) {
			// own province only
		} else if (player.getStock(resource) < amount) {
        	// can only hand over actual stock(!)
        } else if (amount <= 0 || amount > state.getBoard().getMarket().getAvailable(resource, player, false)) {
			// amount outside of what the market takes
		} else {
        	operation = new ResourceDeposit();
        	
            operation.targetOwner = target.getId();
            operation.resource = resource.getId();
            operation.amount = amount;
        }
		
		// return the resulting command
		return operation;
	}

	@Override
	protected int getTypeId() {
		return 516;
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
	public static void apply(GameState state, Province player, Settlement resource, int amount) {
		// remove the resource, receive the payment and add it to the market
		player.setStock(resource, player.getStock(resource) - amount);
		player.setArmy(state.getBoard().getMarket().getPrice(resource, false, amount) + player.getArmy());
		state.getBoard().getMarket().adjust(resource, player, amount);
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
