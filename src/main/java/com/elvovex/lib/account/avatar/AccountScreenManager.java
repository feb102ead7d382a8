package com.elvovex.lib.account.avatar;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.daemon.Components;

/**
 * Runs the account screen through the login presenter: a page is entered once a user is logged in, after the log-in
 * or sign-up screen when none is; the log-out is the presenter's.
 */
final class AccountScreenManager {

	private LoginPresenter presenter;

	/**
	 * Loads the account screen's skin unless it is loaded already, then logs the saved user in (with openChallenges,
	 * a session login only for a known account); the listener is told how the log-in ended.
	 */
	static void load(final Listener listener, final Components components, final boolean openChallenges) {
		if (AccountScreenHolder.getInstance() != null) {
			LoginPresenter.autoLogin(listener, components, openChallenges);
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
				LoginPresenter.autoLogin(listener, components, openChallenges);
			}
		});
	}

	/**
	 * Enters the page once a user is logged in; it is left when the log-in screen is closed without one. With
	 * integrateAccount set, a device session may log in silently.
	 */
	void show(final PageCallback page, boolean integrateAccount) {
		getPresenter().login(new LoginListener() {
			@Override
			public void onSuccess() {
				page.onEnter();
			}

			@Override
			public void onFailure() {
				page.onLeave();
			}
		}, integrateAccount);
	}

	/**
	 * Logs the user out.
	 */
	void hide() {
		getPresenter().logout();
	}

	/**
	 * The presenter's panel, which the scenes attach: while a user is logged in, it shows the account's side panel (the
	 * lobby's chat, the clan, mail and admin buttons).
	 */
	ScreenPanel getPanel() {
		return getPresenter().getScreenPanel();
	}

	void dispose() {
		if (presenter != null) {
			presenter.dispose();
			presenter = null;
		}
	}

	/** The presenter over the running app's components. */
	private LoginPresenter getPresenter() {
		if (presenter == null) {
			presenter = new LoginPresenter(new LoginComponent(SettingsHolder.getCurrent()));
		}
		return presenter;
	}

}
