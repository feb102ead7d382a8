package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.ButtonView;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Router;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.media.Picture;

/**
 * A menu which must consists of at least one component and may have any number of components added
 * to the left and to the right of this base component.
 */
public class Menu extends ViewElement {

	private IntFormatter alignment;
	private DropDownListener listener;
	int value;
	int min;
	int max;
	private boolean active = false;

	private SegmentPanel items;

	@Override
	public ButtonView getView() {
		return getModel();
	}
	
	public HitTestView getHitTestView() {
		return getModel();
	}

	/**
	 * Creates a basic menu of range [0,100].
	 */
	public Menu() {
		this( AppContextHolder.getContext().getHistory() );
	}
	
	/**
	 * Creates a basic menu of range [min,max].
	 */
	public Menu(int min, int max) {
		this( AppContextHolder.getContext().getHistory(), min, max);
	}
	
	public Menu(Router history) {
		this( history, IntFormatter.DEFAULT );
	}
	
	public Menu(Router history, IntFormatter alignment) {
		this( history, 0, 100, alignment);
	}

	public Menu(Router history, int min, int max) {
		this(history, min, max, IntFormatter.DEFAULT );
	}

	public Menu(Router history, int min, int max, IntFormatter alignment) {
		super( history );
		
		items = new SegmentPanel( history.getPort(), this );
		
		setMin( min );
		setMax( max );
		setValue( min );
		setAlignment( alignment );
	}
	
	/**
	 * Returns the model of this view component.
	 */
	public Router getModel() {
		return (Router) super.getView();
	}
	
	@Override
	public void setContext(AppContext context) {
		setView( context.getHistory() );
		
		items.setContext( context );
	}
	
	public int getValue() {
		return value;
	}
	
	public void setValue(int i) {
		this.value = MathUtil.clamp(i, min, max);
		items.updateStates();
	}
	
	public void setMin(int min) {
		this.min = min;
		items.updateStates();
	}
	
	public void setMax(int max) {
		this.max = max;
		items.updateStates();
	}
	
	public IntFormatter getAlignment() {
		return alignment;
	}
	
	public void setAlignment(IntFormatter alignment) {
		this.alignment = alignment;
	}
	
	/**
	 * Told after a step button has changed the value; null for none.
	 */
	public DropDownListener getListener() {
		return listener;
	}
	
	public void setListener(DropDownListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Count the number of segments before the base component.
	 * @return the number of segments before the base component.
	 */
	public int countBefore() {
		int count = 0;
		for (int i=0; i<items.getChildCount(); i++) {
			Element child = items.getChildAt(i);
			if (child instanceof GroupItem) {
				if (((GroupItem) child).isDeselected()) count++;
			}
		}
		return count;
	}
	
	/**
	 * Adds a segment to the left of the base component with text only.
	 * @param group - group ID
	 * @param sequence - text of the component
	 */
	public void addLeft(int group, CharSequence sequence) {
		addLeft(group, sequence, null, null);
	}

	/** Same as addLeft: a segment before the base component that steps the value by group. */
	public void addDecrement(int group, CharSequence sequence) {
		addLeft(group, sequence);
	}
	
	/**
	 * Adds a segment to the left of the base component.
	 * @param group - group ID
	 * @param sequence - text of the component
	 * @param icon - icon of the segment, may be null
	 * @param pressedIcon - icon of the segment when pressed, may be null
	 */
	public void addLeft(int group, CharSequence sequence, Picture icon, Picture pressedIcon) {
		addLeft( countBefore(), group, sequence, icon, pressedIcon );
	}
	
	/**
	 * Adds a segment to the left of the base component.
	 * @param index - position counted outward from the base component
	 * @param group - group ID
	 * @param sequence - text of the component
	 * @param icon - icon of the segment, may be null
	 * @param pressedIcon - icon of the segment when pressed, may be null
	 */
	public void addLeft(int index, int group, CharSequence sequence, Picture icon, Picture pressedIcon) {
		if (active) {
			// retain pictures
			if (icon != null) icon.retain();
			if (pressedIcon != null) pressedIcon.retain();
		}
		
		// create segment
		GroupItem item = new GroupItem( items, false, group, sequence, icon, pressedIcon );
		
		// add to items
		items.insertWeighted(countBefore() - index, item, ScaleMode.MIN);
		items.updateSegments();
		
		// notify of changes
		notifyParentChanged();
	}
	
	/**
	 * Countes the number of segments after the base component.
	 * @return the number of segments after the base component.
	 */
	public int countAfter() {
		int count = 0;
		for (int i=0; i<items.getChildCount(); i++) {
			Element child = items.getChildAt(i);
			if (child instanceof GroupItem) {
				if (((GroupItem) child).isSelected()) count++;
			}
		}
		return count;
	}
	
	/**
	 * Adds a segment to the right of the base component with text only.
	 * @param group - group ID
	 * @param sequence - text of the component
	 */
	public void addRight(int group, CharSequence sequence) {
		addRight(group, sequence, null, null);
	}

	/** Same as addRight: a segment after the base component that steps the value by group. */
	public void addIncrement(int group, CharSequence sequence) {
		addRight(group, sequence);
	}
	
	/**
	 * Adds a segment to the right of the base component.
	 * @param group - group ID
	 * @param sequence - text of the component
	 * @param icon - icon of the segment, may be null
	 * @param pressedIcon - icon of the segment when pressed, may be null
	 */
	public void addRight(int group, CharSequence sequence, Picture icon, Picture pressedIcon) {
		addRight( countAfter(), group, sequence, icon, pressedIcon );
	}
	
	/**
	 * Adds a segment to the right of the base component.
	 * @param index - position counted outward from the base component
	 * @param group - group ID
	 * @param sequence - text of the component
	 * @param icon - icon of the segment, may be null
	 * @param pressedIcon - icon of the segment when pressed, may be null
	 */
	public void addRight(int index, int group, CharSequence sequence, Picture icon, Picture pressedIcon) {
		if (active) {
			// retain pictures
			if (icon != null) icon.retain();
			if (pressedIcon != null) pressedIcon.retain();
		}
		
		// create segment
		GroupItem item = new GroupItem( items, true, group, sequence, icon, pressedIcon );
		
		// add to items
		items.insertWeighted(countBefore() + 1 + index, item, ScaleMode.MIN);
		items.updateSegments();
		
		// notify of changes
		notifyParentChanged();
	}
	
	@Override
	public int getPreferredWidth() {
		int width = getModel().getPreferredWidth();

		// take the larger of model and segments
		int childWidth = items.getPreferredWidth();
		if (width <= childWidth) {
			width = childWidth;
		}
		return width;
	}

	@Override
	public int getRowHeight(int w) {
		int height = getModel().getRowHeight( w );

		// take the larger of model and segments
		int childHeight = items.getRowHeight( w );
		if (height <= childHeight) {
			height = childHeight;
		}
		return height;
	}

	@Override
	public int getPreferredHeight() {
		int height = getModel().getPreferredHeight();

		// take the larger of model and segments
		int childHeight = items.getPreferredHeight();
		if (height <= childHeight) {
			height = childHeight;
		}
		return height;
	}
	
	@Override
	public int getColumnWidth(int h) {
		int width = getModel().getColumnWidth( h );

		// take the larger of model and segments
		int childWidth = items.getColumnWidth( h );
		if (width <= childWidth) {
			width = childWidth;
		}
		return width;
	}

	@Override
	public Element getChildAt(int index) {
		return items;
	}
	
	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public Element findChildAt(int x, int y) {
		if (contains(x, y)) {
			// forward
			return items.findChildAt(x, y);
		} else {
			// not contained
			return null;
		}
	}

	/** Same as setEnabledState. */
	public void setAlignment(ButtonState state) {
		setEnabledState(state);
	}

	@Override
	public void setEnabledState(ButtonState state) {
		super.setEnabledState(state);
		
		items.updateEnabledState( state );
	}
	
	@Override
	public boolean handleKey(boolean triggered, boolean held, int gameCode, int keyCode) {
		return items.handleKey( triggered, held, gameCode, keyCode );
	}
	
	@Override
	public boolean handleMouse(int id, boolean xAbsolute, float xPercentage, int x, int y, Measured state) {
		return items.handleMouse( id, xAbsolute, xPercentage, x, y, state );
	}
	
	@Override
	public void onFocusLost() {
		items.onFocusLost();
	}
	
	@Override
	public boolean handleScroll(float change) {
		return items.handleScroll( change );
	}
	
	@Override
	public void handleKeyTyped(InputState state, char c) {
		items.handleKeyTyped( state, c );
	}
	
	@Override
	public void handleKeyPressed(InputState state, Key key, boolean repeated) {
		items.handleKeyPressed( state, key, repeated );
	}
	
	@Override
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		
		// update size of all the segments
		items.setBounds( x, y, w, h );
	}
	
	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		
		items.draw(timing);
	}
	
	@Override
	public void draw(TimedMedia media) {
		super.draw(media);
		
		items.draw(media);
	}
	
	@Override
	public void paint(TimedMedia media) {
		super.paint(media);
		
		items.paint(media);
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active != this.active) {
			this.active = active;

			// retain or release pictures
			for (int i=0; i<items.getChildCount(); i++) {
				if (items.getChildAt(i) instanceof GroupItem) { 
					Picture icon = ((GroupItem) items.getChildAt(i)).icon;
					if (icon != null) {
						if (active) icon.retain(); else icon.release();
					}
					Picture pressedIcon = ((GroupItem) items.getChildAt(i)).pressedIcon;
					if (pressedIcon != null) {
						if (active) pressedIcon.retain(); else pressedIcon.release();
					}
				}
			}
		}
		items.setActive( active );
	}
	
}
