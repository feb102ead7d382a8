/*
 * Modal presenter for the sponsor page. It resolves a SponsorPageBase, fills it with game data
 * through display, and then shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

public class SponsorDialog extends Presenter {

	@Override
	public Painter getRegistry() {
		return getPanel();
	}

	public SponsorDialog() {
		// The page comes from SponsorPageBase.FACTORY, whose binding builds a SponsorPageView.
		this((SponsorPageBase) DelegatingView.RESOLVER.resolve(SponsorPageBase.FACTORY));
	}
	
	public SponsorDialog(SponsorPageBase page) {
		super(page);
	}
	
	/**
	 * Creates, fills and shows a dialog. display runs before show, so the page has its data when
	 * it appears.
	 */
	public static void showDialog(Components game) {
		SponsorDialog dlg = new SponsorDialog();
		dlg.display(game);
		dlg.show();
	}
	
	public SponsorPageBase getPanel() {
		return (SponsorPageBase) super.getRegistry();
	}

	public void display(Components game) {
		getPanel().update(game);
	}

}
