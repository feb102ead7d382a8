/*
 * Loads the current account's friends through the network session and shows them in a
 * single-select view. The view is titled with the roster's display name and holds the list in a
 * fixed 440 by 380 scrolled frame. Clicks in the list pass through ForwardListener to the
 * ItemListener given to setListener. onError starts the load, and LoadTask then either fills the
 * list and adds the view to the given surface, or shows the error.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;

/**
 * Shows the friends of the current account.
 *
 */
public class FriendsListPanel extends PanelBase {
	
	ItemListener listener;
	/**
	 * Field initializers run after the superclass constructor returns, so this resolve already
	 * uses the resolver passed to super.
	 */
	FriendsListComponent friends = new FriendsListComponent((FriendsListView) resolve(FriendsListView.FACTORY));
	SingleSelect view;
	
	public FriendsListPanel() {
		this(Registry.DEFAULT);
	}
	
	public FriendsListPanel(Resolver resolver) {
		super(resolver);
		friends.setListener(new ForwardListener());
		
		// build the view
		view = new SingleSelect(getBase().getTouch());
		
		// set the title
		view.setLabel(Messages.translateFormat("XFriends[i18n]: {0} Friends", Messages.translate(Services.getNetwork().getSession().getRoster().getDisplayName())));

		// the friends panel
		view.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), friends), 440, 380));
	}
	
	private class ForwardListener implements FriendSelectionListener {

		@Override
		public void onFriendSelected(Friend friend) {
			// setListener must be called before any selection can arrive, otherwise this throws
			// NullPointerException.
			listener.itemsChanged(friend);
		}
		
	}
	
	@Override
	public void setListener(ItemListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onError(Surface callback) {
		// show progress while loading
		TextField progress = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
		
		Services.getNetwork().getSession().setEnabled(new LoadTask(progress, callback), true);
	}
	
	private class LoadTask extends ThreadedCallback {

		final TextField progress;
		final Surface callback;

		LoadTask(TextField progress, Surface callback) {
			this.progress = progress;
			this.callback = callback;
		}
		
		@Override
		public void doSuccess(Object result) {
			// The session must deliver a Friend array here; any other result fails this cast.
			onLoaded((Friend[])result);
		}

		/**
		 * The list is filled before the view is added to the surface, so the view first appears
		 * with its data already in place.
		 */
		public void onLoaded(Friend[] friendList) {
			progress.refresh();
			
			// update list
			friends.setFriends(friendList);
			
			// show the friends view
			callback.addFrame(view);
		}
		
		@Override
		public void doProgress(float progress) {
			// unused
		}
		
		@Override
		public void doError(TaskException exception)  {
			progress.refresh();
			Ui.showError(exception);
		}

	}
	
}
