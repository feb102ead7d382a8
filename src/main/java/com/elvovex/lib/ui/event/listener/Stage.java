/*
 * A Feed, and so a Pipeline, with nothing added; Pipeline returns one from getStage.
 */
package com.elvovex.lib.ui.event.listener;

public interface Stage extends Feed {
  
}
