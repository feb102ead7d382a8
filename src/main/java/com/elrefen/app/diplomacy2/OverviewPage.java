/*
 * Builds a panel holding an empty framed content area, a cost row for the current game state and a
 * button that opens a three-entry legend. Its other two methods act on the shared MapScreen: one
 * resets its selection state, the other shows this page's content frame in it.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.ui.ballot.TerrainLegend;
import com.elrefen.app.ui.profile.CostRow;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class OverviewPage extends IconButton {

	private MapScreen nationPanel;
	private FramedPanel content;
	
	public OverviewPage(final MapView session, MapScreen nationPanel) {
		super(null, 400, 460, Messages.translate("Overview[i18n]: Overview"));
		this.nationPanel = nationPanel;
		
		WeightedLinearLayout layout = Ui.createLayout();
		setContent(new Frame(layout));
		
		content = new FramedPanel();
		layout.append2(Ui.createPanel(content));
		
		// show current over all cost
		layout.append2(new CostRow((GameState)session.getGame()));
		
		TerrainLegend legend = new TerrainLegend();
		// Each entry pairs an integer constant with a translated label; the legend is reachable
		// only through the Legend button added below.
		legend.addSecondRowEntry(0xFF36EB00, Messages.translate("Sender[i18n]: Sender"));
		legend.addSecondRowEntry(0xFFFF0000, Messages.translate("Receiver[i18n]: Receiver"));
		legend.addSecondRowEntry(0xFF00ACC2, Messages.translate("Objective[i18n]: Objective"));
		
		// The expanding zero-size spacer takes the leftover space, pushing the Legend button to
		// the end of the layout.
		layout.addExpanding(Ui.createSpacer(0));
		layout.append2(new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), legend));
	}
	
	/**
	 * Refreshes the MapScreen with no province, then clears its province, target province,
	 * settlement, position and layer.
	 */
	public void clearListeners() {
		nationPanel.update((Province)null);
		
		nationPanel.setProvince(null);
		nationPanel.setTargetProvince(null);
		nationPanel.setSettlement(null);
		nationPanel.setPosition(null);
		nationPanel.setLayer(null);
	}

	/**
	 * Hands this page's content frame to the MapScreen through setPanel.
	 */
	public void showInPanel() {
		nationPanel.setPanel(content);
	}
	
}
