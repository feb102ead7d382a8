package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.TextProvince;
import com.elvovex.lib.ai.training.runner.GameListener;

/**
 * Receives the actions the happiness panel's indicators trigger.
 */
public interface HappinessPanelHost extends GameListener {

    public void showNotification(TextProvince notice);

    public void showDispatches();

    public void showInquiries();
}
