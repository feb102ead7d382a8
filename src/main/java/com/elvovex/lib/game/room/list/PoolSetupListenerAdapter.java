/*
 * Forwards room events from a RoomHandler to the RoomEventSink that PoolSetupView supplies.
 */
package com.elvovex.lib.game.room.list;

class PoolSetupListenerAdapter implements RoomEventListener {

	final PoolSetupView view;
	final RoomEventSink sink;
	
	PoolSetupListenerAdapter(PoolSetupView view, RoomEventSink sink) {
		this.view = view;
		this.sink = sink;
	}
	
	// ****************************************************************************************************************************
	
	@Override
	public void onStatusChanged(com.elvovex.lib.match.pool.PlanSpaceKey plan) {
		// A null sink is allowed; the event is then simply discarded.
		if (sink != null) {
			sink.onStatusChanged(plan);
		}
	}

	@Override
	public void onRoomUpdated(com.elvovex.lib.game.store.PlayRoomManager playRoom, com.elvovex.lib.cache2.PageSet view) {
		if (sink != null) {
			sink.onRoomUpdated(playRoom, view);
		}
	}

}
