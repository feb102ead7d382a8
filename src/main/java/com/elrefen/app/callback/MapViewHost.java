/*
 * Host of MapViewPanel; it receives each map position the player selects.
 */
package com.elrefen.app.callback;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.ai.training.runner.TurnPanelHost;

public interface MapViewHost extends TurnPanelHost {

    public void selectPosition(HexPosition pos);

}
