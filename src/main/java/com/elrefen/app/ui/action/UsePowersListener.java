package com.elrefen.app.ui.action;

import com.elrefen.app.component.WeatherType;
import com.elrefen.app.formation.Unit;

/** ActionPanel listener for the formation use powers action. */
public interface UsePowersListener extends PanelListener {

  /** Use selected powers. */
  public void onPowerChosen(Unit source, WeatherType weather);

}
