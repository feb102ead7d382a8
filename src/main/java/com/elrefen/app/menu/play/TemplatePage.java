/*
 * Template page that shows a PlayCreatePanel. Its TemplatePageListener, attached in createContent,
 * opens the build page for generated maps or the setup page otherwise; both carry this page's
 * template.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.PlayCreatePanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.match.pool.PlanSpaceKey;

public class TemplatePage extends ThemedView {

	//the game template
	PlanSpaceKey template;
	
	// view
	private PlayCreatePanel list;


    public TemplatePage(Route route, PlanSpaceKey template) {

		super(new TemplateFactory(route, template));
		// Package-visible so TemplatePageListener can pass the template to the next page.
		this.template = template;

		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("Admin[i18n]: Admin"));
		addTitle(Messages.translate("TemplatePLUS[i18n]: Template+"));
		this.list = new PlayCreatePanel();
	}

	@Override
	public Element createContent() {
		// add listener
		list.setListener(new TemplatePageListener(this));
		return list;
	}

	@Override
	public void onEnter() {
		list.onCancel();
	}

}
