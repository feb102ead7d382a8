/*
 * Builds and applies a packet with type id 513 that sets a policy on the board's roads object.
 * create yields an order only when the policy is non-null, the two provinces are equal, the
 * province controls the roads and the roads report open. onPrepare resolves the stored province id
 * and calls apply, which hands the policy to setPolicy.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DiplomaticOrder extends Packet {
	
	public static final ObjectSerializer _CODEC = new OrderCodec();
	public static final ObjectSerializer CODEC = _CODEC;
	
	/**
	 * Only the province id travels in the packet; getProvince looks it up with getNationById on
	 * the receiving state.
	 */
	UnsignedInt provinceId;
	Policy diplomacy;
	
	DiplomaticOrder() {		
	}
	
	public static DiplomaticOrder create(Province province, GameState state, Province otherProvince, Policy diplomacy) {
		// check whether the order is allowed
		DiplomaticOrder diplomaticOrder = null;		
		// The diplomacy null check comes first; province is dereferenced directly, so it must not
		// be null. If any condition fails, create returns null.
		if (diplomacy != null && 
				province.equals(otherProvince) && 
				province.equals(state.getBoard().getRoads().getController()) && 
				state.getBoard().getRoads().isOpen(state)) {
			diplomaticOrder = new DiplomaticOrder();
			diplomaticOrder.provinceId = province.getId();
			diplomaticOrder.diplomacy = diplomacy;
		}				
		// return
		return diplomaticOrder;				
	}

	@Override
	protected int getTypeId() {
		return 513;
	}

	public Province getProvince(GameState state) {
		return state.getNationById(provinceId);
	}
	
	public Policy getDiplomacy() {
		return diplomacy;
	}
	
	public static void apply(GameState state, Province province, Policy diplomacy) {
		state.getBoard().getRoads().setPolicy(state, diplomacy);
	}

	@Override
	protected void onPrepare(GameState state) {
		apply(state, getProvince(state), getDiplomacy());
	}

	@Override
	protected void onFinish(GameState state) {
	}

}
