package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Tray;
import com.elvovex.lib.gui.component.ButtonBase;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.text.doc.LinkFilter;
import com.elvovex.lib.text.doc.LinkState;
import com.elvovex.lib.properties.StringList;

/**
 * A button showing a text-layout document whose links can be hovered and activated.
 */
public class ChoiceButton extends ButtonBase {
		
	/**
	 * Shared by every instance built without an explicit listener; it keeps no state, so sharing
	 * is harmless.
	 */
	private static final ChoiceListener DEFAULT_LISTENER = new NoOpLinkHandler(); 

	private ChoiceState state = ChoiceState.NORMAL;
	
	/**
	 * The link text under the pointer, or null when the pointer is over no link; it is compared by
	 * reference, not by equals.
	 */
	private String activeText = null;
	private Document image;
	/**
	 * The layout version last painted, so update(Timing) can repaint only when the document's
	 * layout has changed.
	 */
	private long imageVersion;
	
	public final LinkFilter hoverTester = new PrefixHitTester(this);
	
	StringList prefixes = new StringList(8);

	/**
	 * Mirrors the active flag given to setActive, and decides whether the image holds a retain
	 * that must be balanced by a release.
	 */
	private boolean active = false;
	
	private ChoiceListener listener;

	public HitTestView getHitTestView() {
		return getOwner();
	}
	
	/**
	 * A null image leaves the button without a document; a null listener is allowed, because every
	 * callback is null-checked.
	 */
	public ChoiceButton(Tray tray, Document image, ChoiceListener listener) {
		super(tray);
		this.listener = listener;
		if (image != null) {
			setImage(image);
		}
	}
	
	public ChoiceButton() {
		this(AppContextHolder.getContext().getStorage(), (Document)null, DEFAULT_LISTENER);
	}
	
	public ChoiceButton(Document image) {
		this(AppContextHolder.getContext().getStorage(), image, DEFAULT_LISTENER);
	}
	
	public ChoiceButton(Tray tray) {
		this(tray, (Document)null, DEFAULT_LISTENER);
	}
	
	public ChoiceButton(Tray tray, Document image) {
		this(tray, image, DEFAULT_LISTENER);
	}
	
	/**
	 * Gets the owner GUI component.
	 * @return The owner GUI component.
	 */
	public Tray getOwner() {
		return (Tray)super.getView();
	}
	
	/**
	 * Updates this button from the given context.
	 */
	@Override
	public void setContext(AppContext context) {
		// The button is rebound to the context's tray.
		setView(context.getStorage());
	}
	
	public ChoiceState getState() {
		return this.state;
	}

	public String getActiveText() {
		return this.activeText;
	}
	
	/**
	 * Sets the listener.
	 * @param listener The listener or null for no listener.
	 */
	public void setListener(ChoiceListener listener) {
		this.listener = listener;
	}

	/**
	 * Adds a pre-fix to check for links (links must start with one of the registered prefixes).
	 * @param prefix The prefix to register.
	 */
	public void addPrefix(String prefix){ 
		prefixes.add(prefix);
	}
	
	/**
	 * Gets the image (a text-layout document) or null if not set.
	 * @return The image (a text-layout document) or null if not set.
	 */
	public Document getImage() {
		return this.image;
	}
	
	/**
	 * Sets the image as a text-layout document.
	 * @param image The image (a text-layout document).
	 */
	public void setImage(Document image) {
		// Reference comparison: setting the same document again is a no-op and changes no retain
		// count.
		if (image != this.image) {
			// Retain and release run only while active, so every retain made in setActive(true) or
			// here is matched by exactly one release.
			if (this.active) {
				if (this.image != null) {
					// currently attached -> release old image
					this.image.release();
				}
				if (image != null) {
					// attach the new image
					image.retain();
					image.paint(this.getOwner().getNormalIndex(), this.hoverTester);
				}
			}
			this.image = image;
			if (image != null) {
				// The version is recorded even while inactive, so update(Timing) does not repaint
				// a document that was just set.
				this.imageVersion = image.getLayout().getVersion();
			}
			
			// Runs on every real change, including a change to null, so the parent lays out again.
			this.notifyParentChanged();
		}
	}
	
	/** Same as setImage: the document the button shows. */
	public void setDocument(Document image) {
		setImage(image);
	}

	/**
	 * Sets the image as a text-layout document.
	 * @param path A path to the text-layout file.
	 */
	public void setImagePath(String path) {
		this.setImage(Document.create(path));
	}
	
	@Override
	public boolean isFocusable() {
		return this.getEnabledState() != ButtonState.DISABLED;
	}
	
	/**
	 * Calling this twice with the same value retains or releases the image twice, because this
	 * method does not guard against repeats.
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		this.active = active;
		if (!active) {
			// The owner's state is reset before the image is released, on deactivation only.
			this.getOwner().reset();
		}
		if (this.image != null) {
			if (active) {
				// document gets attached!
				this.image.retain();
				this.image.paint(this.getOwner().getNormalIndex(), this.hoverTester);
			} else {
				// document gets detached
				this.image.release();
			}
		}
	}
	
	/**
	 * Keyboard-driven hit testing: p or o set means pressed. The return value is true when the
	 * event lands inside, when it ends a press, or while rolled over.
	 */
	@Override
	public boolean handleKey(boolean p, boolean o, int x, int y) {
		boolean flag;
		if (this.getEnabledState() != ButtonState.DISABLED) {
			if (this.contains(x, y)) {
				if (state != ChoiceState.PRESSED) {
					// mouse over
					String text = this.getOwner().getTextAt(x, y);
					// Reference inequality: a new String with equal content still counts as a
					// change and fires onExit.
					if (text != this.activeText) {
						// text change
						if (this.activeText != null) {
							// revert active
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester); // EXITED
							}
							if (this.listener != null) {
								this.listener.onExit();
							}
						}
						this.activeText = text;
					}
					// With neither flag set this is a hover; otherwise it starts a press on the
					// current link.
					if (!p && !o) {
						// rollover text
						this.state = ChoiceState.ROLLOVER;
						
						// active text (is a link)?
						if (this.activeText != null) {
							// paint
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.ROLLOVER, this.getOwner().getRolloverIndex(), this.hoverTester);
							}
							if (this.listener != null) {
								this.listener.onHighlight(this.activeText);
							}
						}
					} else {
						// pressed text
						this.state = ChoiceState.PRESSED;
						
						// active text (is a link)?
						if (this.activeText != null) {
							// paint
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.SELECTED, this.getOwner().getPressedIndex(), this.hoverTester);
							}
							if (this.listener != null) {
								this.listener.onHighlight(this.activeText);
							}
						}
					}
				} else if (!p && !o) {
					// released on text
					this.state = ChoiceState.NORMAL;
					
					// deactivate
					if (this.activeText != null) {
						// paint
						if (this.image != null) {
							this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
						}
						if (this.listener != null) {
							this.listener.onActivate(this.activeText);
						}
						this.activeText = null;
					}
				}
				flag = true;
			} else {
				// When the pointer leaves during a press, the press is cancelled: the link reverts
				// and gets onExit, never onActivate.
				if (this.state == ChoiceState.PRESSED) {
					// return from pressed default
					this.state = ChoiceState.NORMAL;
					flag = true;
					
					// deactivate
					if (this.activeText != null) {
						// paint
						if (this.image != null) {
							this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
						}
						if (this.listener != null) {
							this.listener.onExit();
						}
						this.activeText = null;
					}
				} else {
					flag = this.state == ChoiceState.ROLLOVER;
				}
			}
		} else {
			// When disabled, the state drops to NORMAL but activeText is kept, and no listener is
			// called.
			this.state = ChoiceState.NORMAL;
			flag = false;
		}
		return flag;
	}
	
	/**
	 * Same state machine as handleKey, driven by the pointer; a position above 0 means pressed,
	 * and exactly 0 means released.
	 */
	@Override
	public boolean handleMouse(int b, boolean z, float speed, int x, int y, Measured pointer) {
		boolean flag;
		if (this.getEnabledState() != ButtonState.DISABLED) {
			if (this.contains(x, y)) {
				if (state != ChoiceState.PRESSED) {
					// mouse over
					String text = this.getOwner().getTextAt(x, y);
					if (text != this.activeText) {
						// text change
						if (this.activeText != null) {
							// revert active
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester); // EXITED
							}
							if (this.listener != null) {
								this.listener.onExit();
							}
						}
						this.activeText = text;
					}
					
					if (pointer.getPosition() > 0) {
						// pressed text
						this.state = ChoiceState.PRESSED;
						
						// active text (is a link)?
						if (this.activeText != null) {
							// paint
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.SELECTED, this.getOwner().getPressedIndex(), this.hoverTester);
							}
							if (this.listener != null) {
								this.listener.onHighlight(this.activeText);
							}
						}
					} else {
						// not pressed
						this.state = ChoiceState.NORMAL;
						
						// active text (is a link)?
						if (this.activeText != null) {
							// paint
							if (this.image != null) {
								this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
							}
							if (this.listener != null) {
								this.listener.onHighlight(this.activeText);
							}
						}
					}
				} else if (pointer.getPosition() == 0) {
					// released on text
					this.state = ChoiceState.NORMAL;
					
					// deactivate
					if (this.activeText != null) {
						// paint
						if (this.image != null) {
							this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
						}
						if (this.listener != null) {
							this.listener.onActivate(this.activeText);
						}
						this.activeText = null;
					}
				}
				flag = true;
			} else {
				if (this.state == ChoiceState.PRESSED) {
					// return from pressed default
					this.state = ChoiceState.NORMAL;
					flag = true;
					
					// deactivate
					if (this.activeText != null) {
						// paint
						if (this.image != null) {
							this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
						}
						if (this.listener != null) {
							this.listener.onExit();
						}
						this.activeText = null;
					}
				} else {
					flag = this.state == ChoiceState.ROLLOVER;
				}
			}
		} else {
			this.state = ChoiceState.NORMAL;
			flag = false;
		}
		return flag;
	}
	
	@Override
	public void onFocusLost() {
		// Any hover or press is dropped without activation, so losing focus mid-press never fires
		// onActivate.
		this.state = ChoiceState.NORMAL;
		
		// deactivate
		if (this.activeText != null) {
			// paint
			if (this.image != null) {
				this.image.draw(this.activeText, LinkState.ORIGINAL, this.getOwner().getNormalIndex(), this.hoverTester);
			}
			if (this.listener != null) {
				this.listener.onExit();
			}
			this.activeText = null;
		}
	}
	
	@Override
	public void draw(Timing timing){
		// any document change?
		if (this.image != null && this.image.getLayout().getVersion() != this.imageVersion) {
			this.imageVersion = this.image.getLayout().getVersion();
			this.image.paint(this.getOwner().getNormalIndex(), this.hoverTester);
			
			this.notifyParentChanged();
		}
		super.draw(timing);
	}
	
}
