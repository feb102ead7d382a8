package com.elvovex.lib.gui.component;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.ExtraMarkerView;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.ArrayList;
import java.util.List;

/**
 * The window is the root container for all desktop elements (aka window frames) etc. It is
 * responsible for drawing and signal dispatching to the visible frames etc.
 */
public abstract class Window implements Parent {
	
	
	private int width;
	private int height;
	
	private Element child;
	private Element[] tabOrder;
	private Element focus;
	private Element mouseTarget;
	private boolean pressed;
	private int lastX; // for scroll
	private int lastY; // for scroll
	
	private ButtonState enabledState = ButtonState.ENABLED;

	private List frames = new ArrayList();
	
	private boolean layoutDirty = true;
	
	// extra state
	private Key focusKey = Key.TAB;
	private boolean shiftDown = false;
	private boolean hasPointer = false;
	
	
	private ExtraMarkerView host;
	
	public Window(ExtraMarkerView host) {
		this.host = host;
		this.host.setContent(this);
	}
	
	public ExtraMarkerView getHost() {
		return host;
	}
	
	protected final void setHost(AppContext context, ExtraMarkerView host) {
		// clear input states before switching hosts
		clearInput();
		this.host.setContent(null);
		
		this.host = host;
		this.host.setContent(this);
		for (int c = 0; c < getChildCount(); c++) {
			getChildAt(c).setContext(context);
		}
	}
	
	@Override
	public final Window getRootWindow() {
		return this;
	}
	
	public final boolean hasFrames() {
		return frames.size() > 0;
	}
	
	public final BasePanel getFrame(int index) {
		return (BasePanel) frames.get(index);
	}
	
	public final int getFrameCount() {
		return frames.size();
	}

	@Override
	public int toParentX(Element child, int localX, int localY) {
		return child.getX() + localX;
	}
	
	@Override
	public int toParentY(Element child, int localX, int localY) {
		return child.getY() + localY;
	}
	
	@Override
	public int getOffsetX(Element child, int parentX, int parentY) {
		return parentX - toParentX(child, 0, parentY);
	}
	
	@Override
	public int getOffsetY(Element child, int parentX, int parentY) {
		return parentY - toParentY(child, parentX, 0);
	}
	
	@Override
	public final Element findChildAt(int parentX, int parentY) {
		if (child != null && child.getVisibility() == Visibility.VISIBLE) {
			return child.findChildAt(parentX - child.getX(), parentY - child.getY());
		} else {
			return null;
		}
	}
	
	protected Element getChild() {
		return child;
	}
	
	protected void setChild(Element child) {
		// The old child is deactivated before it loses its parent, and the new child is activated
		// only after it gets its parent. The child is laid out lazily on the next draw.
		if (child != this.child) {
			// remove old child
			if (this.child != null) {
				this.child.setActive(false);
				this.child.setParent(null);
			}
			
			this.child = child;
			
			// add new child
			if (child != null) {
				child.setParent(this);
				child.setActive(true);
			}
			
			// we need to layout the new child...
			layoutDirty = true;
		}
	}
	
	@Override
	public final Element getChildAt(int index) {
		if (index == 0) {
			return child;
		} else {
			return null;
		}
	}
	
	@Override
	public final int getChildCount() {
		if (child != null) {
			return 1;
		} else {
			return 0;
		}
	}
	
	@Override
	public ButtonState getEnabledState() {
		return enabledState;
	}
	
	@Override
	public void setEnabledState(ButtonState state) {
		this.enabledState = state;
	}
	
	@Override
	public void updateEnabledState(ButtonState state) {
		setEnabledState(state);
		int count = getChildCount();
		for (int c = 0; c < count; c++) {
			getChildAt(c).updateEnabledState(state);
		}
	}
	
	@Override
	public void setFocus(Element child) {
		// unselect previous element first...
		if (focus != null) {
			focus.setSelected(false);
		}
		
		// set new focused element
		focus = child;
		focus.setSelected(true);
	}
	
	@Override
	public void clearFocus(Element child) {
		// Focus is cleared only if the caller names the focused element; any other element leaves
		// it unchanged.
		if (focus == child) {
			focus.setSelected(false);
			focus = null;
		}
	}
	
	/**
	 * A child that comes or goes changes the layout like any other child change.
	 */
	@Override
	public void notifyChildAdded(Element child) {
		onChildChanged(child);
	}
	
	@Override
	public void notifyChildRemoved(Element child) {
		onChildChanged(child);
	}
	
	@Override
	public void onChildChanged(Element child) {
		// something changed that may cause a layout update...
		layoutDirty = true;
	}
	
	@Override
	public int getWidth() {
		return width;
	}
	
	@Override
	public int getHeight() {
		return height;
	}
	
	/**
	 * Open frames are always kept at the window's size.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		
		layoutDirty = true;
		for (int i = 0; i < frames.size(); i++) {
			BasePanel frame = (BasePanel) frames.get(i);
			frame.setSize(width, height);
		}
	}
	
	@Override
	public void addFrame(BasePanel panel) {
		addFrameAt(panel, getWidth() / 2, getHeight() / 2);
	}
	
	@Override
	public void addFrameAt(BasePanel panel, int posX, int posY) {
		// A frame that is already open is only raised to the top. Its position and size stay, and
		// show is not called again. Input is cleared whenever the top frame changes.
		if (frames.contains(panel)) {
			// panel already in frames stack, let's make sure it is on the top!
			if (panel != frames.get(frames.size() - 1)) {
				clearInput();
				
				frames.remove(panel);
				// and in the frames stack for popping...
				frames.add(panel);
			}
		} else {
			clearInput();
			
			// and in the frames stack for popping...
			frames.add(panel);
			
			// set host and initial position...
			panel.setParent(this);
			panel.setPosX(posX);
			panel.setPosY(posY);
			
			// same size as this window...
			panel.setSize(getWidth(), getHeight());
			
			// show us...
			panel.show();
		}
	}
	
	public void show() {
		setActive(true);
	}
	
	public void hide() {
		setActive(false);
	}

	/** Shows or hides the window, as show and hide. */
	public void setVisible(boolean visible) {
		if (visible) {
			show();
		} else {
			hide();
		}
	}
	
	protected void setActive(boolean active) {
		for (int i = 0; i < frames.size(); i++) {
			BasePanel panel = (BasePanel) frames.get(i);
			panel.setActive(active);
		}
		if (child != null) {
			child.setActive(active);
		}
	}
	
	/**
	 * Dispatches pointer button input to the top frame or to the element under the pointer.
	 */
	public void handleKey(boolean down, boolean pressed, int x, int y) {
		// can we dispatch to pop-ups before?
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.handleKey(down, pressed, x, y);
		} else {
			// no frame/pop-up:
			
			// try to dispatch to previous element while a button is held
			if (this.pressed && mouseTarget != null) {
				dispatchKey(down, pressed, x, y);
			} else {
				// do hit test (find the top "hit" element!)
				Element target = findChildAt(x, y);
				if (target != mouseTarget) {
					// release mouse target
					releaseMouse();
					
					mouseTarget = target;
				}
				
				// dispatch to target, moving up to its parents until handled
				dispatchKey(down, pressed, x, y);
			}
			
			// remember mouse state
			this.pressed = (down || pressed);
		}
		
		// remember last state for the next roll-over logic...
		hasPointer = true;
		lastX = x;
		lastY = y;
	}
	
	private void dispatchKey(boolean down, boolean pressed, int x, int y) {
		// An event is passed on to the target's parents until one handles it. A target no longer
		// under a Window is treated as not handled. The search ends at the first parent that is
		// not an Element, e.g. the Window.
		if (mouseTarget != null && (mouseTarget.getRootWindow() == null || !mouseTarget.handleKey(down, pressed, mouseTarget.toLocalX(x, y), mouseTarget.toLocalY(x, y)))) {
			// not handled: release mouse, have parent move up in line (if available)
			releaseMouse();
			Parent mouseTargetParent = mouseTarget.getParent();
			mouseTarget = (mouseTargetParent instanceof Element) ? ((Element) mouseTargetParent) : null;
			dispatchKey(down, pressed, x, y);			
		}
	}
	
	public void handleMouse(int button, boolean down, float rotation, int x, int y, Measured measured) {
		// can we dispatch to pop-ups before?
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.handleMouse(button, down, rotation, x, y, measured);
		} else {
			// no frame/pop-up:
			
			// try to dispatch to previous element while a button is held
			if (pressed && mouseTarget != null) {
				dispatchMouse(button, down, rotation, x, y, measured);
			} else {
				// do hit test (find the top "hit" element!)
				Element target = findChildAt(x, y);
				if (target != mouseTarget) {
					// release mouse target
					releaseMouse();
					
					this.mouseTarget = target;
				}
				
				// dispatch to target, moving up to its parents until handled
				dispatchMouse(button, down, rotation, x, y, measured);
			}
			
			// remember mouse state
			pressed = (measured.getPosition() > 0);
		}
		
		// remember last state for the next roll-over logic...
		hasPointer = true;
		lastX = x;
		lastY = y;
	}
	
	private void dispatchMouse(int button, boolean down, float rotation, int x, int y, Measured measured) {
		if (mouseTarget != null && !mouseTarget.handleMouse(button, down, rotation, mouseTarget.toLocalX(x, y), mouseTarget.toLocalY(x, y), measured)) {
			// not handled: release mouse, have parent move up in line (if available)
			releaseMouse();
			Parent mouseTargetParent = mouseTarget.getParent();
			mouseTarget = (mouseTargetParent instanceof Element) ? ((Element) mouseTargetParent) : null;
			dispatchMouse(button, down, rotation, x, y, measured);			
		}
	}

	/**
	 * Cancels any current pointer interaction.
	 */
	public void clearInput() {
		// can we dispatch to pop-ups before?
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.clearInput();
		} else {
			// no panel/pop-up:
			
			// release current mouse target
			releaseMouse();
			mouseTarget = null;
			pressed = false;
		}
		
		hasPointer = false;
	}

	/**
	 * Only notifies the target; callers decide whether to reset mouseTarget.
	 */
	private void releaseMouse() {
		if (mouseTarget != null) {
			// no state/selection leaked by mouse hovering...
			mouseTarget.onFocusLost();
		}
	}

	public void handleScroll(float rotation) {
		// can we dispatch to pop-ups before?
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.handleScroll(rotation);
		} else {
			// no frame/pop-up:
			
			// try to dispatch it to current element first...
			if (mouseTarget == null || !mouseTarget.handleScroll(rotation)) {
				// still not handled and we have a last position, do a hit test at that location and ask every parent along the way...
				if (hasPointer) {
					Element target = this.findChildAt(lastX, lastY);
					while (target != null && !target.handleScroll(rotation)) {
						Parent targetParent = target.getParent();
						if (targetParent instanceof Element) {
							target = (Element) targetParent;
						} else {
							// not handled at all ...
							target = null;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Receives typed characters.
	 */
	public void handleKeyTyped(InputState input, char character) {
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.handleKeyTyped(input, character);
		} else if (focus != null) {
			focus.handleKeyTyped(input, character);
		}
	}
	
	/**
	 * Receives special keys.
	 */
	public void handleKeyPressed(InputState input, Key key, boolean down) {
		// keep track of shift
		if (key == Key.SHIFT) {
			shiftDown = down;
		}
		
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			panel.handleKeyPressed(input, key, down);
		} else if (key == focusKey) {
			// pushed "focus key" which is by default TAB
			if (!down) {
				if (tabOrder != null && tabOrder.length > 0) {
					// tab order?
					boolean weAreFocused = false;
					for (int c = 0; c < tabOrder.length; c++) {
						if (tabOrder[c] == focus) {
							weAreFocused = true;
							break;
						}
					}
					if (!weAreFocused) {
						// start from null focus (first)
						int step = (shiftDown) ? -1 : 1;
						int start = (0 + step + tabOrder.length) % tabOrder.length; // % is a remainder, hence the added length
						setFocus(tabOrder[start]); // trigger selection
					}
				} else {
					// none... fall-back to who is next...
					int focusCount = countFocusable(this);
					if (focus == null) {
						if (focusCount != 0) {
							if (shiftDown) {
								setFocus(getFocusableAt(this, focusCount - 1));
							} else {
								setFocus(getFocusableAt(this, 0));
							}
						}
					} else if (focusCount >= 2) { // no need to skip focus if only one focusable item!
						int index = indexOfFocusable(this, focus);
						if (shiftDown) {
							setFocus(getFocusableAt(this, (index + focusCount - 1) % focusCount));
						} else {
							index += 1;
							setFocus(getFocusableAt(this, index % focusCount));
						}
					}
				}
			}
		} else {
			// event to currently focused element if available
			if (focus != null) {
				focus.handleKeyPressed(input, key, down);
			}
		}
	}
	
	/**
	 * Depth-first search that counts a parent before its children. It skips a child's whole
	 * subtree count when that branch does not hold the index, and returns null when the index is
	 * past the end.
	 */
	private Element getFocusableAt(Surface root, int index) {
		if (root instanceof Element) {
			if (((Element) root).isFocusable()) {
				if (index == 0) {
					return (Element) root;
				} else {
					index -= 1;
				}
			}
		}
		
		Element result = null;
		for (int c = 0; c < root.getChildCount(); c++) {
			// lookup in child
			result = getFocusableAt(root.getChildAt(c), index);
			if (result != null) {
				// found it
				break;
			}
			// fall-back for moving down one branch in hierarchy
			index -= countFocusable(root.getChildAt(c));
		}
		return result;
	}
	
	private int indexOfFocusable(Surface root, Element element) {
		return indexOfFocusable(root, element, 0);
	}
	
	/**
	 * Returns -1 when the element is not focusable anywhere under root. This makes tab order and
	 * getFocusableAt agree on the same sequence.
	 */
	private int indexOfFocusable(Surface root, Element element, int index) {
		// check element itself...
		if (root instanceof Element) {
			if (((Element) root).isFocusable()) {
				if (root.equals(element)) {
					return index;
				} else {
					index += 1;
				}
			}
		}
		
		// not such a focusable element itself, need to check in children...
		boolean found = false;
		for (int c = 0; c < root.getChildCount(); c++) {
			int contains = indexOfFocusable(root.getChildAt(c), element, index);
			if (contains >= 0) {
				index = contains;
				found = true;
				break;
			}
			// fall-back for moving down one branch in hierarchy
			index += countFocusable(root.getChildAt(c));
		}
		if (!found) {
			// child not contained
			index = -1;
		}
		
		return index;
	}
	
	private int countFocusable(Surface root) {
		int result = 0;
		if (root instanceof Element) {
			if (((Element) root).isFocusable()) {
				result += 1;
			}
		}
		for (int c = 0; c < root.getChildCount(); c++) {
			result += countFocusable(root.getChildAt(c));
		}
		return result;
	}
	
	public int getIndentation() {
		// indentation for the input popup
		int result;
		if (frames.size() > 0) {
			BasePanel panel = (BasePanel) frames.get(frames.size() - 1);
			result = panel.getIndentation();
		} else {
			Element element = this.getFocus();
			if (element instanceof TextEditor) {
				TextEditor editor = (TextEditor) element;
				result = editor.getPopupOffset();
			} else {
				result = 0;
			}
		}
		return result;
	}
	
	public Element getFocus() {
		return focus;
	}
	
	@Override
	public void paint(TimedMedia media) {
		// paint parent element
		getHost().paint(media);
		
		// paint children
		if (child != null) {
			// let host paint element:
			
			// only paint if we're visible...
			if (child.getVisibility() == Visibility.VISIBLE) {
				media.translate(child.getX(), child.getY());
				paintChild(media, child);
				paintChildOnly(media, child);
				media.endTranslate();
			}
		}
		
		// paint pop-ups
		for (int i = 0; i < frames.size(); i++) {
			BasePanel frame = (BasePanel) frames.get(i);
			frame.paint(media);
		}
	}
	
	public void paintChild(TimedMedia media, Element child) {
		child.paint(media);
	}

	public void paintChildOnly(TimedMedia media, Element child) {
		child.draw(media);
	}
	
	@Override
	public void draw(Timing timing) {
		if (child != null) {
			// draw child
			if (child.getVisibility() == Visibility.VISIBLE) {
				child.draw(timing);
			}
		}
		
		// draw the frames and drop the closed ones
		int i = 0;
		// Closed frames are detached and removed during the same pass; the index is not advanced
		// so the element that shifted into this slot is checked too.
		while (i < frames.size()) {
			BasePanel frame = (BasePanel) frames.get(i);
			frame.draw(timing);
			if (frame.isClosed()) {
				// clear inputs
				frame.clearInput();
				// nullify host
				frame.setParent(null);
				// reset position
				frame.setPosX(0);
				frame.setPosY(0);
				// hide
				frame.hide();
				frames.remove(i);
				// note we must not advance: we want to check same index again!
				continue;
			}
			// advance by one
			i++;
		}
		
		// do the layout
		if (layoutDirty) {
			int width = this.width;
			int height = this.height;
			
			// do window layout (width and height)
			if (child != null) {
				child.setBounds(0, 0, width, height);
			}
			
			// we are freshly laid out again...
			layoutDirty = false;
		}
	}

}
