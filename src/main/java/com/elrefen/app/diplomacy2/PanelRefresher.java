/*
 * Drop-down listener that refreshes the overview panel whenever the selected entry changes.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class PanelRefresher implements DropDownListener {
  final OverviewScreen panel;
  PanelRefresher(OverviewScreen panel) {
    this.panel = panel;
  }

  @Override
  public void onChanged() {
    panel.refresh();
  }
}
