/*
 * Handler for one power button. Each instance keeps the WeatherType it was built with, and on
 * click closes the panel and reports that type together with the panel's target.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.component.WeatherType;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class UsePowerAction extends ButtonAdapter2 {

  final UsePowersPanel panel;
  final UsePowersListener listener;
  final WeatherType powerType;

  UsePowerAction(UsePowersPanel panel, UsePowersListener listener, WeatherType powerType) {
    this.panel = panel;
    this.listener = listener;
    this.powerType = powerType;
  }

  @Override
  public void onClick() {
    panel.close();
    listener.onPowerChosen(panel.target, powerType);
  }

}
