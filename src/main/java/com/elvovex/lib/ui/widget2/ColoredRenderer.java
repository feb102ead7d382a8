/*
 * Paints a text line framed in its ColoredTextView's current colour: a low-alpha fill, a
 * full-colour border, then the text on top.
 */
package com.elvovex.lib.ui.widget2;

class ColoredRenderer extends com.elvovex.lib.text.editor.field.TextLine {
  
  final ColoredTextView panel;
  
  ColoredRenderer(ColoredTextView panel, com.elvovex.lib.ui.event.listener.Index index) {
    super(index);
    this.panel = panel;
  }

  @Override
  public void paint(com.elvovex.lib.boot.capture.TimedMedia media) {
    int w = getWidth(), h = getHeight();
    // translucent background in the mode colour, then the border
    media.fillRect(0.0f, 0.0f, w, h, 0x20ffffff & panel.color);
    media.drawRect(0.0f, 0.0f, w, h, panel.color);
    super.paint(media);
  }

}
