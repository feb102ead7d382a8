/*
 * Editor for a room's settings. A RoomBinding panel sits in a column, scrolls inside a fixed 530
 * by 400 area and is placed in a SelectGroup dialog that has one Apply item. Apply is disabled by
 * setRoom, re-enabled through ApplyEnabler when the panel calls its binding, and handled by
 * ApplyClickListener when clicked. The package-private fields are shared with the Apply classes,
 * which use room, roomPanel, buttonBar and listener to check, save, report and close.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.room.cache.Room;

public class RoomEditor extends RoomSettingsEditorBase {
	
	// settings layout
	RoomBinding roomPanel;
	
	// options
	Room room;
	/**
	 * Receives onSettings after a successful apply; it is only set through setListener.
	 */
	RoomSettingsListener listener;

	// bottom buttons
	SelectGroup buttonBar;

	public RoomEditor() {
		this(Registry.DEFAULT);
	}

	public RoomEditor(Resolver delegateResolver) {
		super(delegateResolver);
		
		// build view
		WeightedLinearLayout layout = Ui.column(4);
		
		// The panel model comes from the resolver given to this editor, using
		// RoomEditorBase.factory.
		roomPanel = new RoomBinding((RoomEditorBase)resolve(RoomEditorBase.factory));
		// ApplyEnabler is what turns Apply back on after setRoom disables it.
		roomPanel.setBinding(new ApplyEnabler(this));
		layout.addExpanding(roomPanel);
		
		buttonBar = new SelectGroup(getSkin().dialogStyle());
		buttonBar.setLabel(Messages.translate("RoomEditor[i18n]: Room Editor"));
		buttonBar.setSelectedItem(Ui.createFixedSize(new ScrollBar(getSkin().scrollStyle(), layout), 530, 400));
		// Only one item exists, so index 0 used across the Apply classes always means Apply.
		buttonBar.setItems(new CharSequence[] { Messages.translate("Apply[i18n]: Apply") });
		// put listener
		buttonBar.setAction(new ApplyClickListener(this));
	}

	@Override
	public void onError(Surface style) {
		// The whole editor is the button bar dialog, so adding it to the surface shows everything.
		style.add(buttonBar);
	}

	@Override
	public void setListener(RoomSettingsListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setRoom(Room room, com.elvovex.lib.chess.tournament.Room roomSettings) {
		this.room = room;
		this.roomPanel.setRoom(roomSettings);
		// Apply starts disabled for each new room until the panel reports a change through
		// ApplyEnabler.
		this.buttonBar.setItemState(0, ButtonState.DISABLED);
	}
}
