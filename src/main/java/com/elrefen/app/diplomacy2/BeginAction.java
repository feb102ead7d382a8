package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Listener for the begin button.
 */
class BeginAction extends ButtonAdapter2 {
  final NationInformationPanel panel;
  final ProjectActionListener listener;

  BeginAction(NationInformationPanel project,ProjectActionListener listener) {
    super();
    this.panel = project;
    this.listener = listener;
  }

  /**
   * The listener runs before close, while the panel's nation is still set.
   */
  @Override
  public void onClick() {
    // hit listener
    listener.onBegin(panel.nation);

    // close (AFTER to press listener!)
    panel.close();
  }
}
