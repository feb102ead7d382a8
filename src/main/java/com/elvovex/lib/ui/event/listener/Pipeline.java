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
  public int getHorizontalOffset(int index, boolean forward);
  
  /**
   * Returns the text offset at the given point.
   */
  public int getOffsetAt(int x, int y);
  
  /**
   * The offset a line up or down from index; forward again picks the direction.
   */
  public int getVerticalOffset(int index, boolean forward);
  
  // layout
  
  public TextLayout getTextContext();
  
  /**
   * The delay before a press counts as a long press; hideMenus is the only operation here that
   * changes the state.
   */
  public int getLongPressDelay();
  
  public void hideMenus();
  
  /**
   * The Queue, Stage and Stack parts each come from a different hierarchy.
   */
  public Queue getQueue();

  /**
   * The view popups of the text are shown in: the menu part, the same as getQueue.
   */
  public default Queue getRootView() {
    return getQueue();
  }

  /**
   * Stage itself extends Pipeline through Feed, so this type refers to itself.
   */
  public Stage getStage();

  /**
   * Stack is a TextControl, unlike the other two parts.
   */
  public Stack getStack();
}
