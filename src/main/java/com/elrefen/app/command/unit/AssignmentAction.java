/*
 * Packet that sets or clears the proposal a province holds. create builds one only when the target
 * province equals the acting one, and it stores ids rather than objects. onPrepare resolves those
 * ids against the GameState and passes them to apply. apply detaches the province from its old
 * proposal before attaching the new one.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Proposal;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class AssignmentAction extends Packet {
	UnsignedInt unit;
	UnsignedInt order;

	AssignmentAction() {
	}

	/**
	 * Returns null when unit is null or differs from actor. A null mandate gives a null order id,
	 * which getOrder turns back into a null proposal, so apply clears the proposal.
	 */
	public static AssignmentAction create(Province actor, GameState state, PathFinder finder, Province unit, Proposal mandate) {
		AssignmentAction result = null;
		if (unit != null && (unit.equals(actor))) {
			result = new AssignmentAction();
			result.unit = unit.getId();
			if (mandate != null) {
				result.order = mandate.getId();
			} else {
				result.order = null;
			}
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 307;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public Proposal getOrder(GameState state) {
		return (order != null ? state.getMandateById(order) : null);
	}

	public static void apply(GameState state, Province unit, Proposal order) {
		Proposal oldOrder = unit.getProposal();
		// Clears the old proposal's requester only if it still points at this province, so a
		// proposal whose requester is some other province is left as it is.
		if (oldOrder != null && unit.equals(oldOrder.getRequester())) {
			oldOrder.setRequester(null);
		}
		unit.setProposal(order);
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getOrder(state));
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new AssignmentActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
