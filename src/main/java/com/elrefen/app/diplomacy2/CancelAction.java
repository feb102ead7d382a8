package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Listener for the cancel button.
 */
class CancelAction extends ButtonAdapter2 {
  final NationInformationPanel panel;
  final ProjectActionListener listener;

  CancelAction(NationInformationPanel project,ProjectActionListener listener) {
    super();
    this.panel = project;
    this.listener = listener;
  }

  /**
   * The listener gets the nation before the panel closes, as in BeginAction.
   */
  @Override
  public void onClick() {
    // hit listener
    listener.onCancel(panel.nation);

    // close (AFTER to press listener!)
    panel.close();
  }
}
