/*
 * Room admin dialog: a selection menu whose body shows the room info window and a Management row
 * with an Admin button, with the items Reboot, Config and Remove. enter must run first, as it
 * stores the realm that every action uses and sets which items are enabled for the current user.
 * The button and the menu items hand off to OpenRoomAdminAction and RoomAdminMenuListener. These
 * read realm, roomInfo, menu and listener straight from the package-visible fields here and report
 * back through listener.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class RoomAdminPage extends RoomAdminScreen {

	com.elvovex.lib.room.cache.Room realm;
	RoomAdminListener listener;
	
	RoomInfoWindow roomInfo;
	com.elvovex.lib.ui.select.SelectGroup menu;
	
	// **** CONSTRUCTORS **********************************************************************************************
	
	public RoomAdminPage() {
		this(com.elvovex.lib.delegate.Registry.DEFAULT);
	}
	
	public RoomAdminPage(com.elvovex.lib.delegate.Resolver database) {
		super(database);
		
		com.elvovex.lib.view.layout.WeightedLinearLayout layout = Ui.rows(4);
		// The info window wraps the panel resolved through this page's resolver under
		// RoomInfoPanel.FACTORY.
		roomInfo = new RoomInfoWindow((RoomInfoPanel) resolve(RoomInfoPanel.FACTORY));
		
		com.elvovex.lib.text.editor.field.Button2 adminButton = new com.elvovex.lib.text.editor.field.Button2(getSkin().buttonStyle(), Messages.translate("Admin[i18n]: Admin") + "...");
		adminButton.setState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED_HIGHLIGHTED);
		adminButton.setListener(new OpenRoomAdminAction(this));
		layout.addExpanding(new com.elvovex.lib.gui.scroll.IconBox(getSkin().getPanelStyle(), Ui.vertical(".-.", roomInfo, Ui.createSpacer(0), Ui.aligned(536870912, Ui.createSpannedRow("-..", new com.elvovex.lib.gui.component.Element[] {
				Ui.createSpacer(0),
				Ui.createCenter(Ui.createMiddleFill(new com.elvovex.lib.text.editor.field.TextLine(getSkin().labelStyle(), Messages.translate("Management[i18n]: Management") + ": "))),
				Ui.width(adminButton, 120)
			})))));			
		
		menu = new com.elvovex.lib.ui.select.SelectGroup(getSkin().getDialogStyle());
		menu.setLabel(Messages.translate("RoomAdmin[i18n]: Room Admin"));
		// The whole layout becomes the menu's content at a fixed 380 by 230 size.
		menu.setSelectedItem(Ui.createFixedSize(layout, 380, 230));
		menu.setItems(new CharSequence[] {Messages.translate("Reboot[i18n]: Reboot"), Messages.translate("Config[i18n]: Config"), Messages.translate("Remove[i18n]: Remove")});
		// All items start enabled; enter narrows this for users who are not root.
		menu.setItemState(0, com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
		menu.setItemState(1, com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
		menu.setItemState(2, com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
		menu.setAction(new RoomAdminMenuListener(this));
	}
	
	// ******************************************************************************************************************
	
	@Override
	public void onError(com.elvovex.lib.common.ui.widget.Surface stage) {
		// Shows the menu, which holds the whole page, on the given surface.
		stage.show(menu);
	}

	// ******************************************************************************************************************
	
	@Override
	public void setListener(RoomAdminListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void enter(com.elvovex.lib.room.cache.Room realm, com.elvovex.lib.chess.tournament.Room room) {
		this.realm = realm;
		roomInfo.setRoom(room);
		
		// config/remove only available to root
		if (realm.getUserManager().getUser().getStatus() != com.elvovex.lib.account.access.AccountStatus.ENABLED_ROOT) {
			menu.setItemState(1, com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
			menu.setItemState(2, com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
		} else {
			menu.setItemState(1, com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
			menu.setItemState(2, com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED);
		}
	}

}
