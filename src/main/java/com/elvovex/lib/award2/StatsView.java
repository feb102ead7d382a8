/*
 * Builds the statistics screen inside a scroll box. It shows a Playing Time row formatted from the
 * session offset, then a horizontal OrientedBox. After that comes one title and value row for each
 * worth-level listing, in session order. Every call to setPlayerData gives the box a new child
 * layout, which replaces the rows from any earlier call.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.award.Level;
import com.elvovex.lib.award.Listing;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.time.TimeFormat;

public class StatsView extends StatsViewBase {

	private IconBox box;
	
	// constructors
	
	public StatsView() {
		this(Registry.DEFAULT);
	}
	
	public StatsView(Resolver resolver) {
		super(resolver);
		
		// create this
		box = new IconBox(getContext().getBrushes());
	}
	
	// ui
	
	@Override
	public Element getKey() {
		return box;
	}
		
	@Override
	public void setPlayerData(SessionSource session) {
		WeightedLinearLayout layout = Ui.createWeightedLayout(session.size() + 1);
		// The fresh layout is attached before it is filled, and the rows appended below still show
		// because it is the same object.
		box.setChild(layout);

		layout.append2(Ui.createLayout("-.", Ui.wrap(new TextLine(getContext().getAudio(), Messages.translate("PlayingTime[i18n]: Playing Time") + ": ")), new TextLine(getContext().getAudio(), TimeFormat.format(session.getOffset()))));
		layout.append2(new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
		
		for (int index = 0; index < session.size(); index++) {
			Listing listing = session.get(index);
			// Only worth-level listings are shown; award-level ones belong to the achievements
			// screen, and any other level is skipped.
			if (listing.getLevel() == Level.WORTH) {
				// The number comes from looking up the listing's label in the session and is
				// printed as plain decimal text with String.valueOf.
				layout.append2(Ui.createLayout("-.", Ui.wrap(new TextLine(getContext().getAudio(), Messages.translate(listing.getTitle()) + ": ")), new TextLine(getContext().getAudio(), String.valueOf(session.get(listing.getLabel())))));
			}
		}
		
	}
	
}
