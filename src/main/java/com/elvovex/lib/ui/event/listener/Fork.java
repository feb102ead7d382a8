package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.ui.form.control.ControlHolder;

/**
 * A ControlHolder that also exposes a Branch.
 */
public interface Fork extends ControlHolder {

  /**
   * Branch is an Index, so its only added query is getFontWidth.
   */
  public Branch getCore();
  
}
