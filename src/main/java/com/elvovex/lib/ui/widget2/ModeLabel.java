package com.elvovex.lib.ui.widget2;

/**
 * Displays text in a label.
 */
public class ModeLabel extends com.elvovex.lib.delegate.DelegatingView {
  
  /** The type/mode. */
  private ColorMode mode;

  /** The text to display. */
  private CharSequence text;
  
  /**
   * The host is always the TextModeView passed to the constructor, so callers reach it through the
   * typed getModeView().
   */
  @Override
  public com.elvovex.lib.delegate.ViewHost getDelegate() { return getModeView(); }
  
  /**
   * Asks the shared resolver for the view bound to TextModeView.FACTORY; the cast fails if that
   * key resolves to another type.
   */
  public ModeLabel() {
  	this((TextModeView) com.elvovex.lib.delegate.DelegatingView.DEFAULT.resolve(TextModeView.FACTORY)); 
  }
  
  public ModeLabel(TextModeView panel) {
    // Starts in NONE mode with no text.
    this(panel, ColorMode.NONE, null);
  }
  
  /**
   * Creates a mode label with a given text.
   * @param text The text to display.
   */
  public ModeLabel(TextModeView panel, ColorMode mode, CharSequence text) {
    // The panel must be set before setMode and setText, since both forward to getModeView().
    super(panel);
    setMode(mode);
    setText(text);
  }
  
  /** Returns the panel used for displaying this view. */
  public TextModeView getModeView() { return (TextModeView) super.getDelegate(); } 
  
  /**
   * Sets the mode used when displaying this label.
   * @param mode The mode used.
   */
  public void setMode(ColorMode mode) {
    // The field is stored before forwarding, so it is already set if the panel rejects the mode.
    this.mode = mode;
    getModeView().setMode(mode);
  }
  
  /**
   * Sets the text to display.
   * @param text The text to display.
   */
  public void setText(CharSequence text) { 
    // A null text is passed on to the panel unchanged.
    this.text = text;
    getModeView().setText(text);
  }
  
}
