/*
 * Concrete TextModeView that shows centred text through a ColoredRenderer, which it exposes as its
 * key. setMode stores one ARGB value per ColorMode in color; that value is handed to the skin and
 * read by the renderer on every paint. setText goes straight to the renderer.
 */
package com.elvovex.lib.ui.widget2;

public class ColoredTextView extends TextModeView {
  
  int color;
  
  /**
   * This initialiser runs after super(resolver) returns, so getBase() is already available; the
   * base must be a ViewSpecParser or the cast fails.
   */
  private com.elvovex.lib.text.layout.LabelSkin style = ((com.elvovex.lib.skin.ViewSpecParser) getBase()).getLabelSkin();
  private com.elvovex.lib.text.editor.field.TextLine renderer;
  
  public ColoredTextView() {
    this(com.elvovex.lib.delegate.Registry.DEFAULT);
  }
  
  public ColoredTextView(com.elvovex.lib.delegate.Resolver resolver) {
    super(resolver);
    style.setAlignment(com.elvovex.lib.font.Alignment.CENTRED);
    renderer = new ColoredRenderer(this, style);
  }

  @Override
  public com.elvovex.lib.gui.component.Element getKey() {
    return renderer;
  }

  @Override
  public void setMode(ColorMode mode) {
    switch(mode) {
    case NONE: 
      color = 0xFF707070;
      break;
    case MODE: 
      color = 0xFF00A9FF;
      break;
    case MODE_POSITIVE: 
      color = 0xFF00FF00;
      break;
    case MODE_NEGATIVE: 
      color = 0xFFFF6000;
      break;
    case MODE_NEGATIVE_PART: 
      color = 0xFFFFEA00;
      break;
    default: throw new RuntimeException("Type not implemented: " + mode);
    }
    style.setColor(color);
  }

  @Override
  public void setText(CharSequence text) {
    renderer.setText(text);
  }

}
