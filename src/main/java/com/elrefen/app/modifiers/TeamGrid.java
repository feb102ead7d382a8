/*
 * Row layout for the team setup header of NationsTeamsDialog. It keeps that dialog as its owner
 * and paints a fill before its children.
 */
package com.elrefen.app.modifiers;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.RowLayout;

class TeamGrid extends RowLayout {

	final NationsTeamsDialog owner;
	
	TeamGrid(NationsTeamsDialog dialog, int columns) {
		super(columns);
		
		this.owner = dialog;
	}

    @Override
    public void paint(TimedMedia d) {
    	// translucent dark background behind the row
    	d.fillRect(0, 0, getWidth(), getHeight(), 0x20000000);
    	// Children are painted after the fill so they appear on top of it.
    	super.paint(d);
    } 

}
