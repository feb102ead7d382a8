/*
 * Callback with one action taking no arguments; LoadTemplateAction opens the game editor dialog in
 * it.
 */
package com.elvovex.lib.event.editor;

public interface TemplateLoadListener {

  void execute();
  
}
