/*
 * Packet that applies a Policy to a province. create admits it only when the target is the actor,
 * a policy is given and the state reports exactly one active nation. onPrepare resolves the
 * province from its id, and apply lets the policy act on the state and that province. The Policy
 * object itself travels with the packet; it is not looked up by id.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class PolicyAction extends Packet {
	UnsignedInt unit;
	Policy policy;

	PolicyAction() {
	}

	public static PolicyAction create(Province actor, GameState state, PathFinder finder, Policy policy, Province unit) {
		PolicyAction result = null;
		// The count must be exactly 1: with zero active nations or with two or more, no action is
		// created.
		if (unit != null && (unit.equals(actor)) && policy != null && state.countActiveNations() == 1) {
			result = new PolicyAction();
			result.unit = actor.getId();
			result.policy = policy;
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 308;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public Policy getPolicy() {
		return policy;
	}

	public static void apply(GameState state, Province unit, Policy policy) {
		policy.apply(state, unit);
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getPolicy());
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new PolicyActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
