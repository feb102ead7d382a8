/*
 * Abstract text entry painter. KEY is a single static TextEntryKey, and subclasses take a
 * listener, a prompt and initial text.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class TextEntryBase extends Painter {
  
  public static final Key KEY = new TextEntryKey();

  protected TextEntryBase(Resolver context) {
    super(context);
  }

  public abstract void setListener(TextEntryListener listener);

  public abstract void setPrompt(String prompt);
  
  public abstract void setText(String text);

}
