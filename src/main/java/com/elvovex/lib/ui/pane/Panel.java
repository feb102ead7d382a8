package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Display;
import com.elvovex.lib.boot.capture.DisplayListener;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.Component;
import com.elvovex.lib.boot.input.CompositeKeyboard;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.input.Named;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.TouchTracker;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.ui.event.Sensor;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.view.layout.SwitchListener;

/**
 * Root panel that holds the content and an overlay and connects to the display and
 * input services.
 */
public class Panel extends Window implements DisplayListener {
	
  @Override
  public ExtraMarkerView getHost() {
    return getSensor();
  }
  
  public Panel() {
    this(AppContextHolder.getContext().getSession());
  }
  
  public Panel(Sensor model) {
  	this(model, true);
  }
  
  // i M P L E M E N T A T I O N
  
  public Panel(Sensor model, boolean bSetupServices) {
    // Content must be installed as the window's child before the overlay is built.
    super(model);
    content.setSwitchPolicy(model.getStyle());
    super.setChild(content);
    // The overlay reads the sensor's probe, so it is created after super(model).
    overlay = new Viewport(this);
    // Passing false leaves display and input unbound until the setters are called.
    if (bSetupServices) {
    	setDisplay(Services.getSettings().getScreen());
    	setKeyboard(new CompositeKeyboard(Services.getInput().getHardwareKeyboard(), Services.getInput().getOnscreenKeyboard()));
    	setResourceLoader(Services.getInput().getResourceLoader());
    	setNamed(Services.getInput().getNamed());
    }
  }
  
  public Sensor getSensor() {
    return (Sensor) super.getHost();
  }
  
  @Override
  public void setContext(AppContext appContext) {
    setHost(appContext, appContext.getSession());
    // Content and overlay are refreshed after the host so they see the new session.
    content.setContext(appContext);
    content.setSwitchPolicy(getSensor().getStyle());
    overlay.setContext(appContext);
  }
  
  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    // The overlay always covers the whole panel from its origin.
    overlay.setBounds(/*x*/0, /*y*/0, width, height);
  }
  
  @Override
  public void onResize(int width, int height) {
    setSize(width, height);
  }
  
  // i M P L E M E N T A T I O N
    
  /**
   * Clears the services.
   */
  public void clearServices() {
		// Each setter with null detaches its listener from the previous service.
		setDisplay(null);
		setKeyboard(null);
		setResourceLoader(null);
		setNamed(null);
  }
  
  public Display getDisplay() {
  	return display;
  }

  public void setDisplay(Display display) {
    // Reassigning the same display skips hide, but show and setListener still run again.
    if (display != this.display) {
      if (this.display != null) {
        this.display.setListener(null);
        hide();
      }
    }
    this.display = display;
    if (display != null) {
      display.setListener(this);
      show();
    }
  }

  public CompositeKeyboard getKeyboard() {
		return keyboard;
	}

  public void setKeyboard(CompositeKeyboard keyboard) {
  	if (keyboard != this.keyboard) {
  		if (this.keyboard != null) {
    		this.keyboard.removeKeyListener(keyListener);
  		}
  	}
  	this.keyboard = keyboard;
  	if (keyboard != null) {
  		// A new listener is built per keyboard so events report this keyboard's state.
  		keyListener = new TextListener(this, keyboard);
    	keyboard.addKeyListener(keyListener);
  	}
	}

  public ResourceLoader getResourceLoader() {
		return resourceLoader;
	}

  public void setResourceLoader(ResourceLoader loader) {
  	if (loader != this.resourceLoader) {
  		if (this.resourceLoader != null) {
    		this.resourceLoader.removeComponent(scrollListener);
  		}
  	}
  	this.resourceLoader = loader;
  	if (loader != null) {
  		scrollListener = new ScrollListener(this);
    	loader.addComponent(scrollListener);
  	}
	}
  
  public void setNamed(Named named) {
  	if (named != this.named) {
  		if (this.named != null) {
  			this.named.removeUpdatable(boundsListener);
  		}
  	}
  	this.named = named;
  	if (named != null) {
  		// A fresh tracker is created for each Named, dropping prior touch state; BoundsListener
  		// relies on it being set.
  		this.touchTracker = new TouchTracker();
  		boundsListener = new BoundsListener(this);
  		named.addUpdatable(boundsListener);
  	}
	}

	public void setStyle(SwitchListener style) { 
    content.setListener(style);
  }

  /** Same as setStyle: the listener told when a page switch has ended. */
  public void setListener(SwitchListener listener) {
    setStyle(listener);
  }

  /** The page shown now, as getChild. */
  public Element getCurrentChild() {
    return getChild();
  }

  /** Shows only the given page, at once, as setChild; null discards the current page. */
  public void update(Element child) {
    setChild(child);
  }

  /** Switches the current page out, as clearItems; the listener is told when that has ended. */
  public void start() {
    clearItems();
  }
  
  public void setText(CharSequence text) {
    this.overlay.setText(text);
  }
  
  @Override
  public Panel getPanel() {
    return this;
  }
  
  @Override
  public Element getChild() {
    // Returns the content's previous child rather than the one set with setChild.
    return content.getPreviousChild();
  }
  
  @Override
  public void setChild(Element child) {
    content.setChild(child);
  }
  
  public void addItem(Element child) {
    content.switchTo(child);
  }
  
  public void clearItems() {
    content.resetPages();
  }
  
  // i M P L E M E N T A T I O N
  
  /**
   * Default implementation which divides draw and paint phase.
   */
  @Override
  public void onFrame(TimedMedia media) {
    // Assumes the media passed in is also a Timing; otherwise the cast throws.
    draw((Timing) media);
    paint(media);
  }

  /**
   * Draws the panel, then the overlay.
   */
  @Override
  public void draw(Timing timer) {
    super.draw(timer);
    overlay.draw(timer);    
  }
  
  /**
   * Paints the panel and then the overlay, shifted down by the panel's y offset.
   */
  @Override
  public void paint(TimedMedia media) {
  	// Overlay is painted in the same shifted space as the panel so both line up.
  	int y = getIndentation();
  	if (y != 0) {
  		media.translate(0.0F, y);
  	}
    super.paint(media);
    // Overlay is painted after the panel so it stays on top.
    overlay.paint(media);    
    overlay.draw(media);    
    // endTranslate only runs when translate did, keeping the pair balanced.
    if (y != 0) {
    	media.endTranslate();
    }
  }

  private Display display;
  private CompositeKeyboard keyboard;
  private KeyListener keyListener;
  private ResourceLoader resourceLoader;
  private Component scrollListener;
  private Named named;
  private Updatable boundsListener;
  TouchTracker touchTracker;
  private Content content = new Content();
  private Viewport overlay;

  /** Opens the dialog over the screen, as addFrame. */
  public void show(BasePanel dialog) {
    addFrame(dialog);
  }

  /** Same as show. */
  public void showPanel(BasePanel dialog) {
    addFrame(dialog);
  }

  /** Same as show. */
  public void showScreen(BasePanel dialog) {
    addFrame(dialog);
  }

  /** Same as getKeyboard: the input the screen's key listeners are added to. */
  public CompositeKeyboard getInput() {
    return getKeyboard();
  }

  /** Whether a dialog is open over the panel, as hasFrames. */
  public boolean hasOverlay() {
    return hasFrames();
  }

  /** The keyboard the views are steered with, as getKeyboard. */
  public CompositeKeyboard getHorizontalBar() {
    return getKeyboard();
  }

  /** The keyboard the panel takes its keys from, whose state tells the pressed special keys; as getKeyboard. */
  public CompositeKeyboard getStage() {
    return getKeyboard();
  }

  /** The pointer, which shows the cursor, as getResourceLoader. */
  public ResourceLoader getCursorControl() {
    return getResourceLoader();
  }

  /** The pointer, which plays the feedback sounds of what it points at, as getResourceLoader. */
  public ResourceLoader getAudio() {
    return getResourceLoader();
  }
}
