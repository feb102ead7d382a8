/*
 * Forwards each editor change to the owning RoomBinding's callback, doing nothing while none is
 * set.
 */
package com.elvovex.lib.game.room.list;

class RoomBindingListener implements EditorListener {

	final RoomBinding owner;
	
	RoomBindingListener(final RoomBinding owner) {
		this.owner = owner;
	}
	
	@Override
	public void changed() {
		if (owner.binding != null) {
			owner.binding.perform();
		}
	}

}
