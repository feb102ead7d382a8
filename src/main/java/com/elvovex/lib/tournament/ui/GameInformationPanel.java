/*
 * Concrete game information dialog: a titled SingleSelect holding a scrollable
 * GameInformationController, whose view is resolved through this panel; setModel goes through the
 * controller to that view.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.game.store.PlayRoomHandle;

public class GameInformationPanel extends AbstractGameInformationDialog {

	private GameInformationController controller;
	private SingleSelect panel;

	public GameInformationPanel() {
		this(Registry.DEFAULT);
	}
	
	public GameInformationPanel(Resolver resolver) {
		super(resolver);
		
		controller = new GameInformationController((GameInformationView) resolve(GameInformationView.factory));
		panel = new SingleSelect(getBase().getWindowStyle());
		panel.setTitle(Messages.translate("GameInformation[i18n]: Game Information"));
		// The controller's area is fixed at 450 by 350 before it becomes the selected item.
		panel.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getStyle(), controller), 450, 350));
	}

	@Override
	public void onError(Surface container) {
		// The frame is built once in the constructor, so each call adds the same panel instance to
		// the given container.
		container.addFrame(panel);
	}
	
	@Override
	public void setModel(PlayRoomHandle plan) {
		controller.setModel(plan);
	}

}
