package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.CheckBoxView;

/**
 * A check box view exposing a Spool and a Hook.
 */
public interface Rail extends CheckBoxView {

  // getter
  
  public Spool getSpool();

  /**
   * Hook offers only fire.
   */
  public Hook getToggleHook();
  
}
