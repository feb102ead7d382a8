package com.elvovex.lib.translate.menu;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.ChoiceState;
import com.elvovex.lib.gui.scroll.ScrollPane;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.translate.TranslatorHolder;

/** Helper class for the popup menu for translation (link). */
public final class TranslatePopup {

	// ----- gesture helpers ----
	
	/** Current drag tracking status. */
	private static boolean dragging = false;
	
	/** Current drag tracking target.  */
	private static int dragTargetHash = -1;
	
	/** Start x of the drag. */
	private static int startX = -1;

	/** Start y of the drag. */
	private static int startY = -1;
	
	/** Current long-press tracking status. */
	private static boolean pressing = false;

	/** Current long-press tracking target. */
	private static int pressTargetHash = -1;

	/** Start x of the press. */
	private static int pressX = -1;

	/** Start y of the press. */
	private static int pressY = -1;

	/** Time when the press started. */
	private static long pressTime = Long.MIN_VALUE;

	/** Shows the translate popup menu for the current word. */
	public static void showTranslateMenuAt(Element element, int x, int y) {
        // obtain text
        String text = null;
        // A ChoiceButton is checked first, directly or wrapped in a ScrollPane; other elements
        // yield no text unless they are a TextLine.
        if (element instanceof ChoiceButton) {
            text = ((ChoiceButton)element).getImage().toString();
        } else if ((element instanceof ScrollPane) && (((ScrollPane)element).getChild() instanceof ChoiceButton)) {
            text = ((ChoiceButton)((ScrollPane)element).getChild()).getImage().toString();
        } else if (element instanceof TextLine) {
            // Appending "" turns a null text into the string "null" rather than skipping the menu.
            text = ((TextLine)element).getText() + "";
        }
        // show popup
        if (text != null) {
            showTranslateMenu(element, x, y, text);
        } else {
            Log2.error("Cannot obtain text from GUI component \"" + element + "\".");
        }
	}

	/** Shows the translate popup menu for the current word. */
	public static void showTranslateMenu(Element element, int x, int y, String text) {
		Menu menu = new Menu();
		// Item 0 is always the clipboard entry; translator items follow in
		// TranslatorHolder.translators order, matching TranslatePopupAction.onSelect.
		menu.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		for (int i = 0; i < TranslatorHolder.translators.length; i++) {
            menu.addItem(Messages.translateFormat("TranslateX[i18n]: Translate: {0}", TranslatorHolder.translators[i].toString()));
		}
		menu.setListener(new TranslatePopupAction(text));
		// x and y are relative to the element, so the element origin is added for menu placement.
		element.addFrameAt(menu, element.getX() + x, element.getY() + y);
	}

    /** Tracks a tap gesture and shows the translate menu on a tap; returns true while the gesture is consumed. */
    public static boolean handleDrag(Element element, boolean cancel, boolean start, int x, int y) {
        // All gesture state is static, so only one drag can be tracked at a time across all
        // elements.
        if (element.getEnabledState() == ButtonState.DISABLED) {
            // no drag on disabled components
            dragging = false;
            return false; // none
        } else if ((element instanceof ChoiceButton) && (x >= 0) && (y >= 0) && (x < element.getWidth()) && (y < element.getHeight()) && (((ChoiceButton)element).getState() == ChoiceState.NORMAL) && (((ChoiceButton)element).getOwner().getTextAt(x, y) == null) || (element instanceof ScrollPane) && ((ScrollPane)element).contains(x, y)) {
            if (cancel) {
                dragging = false;
            } else if (start) {
                // start dragging
                if (!dragging) {
                    dragging = true;
                    // The target is tracked by hashCode, so two elements with equal hashes count
                    // as the same target.
                    dragTargetHash = element.hashCode();
                    startX = x;
                    startY = y;
                    return true; // dragging
                } else if (dragTargetHash == element.hashCode()) {
                    // Squared distance from the start; with a 10 pixel tolerance, a move of (6, 8)
                    // gives d2 = 100 and still counts.
                    int d2 = (x - startX)*(x - startX) + (y - startY)*(y - startY);
                    // Movement beyond 10 pixels falls through and returns false, releasing the
                    // gesture to others.
                    if (MathUtil.isqrt(d2) <= 10) {
                        // still dragging
                        return true; // dragging
                    }
                }
            } else {
                // end dragging
                if (!dragging) {
                    // not dragging at all
                    return false; // none
                } else {
                    // Cleared before the tap check so any release ends tracking, whether or not it
                    // was a tap.
                    dragging = false;
                    if (dragTargetHash == element.hashCode()) {
                        int d2 = (x - startX)*(x - startX) + (y - startY)*(y - startY);
                        if (MathUtil.isqrt(d2) <= 10) {
                            // we consider this a tap --> not a drag after all
                            showTranslateMenuAt(element, x, y);
                            return true; // dragging
                        }
                    }
                }
            }
        } else {
            // inactive component
            dragging = false;
        }
        // False for moves beyond the tolerance, foreign targets and inactive components.
        return false; // none
    }
	
	/** Tracks a long press and shows the translate menu after it; returns true while the press is consumed. */
	public static boolean handleLongPress(Element element, int pointerId, boolean down, float pressure, int x, int y, Measured measured) {
        // Long press keeps its own state separate from drag tracking, so both can run on the same
        // events.
        if (element.getEnabledState() == ButtonState.DISABLED) {
            // no drag on disabled components
            pressing = false;
            return false; // none
        } else if ((element instanceof ChoiceButton) && (x >= 0) && (y >= 0) && (x < element.getWidth()) && (y < element.getHeight()) && (((ChoiceButton)element).getState() == ChoiceState.NORMAL) && (((ChoiceButton)element).getOwner().getTextAt(x, y) == null) || (element instanceof ScrollPane) && ((ScrollPane)element).contains(x, y)) {
            if (down) {
                // A press on a different element discards any press in progress before starting a
                // new one.
                if (pressTargetHash != element.hashCode()) {
                    // pressing another component makes us reset the press state
                    pressing = false;
                }
                if (!pressing) {
                    // start pressing
                    pressing = true;
                    pressTargetHash = element.hashCode();
                    pressX = x;
                    pressY = y;
                    // Start time taken from the screen clock; the release compares against it.
                    pressTime = Services.getScreen().getTime();
                    return true; // pressing
                } else {
					if (pressTargetHash == element.hashCode()) {
						int d2 = (x - pressX) * (x - pressX) + (y - pressY) * (y - pressY);
						// Long-press tolerance is 13 pixels, a bit looser than the 10 pixel tap
						// tolerance.
						if (MathUtil.isqrt(d2) <= 13) {
							// still pressing
							return true; // pressing
						}
					}
				}
            } else {
                // end pressing
                if (!pressing) {
                    // not pressing at all
                    return false; // not pressed
                } else {
                    // Cleared first so a release always ends the press, whether or not the menu
                    // opens.
                    pressing = false;
                    if (pressTargetHash == element.hashCode()) {
                        int d2 = (x - pressX)*(x - pressX) + (y - pressY)*(y - pressY);
                        if (MathUtil.isqrt(d2) <= 13) {
                            long time = Services.getScreen().getTime();
                            long pressLength = time - pressTime;
                            // Held at least 750 time units of the screen clock; shorter presses
                            // return false.
                            if (pressLength >= 750) {
                                // we consider this a press --> not a drag after all
                                showTranslateMenuAt(element, x, y);
								return true; // pressed
							}
                        }
                    }
                }
            }
        } else {
            // inactive component
            pressing = false;
        }
        return false; // not pressed
	}

}
