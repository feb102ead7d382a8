/*
 * Map build page in the template flow. It titles itself and builds a GenerateMapPanel from the
 * world data and pack key. When its content is created, it gives the panel a BuildPageListener, so
 * a finished setup can open SetupPage with this page's template.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GenerateMapPanel;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.match.pool.PlanSpaceKey;

public class BuildPage extends ThemedView {

	//the game template
	PlanSpaceKey template;
	
	// view
	private GenerateMapPanel list;

	// constructor
	public BuildPage(Route route, PlanSpaceKey template, WorldData owner, PackKey settings) {
		// The factory gets the same arguments, so the route can recreate an equivalent page.
		super(new BuildFactory(route, template, owner, settings));
		this.template = template;

		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("Admin[i18n]: Admin"));
		addTitle(Messages.translate("TemplatePLUS[i18n]: Template+"));
		addTitle(Messages.translate("Build[i18n]: Build"));
		this.list = new GenerateMapPanel(owner, settings);
	}

	@Override
	public Element createContent() {
		list.setListener(new BuildPageListener(this));
		return list;
	}

	@Override
	public void onEnter() {
		list.open();
	}
}
