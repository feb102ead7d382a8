package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.SliderView;

/**
 * A slider view exposing a Sheet and a Book.
 */
public interface Table extends SliderView {

  // getter
  
  public Sheet getSheet();
  
  /**
   * Book is a TextEditorView and so also a Pipeline.
   */
  public Book getBook();
  
}
