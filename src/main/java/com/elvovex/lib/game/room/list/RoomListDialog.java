package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.PageSetList;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.common.ui.widget.Surface;

/**
 * This presenter displays a list of all open game rooms ({@link RoomListPane}).
 * 
 * If there is only one open game room, no list appears and the listener is directly notified via {@link RoomListener#onRoomSelected}.
 * If there are more open game rooms, a list of open game rooms appears. The user must then select one and cancel otherwise.
 */
public class RoomListDialog extends Presenter {

	/**
	 * The view registered for this presenter is always the room list pane.
	 */
	@Override
	public Painter getRegistry() {
		return getView();
	}

	/**
	 * Resolves the pane through the view registry.
	 */
	public RoomListDialog(TimeSpeed timeSpeed1, TimeSpeed timeSpeed2, PageSetList list) {
		this((RoomListPane)DelegatingView.RESOLVER.resolve(RoomListPane.FACTORY), timeSpeed1, timeSpeed2, list);
	}

	RoomListener listener;
	
	public RoomListDialog(RoomListPane view, TimeSpeed timeSpeed1, TimeSpeed timeSpeed2, PageSetList list) {
		super(view);
		// The view reports selections through a forwarder, so the listener can be set after
		// construction.
		view.setListener(new RoomListForwarder(this));
		// The list is filled once here; the view is not refreshed again later in the shown code.
		getView().refresh(timeSpeed1, timeSpeed2, list);
	}
	
	public RoomListPane getView() {
		return (RoomListPane)super.getRegistry();
	}

	/**
	 * Sets the listener before update so that a single-room auto-selection can reach the owner.
	 */
	public static RoomListDialog open(RoomListener owner, Surface typeRef, TimeSpeed from, TimeSpeed to, PageSetList list) {
		RoomListDialog dialog = new RoomListDialog(from, to, list);
		dialog.setListener(owner);
		dialog.update(typeRef);
		return dialog;
	}

	public void setListener(RoomListener listener) {
		this.listener = listener;
	}
	
}
