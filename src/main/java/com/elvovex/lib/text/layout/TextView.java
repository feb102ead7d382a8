/*
 * Draws a text field from a TextEditor model and answers hit-test, caret-movement and sizing
 * queries for it. The hit-test and caret methods subtract the padding and pass the remaining box,
 * the text from getText and the current alignment to the font's hitTest or measureBounds, so a
 * model must be set through setModel or setContent before measuring or painting. paint compares
 * the model's selection, state, enabled state, caret offset and text length with the previous
 * frame, and any change restarts the clock that animates the background and blinks the caret.
 * Leaving the NORMAL state takes a lock on the panel's resource loader; returning to NORMAL or
 * hideMenus releases it.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextBounds;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.markup.CharAttributes;
import com.elvovex.lib.markup.DecoratedText;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.bidi.TextDirection;
import com.elvovex.lib.text.editor.field.TextEditorState;
import com.elvovex.lib.text.editor.field.GlobalFlag;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.event.listener.Pipeline;
import com.elvovex.lib.ui.event.listener.Queue;
import com.elvovex.lib.ui.event.listener.Stack;
import com.elvovex.lib.ui.event.listener.Stage;
import com.elvovex.lib.ui.media.Picture;

public abstract class TextView implements Pipeline {
	
	/**
	 * Mirrors model.isSelected() from the last paint; while true, slot 3 is used and the caret may
	 * be drawn.
	 */
	private boolean wrapped;
	
	/**
	 * Snapshots from the previous paint; any difference resets lastTime.
	 */
	private TextEditorState lastState;
	private ButtonState lastEnabled;
	private int lastCursor;
	private int lastLength;
	
	/**
	 * Media seconds at the latest change; paint measures delta from here.
	 */
	private double lastTime;
	
	private StringBuilder buffer;
	
	TextEditor model;
	/**
	 * True only while the model is a TextEditor2; sizing then follows the max length and one line
	 * instead of the text.
	 */
	private boolean isCentred;

	/**
	 * Slots 0 to 3 match backgrounds, slot 4 is for the disabled look; paint uses the chosen value
	 * as the text and caret color.
	 */
	private int[] borderWidths = new int[5];
	private Picture[] backgrounds = new Picture[4];
	private Alignment alignment = Alignment.NATURAL;
	
	/**
	 * Resource loader whose state paint set when the model left NORMAL; null when no lock is held.
	 */
	private ResourceLoader lock = null;
	
	final CharAttributes inputSource = new TextMarginSource(this);
	private final DecoratedText textInput = new TextSelectionInput(this);
	/**
	 * Scratch output of font.measureBounds shared by all callers; each call overwrites offsetX,
	 * offsetY and height.
	 */
	private TextBounds layoutResult = new TextBounds();

	/**
	 * Copies the config under different names: formatter becomes padding, bounds minimumSize,
	 * boxModel caretShape, borderColor font.
	 */
	protected TextView(TextViewConfig config) {
		padding = config.formatter;
		minimumSize = config.bounds;

		caretShape = config.boxModel;
		cursorBox = config.topBorder;
		cursorBoxLeft = config.rightBorder;
		cursorBoxRight = config.bottomBorder;
		font = config.borderColor;
		borderWidths[0] = config.borderWidth;
		borderWidths[1] = config.leftWidth;
		borderWidths[2] = config.borderWidth2;
		borderWidths[3] = config.borderWidth3;
		borderWidths[4] = config.borderWidth4;
		lineSpacing = config.lineSpacing;
		lineHeight = config.lineHeight;
		backgrounds[0] = config.leftBorder;
		backgrounds[1] = config.background1;
		backgrounds[2] = config.background2;
		backgrounds[3] = config.background3;
		cursorAnchor = config.cursorAnchor;
		hintFont = config.hintFont;
		hintIndex = config.hintIndex;
		renderer = config.renderer;
		selectionBox = config.selectionBox;
		insets = config.insets;
		sizeBounds = config.sizeBounds;
		textBounds = config.textBounds;
		viewportBounds = config.viewportBounds;

		hintBounds = config.hintBounds;
		hintFormat = config.hintFormat;
		hintLayout = config.hintLayout;
		hintColor = config.hintColor;
		hintWidth = config.hintWidth;
	}

	private Insets padding;
	Tickable caretShape;
	Picture cursorBox;
	Picture cursorBoxLeft;
	Picture cursorBoxRight;
	private TextLayout font; 
	int lineSpacing;
	int lineHeight;
	private Picture cursorAnchor;
	private TextLayout hintFont;
	private int hintIndex;
	private Dimension minimumSize;
	AnimationFactory renderer;
	Picture selectionBox;
	Insets insets;
	Dimension sizeBounds;
	SizeLimit textBounds;
	Insets viewportBounds;
	Dimension hintBounds;
	TextLayout hintFormat;
	int hintLayout;
	TextLayout hintColor;
	int hintWidth;

	@Override
	public void setContent(Surface model) {
		// Any other Surface fails here with a ClassCastException.
		setModel((TextEditor)model);
	}
	
	/** Sets the display model for this text view.
	 */
	public void setModel(TextEditor model) {
		// A TextEditor2 also switches alignment to CENTRED; other models only clear isCentred and
		// keep the current alignment.
		this.model = model;
		
		if (model instanceof TextEditor2) {
			isCentred = true;
			alignment = Alignment.CENTRED;
		} else {
			isCentred = false;
		}
	}

	/** Removes the padding and all backgrounds of this text view.
	 */
	public void reset() {
		// Must run before padding is zeroed because it reads the old padding: height 40 with top
		// and bottom padding 5 becomes 28, and the width becomes 0.
		minimumSize = Dimension.of(0, minimumSize.getHeight() - padding.getTop() - padding.getBottom() - 2);
		padding = Insets.zero();
		for (int i = 0; i < backgrounds.length; i++) {
			backgrounds[i] = EmptyDrawable.INSTANCE;
		}
		cursorAnchor = EmptyDrawable.INSTANCE;
	}

	@Override
	public TextLayout getTextContext() {
		return font;
	}

	@Override
	public int getLongPressDelay() {
		AppContext context = AppContextHolder.getContext();
		if (context instanceof ViewSpecParser) {
			return ((ViewSpecParser)context).getDefaultDuration();
		} else {
			return 1000;
		}
	}

	@Override
	public int getOffsetAt(int x, int y) {
		CharSequence text = getText();
		if (text != null) {
      int width = model.getWidth() - padding.getLeft() - padding.getRight();
      int height = model.getHeight() - padding.getTop() - padding.getBottom();
			// View coordinates are shifted by the left and top padding into the font's space; null
			// text yields offset 0.
			return font.hitTest(x - padding.getLeft(), y - padding.getTop(), text, model.getCollation(), alignment, width, height);
		} else {
			return 0;
		}
	}

	@Override
	public int getHorizontalOffset(int cursor, boolean left) {
		CharSequence text = getText();
		if (text != null && text.length() > 0) {
		  int width = model.getWidth() - padding.getLeft() - padding.getRight();
		  int height = model.getHeight() - padding.getTop() - padding.getBottom();
		  // With GlobalFlag clear the scan stops at the first different offset; with it set, lode
		  // is true and offsets are rounded up to even (3 and 4 both give 4), a candidate counting
		  // only if its measured x lies beyond the start in the scan direction.
		  boolean lode = !GlobalFlag.getFlag();
			font.measureBounds(layoutResult, cursor, text, model.getCollation(), alignment, width, height);
			// Saved first because the lode branch remeasures into layoutResult and would overwrite
			// the starting x.
			int offsetX = layoutResult.offsetX;
			int x = offsetX + padding.getLeft();
			int y = layoutResult.offsetY + padding.getTop();
			// Scans one pixel at a time along the caret's row, hit-testing each x; reaching the
			// padding edge falls through to a line change.
			if (left) {
				int xMin = padding.getLeft();
				// try left:
				for (int x2 = (x - 1); x2 >= xMin; x2--) {
					int c = getOffsetAt(x2, y);
					if (!lode && c != cursor) {
						// move one char to the left:
						cursor = c;
						return cursor;
					} else if (lode && (c+1)/2*2 != cursor) {
						// move one point to the left:
						font.measureBounds(layoutResult, (c+1)/2*2, text, model.getCollation(), alignment, width, height);
						if (layoutResult.offsetX < offsetX) {
							cursor = c;
							return cursor;
						}
					}
				}
				// change line...
				if (TextDirection.fromText(text) == TextDirection.L2R) {
					// a way to move?
					int y2 = y - padding.getTop() + font.getWidth()/2 - font.getWidth();
					// For left-to-right text, moving left past the row start aims at the middle of
					// the previous row, using font.getWidth() as the row step: offsetY 16 and step
					// 16 give y 8; a negative y leaves the cursor unchanged.
					if (y2 >= 0) {
						cursor = getOffsetAt(model.getWidth() - padding.getRight() - 1, y2 + padding.getTop());
					}
				} else {
					// a way to move?
					int y2 = y - padding.getTop() + font.getWidth()/2 + font.getWidth();
					// Other directions go to the next row instead, only while it lies inside the
					// content height from getRowHeight.
					if (y2 < getRowHeight(model.getWidth()) - padding.getTop() - padding.getBottom()) {
						cursor = getOffsetAt(model.getWidth() - padding.getRight() - 1, y2 + padding.getTop());
					}
				}
			} else {
				int xMax = model.getWidth() - padding.getRight() - 1;
				// try right:
				for (int x2 = (x + 1); x2 <= xMax; x2++) {
					int c = getOffsetAt(x2, y);
					if (!lode && c != cursor) {
						// move one char to the right:
						cursor = c;
						return cursor;
          } else if (lode && (c+1)/2*2 != cursor) {
            // move one point to the right:
            font.measureBounds(layoutResult, (c+1)/2*2, text, model.getCollation(), alignment, width, height);
            if (layoutResult.offsetX > offsetX) {
              cursor = c;
              return cursor;
            }
					}
				}
				// change line...
				if (TextDirection.fromText(text) == TextDirection.L2R) {
					// a way to move?
					int y2 = y - padding.getTop() + font.getWidth()/2 + font.getWidth();
					// Moving right past the row end goes to the start of the next row for
					// left-to-right text and of the previous row otherwise.
					if (y2 < getRowHeight(model.getWidth()) - padding.getTop() - padding.getBottom()) {
						cursor = getOffsetAt(padding.getLeft(), y2 + padding.getTop());
					}
				} else {
					// a way to move?
					int y2 = y - padding.getTop() + font.getWidth()/2 - font.getWidth();
					if (y2 >= 0) {
						cursor = getOffsetAt(padding.getLeft(), y2 + padding.getTop());
					}
				}
			}
		} else {
			cursor = 0;
		}
		return cursor;
	}

	@Override
	public int getVerticalOffset(int cursor, boolean up) {
		CharSequence text = getText();
		if (text != null && text.length() > 0) {
			int width = model.getWidth() - padding.getLeft() - padding.getRight();
			int height = model.getHeight() - padding.getTop() - padding.getBottom();
			font.measureBounds(layoutResult, cursor, text, model.getCollation(), alignment, width, height);
			// Targets the middle of the caret's row moved one step: offsetY 20, height 16 and step
			// 16 give 28, then 12 going up or 44 going down.
			int y = layoutResult.height / 2 + layoutResult.offsetY;
			y = y + (up ? -font.getWidth() : font.getWidth());
			// Outside the content height the cursor is returned unchanged; inside, the same x is
			// hit-tested on the new row.
			if (y >= 0 && y < getRowHeight(model.getWidth()) - padding.getTop() - padding.getBottom()) {
				cursor = getOffsetAt(layoutResult.offsetX + padding.getLeft(), y + padding.getTop());
			}
		} else {
			cursor = 0;
		}
		return cursor;
	}

	@Override
	public void hideMenus() {
		if (lock != null) {
			lock.reset();
			lock = null; 
		}
	}
	
	@Override
	public Queue getQueue() {
		// Each call builds a new object bound to this view; getStage and getStack do the same.
		return new TextMenu(this);	
	}
	
	@Override
	public Stage getStage() {
		return new TextNavigator(this);
	}
	
	@Override
	public Stack getStack() {
		return new TextSpellChecker(this);
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		if (model.isSelected() != wrapped) {
			wrapped = model.isSelected();
			lastTime = media.getSeconds();
		}
		
		// The lock logic is skipped while lastState is still null, and afterwards runs only if the
		// panel has a resource loader.
		if (model.getState() != lastState) {
			// check lock...
			if (lastState != null) {
				// has changed...
				ResourceLoader env = model.getPanel().getResourceLoader();
				if (env != null) {
					// Returning to NORMAL releases only a held lock; moving between two non-NORMAL
					// states neither takes nor releases one.
					if (model.getState() == TextEditorState.NORMAL) {
						// now unlocked: unless not locked...
						if (lock != null) {
							env.reset();
							lock = null;
						}
					} else {
						// now locked: unless already locked...
						if (lastState == TextEditorState.NORMAL && lock == null) {
							env.setState(caretShape);
							lock = env;
						}
					}
				}
			}
			lastState = model.getState();
			lastTime = media.getSeconds();
		}
		
		if (model.getEnabledState() != lastEnabled) {
			lastEnabled = model.getEnabledState();
			lastTime = media.getSeconds();
		}
		
		if (model.getCaretOffset() != lastCursor) {
			lastCursor = model.getCaretOffset();
			lastTime = media.getSeconds();
		}
		
		if (model.getDisplayText() != null && model.getDisplayText().length() != lastLength) {
			lastLength = model.getDisplayText().length();
			lastTime = media.getSeconds();
		}
		
		// The state's ordinal indexes backgrounds and borderWidths, so it must lie between 0 and
		// 3.
		int border = lastState.ordinal();
		int width = model.getWidth();
		int height = model.getHeight();
		
		double delta = media.getSeconds() - lastTime;
		
		// draw frame and background:
		int color;
		// A selected view uses slot 3 whatever its state; a disabled one draws cursorAnchor with
		// width slot 4 as color.
		if (wrapped) {
			backgrounds[3].drawScaledRotated(media, 0, 0, width, height, delta);
			color = borderWidths[3];
		} else if (lastEnabled != ButtonState.DISABLED) {
			backgrounds[border].drawScaledRotated(media, 0, 0, width, height, delta);
			color = borderWidths[border];
		} else {
			cursorAnchor.drawScaledRotated(media, 0, 0, width, height, delta);
			color = borderWidths[4];
		}
	
		CharSequence text = getText();
		if (text != null) {
			// The inner box computed here is reused below to measure the caret.
			width = width - (padding.getLeft() + padding.getRight());
			height = height - (padding.getTop() + padding.getBottom());
			if (text.length() > 0) {
				// With a selection, textInput is drawn so selected characters carry the
				// inputSource attributes.
				font.drawText(media, model.hasSelection() ? textInput : text, color, model.getCollation(), alignment, padding.getLeft(), padding.getTop(), width, height);
			} else {
				CharSequence hintText = model.getHint();
				// The hint appears only for empty text on an enabled view, with hintIndex in the
				// color position.
				if (hintText != null && lastEnabled != ButtonState.DISABLED) {
					hintFont.drawText(media, hintText, hintIndex, model.getCollation(), alignment, padding.getLeft(), padding.getTop(), width, height);
				}
			}
			// Blinks with a one-second period from the last change: delta 0.3 gives 0 and draws,
			// 0.7 gives 1 and hides, 1.2 gives 2 and draws.
			if (wrapped && ((int)(2*delta) & 1) == 0) {
				// draw cursor:
				Picture cursor;
				if (GlobalFlag.getFlag()) {
					// draw direction indicator:
					int offset = lastCursor / 2;
					// With the flag set the caret offset is halved to a character index,
					// lastCursor 7 giving 3; at or past the end the whole layout's direction
					// chooses the picture, and masked text uses cursorBoxLeft.
					if (offset >= text.length()) {
						// which way...?
						if (model.getMaskChar() != 0 || model.getLayout().getDirection() == TextDirection.L2R) {
							cursor = cursorBoxLeft;
						} else {
							cursor = cursorBoxRight;
						}
					} else {
						// which way...?
						if (model.getMaskChar() != 0 || model.getLayout().getDirectionAt(offset) == TextDirection.L2R) {
							cursor = cursorBoxLeft;
						} else {
							cursor = cursorBoxRight;
						}
					}
				} else {
					// standard insertion point caret:
					cursor = cursorBox;
				}
        font.measureBounds(layoutResult, lastCursor, text, model.getCollation(), alignment, width, height);
        // Centres the caret picture on the measured x and draws it from 2 pixels above the row, 5
        // pixels taller than it.
        int x = layoutResult.offsetX + padding.getLeft() - cursor.getWidth2() / 2;
        int y = layoutResult.offsetY + padding.getTop();
				media.setArgb(color);
				cursor.drawScaled(media, x, y - 2, cursor.getWidth2(), layoutResult.height + 5);
				media.popColor();
			}
		}
	}
	
	public CharSequence getText() {
		CharSequence text;
		if (model.getMaskChar() != 0) {
			if (buffer == null) {
				buffer = new StringBuilder(model.getMaxLength());
			}
			// Rebuilt only when the display length changed or the mask char differs; otherwise the
			// same buffer is returned to every caller.
			if (buffer.length() != model.getDisplayText().length() || (buffer.length() > 0 && buffer.charAt(0) != model.getMaskChar())) {
				buffer.setLength(0);
				char maskChar = model.getMaskChar();
				for (int i = 0; i < model.getDisplayText().length(); i++) {
					buffer.append(maskChar);
				}
			}
			text = buffer;
		} else {
			text = model.getLayout();
		}
		return text;
	}

	@Override
	public int getPreferredWidth() {
		if (isCentred) {
			// Padding 4 and 4 with 80 for the characters gives 88, raised to a background width of
			// 100, then to a minimumSize width of 120 if that is larger.
			int minWidth = backgrounds[0].getWidth2();
			int width = padding.getLeft() + font.getCharWidth(model.getMaxLength()) + padding.getRight();
			if (width <= minWidth) {
				width = minWidth;
			}
			return minimumSize.getWidth() > width ? minimumSize.getWidth() : width;
		} else {
			int minWidth = backgrounds[0].getWidth2();
			int width = padding.getLeft() + padding.getRight();
			if (width <= minWidth) {
				width = minWidth;
			}
			return minimumSize.getWidth() > width ? minimumSize.getWidth() : width;
			
		}
	}
	
	@Override
	public int getColumnWidth(int maxHeight) {
		if (isCentred) {
			return getPreferredWidth();
		} else {
			CharSequence text = getText();
			int minWidth = backgrounds[0].getWidth2();
			// Text width for the height left inside the vertical padding, plus horizontal padding,
			// clamped up like getPreferredWidth.
			int width = padding.getLeft() + font.getPrefixWidth(text, maxHeight - padding.getTop() - padding.getBottom()) + padding.getRight();
			if (width <= minWidth) {
				width = minWidth;
			}
			return minimumSize.getWidth() > width ? minimumSize.getWidth() : width;
		}
	}
	
	@Override
	public int getPreferredHeight() {
		int minHeight = backgrounds[0].getHeight2();
		int height = padding.getTop() + font.getWidth() + padding.getBottom();
		if (height <= minHeight) {
			height = minHeight;
		}
		return minimumSize.getHeight() > height ? minimumSize.getHeight() : height;
	}
	
	@Override
	public int getRowHeight(int width) {
		if (isCentred) {
			return getPreferredHeight();
		} else {
			CharSequence text = getText();
			int minHeight = backgrounds[0].getHeight2();
			int height = padding.getTop() + font.getPrefixHeight(text, width - padding.getLeft() - padding.getRight()) + padding.getBottom();
			// A trailing newline adds one more font.getWidth() line to the height.
			if (text != null && text.length() >= 1 && text.charAt(text.length() - 1) == '\n') {
				height += font.getWidth();
			}
			if (height <= minHeight) {
				height = minHeight;
			}
			return minimumSize.getHeight() > height ? minimumSize.getHeight() : height;
		}
	}

	@Override
	public boolean contains(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

}
