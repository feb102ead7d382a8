/*
 * Game setup page in the template flow. It builds a GameSetupPanel with the default tournament
 * from either a configuration number or a scenario. It attaches a SetupPageListener when content
 * is created and loads the panel on enter.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GameSetupPanel;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.match.pool.PlanSpaceKey;

public class SetupPage extends ThemedView {

	//the game template
	PlanSpaceKey template;

	// view
	private GameSetupPanel list;

    public SetupPage(Route route, PlanSpaceKey template, WorldData owner, PackKey settings, UnsignedInt configuration) {

		// Titles and the template are handled by the private constructor first, since this(...)
		// must be the first statement; then the panel is created from the configuration.
		this(new SetupFactory(route, template, owner, settings, configuration), template);
        list = new GameSetupPanel(Tournament.DEFAULT, owner, settings, configuration);
	}

    public SetupPage(Route route, PlanSpaceKey template, WorldData owner, PackKey settings, Scenario zone) {

		this(new SetupFactory(route, template, owner, settings, zone), template);
        list = new GameSetupPanel(Tournament.DEFAULT, owner, settings, zone);
	}
    
    /**
     * Shared by both public constructors. It leaves list unset, so each caller must assign it
     * before createContent or onEnter run.
     */
    private SetupPage(SetupFactory route, PlanSpaceKey template) {

		super(route);
		this.template = template;

		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("Admin[i18n]: Admin"));
		addTitle(Messages.translate("TemplatePLUS[i18n]: Template+"));
		addTitle(Messages.translate("Setup[i18n]: Setup"));
	}

	@Override
	public Element createContent() {
		list.setListener(new SetupPageListener(this));
		return list;
	}

	@Override
	public void onEnter() {
		list.load();
	}
}
