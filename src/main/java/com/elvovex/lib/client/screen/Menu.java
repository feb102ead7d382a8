/*
 * Node that holds tab labels and an ordered list of menu items; subclasses add both and build the
 * content. When the route has a parent, a Back item comes first.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ai.training.runner.MenuScene;

import java.util.ArrayList;
import java.util.List;

public abstract class Menu extends Node {

	private List labels;

	/**
	 * The default indent that addItem(action, text) uses.
	 */
	private int level;
	private List menuItems;

	protected Menu(Route route, int level, int indent) {
		super(route);
		this.labels = new ArrayList(6);// TODO: pack?
		this.level = level;
		this.menuItems = new ArrayList(10);// TODO: pack?
		if (route.hasParent()) {
      	  // The Back item uses the constructor's indent, not level, and always takes index 0.
      	  this.menuItems.add(new MenuItem(new BackAction(this), '\u21a9', Messages.translate("Back[i18n]: Back"), indent, null));
        }
	}

	public String getLabel(int index) {
		return (String) labels.get(index);
	}

	public final int getLabelCount() {
		return labels.size();
	}

	/** Same as getLabelCount: the number of tabs. */
	public final int getCount() {
		return getLabelCount();
	}

	/** Same as getLabel: the name on the tab. */
	public String getName(int index) {
		return getLabel(index);
	}

	protected final void addLabel(String label) {
		labels.add(label);
	}

	public final MenuItem getMenuItem(int index) {
		return (MenuItem) menuItems.get(index);
	}

	public final int getMenuItemCount() {
		return menuItems.size();
	}

	protected final void addItem(Action action, String text) {
		addItem(action, text, level);
	}

	protected final void addItem(Action action, String text, int indent) {
		addItem(action, text, indent, null);
	}

	protected final void addItem(Action action, String text, int indent, Element tooltip) {
      	// Regular items get a bullet symbol, while the Back item gets a return arrow.
      	menuItems.add(new MenuItem(action, '\u25cf', text, indent, tooltip));
	}

	/**
	 * Needs the node to be attached to a MenuScene page; with no page, or a page of another type,
	 * the cast or the call throws.
	 */
	public final void refresh2() {
		// refresh
		MenuScene scene = (MenuScene) getPage();
		scene.playBeginSound();
	}

	public void onEnter() {
		// optionally override
	}

	public void onExit() {
		// optionally override
	}

	public abstract Element createContent();

}
