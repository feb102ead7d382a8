package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Factory to create new AbstractReportWindow.
 */
final class PasswordAccessFactory extends Key {

	/* (non-Javadoc)
	 * @see com.elvovex.lib.delegate.Key#getBinding()
	 */
	@Override
	public Binding createBinding() {
		// Each call builds a new binding, so no binding instance is shared between resolutions.
		return createFactory();
	}

	/**
	 * Returns the binding that creates AbstractReportWindow instances.
	 */
	public PasswordAccessFactoryBase createFactory() {
		// The binding keeps a back reference to this key; its own key, however, is
		// AbstractReportWindow.TYPE.
		return new PasswordAccessFactoryImpl(this);
	}	
}
