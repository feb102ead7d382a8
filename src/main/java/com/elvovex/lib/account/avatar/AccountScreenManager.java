package com.elvovex.lib.account.avatar;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.daemon.Components;

/**
 * Runs the pages of the account screen one at a time: showing a page leaves the one shown before.
 */
final class AccountScreenManager {

	private PageCallback current;
	private ScreenPanel panel;

	/**
	 * Loads the account screen's skin unless it is loaded already (or reload is set); the listener
	 * is done once it is in AccountScreenHolder.
	 */
	static void load(final Listener listener, Components components, boolean reload) {
		if (AccountScreenHolder.getInstance() != null && !reload) {
			listener.onDone();
			return;
		}
		XuiTheme.createSkin(new Callback() {
			@Override
			public void onProgress(float progress) {
				listener.onProgress(progress);
			}

			@Override
			public void onError(TaskException exception) {
				listener.onError(exception);
			}

			@Override
			public void onSuccess(Object value) {
				AccountScreenHolder.setInstance((XuiTheme) value);
				listener.onDone();
			}
		});
	}

	/**
	 * Enters the page after leaving the current one. With replay set, a page that is shown already
	 * is entered again.
	 */
	void show(PageCallback page, boolean replay) {
		if (current == page && !replay) {
			return;
		}
		if (current != null) {
			current.onLeave();
		}
		current = page;
		page.onEnter();
	}

	/**
	 * Leaves the current page, if any.
	 */
	void hide() {
		if (current != null) {
			PageCallback left = current;
			current = null;
			left.onLeave();
		}
	}

	ScreenPanel getPanel() {
		if (panel == null) {
			panel = new ScreenPanel();
		}
		return panel;
	}

	void dispose() {
		hide();
		panel = null;
	}

}
