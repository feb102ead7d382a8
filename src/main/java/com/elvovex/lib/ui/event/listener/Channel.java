package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * Exposes a Link and a Tap; the Tap can be closed.
 */
public interface Channel extends HitTestView {

  /**
   * Link is a Text field and so also a Field.
   */
  public Link getLink();
  
  /**
   * Tap is a HitTestView whose sole extra operation is reset.
   */
  public Tap getTap();
}
