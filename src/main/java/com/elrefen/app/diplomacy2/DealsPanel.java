/*
 * Stacks a VotePanel of deals above an N/A label and shows exactly one of them, chosen from the
 * board's recognition state. The constructor refreshes once, and start and stop are forwarded to
 * the vote panel.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.ui.ballot.VotePanel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Deals Panel. 
 */
public class DealsPanel extends WeightedLinearLayout {
	
	private MapView screen;
	private VotePanel dealList;
	private Label naLabel;

	public DealsPanel(MapView screen, DealSource source, MapScreen listener) {
		super(Orientation.VERTICAL, 4);
		this.screen = screen;

		dealList = new VotePanel(screen, source, listener, false);
		addExpanding(dealList);
		
		naLabel = new Label(Messages.translate("NA[i18n]: N/A"));
		addExpanding(naLabel);
		
		refresh();
	}

	public void refresh() {
		final RecognitionState state = screen.getState().getBoard().getRecognitionState();
		
		// The list is hidden and N/A shown when the kind is already current or not yet due; only a
		// kind that is due and not current shows the list.
		if (state.isKindCurrent(screen.getState()) || !state.isKindDue(screen.getState())) {
			// Both branches refresh the list, so it stays up to date even while hidden.
			dealList.setVisibility(Visibility.INVISIBLE_GONE);
			dealList.refresh();		// refresh the panel
			
			naLabel.setVisibility(Visibility.VISIBLE);
		} else {
			dealList.setVisibility(Visibility.VISIBLE);
			dealList.refresh();		// refresh the panel
			
			naLabel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	public void start() {
		dealList.start();		
	}
	
	public void stop() {
		dealList.stop();
	}
	
}
