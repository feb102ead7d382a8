package com.elvovex.lib.server.monitor;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.daemon.Components;

public class ServerDashboard extends DashboardBase {

	private RoomListPanel roomList;
	private SingleSelect window;
	
	// -- construct --
	
	public ServerDashboard() {
		this(Registry.DEFAULT);
	}
	
	public ServerDashboard(Resolver resolver) {
		super(resolver);
		
		// -- construct content --

		// container
        WeightedLinearLayout layout = Ui.vertical(8); 
        
    	// instructions
		layout.append2(Ui.background(0x18000000, Ui.pad(new TextLine(getTheme().getAudio(), "Select the module to admin from below."), 8)));
        layout.append2(new OrientedBox(getTheme().getMedia(), Orientation.HORIZONTAL));
	        		
		// room list
		roomList = new RoomListPanel((RoomListBase) resolve(RoomListBase.FACTORY));
        // Scrolls the room list so that many rooms fit inside the fixed 680 by 410 window.
        layout.addExpanding(new ScrollBar(getTheme().getDecoder(), roomList));

        
        // -- finalize content --
        
        // finalize
        window = new SingleSelect(getTheme().getTouch(), Messages.translate("ServerDashboard[i18n]: Server Dashboard"));
        // Fixed content size of 680 by 410.
        window.setSelectedItem(Ui.createFixedSize(layout, 680, 410));
	}

	@Override
	public void onError(Surface contents) {
		// Only the window is added; the layout lives inside it.
		contents.addFrame(window);
	}
	
	// -- Dashboard common
	
	@Override
	public void update(Components data) {
		// update
		roomList.refresh(data);
	}
	
}
