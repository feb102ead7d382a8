/*
 * Play menu view that lists saved games; picking one hands it to PlayMenuItemListener, which
 * clears the menu and starts that game's loader.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.game.GameApp;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tournament.ui.SavedGameComponent;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PlayMenu extends ThemedView {
	
	public PlayMenu(Route parent) {
		super(new PlayMenuFactory(parent));

		addLabel(Messages.translate("SinglePlayer[i18n]: Single Player"));
		addLabel(Messages.translate("Manage[i18n]: Manage"));
	}
	
	@Override
	public Element createContent() {
		// The layout holds a heading text area followed by the saved-game list component, in that
		// order.
		WeightedLinearLayout layout = Ui.createLayout(4);
				
		layout.append2(new TextArea(Messages.translate("SavedGames[i18n]: Saved Games")));
		SavedGameComponent menu = new SavedGameComponent(GameApp.getInstance(), DonwProvider.getInstance());
		// The listener keeps a reference to this menu so it can clear it before switching screens.
		menu.setSelectListener(new PlayMenuItemListener(this));
		layout.append2(menu);
		
		return layout;
	}
		
}
