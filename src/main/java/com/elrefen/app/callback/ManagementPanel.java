/*
 * Builds the five-button bar for the management panels and controls which buttons are visible.
 * Presses go through a PanelTabAdapter, which maps the button index to a listener method. The
 * order of the cases in onInit must therefore match the adapter's indices 0 to 4.
 */
package com.elrefen.app.callback;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ai.training.runner.ButtonBarPanel;
import com.elvovex.lib.tutor.core.ArgumentKey;
import com.elvovex.lib.tutor.core.ComponentKey;

/**
 * Button bar for the management panels.
 */
public final class ManagementPanel extends ButtonBarPanel {

  
  private PanelTabListener listener;
  
  
  ManagementPanel(PanelTabListener listener) {
    super(new PanelTabAdapter(listener));
    // The listener is also kept here so callers can get it back through getListener.
    this.listener = listener;
  }


  public PanelTabListener getListener() {
    return listener;
  }
  
  
  @Override
  protected void onInit() {
    super.onInit();
    
    // Each index from 0 to 4 has a case, so five buttons are added in this order. A button's
    // position is the index the adapter routes on.
    for (int i=0; i<5; i++) {
      String text = null;
      ComponentKey icon = null;
      ArgumentKey target = null;
      
      switch (i) {
      case 0:
        text = Messages.translate("NationManagementPanel[i18n]: Nation management panel.");
        icon = ActionIcon.NATION_ICON;
        target = ActionIcon.NATION_TARGET;
        break;
      case 1:
        text = Messages.translate("MessagesAndDiplomacyPanel[i18n]: Messages and diplomacy panel.");
        icon = ActionIcon.MESSAGES_ICON;
        target = ActionIcon.MESSAGES_TARGET; 
        break;
      case 2:
        text = Messages.translate("UnitOverviewPanel[i18n]: Unit overview panel.");
        icon = ActionIcon.UNITS_ICON;
        target = ActionIcon.UNITS_TARGET;
        break;
      case 3:
        text = Messages.translate("WorldInformationPanel[i18n]: World information panel.");
        icon = ActionIcon.WORLD_ICON;
        target = ActionIcon.WORLD_TARGET;
        break;
      case 4:
        text = Messages.translate("GoalsAndMissionPanel[i18n]: Goals and mission panel.");
        icon = ActionIcon.GOALS_ICON;
        target = ActionIcon.GOALS_TARGET;
        break;
      }
      
      // add the button:
      if (text != null) {
        addButton(text, icon, target);
      }
    }
  }
  
  
  /**
   * When game is true, buttons 0 to 2 (nation, messages, units) are hidden and only world and
   * goals stay visible. When it is false, all five are shown.
   */
  public void setTabsEnabled(boolean game) {
    if (game) {
      setButtonVisible(0, false);
      setButtonVisible(1, false);
      setButtonVisible(2, false);
      setButtonVisible(3, true);
      setButtonVisible(4, true);
    } else {
      setButtonVisible(0, true);
      setButtonVisible(1, true);
      setButtonVisible(2, true);
      setButtonVisible(3, true);
      setButtonVisible(4, true);
    }
  }
  
}
