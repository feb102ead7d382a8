/*
 * A text line that fills and then outlines its full width and height before drawing its text.
 * DemoTabs uses it to show label bounds under rotation.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.TextLine;

class BoxedLabel extends TextLine {

  final DemoTabs owner;

  public BoxedLabel(DemoTabs owner, String label) {
    super(owner.factory.getAudio(), label);
    this.owner = owner;
  }

  @Override
  public void paint(TimedMedia graphics) {
    int width = getWidth();
    int height = getHeight();
    graphics.fillRect(0.0f, 0.0f, width, height, 0x20000000);
    graphics.drawRect(0.0f, 0.0f, width, height, 0x80000000);
    
    // This comes last so the text draws over the box.
    super.paint(graphics);
  }
  
}
