/*
 * Sponsor page that wraps a resolved sponsor panel. The panel sits inside a scroll bar, an icon
 * box and a fixed-size container, and the result is set as the selected item of a labelled
 * SingleSelect. The layout is built once in the constructor and handed to any surface that calls
 * onError. update passes game data down to the panel through its SponsorHost.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.daemon.Components;

public class SponsorPageView extends SponsorPageBase {

	/** Panel. */
	private SponsorHost panel; 

	/** Layout. */
	private SingleSelect layout;

	public SponsorPageView() {
		this(Registry.DEFAULT);
	}
	
	public SponsorPageView(Resolver resolver) {
		super(resolver);
		// The panel is created through this page's resolver under SponsorPanelBase.FACTORY, so
		// scoped bindings apply.
		panel = new SponsorHost((SponsorPanelBase) create(SponsorPanelBase.FACTORY));
		layout = new SingleSelect(getSkin().getSelectStyle());
		layout.setLabel(Messages.translate("Sponsoring[i18n]: Sponsoring"));
		
		// The scrolling content is held to a fixed size of 450 by 355, so long text scrolls
		// instead of growing the page.
		layout.setSelectedItem(Ui.createFixedSize(new IconBox(getSkin().boxStyle(), new ScrollBar(getSkin().scrollStyle(), panel)), 450, 355));
	}

	@Override
	public void onError(Surface source) {
		// show layout
		source.show(layout);
	}



	/**
	 * Forwards to SponsorHost.show, which passes the data to the panel's update.
	 */
	@Override
	public void update(Components game) {
		// set the panel data
		panel.show(game);
	}

}
