/*
 * Abstract options view resolved through the factory key, whose binding builds an OptionsPanel;
 * callers hand it the components whose settings it shows.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class OptionsPane extends Painter {

	public static final Key factory = new OptionsPaneFactory();

	protected OptionsPane(Resolver base) {
		super(base);
	}

	public abstract void setComponents(Components contentProvider);

}
