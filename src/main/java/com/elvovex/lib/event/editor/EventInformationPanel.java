/*
 * Default EventInformationView. It puts a GameInformationController in a fixed-size scroll area
 * inside a labelled SingleSelect, installs that select as the content of the surface passed to
 * onError, and forwards each update to the controller's setTurnInfo.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.tournament.ui.GameInformationController;
import com.elvovex.lib.tournament.ui.GameInformationView;

public class EventInformationPanel extends EventInformationView {
	
	// CONSTRUCTION //
	
	private GameInformationController info;
	private SingleSelect panel;
	
	public EventInformationPanel() {
		this(Registry.DEFAULT);
	}

	public EventInformationPanel(Resolver resolver) {
		super(resolver);
		// The controller's own view is resolved through the same resolver given to this panel.
		this.info = new GameInformationController((GameInformationView)resolve(GameInformationView.factory));
		this.panel = new SingleSelect(getDesktop().getWindowStyle());

		// create panel
		panel.setLabel(Messages.translate("EventInformation[i18n]: Event Information"));
		// The scroll area is fixed at 360 by 380 around the controller.
		panel.setSelectedItem(Ui.createFixedSize(
			new ScrollBar(getDesktop().getScrollHost(), info),
			360, 380
		));
	}
	
	/**
	 * onError only sets the prebuilt panel as the surface's content; it builds nothing new per
	 * call.
	 */
	@Override
	public void onError(Surface document) {
		// create document
		document.setContent(panel);
	}
	
	// VIEW //
	
	@Override
	public void update(Room room, PlanHolder plan, String eventId) {
		info.setTurnInfo(room, plan, eventId);
	}

}
