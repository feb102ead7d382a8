package com.elrefen.app.callback;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.SwitchPanel;

/**
 * The panels opened over the game screen's map, the last one on top; an element is shown in the
 * screen's dialog frame, any other panel is only kept in order.
 */
final class PanelStack {

	private final SwitchPanel frame;
	private final List<Object> panels = new ArrayList<Object>();

	PanelStack(SwitchPanel frame) {
		this.frame = frame;
	}

	/** Opens the panel on top of the others. */
	void push(Object panel) {
		panels.add(panel);
		show(panel);
	}

	/** Opens the element on top of the others, as push. */
	void addChild(Element child) {
		push(child);
	}

	/** The panel on top, or null when none is open. */
	Object current() {
		return panels.isEmpty() ? null : panels.get(panels.size() - 1);
	}

	/** Closes every panel. */
	void clear() {
		panels.clear();
		frame.resetPages();
	}

	private void show(Object panel) {
		if (panel instanceof Element) {
			frame.switchTo((Element) panel);
		}
	}

}
