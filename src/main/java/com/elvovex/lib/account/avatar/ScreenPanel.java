package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.friends.StatusInfo;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.StackLayout;

/**
 * View that forwards every call to a PanelPeer; the peer holds the layout, the current screen and
 * the game panel.
 */
public class ScreenPanel extends DelegatingView {

	MessageSink sink;

	/** Whether the disabled-status message was shown since the status was last enabled. */
	private boolean disabledStatusShown;
	
	@Override
	public ViewHost getDelegate() {
		return getPeer();
	}
	
	public ScreenPanel() {
		this((PanelPeer)DelegatingView.RESOLVER.resolve(PanelPeer.FACTORY));
	}
	
	public ScreenPanel(PanelPeer peer) {
		super(peer);
		
		// Messages from the peer reach this panel's sink through the forwarder, which rechecks the
		// sink on each message, so the sink may be set or cleared at any time.
		peer.setListener(new SinkForwarder(this));
	}
	
	public PanelPeer getPeer() {
		return (PanelPeer)super.getDelegate();
	}
	
	public void appendStyled(ChatSession chat, MailResolver resolver) {
		if (chat != null) getPeer().appendStyled(chat, resolver);
	}
	
	public void setChatSession(ChatSession chat) {
		if (chat != null) getPeer().setChatSession(chat);
	}
	
	public void setCaption(GameMode mode, String caption) {
		getPeer().setCaption(mode, caption);
	}
	
	public void setTooltip(GameMode mode, String description) {
		getPeer().setTooltip(mode, description);
	}

	public void setText(CharSequence p0) {
		getPeer().setText(p0);
	}
	
	/** Same as setText: shows a status message. */
	public void show(String message) {
		setText(message);
	}

	/** Same as show. */
	public void showMessage(String message) {
		setText(message);
	}

	/** Same as show. */
	public void post(String message) {
		setText(message);
	}

	/** Same as show. */
	public void mark(String message) {
		setText(message);
	}

	/** Same as show. */
	public void add(String message) {
		setText(message);
	}

	/** Same as setTooltip: sends the text to the chat of the mode. */
	public void sendMessage(GameMode mode, String text) {
		setTooltip(mode, text);
	}

	/** The status bar's notifier is the panel itself. */
	public ScreenPanel getNotifier() {
		return this;
	}

	/** Records that downloads go on while the downloads screen is hidden, or no longer. */
	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	/** Whether downloads go on unseen (the downloads screen reports it). */
	private boolean downloading;

	/** Whether the countdown panel offers joining an event now (set while it is shown). */
	private boolean joinEnabled;

	/** Whether the screenshot panel reports recording (set while it is shown). */
	private boolean recording;

	/** The coin panel's alarm indicator. */
	private final Indicator alarm = new Indicator();

	/** Records that joining an event is offered, or no longer. */
	public void setJoinEnabled(boolean enabled) {
		this.joinEnabled = enabled;
	}

	/** Records that screenshot recording is on, or off. */
	public void setRecording(boolean recording) {
		this.recording = recording;
	}

	/** The alarm indicator that the coin panel switches. */
	public Indicator getAlarm() {
		return alarm;
	}

	/** An on/off indicator of the status bar; it records its state. */
	public static final class Indicator {

		private boolean enabled;

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}

	/** Same as sendMessage. */
	public void postLink(GameMode mode, String link) {
		setTooltip(mode, link);
	}

	/** Same as setCaption: prints the text as a system message in the chat of the mode. */
	public void post(GameMode mode, String text) {
		setCaption(mode, text);
	}

	/** Same as post(mode, text). */
	public void postMessage(GameMode mode, String text) {
		setCaption(mode, text);
	}

	/** Prints the warning as a system message in the game's chat. */
	public void postWarning(String warning) {
		setCaption(GameMode.GAME, warning);
	}

	/**
	 * Only delegates when the connection has a translator; otherwise the user gets a message and
	 * the peer is not touched.
	 */
	public void addTranslated(Version version) {
		if (getPeer().getComponents().getConnection().getTranslator() != null) {
			getPeer().addTranslated(version);
		} else {
			Ui.showMessage(Messages.translate("TranslationSystemNotAvailable[i18n]: Translation system not available."));
		}
	}

	/** Same as addTranslated. */
	public void push(Version version) {
		addTranslated(version);
	}
	
	/**
	 * These three map onto the peer's eighth, ninth and tenth switches, not its first three.
	 */
	public void setFirstVisible(boolean p) {
		getPeer().setEighthVisible(p);
	}

	public void setSecondVisible(boolean p) {
		getPeer().setNinthVisible(p);
	}
	
	public void setThirdVisible(boolean p) {
		getPeer().setTenthVisible(p);
	}
	
	/**
	 * Always hides first, so a "true" refresh rebuilds the game panel rather than stacking a
	 * second one.
	 */
	public synchronized void refresh(boolean wide) {
		getPeer().hide();
		if (wide) getPeer().show();
	}

	public synchronized void deactivate() {
		refresh(false);
	}
	
	public Scene getScreen() {
		return getPeer().getScreen();
	}
	
	/**
	 * Only a change of screen detaches the old one and resizes; the three visibility switches are
	 * applied on every call, even for the same screen.
	 */
	public synchronized ScreenPanel setScreen(Scene screen, int width, int height, boolean wide) {
		if (screen != getPeer().getScreen()) {
			if (getPeer().getScreen() != null) {
				detachScreen(getPeer().getScreen());
			}
			getPeer().setSize(width, height);
			getPeer().setScreen(screen);
		}
		setFirstVisible(wide);
		setSecondVisible(wide);
		setThirdVisible(wide);
		return this;
	}

	/** Same as setScreen. */
	public ScreenPanel attach(Scene screen, int width, int height, boolean wide) {
		return setScreen(screen, width, height, wide);
	}

	/** Same as setScreen. */
	public ScreenPanel playIn(Scene screen, int width, int height, boolean wide) {
		return setScreen(screen, width, height, wide);
	}

    @Override
    public void onFrame(Timing timing) {
    	super.onFrame(timing);
    	
    	// inject status
    	final Scene scene = getScreen();
    	// The instanceof check also rejects null, so the null test is redundant but harmless.
    	if (scene != null && scene instanceof BaseState) {
    		// get current status
    		Session session = Services.getNetwork().getSession();
    		if (session != null && session.isActive()) {
    			StatusInfo status = session.getStatusInfo();
    			if (status != null) {
    				if (status.isEnabled()) {
	    				// set in game
	    				disabledStatusShown = false;
	        			((BaseState)scene).getGame().join(status.getText());	    				
    				} else if (!disabledStatusShown) {
    					// Shown once while the session reports a disabled status.
    					disabledStatusShown = true;
    					Ui.showMessage("Indirect invites are not supported yet; needs implementation!");
    				}
	    		}
    		}
    	}
    }
    
	/** Detaches this content panel from the previously associated screen object. */
	public synchronized void detachScreen(Scene screen) {
		// Ignores any screen other than the current one; the parent is assumed to be a
		// StackLayout.
		if (screen == getPeer().getScreen()) {
			// disconnect 
			((StackLayout)getParent()).remove(this);
			getPeer().setScreen(null);
		}
	}

	/** Same as detachScreen. */
	public void detach(Scene screen) {
		detachScreen(screen);
	}

	/** Same as detachScreen. */
	public void playOut(Scene screen) {
		detachScreen(screen);
	}
	
}
