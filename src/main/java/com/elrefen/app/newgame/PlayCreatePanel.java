/*
 * Panel with two expanding columns separated by a divider: a scenario list and a download store.
 * Picking a scenario goes through ScenarioListener, LoadingTask and MapLoadCallback, ending in
 * listener.onScenarioReady. A completed purchase goes through DownloadListener to
 * listener.onCancel. Both paths read the listener field, so setListener must be called before
 * either can fire.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.b.f.g.ordering.GameScreen;
import com.elvovex.lib.store.product.editor.PurchaseController3;

//used to choose one of the game bundles or to download maps
public class PlayCreatePanel extends AlignLayout {

	// ===== members ============================================================================
	
	PlayCreateListener listener;
	
	/**
	 * List of game bundles; a click on a bundle's info action starts loading through
	 * ScenarioListener.
	 */
	private GameScreen scenarioList; 
	
	// ===== initialization =====================================================================
	
	public PlayCreatePanel() {
		WeightedLinearLayout outer = Ui.newPanel();
		WeightedLinearLayout all = Ui.newBox();
		outer.append2(all);
	
		WeightedLinearLayout scenario = Ui.newSpacedBox(8);
		all.addExpanding(scenario);
		all.append2(Ui.newDivider(2));
		WeightedLinearLayout download = Ui.newSpacedBox(8);
		all.addExpanding(download);
		
		// scenario list
		scenario.append2(new TextArea(Messages.translate("AvailableScenarios[i18n]: Available Scenarios")));
		// The second argument is passed as true; the bundle list widget interprets it.
		scenarioList = new GameScreen(GameApp.releaseAudio(), true);
		scenarioList.setListener(new ScenarioListener(this));
		scenario.addExpanding(scenarioList);
		
		// download
		download.append2(new TextArea(Messages.translate("MapDownloads[i18n]: Map Downloads")));
		// DownloadListener reaches back through this panel to its listener when a purchase
		// completes.
		download.append2(new IconBox(PurchaseController3.show(GameApp.releaseAudio(), new DownloadListener(this))));
		
		setChild(outer);
	}

	// ===== implementation =====================================================================

	public void setListener(PlayCreateListener listener) {
		this.listener = listener;		
	}

	public void onCancel() {
	}
}
