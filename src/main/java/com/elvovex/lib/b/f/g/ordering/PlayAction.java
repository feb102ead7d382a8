/*
 * Callback for the PLAY button that builds a popup holding a translated title and a vertically
 * scrolling list of the bundle's parts, then shows it anchored to the button.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.Panel;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionCallback;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.ui.widget2.TextAreaBase;

class PlayAction implements ActionCallback {
	
	final GameDetailView owner;
	final BundleInfo scenario;
	final ActionButton dialog;
	
	PlayAction(GameDetailView view, BundleInfo scenario, ActionButton button) {
		this.owner = view;
		this.scenario = scenario;
		this.dialog = button;
	}
	
	@Override
	public void run() {
		// Each click builds a new Panel, so nothing carries over between clicks.
		Panel menu = new Panel(owner.getSkin().getPopupStyle());
		
		// content...
		WeightedLinearLayout top = Ui.vertical(4);
		// The content area is fixed at 400 by 440, and the part list scrolls inside it.
		menu.setAction(Ui.sized(top, 400, 440));
    
   	// scenario choice rows...
   	WeightedLinearLayout content = Ui.vertical(scenario.getPartCount());	    	
    // CloseCallback carries this menu, so each part's select button closes the popup before
    // reporting; a non-null action also keeps icons at 80.
    owner.addScenarioRows(content, scenario, new CloseCallback(this, menu));
    
  	// add title to top...
   	top.append2(new TextArea((TextAreaBase) owner.resolve(TextAreaBase.FACTORY), Messages.translate("ScenarioSelection[i18n]: Scenario Selection")));
  	     
  	// wrap into scrollbar...
    top.addExpanding(new IconBox(owner.getSkin().getIconBoxStyle(), new ScrollBar(owner.getSkin().getScrollBarStyle(), Orientation.VERTICAL, Boolean.TRUE, content)));
    
    // show the dropdown menu...
    dialog.showPopup(menu);
	}
	
}
