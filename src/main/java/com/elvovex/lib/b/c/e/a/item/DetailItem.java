/*
 * A delegating view whose delegate is a DetailItemPanel, filled from one LinkCell as soon as the
 * view is built.
 */
package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.game.result.model.LinkCell;

public class DetailItem extends DelegatingView {


	public DetailItem(LinkCell cell) {
		// Looks up the panel through the shared resolver by DetailItemPanel.factory; the cast
		// assumes that key yields a DetailItemPanel.
		this((DetailItemPanel)DelegatingView.resolver.resolve(DetailItemPanel.factory), cell);
	}

	public DetailItem(DetailItemPanel panel, LinkCell cell) {
		super(panel);
		panel.resolve(cell);
	}

	@Override
	public DetailItemPanel getDelegate() {
		return (DetailItemPanel)super.getDelegate();
	}

}
