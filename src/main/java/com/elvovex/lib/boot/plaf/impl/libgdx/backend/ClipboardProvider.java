/*
 * Connects the base clipboard API to the libGDX system clipboard. Text read from it is wrapped in
 * ClipboardContents, and the Key.NAME value of a Holder is written back.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.config.Holder;
import com.elvovex.lib.boot.config.Key;
import com.elvovex.lib.boot.plaf.impl.base.ClipboardBase;

public class ClipboardProvider extends ClipboardBase {
  
  @Override
  public Holder readSystemClipboard() {
    String name = Gdx.app.getClipboard().getContents();
    
    // return if anything at all
    return (name != null) ? new ClipboardContents(this, name) : null;
  }   

  @Override
  public void writeSystemClipboard(Holder holder) {
    // The cast needs the holder's NAME value to be a String or null; anything else throws
    // ClassCastException.
    String name = (String)holder.get(Key.NAME);
    
    // set contents
    Gdx.app.getClipboard().setContents(name);
  }
}
