package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.font.TextLayout;

/**
 * Offset, span and layout queries over text, plus access to three parts.
 */
public interface Pipeline extends MenuView {

  /**
   * The forward flag chooses the direction for the offset search from index.
   */
  public int getOffset(int index, boolean forward);
  
  /**
   * Takes a start and end index and returns an int span between them.
   */
  public int getSpan(int start, int end);
  
  /**
   * Maps an x coordinate to a span; forward again picks the direction.
   */
  public int getSpanAt(int x, boolean forward);
  
  // layout
  
  public TextLayout getLayout();
  
  /**
   * Count of entries; clear is the only operation here that changes the state.
   */
  public int getCount();
  
  public void clear();
  
  /**
   * The Queue, Stage and Stack parts each come from a different hierarchy.
   */
  public Queue getQueue();

  /**
   * Stage itself extends Pipeline through Feed, so this type refers to itself.
   */
  public Stage getStage();

  /**
   * Stack is a TextControl, unlike the other two parts.
   */
  public Stack getStack();
}
