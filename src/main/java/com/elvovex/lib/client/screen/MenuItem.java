/*
 * One menu row: its action, display text, indent and optional tooltip, fixed at construction with
 * no setters.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.gui.component.Element;

public final class MenuItem {

	private Action action;
	private String text;
	private int indent;
	private Element tooltip;

    MenuItem(Action action, char symbol, String label, int indent, Element tooltip) {
    	this.action = action;
    	// prefixed with a left-to-right mark
    	this.text = String.valueOf('\u200e') + symbol + " " + label;
    	this.indent = indent;
    	this.tooltip = tooltip;
    }

    public Action getAction() {
    	return action;
    }

    public String getText() {
    	return text;
    }

    public int getIndent() {
    	return indent;
    }

    public Element getTooltip() {
		return tooltip;
	}

}
