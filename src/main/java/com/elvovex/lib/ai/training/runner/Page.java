package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.game.director.GameSession2;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.SwitchPanel;

/**
 * A page is bound to its screen by attach, which must run before onShow, onHide or getStyle, or
 * those calls meet null fields.
 */
public abstract class Page {

	private GamePlayScreen owner;
	private SwitchPanel content;
	
	private Element contentModel;
	
	protected Page() {
		// use for sub-classing
	}
	
	protected abstract Element createContent();
	
	/** Attach content to page owner. */
	final SwitchPanel attach(GamePlayScreen owner, SwitchPanel content) {
		this.owner = owner;
		this.content = content;
		// Content is built after owner is set, so createContent may call getOwner.
		this.contentModel = createContent();
		onInit();
		return content;
	}
	
	protected void onInit() {
		// override to react on init
		initialize();
	}
	
	protected void onScale(double scale) {
		// override to react on each tick
		update(scale);
	}

	/** Builds the page's parts once its content stands; called by onInit. */
	protected void initialize() {
		// override to build the parts
	}

	/** Called on each tick with the seconds passed, by onScale. */
	protected void update(double delta) {
		// override to react on each tick
	}

	/** Same as getStyle: the session of the game the page shows. */
	protected GameSession2 getSession() {
		return getStyle();
	}

	/** The game the page shows, as getStyle; the pages narrow it to their own view. */
	protected Object getContext() {
		return getStyle();
	}
	
	void onShow() {
		content.update(contentModel);
	}
	
	/**
	 * Hiding clears the host's pages instead of removing this page's model alone.
	 */
	void onHide() {
		content.resetPages();
	}

	protected GameSession2 getStyle() {
		return owner.getGame2();
	}
	
	final GamePlayScreen getOwner() {
		return owner;
	}
	
}
