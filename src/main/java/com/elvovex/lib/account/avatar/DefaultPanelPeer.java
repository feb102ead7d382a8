/*
 * Builds a stack of four children (a sliding west panel, a top row of four sliding panels, a
 * sliding bottom panel, and a padded east slot) and fills every slide panel except the east one
 * with fixed, locked content resolved through the resolver. The east slot holds a game screen that
 * show creates and hide removes; chat, caption and tooltip calls reach that screen only while it
 * exists. The first to seventh visibility setters each drive one slide panel's stop or start, and
 * the eighth to tenth set enable or pause flags on three of the contents.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.animation.ease.SlideAnimation;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Compass;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.StackLayout;
import com.elvovex.lib.view.layout.StrategyLayout;

public class DefaultPanelPeer extends PanelPeer {

	/**
	 * Read by DialogListenerBridge on every message, so a later setListener also applies to a game
	 * screen that is already shown.
	 */
	PanelMessageListener listener;
    
	private Scene screen;
	/**
	 * Non-null only between show and hide; each forwarding method checks it and does nothing when
	 * it is null.
	 */
	private GameScreen gameScreen;
	
    /**
     * Null when built through DefaultPanelPeerCreator, so getComponents() can return null.
     */
    private Components context;
	private StackLayout mainBar; // main bar
	private StrategyLayout westPanel, topMiddlePanel, topRightPanel, bottomPanel, eastPanel, topLeftPanel, topEndPanel; // sub bars 
	/**
	 * setSize writes this wrapper's top and bottom, not the east panel itself.
	 */
	private PaddedLayout2 sizeControl; // for default size
	
	private ScreenContainer chatPanel;
	private SettingsScreen userPanel;
	private MessagePanel messagePanel;
	private CountdownWindow playerPanel;
	private ScreenshotContainer statusPanel;
	private StatusWindow footerPanel;
	
	public DefaultPanelPeer(Components context) {
		this(Registry.DEFAULT, context);
	}
	
	public DefaultPanelPeer(Resolver root, Components context) {
		super(root);
		
		this.context = context;
		  
		// main bar
		this.mainBar = Ui.stack(4);
		
		// western panel
		westPanel = Ui.animated(new SlideAnimation(0.4f, Compass.WEST));
		mainBar.append2(westPanel);
		
		// top section
		topLeftPanel = Ui.animated(new SlideAnimation(0.4f, Compass.NORTH));
		topMiddlePanel = Ui.animated(new SlideAnimation(0.4f, Compass.NORTH));
		topRightPanel = Ui.animated(new SlideAnimation(0.4f, Compass.NORTH));
		topEndPanel = Ui.animated(new SlideAnimation(0.4f, Compass.NORTH));
		
		// The four top panels and gap(5) share one expanding row aligned to the top, five items
		// for five dots.
		mainBar.append2(Ui.expand(Ui.alignTop(Ui.layout(".....", topLeftPanel, topMiddlePanel, topRightPanel, topEndPanel, Ui.gap(5)))));
		
		// bottom panel
		bottomPanel = Ui.animated(new SlideAnimation(0.4f, Compass.SOUTH));
		mainBar.append2(Ui.alignBottom(Ui.layout("..",  Ui.gap(20), bottomPanel)));

		// eastern panel - for default size
		eastPanel = Ui.animated(new SlideAnimation(0.4f, Compass.EAST));
		// The east panel is aligned right inside an expanding, padded wrapper, so setSize can
		// change this slot without touching the other panels.
		sizeControl = Ui.pad(Ui.expand(Ui.alignRight(eastPanel))); 
		mainBar.append2(sizeControl);
		
		// initialize default panels' content
		
		// west
		chatPanel = new ScreenContainer((ProjectBase)resolve(ProjectBase.FACTORY));
		// Each default slot gets its content with the flag set to true and is then locked; only
		// the east slot stays open for the game screen.
		westPanel.setContent(chatPanel, true);
		westPanel.setLocked(true);
		
		// top
		userPanel = new SettingsScreen((DownloadsScreenBase)resolve(DownloadsScreenBase.FACTORY));
		topLeftPanel.setContent(userPanel, true);
		topLeftPanel.setLocked(true);

		messagePanel = new MessagePanel((BasePanel)resolve(BasePanel.FACTORY));
		topMiddlePanel.setContent(messagePanel, true);
		topMiddlePanel.setLocked(true);
		
		playerPanel = new CountdownWindow((CountdownBase)resolve(CountdownBase.FACTORY));
		topRightPanel.setContent(playerPanel, true);
		topRightPanel.setLocked(true);

		statusPanel = new ScreenshotContainer((ScreenshotBase)resolve(ScreenshotBase.FACTORY));
		topEndPanel.setContent(statusPanel, true);
		topEndPanel.setLocked(true);
	
		// bottom
		footerPanel = new StatusWindow((AchievementPanelBase)resolve(AchievementPanelBase.FACTORY));
		bottomPanel.setContent(footerPanel, true);
		bottomPanel.setLocked(true);
	}
	
	@Override
	public Element getKey() {
		return mainBar;
	}

	@Override
	public void setListener(PanelMessageListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setText(CharSequence p0) {
		// Both guards make the call a no-op when the stack has no panel yet.
		if (mainBar != null) {
			Panel panel = mainBar.getPanel();
			if (panel != null) panel.setText(p0);
		}
	}

	@Override
	public void addTranslated(Version version) {
		// chatPanel is always assigned in the constructor, so this needs no null check.
		chatPanel.setProject(version);
	}
	
	@Override
	public void setChatSession(ChatSession chat) {
		// Dropped silently while no game screen is shown; the same holds for the three methods
		// below.
		if (gameScreen != null) gameScreen.showStatus(chat);
	}

	@Override
	public void appendStyled(ChatSession chat, MailResolver resolver) {
		if (gameScreen != null) gameScreen.showMessage(chat, resolver);
	}

	@Override
	public void setCaption(GameMode mode, String caption) {
		if (gameScreen != null) gameScreen.setMode(mode, caption);
	}

	@Override
	public void setTooltip(GameMode mode, String tooltip) {
		if (gameScreen != null) gameScreen.updateMode(mode, tooltip);
	}



	@Override
	public void setSize(int width, int height) {
		// Width is clamped to at least 50: 30 becomes 50, 120 stays 120; height is passed through
		// unchanged.
		sizeControl.setTop(width < 50 ? 50 : width);
		sizeControl.setBottom(height);
	}
	
	@Override
	public void setScreen(Scene screen) {
		this.screen = screen;
	}
	
	@Override
	public Components getComponents() {
		return context;
	}
	
	@Override
	public Scene getScreen() {
		return screen;
	}
	
	@Override
	public void show() {
		// ensure we don't already show a game panel
		hide();
		
		// show game panel
		gameScreen = new GameScreen((ProjectView)resolve(ProjectView.FACTORY));
		// The bridge passes the game screen's messages on to whatever listener this peer holds at
		// that time.
		gameScreen.setListener(new DialogListenerBridge(this));
		
		// animate in...
		eastPanel.setContent(gameScreen, !gameScreen.getGame().isReady());
	}

	/** Hides the game panel if it is shown. */
	@Override
	public void hide() {
		// only if game panel previously was shown
		if (gameScreen != null) {
			// The child is cleared before reset, so the slot no longer shows a screen that is
			// being torn down.
			eastPanel.setChild(null);

			// tidy up
			gameScreen.reset();
			// Nulling it turns the chat, caption and tooltip forwards into no-ops until the next
			// show.
			gameScreen = null;
		}
	}
	
	@Override
	public void setFirstVisible(boolean visible) {
		// True stops the slide panel and false starts it; the next six setters follow the same
		// pattern, each for its own panel.
		if (visible) {
			westPanel.stop();
		} else {
			westPanel.start();
		}
	}
	
	@Override
	public void setSecondVisible(boolean visible) {
		if (visible) {
			topMiddlePanel.stop();
		} else {
			topMiddlePanel.start();
		}
	}
	
	@Override
	public void setThirdVisible(boolean visible) {
		if (visible) {
			topLeftPanel.stop();
		} else {
			topLeftPanel.start();
		}
	}
	
	@Override
	public void setFourthVisible(boolean visible) {
		if (visible) {
			eastPanel.stop();
		} else {
			eastPanel.start();
		}
	}
	
	@Override
	public void setFifthVisible(boolean visible) {
		if (visible) {
			bottomPanel.stop();
		} else {
			bottomPanel.start();
		}
	}
	
	@Override
	public void setSixthVisible(boolean visible) {
		if (visible) {
			topRightPanel.stop();
		} else {
			topRightPanel.start();
		}
	}

	@Override
	public void setSeventhVisible(boolean visible) {
		if (visible) {
			topEndPanel.stop();
		} else {
			topEndPanel.start();
		}
	}
	
	@Override
	public void setEighthVisible(boolean visible) {
		// The eighth to tenth setters change content flags rather than slide panels; ScreenPanel's
		// first, second and third visibility setters call them.
		messagePanel.setEnabled(visible);
	}

	@Override
	public void setNinthVisible(boolean visible) {
		playerPanel.setPaused(visible);
	}

	@Override
	public void setTenthVisible(boolean visible) {
		userPanel.setEnabled(visible);
	}
	
}
