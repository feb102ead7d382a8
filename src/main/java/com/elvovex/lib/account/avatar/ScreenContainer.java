package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.localized.Version;

/**
 * Shows an account screen view in place; the view does the work.
 */
public class ScreenContainer extends DelegatingView {

	public ScreenContainer(AppScreen screen) {
		super(screen);
	}

	public AppScreen getScreen() {
		return (AppScreen) super.getDelegate();
	}

	/**
	 * Shows the version on the translation panel; only for a screen made from a ProjectBase.
	 */
	public void setProject(Version version) {
		((ProjectBase) getScreen()).setProject(version);
	}

}
