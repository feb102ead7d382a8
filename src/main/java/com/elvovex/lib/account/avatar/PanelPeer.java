/*
 * Abstract contract for the view that a ScreenPanel delegates to: status text, chat and mode
 * messages, translations, size, the current scene, showing and hiding the game screen, and ten
 * visibility switches. FACTORY is the key that resolvers use to get a peer; its binding is a
 * DefaultPanelPeerCreator, which builds a DefaultPanelPeer with no components. Implementations
 * must accept setListener before any message can be passed on.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.localized.Version;

public abstract class PanelPeer extends ViewHost {

	/**
	 * Resolving this key goes through PanelPeerFactory, which yields a new
	 * DefaultPanelPeerCreator.
	 */
	public static final Key FACTORY = new PanelPeerFactory();

	/** Same as FACTORY. */
	public static final Key KEY = FACTORY;

	protected PanelPeer(Resolver resolver) {
		super(resolver);
	}

	public abstract void setText(CharSequence p0);
	
	public abstract void setListener(PanelMessageListener listener);
	
	public abstract void appendStyled(ChatSession p0, MailResolver p1);

	public abstract void setCaption(GameMode p0, String p1);
	
	public abstract void setTooltip(GameMode p0, String p1);
	
	public abstract void setChatSession(ChatSession p0);

	public abstract void addTranslated(Version p0);
	
	public abstract void setSize(int p0, int p1);
	
	/**
	 * Null clears the scene; ScreenPanel.detachScreen relies on this.
	 */
	public abstract void setScreen(Scene p0);
	
	public abstract Components getComponents();
	
	public abstract Scene getScreen();
	
	public abstract void show();

	public abstract void hide();
	
	/**
	 * In DefaultPanelPeer the first to seventh switches each map to one slide panel, where true
	 * stops it and false starts it.
	 */
	public abstract void setFirstVisible(boolean p0);
	
	public abstract void setSecondVisible(boolean p0);
	
	public abstract void setThirdVisible(boolean p0);
	
	public abstract void setFourthVisible(boolean p0);
	
	public abstract void setFifthVisible(boolean p0);

	public abstract void setSixthVisible(boolean p0);

	public abstract void setSeventhVisible(boolean p0);

	public abstract void setEighthVisible(boolean p0);

	public abstract void setNinthVisible(boolean p0);

	public abstract void setTenthVisible(boolean p0);
	
}
