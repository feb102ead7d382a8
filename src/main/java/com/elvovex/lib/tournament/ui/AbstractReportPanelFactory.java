/*
 * Binding base fixed to the AbstractReportPanel.TYPE key, leaving only bind to subclasses.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractReportPanelFactory implements Binding {

	@Override
	public final Key getKey() {
		return AbstractReportPanel.TYPE;
	}

}
