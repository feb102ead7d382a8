package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.IntDimension;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.ui.event.listener.Pipeline;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyFlags;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.Timing;

/** A text editor.
 * 
 */
public abstract class TextEditor extends ViewElement {
	
	// input listener to notify filters
	private KeyListener listener;
	
	// state variables
	private int pressOffset;
	private int pressX;
	private int pressY;
	private int lastX;
	private int lastY;
	private boolean textNull;
	/**
	 * Caret and anchor are stored as doubled offsets: even values sit between characters, so
	 * offset 2*i is in front of character i. Odd values mark a bidi caret placed at the trailing
	 * edge of a character.
	 */
	private int caret;
	private int anchor;
	private TextEditorState state = TextEditorState.NORMAL;
	private int clickCount = 0;
	/**
	 * Starting at Long.MIN_VALUE makes the first press always count as a fresh single click.
	 */
	private long lastClickTime = Long.MIN_VALUE;
	private boolean clickable = true;
	/**
	 * Long.MAX_VALUE means no long-press timer is running; onTiming only checks presses whose time
	 * was set by a touch press.
	 */
	private long pressTime = Long.MAX_VALUE;
	/**
	 * Set by a release while disabled, so that the next event opens the copy menu.
	 */
	private boolean releasePending = false;
	
	// popup menus
	private ElementBox popup = null;
	
	/**
	 * The default filter is in place from construction; passing null to setFilter accepts every
	 * character and key.
	 */
	private InputFilter filter = new TabBlockingFilter();
	
	private StringBuilder text;
	private com.elvovex.lib.text.bidi.ShapedSequenceFactory layoutBuilder;
	private com.elvovex.lib.text.bidi.VisibleControlFactory layoutMeasure;
	private com.elvovex.lib.text.bidi.TextRunBuilder layoutCache;
	private com.elvovex.lib.text.bidi.BidiSequence layoutLine;
	
	// display helpers
	private int maxLength;
	private CharSequence hint;
	private char maskChar;
	private Alignment collation;

	public MenuView getRootView() {
		return getOwner();
	}
	
	@Override
	public HitTestView getView() {
		return getOwner();
	}

	/**
	 * The buffer capacity is the initial text length, or 512 without text, capped at maxLength.
	 * With text "abc" and maxLength 100 the capacity is 3.
	 */
	protected TextEditor(Pipeline owner, CharSequence text, int maxLength) {
		super(owner);

		int capacity;
		if (text != null) {
			capacity = text.length();
		} else {
			capacity = 512; // default initial capacity
		}
		if (maxLength < capacity) {
			capacity = maxLength; 
		}

		this.text = new StringBuilder(capacity);
		this.layoutBuilder = com.elvovex.lib.text.bidi.ShapedSequenceFactory.create();
		this.layoutMeasure = com.elvovex.lib.text.bidi.VisibleControlFactory.create(owner.getTextContext());
		this.layoutCache = com.elvovex.lib.text.bidi.TextRunBuilder.create(capacity, false);
		// The caret must be valid before setText, because setText reads the current caret offset.
		this.layoutLine = this.layoutCache.add(this.text);
		
		this.maxLength = maxLength;
		this.hint = null;
		this.maskChar = 0;
		this.collation = Alignment.NATURAL;
		
		// The caret must be valid before setText, because setText reads the current caret offset.
		setCaretDirect(0);
		setText(text);	
	}
	
	public Pipeline getOwner() {
		return (Pipeline)super.getView();
	}
	
	/** Asks the window to move the focus to this editor. */
	public void requestFocus() {
		if (getParent() != null) {
			getParent().setFocus(this);
		}
	}
	
	public KeyListener getListener() {
		return listener;
	}

	public void setListener(KeyListener listener) {
		this.listener = listener;
	}

	/** Same as setListener. */
	public void setAction(KeyListener listener) {
		setListener(listener);
	}

	/** Same as setListener: the listener is told of every change of the text. */
	public void setChangeListener(KeyListener listener) {
		setListener(listener);
	}

	/** Same as setListener: the listener is told when enter is pressed. */
	public void setEnterListener(KeyListener listener) {
		setListener(listener);
	}

	/** Same as setListener: the listener is told of every key typed. */
	public void setKeyListener(KeyListener listener) {
		setListener(listener);
	}

	/** The length of the text; 0 for an empty field (whose getText is null). */
	public int getTextLength() {
		String shown = getText();
		return shown != null ? shown.length() : 0;
	}
	
	public InputFilter getFilter() {
		return filter;
	}

	public void setFilter(InputFilter filter) {
		this.filter = filter;
	}
	
	public CharSequence getHint() {
		return hint;
	}

	public void setHint(CharSequence hint) {
		this.hint = hint;
		notifyParentChanged();
	}

	public char getMaskChar() {
		return maskChar;
	}

	public void setMaskChar(char maskChar) {
		this.maskChar = maskChar;
		notifyParentChanged();
	}

	/** Same as setMaskChar. */
	public void setMaskCharacter(char maskChar) {
		setMaskChar(maskChar);
	}

	public Alignment getCollation() {
		return collation;
	}

	public void setCollation(Alignment collation) {
		this.collation = collation;
	}

	/** Same as setCollation: how the text is aligned in the field. */
	public void setAlignment(Alignment alignment) {
		setCollation(alignment);
	}

	/**
	 * Both empty text and null text return null here, so callers cannot tell them apart;
	 * getDisplayText keeps the empty builder.
	 */
	public String getText() {
		String result = null;
		if (!textNull) {
			String plain = text.toString();
			if (plain.length() != 0) {
				result = plain;
			}
		}
		return result;
	}

	/** Same as getText. */
	public String getValue() {
		return getText();
	}

	/** Same as getText. */
	public String getInputText() {
		return getText();
	}

	/**
	 * Returns the given the text to be displayed. Null if no content.
	 */
	public CharSequence getDisplayText() {
		CharSequence result;
		
		if (!textNull) {
			result = text;
		} else {
			result = null;
		}
		
		return result;
	}
	
	public com.elvovex.lib.text.bidi.BidiSequence getLayout() {
		return layoutLine;
	}

	/** Set the text in this control.
	 */
	public void setText(CharSequence seq) {
		// determine editing point
		int caretPos = getCaretOffset();
		if (seq != null) {
			if (seq.length() != text.length()) {
				// new text: set caret at end
				caretPos = seq.length() * 2;
			} else {
				// same text: keep relative caret position unless... 
				// ...character filter setup changed in-between... 
				int count = 0;
				// With equal lengths, the old caret is kept only if the stored text matches seq
				// once the characters dropped in single-line mode are skipped. A mismatch means
				// the filter changed what was stored.
				for (int i = 0; i < seq.length(); i++) {
					char ch = seq.charAt(i);
					if ((isMultiLine()) || ((ch != '\n') && (ch != '\t') && (ch != '\r'))) {
						if ((count < text.length()) && (ch == text.charAt(count))) {
							count++;
						} else {
							// character filter has changed: set caret at end, too!
							caretPos = seq.length() * 2;
							break;
						}
					}
				}
			}
		} else {
			caretPos = 0;
		}
		
		// now set text
		this.text.setLength(0);
		// The builder is now empty, so the caret is set to 0 before re-inserting; insertChar
		// inserts at the caret.
		setCaretDirect(0); // release selection
		if (seq != null) {
			appendText(seq);
			textNull = false;
		} else {
			textNull = true;
		}
		
		// reset caret position
		setCaretOffset(caretPos);

		// refresh state
		notifyParentChanged();
	}
	
	public final void appendText(CharSequence text) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				insertChar(text.charAt(i));
			}
		}
	}
	
	/**
	 * Characters past maxLength are dropped silently. Single-line editors also drop newline, tab
	 * and carriage return, and the filter gets a veto.
	 */
	public void insertChar(char ch) {
		if (this.text.length() < maxLength) {
			// add filters
			boolean test1 = (isMultiLine() || ((ch != '\n') && (ch != '\t') && (ch != '\r')));
			boolean test2 = test1 && (getFilter() == null || getFilter().acceptChar(this.text, getCaret(), ch)); // (use filter)
			
			if (test1 && test2) {
				text.insert(getCaret(), ch);
				
				// The layout must be rebuilt before the direction checks below read the new
				// character.
				updateLayout();
				// adjust caret position
				if ((getCaret() + 1 < layoutLine.length() && layoutLine.getDirectionAt(getCaret()) != layoutLine.getDirectionAt(getCaret()+1)) 
				 ||	(getCaret() + 1 >= layoutLine.length() && layoutLine.getDirectionAt(getCaret()) != layoutLine.getDirection())){
					// bidi exception: caret moves backward!
					setCaretOffset(getCaret() * 2 + 1);
				} else {
					// normal 
					setCaretOffset(getCaret() * 2 + 2);
				}
								
				// refresh
				notifyParentChanged();
			}
		}
	}

	/**
	 * Deletes the character at the caret position with no bounds check. Callers must ensure caret
	 * < length.
	 */
	public void deleteChar() {
		text.deleteCharAt(getCaret());
		updateLayout();
		
		// refresh
		notifyParentChanged();
	}
	
	private void updateLayout() {
		com.elvovex.lib.text.bidi.TextSequence seq = layoutBuilder.wrap(text);
		com.elvovex.lib.text.bidi.ShapedSequence shaped = layoutMeasure.wrap(seq);
		this.layoutLine = layoutCache.addSequence(shaped, collation);
	}
	
	/** Returns the editable text in the editor. Typically this is an alias
	 * to the StringBuilder. Though it might be a constant value (no editing
	 * possible). 
	 */
	protected CharSequence getEditableText() {
		return text;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public final void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		notifyParentChanged();
	}

	/** Moves the caret to the end of the text.
	 */	
	public final void selectAllOrCaret() {
		setCaretDirect(getEditableText().length());
	}
	
	public final void setCaretDirect(int pos) {
		setCaretOffset(pos * 2);
	}

	public final void setCaretOffset(int offset) {
		setSelection(offset, offset);
	}
	
	/** Return the caret offset. "Offset" points in-between characters 
	 * (starting at position 0 in front of the first character).
	 */
	public int getCaretOffset() {
		return caret;
	}

	/** Return the caret position. "Position" points upon the characters 
	 * (starting at position 0 for the first character in the string).
	 */
	public final int getCaret() {
		// Converts the doubled offset to a character position, rounding odd values up: offset 7
		// gives position 4, and offset 6 gives position 3.
		return (getCaretOffset() + 1) / 2; // (round "up")
	}
	
	public final boolean hasSelection() {
		return getAnchor() != getCaret();
	}
	
	public final CharSequence getSelectedText() {
		CharSequence result = null;
		String text = getText(); 
		if ((text != null) && (hasSelection())) {
			// Anchor and caret may be in either order, so min and max are taken. Masked text
			// yields only mask characters of the same length, so the plain text never leaves the
			// editor through copy or cut.
			result = text.substring(MathUtil.min(getCaret(), getAnchor()), MathUtil.max(getCaret(), getAnchor()));
			if (maskChar != 0) {
				result = TextUtil.repeatChar(maskChar, result.length());
			}
		}
		return result;
	}
	
	public final void setSelectionUnscaled(int anchor, int caret) {
		setSelection(anchor * 2, caret * 2);
	}
	
	/** Set the selection between anchor and caret offset. 
	 */
	public void setSelection(int anchor, int caret) {
		// ensure offset boundaries
		if (anchor < 0) {
			anchor = 0;
		} else if (anchor > getEditableText().length() * 2) {
			anchor = getEditableText().length() * 2;
		}
		
		// rounds "up"
		anchor = (GlobalFlag.getFlag())? anchor : ((anchor + 1) / 2 * 2);
		this.anchor = anchor;
		
		// ensure selection boundaries
		int pos;
		if (caret < 0) {
			pos = 0;
		} else {
			if (caret > getEditableText().length() * 2) {
				pos = getEditableText().length() * 2;
			} else {
				pos = caret;
			}
		}
		
		// rounds "up"
		pos = (GlobalFlag.getFlag())? pos : (((pos + 1) / 2) * 2);
		this.caret = pos;
	}

	/** Returns the anchor offset. Selection goes from anchor to caret.
	 */
	public int getAnchorOffset() {
		return anchor;
	}
	
	/** Returns the anchor position (see getAnchorOffset).
	 */
	public final int getAnchor() {
		return (getAnchorOffset() + 1) / 2;
	}
	
	public final void deleteSelection() {
		if (hasSelection()) {
			int from = MathUtil.min(getAnchor(), getCaret());
			int to = MathUtil.max(getAnchor(), getCaret());
			// Deletes from the end backward so that the lower indexes stay valid after each
			// removal.
			for (int i = to - 1; i >= from; i--) {
				setCaretDirect(i);
				deleteChar();
			}
			setCaretDirect(from);
		}
	}
	
	/** Count the number of lines ("LF") in the text.
	 */
	public final int countLines() {
		return TextUtil.countChar(getEditableText(), '\n');
	}
	
	/** Delete the given number of lines from the start of the text.  
	 */
	public final void deleteLines(int lines) {
		int anchor = getAnchor();
		int caret = getCaret();
		
		while ((lines > 0) && (getEditableText().length() > 0)) {
			// select line plus line feed
			int length = TextUtil.indexOfChar(getEditableText(), '\n') + 1; // (include end-of-line)
			setCaretDirect(0);
			for (int i = 0; i < length; i++) {
				deleteChar();
			}
			
			lines--;
		}
		
		// set selection again
		setSelectionUnscaled(anchor, caret);
	}
	
	/** Returns the button state. Use in paint().
	 */
	public final TextEditorState getState() {
		return state;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		if (!active) {
			// hide the owner's menus
			getOwner().hideMenus();
			
			if (isSelected()) {
				getParent().clearFocus(this);
			}
		}
	}
	
	/** Takes the focus off the editor and hides its menus, as after its text was sent. */
	public void reset() {
		setActive(false);
	}

	/** Same as reset: ends the editing once the text has been taken. */
	public void commit() {
		reset();
	}

	/** Returns the y-offset for the context menu popup (to prevent
	 * getting covered by a virtual keyboard).
	 */
	public int getPopupOffset() {
		int result = 0;
		
		Panel panel = getPanel();
		if (panel != null) {
			IntDimension size = panel.getKeyboard().getTextFormat();
			int keyboardHeight = (size != null)? size.getHeight() : 0;
			if (keyboardHeight > 0) {
				int minPopupOffset = getY() + getHeight();
				int maxPopupOffset = panel.getHeight() - keyboardHeight;
				if (maxPopupOffset < minPopupOffset) {
					result = maxPopupOffset - minPopupOffset;
				}
			}
		}
		
		return result;
	}
	
	public boolean isEnabled() {
		return getEnabledState() != ButtonState.DISABLED;
	}
	
	@Override
	public void onSelectionChanged() {
		super.onSelectionChanged();
		
		// notify filters
		if (getListener() != null) {
			getListener().setActive(isSelected());
		}
	}
	
	@Override
	public boolean handleKey(boolean press, boolean release, int x, int y) {
		boolean result = true;
			// consume event by default; 
			// otherwise override for special cases
				
		if (getEnabledState() != ButtonState.DISABLED) {
			if (contains(x, y) || (state == TextEditorState.PRESSED)) {
				Panel panel = getPanel();
				InputState input;
				if (panel != null) {
					input = panel.getKeyboard().getState();
				} else {
					input = InputState.NONE;
				}
				
				if (state != TextEditorState.PRESSED) {
					if (press || release) {
						// press down...

						long time = Services.getScreen().getTime();
						state = TextEditorState.PRESSED;
						pressOffset = getOwner().getOffsetAt(x, y);
						clickable = press && (!input.isControl());
						pressTime = Long.MAX_VALUE;

						// update click count
						if (lastClickTime < time - 400) {
							// last click is too old: reset
							clickCount = 1;
						} else {
							// add click
							clickCount++;
						}
						lastClickTime = time;

						if (!isSelected()) {
							// activate editor (no full selection, keep cursor position)
							requestFocus();
						}
						
						// More than three rapid clicks stop moving the caret, so the triple-click
						// selection is not overwritten.
						if ((press) && (!input.isControl()) && (clickCount <= 3)) {
							// shift key is down: change selection
							if (input.isShift()) {
								setSelection(getCaretOffset(), pressOffset);
							} else {
								// set caret at press position
								setCaretOffset(pressOffset);
							}
						}
						
						// notify filters
						if (getListener() != null) {
							getListener().onVisibilityChanged(true, clickable);
						}
					} else {			
						state = TextEditorState.ROLLOVER;
					}		
				} else {
					// drag?
					if ((press) && (!input.isControl()) && (clickCount <= 3)) {
						setSelection(getAnchorOffset(), getOwner().getOffsetAt(x, y));
					}
					
					if (!press && !release) {
						// release (would have been pressed earlier)
						state = TextEditorState.ROLLOVER;

						if (!clickable) {
							// notify listeners
							if (getListener() != null) {
								getListener().onFocusLost();
							}
							
							// show edit menu
							EditMenu.show(this, x, y);
						} else {
							// update click count
							if (clickCount <= 1) {
								if (getCaret() == getAnchor()) {
									// single click without selection: open popup
									showContextMenu();
								}
							}
							else if (clickCount == 2) {
								// double click selects one word
								selectWord(getCaret());
							} else {
								selectAll(); // = triple click
							}
						}
						
						// notify filters
						if (getListener() != null) {
							getListener().onVisibilityChanged(false, clickable);
						}
						
						clickable = true;
						pressTime = Long.MAX_VALUE;
					}
				}
			} else {
				if (state == TextEditorState.PRESSED) {
					// just end press state
					state = TextEditorState.NORMAL;
					clickable = true;
					pressTime = Long.MAX_VALUE;
					
					// notify filters
					if (getListener() != null) {
						getListener().onFocusLost();
					}
				}
			}
		} else {
			state = TextEditorState.NORMAL;
			clickable = true;
			pressTime = Long.MAX_VALUE;
			
			// Clicks on a disabled editor are still consumed once, and the follow-up event opens
			// the copy menu so the text can be copied.
			if (release) {
				releasePending = true;
			} else if (releasePending) {
				// clicked while disabled => copy menu
				releasePending = false;
				CopyMenu.show(this, x, y);
			} else {
				// button disabled => not consumed
				releasePending = false;
				result = false;
			}
		}
		
		return result;
	}

	
	@Override
	public boolean handleMouse(int device, boolean press, float factor, int x, int y, Measured measure) {
		boolean result = true;
			// consume event by default; 
			// otherwise override for special cases

		if (getEnabledState() != ButtonState.DISABLED) {
			// touch screen
			if (contains(x, y) || (state == TextEditorState.PRESSED)) {
				if (state != TextEditorState.PRESSED) {
					if (measure.getPosition() > 0) {
						// press down...
						long time = Services.getScreen().getTime();
						state = TextEditorState.PRESSED;
						pressOffset = getOwner().getOffsetAt(x, y);
						pressX = x;
						pressY = y;
						lastX = x;
						lastY = y;
						clickable = true;
						// Arms the long-press check in onTiming.
						pressTime = time; // timing callback to check long-press
						
						// update click count
						if (lastClickTime < time - 400) {
							// last click is too old: reset
							clickCount = 1;
						} else {
							// add click
							clickCount++;
						}
						lastClickTime = time;
						
						// notify filters
						if (getListener() != null) {
							getListener().onVisibilityChanged(true, clickable);
						}
					} else {			
						state = TextEditorState.NORMAL;
					}		
				} else {
					//
					// DRAG?
					//
					if (MathUtil.absInt(x - pressX) > 20 || MathUtil.absInt(y - pressY) > 20) {
						setSelection(pressOffset, getOwner().getOffsetAt(x, y));
						
						if (!isSelected()) {
							// activate editor
							requestFocus();
						}
					}
					
					lastX = x;
					lastY = y;

					//
					// RELEASE?
					//
					if (measure.getPosition() == 0) {			
						// release
						state = TextEditorState.NORMAL;
						
						if (!isSelected()) {
							// activate editor
							requestFocus();
						}
						
						if (clickable) {
							// not clicked if moved
							if (MathUtil.absInt(x - pressX) <= 20 && MathUtil.absInt(y - pressY) <= 20) {
								// click: set caret at press position
								setCaretOffset(pressOffset);
							}
							
							// update click count
							if (clickCount <= 1) {
								if (getCaret() == getAnchor()) {
									// single click without selection: open popup
									showContextMenu();
								}
							}
							else if (clickCount == 2) {
								// double click selects one word
								selectWord(getCaret());
							} else {
								selectAll(); // = triple click
							}
						}
						
						// notify filters
						if (getListener() != null) {
							getListener().onVisibilityChanged(false, clickable);
						}
						
						clickable = true;
						pressTime = Long.MAX_VALUE;
					}
				}
			} else {
				if (state == TextEditorState.PRESSED) {
					state = TextEditorState.NORMAL;
					clickable = true;
					pressTime = Long.MAX_VALUE;
					
					// notify filters
					if (getListener() != null) {
						getListener().onFocusLost();
					}
				}
			}
		} else {
			state = TextEditorState.NORMAL;
			clickable = true;
			pressTime = Long.MAX_VALUE;

			// disabled: event not consumed
			result = false;
		}
		
		return result;
	}

	public void resetPress() {
		state = TextEditorState.NORMAL;
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		// long press without moving?
		if ((state == TextEditorState.PRESSED) && (pressTime != Long.MAX_VALUE)) {
			long time = Services.getScreen().getTime();
			// A long press fires only if the finger stayed within 20 pixels. It cancels the click,
			// so the release will not also place the caret or open the popup.
			if ((time - pressTime > (getOwner().getLongPressDelay())) && (MathUtil.absInt(lastX - pressX) <= 20 && MathUtil.absInt(lastY - pressY) <= 20)) {
				// press time expired: now definitively not clickable!
				clickable = false;
				pressTime = Long.MAX_VALUE;
				
				// notify filters
				if (getListener() != null) {
					getListener().onFocusLost();
				}
				
				if (!isSelected()) {
					// activate editor
					requestFocus();
				}
				
				// show edit menu
				EditMenu.show(this, lastX, lastY);
				
				// hide popups
				hideContextMenu();
			}
		}
	}

	@Override
	public void handleKeyTyped(InputState input, char key) {
		// Characters below space and DEL are rejected here; Enter is handled on key release in
		// handleKeyPressed instead.
		if ((getFilter() == null || getFilter().acceptChar(getEditableText(), getCaret(), key)) && (key >= ' ') && (key != (char)127)) {
			// allow most key characters (but avoid tab, return etc.)
			boolean handled = false;
			
			// Ctrl with a/x/c/v is only swallowed here; the actual select, cut, copy and paste run
			// from handleKeyPressed.
			if (input.isControl()) {
				if (key == 'a' /* CTRL-A -> select all */ || key == 'x' /* CTRL-X -> cut */ || key == 'c' /* CTRL-C -> copy */) {
					handled = true;
				}
				if (key == 'A' /* CTRL-A -> select all */ || key == 'X' /* CTRL-X -> cut */ || key == 'C' /* CTRL-C -> copy */) {
					handled = true;
				}
				if (key == 'v' || key == 'V' /* CTRL-V -> paste */) {
					handled = true;
				}
			}
			
			if (!handled) {
				deleteSelection();
				insertChar(key);
			}
		}
		
		// notify filters
		if (getListener() != null) {
			getListener().onCharTyped(input, key);
		}
	}

	@Override
	public void handleKeyPressed(InputState input, Key key, boolean press) {
		if (getFilter() == null || getFilter().acceptKey(getEditableText(), getCaret(), input, key, press)) {
			if (press) {
				//
				// key down => control
				//
				switch (key) {
					//
					// update caret
					//
					case ARROW_LEFT:
						int leftOffset = getOwner().getHorizontalOffset(getCaretOffset(), true);
						if (input.isShift()) {
							setSelection(getAnchorOffset(), leftOffset);
						} else {
							setCaretOffset(leftOffset);
						}
						break;
					case ARROW_RIGHT:
						int rightOffset = getOwner().getHorizontalOffset(getCaretOffset(), false);
						if (input.isShift()) {
							setSelection(getAnchorOffset(), rightOffset);
						} else {
							setCaretOffset(rightOffset);
						}
						break;
					case ARROW_UP:
						int upOffset = getOwner().getVerticalOffset(getCaretOffset(), true);
						if (input.isShift()) {
							setSelection(getAnchorOffset(), upOffset);
						} else {
							setCaretOffset(upOffset);
						}
						break;
					case ARROW_DOWN:
						int downOffset = getOwner().getVerticalOffset(getCaretOffset(), false);
						if (input.isShift()) {
							setSelection(getAnchorOffset(), downOffset);
						} else {
							setCaretOffset(downOffset);
						}
						break;
					//
					// key control char
					//
					case DELETE: // delete forward
						deleteForward();
						break;
					case BACKSPACE: // delete backward
						deleteBackward();
						break;
					case A:
						if (input.isControl()) {
							selectAll();
						}
						break;
					case C:
						if (input.isControl()) {
							copySelection();
						}
						break;
					case X:
						if (input.isControl()) {
							cutSelection();
						}
						break;
					case V:
						if (input.isControl()) {
							pasteText();
						}
						break;
				}
			} else {
				//
				// key up
				//
				switch (key) {
					// Enter acts on key release. It replaces the selection, then inserts a newline
					// only in multi-line mode without a listener or with shift held.
					case ENTER:
						//
						// Enter-key
						//
						// 1) selection => delete selection first
						// 2) multi-line and (no listener or shift + enter) => insert new line ("\n")
						//    otherwise => hide context menu
						//
						if (hasSelection()) {
							deleteSelection();
						}
						if ((isMultiLine()) && ((getListener() == null) || (input.isShift()))) {
							insertChar('\n');
						} else {
							hideContextMenu();
						}
						break;
				}
			}
		}
		
		// notify filters
		if (getListener() != null) {
			getListener().onKeyPressed(input, key, press);
		}
	}
	
	public void cutSelection() {
		// place in clip board
		CharSequence sequence = getSelectedText();
		if (sequence != null) {
			Services.getScreen().getClipboard().setName(sequence.toString());
		}
		
		// then delete selection "cut"
		deleteSelection();
	}

	public void copySelection() {
		// place in clip board
		CharSequence sequence = getSelectedText();
		if (sequence != null) {
			Services.getScreen().getClipboard().setName(sequence.toString());
		}
		
		// do not delete selection (for copying)
	}
	
	public void pasteText() {
		String text = Services.getScreen().getClipboard().getName();
		
		if (text != null) {
			// delete any selection
			deleteSelection();
			
			// trim if not in multiline mode
			if (!isMultiLine()) {
				// Single-line paste is trimmed; any inner line breaks are still dropped by
				// insertChar.
				text = text.trim();
			}
			
			// insert clipboard text
			appendText(text);
		}
	}
	
	public void deleteForward() {
		// check selection
		if (hasSelection()) {
			deleteSelection();
		} else {
			if (getCaret() < getEditableText().length()) {
				// delete character after caret
				deleteChar();
			}
		}
	}
	
	public void deleteBackward() {
		if (hasSelection()) {
			// With a selection, backspace deletes the same as delete-forward.
			deleteForward();
		} else {
			if (getCaret() > 0) {
				// select previous character (and... delete)
				setCaretDirect(getCaret() - 1);
				deleteChar();
			}
		}
	}
	
	/**
	 * The position is a character index, not a doubled offset. The word runs from just after the
	 * previous separator to the next separator, or to the end of the text.
	 */
	public void selectWord(int offset) {
		// select the chars around the position up to the next whitespace or punctuation char
		setSelectionUnscaled(
				TextUtil.indexOfAnyCharFrom(getEditableText(), " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'", offset) + 1,
				TextUtil.indexOfOrLengthAny(getEditableText(), " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.:;!?()[]<>+-*/|\\&@~\"'", offset)
				);
	}

	public void selectAll() {
		setSelectionUnscaled(
				0,
				getEditableText().length()
				);
	}
	
	//
	// POPUPs
	//
	
	public void showContextMenu() {
		Panel panel = getPanel();
		
		// show popup - only without hardware keyboard, on touch screens or with on-screen keyboard enabled
		if ((!panel.getKeyboard().isHardwareAttached()) || panel.getDisplay().isActive() || KeyboardState.isOnscreenEnabled()) {
			if (KeyboardState.isHardwareEnabled() && getPanel().getKeyboard().hasOnscreen()) {
				// system keyboard
				panel.getKeyboard().applyOptions(KeyFlags.of(isMultiLine(), getMaskChar() != 0));
				panel.getKeyboard().showOnscreen();
			} else {
				showPopup();
			}
		}
	}
	
	public void hideContextMenu() {
		// hide touch keyboard
		Panel panel = getPanel();
		if (panel != null) {
			panel.getKeyboard().showOnscreen();
		}
		if (popup != null) {
			popup.close();
			popup = null;
		}
	}

	private void showPopup() {
		// menu buttons
		WeightedLinearLayout components = new EditorMenuPanel(this, 8);
		ProxyEditor visual = new ProxyEditor(this);
		components.append(visual);
		
		// content and popup
		this.popup = new ElementBox(this, components);
		EditorCore textEditor = new EditorCore();
		textEditor.setHandler(new EditorKeyboardCallback(this, visual));
		components.append(textEditor);
		// The proxy needs the core set before it takes focus.
		visual.core = textEditor;
		addFrameAt(popup, getPanel().getWidth() / 2, getPanel().getHeight());
		
		// take focus
		visual.requestFocus();
	}
	
	protected abstract boolean isMultiLine();
	
}
