/*
 * Shows itself by passing the current screen from Ui.getScreen to its Painter's onError. Both show
 * and open end in update, so overriding update changes what either one does.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;

public abstract class Presenter implements Registry {
	
	private Painter registry;

	protected Presenter(Painter registry) {
		super();
		this.registry = registry;
	}

	
	protected Painter getRegistry() {
		return this.registry;
	}

	/** The painter given at construction, as getRegistry. */
	protected Painter getPanel() {
		return this.registry;
	}

	
	public void show() {
		update(Ui.getScreen());
	}

	/** Same as show. */
	public void open() {
		show();
	}
	
	public void update(Surface screen) {
		registry.onError(screen);
	}

}
