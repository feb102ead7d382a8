/*
 * Wraps a ProjectView and forwards chat, status, mode and reset calls to it. The constructor
 * installs a ScreenListener on the view, so labels from the view reach whatever
 * PanelMessageListener was set later, or are dropped while none is set.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The game screen.
 */
public final class GameScreen extends ScreenContainer {

	/**
	 * May be null; ScreenListener checks before forwarding.
	 */
	PanelMessageListener listener;
	
	@Override
	public AppScreen getScreen() {
		return getGame();
	}

	@Override
	public ViewHost getDelegate() {
		return getGame();
	}

	public GameScreen() {
		// With no view given, one is created through the ProjectView factory key.
		this((ProjectView)Delegates.create(ProjectView.FACTORY));
	}
	
	public GameScreen(ProjectView project) {
		super(project);
		project.setListener(new ScreenListener(this));
	}
	
	public ProjectView getGame() {
		return (ProjectView)super.getScreen();
	}
	
	public void setListener(PanelMessageListener listener) {
		this.listener = listener;
	}
	
	public void showMessage(ChatSession chat, MailResolver mail) {
		getGame().setTargetWithInfo(chat, mail);
	}
	
	public void showStatus(ChatSession chat) {
		getGame().setTarget(chat);
	}

	public void setMode(GameMode mode, String text) {
		getGame().setStatus(mode, text);
	}
	
	public void updateMode(GameMode mode, String text) {
		getGame().showStatus(mode, text);
	}

	public void reset() {
		getGame().refresh();
	}
}
