/*
 * Implements Element by passing almost every call to the element that its ViewHost returns from
 * getKey, asked for again on each call. Three methods add behaviour. addFrame turns the request
 * into addFrameAt at the element's centre. draw(Timing) runs through onFrame and then update, so
 * subclasses can hook in before the frame reaches the element. equals treats the view as equal to
 * the element it wraps. setBounds and setPosition are final, so subclasses cannot step in on
 * placement.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContext;

/**
 * Element that forwards all calls to the element of its view host.
 */
public abstract class DelegatingView implements Element, Registry {

	/**
	 * Set only by the constructor; every forwarding method reads it, so a null host fails on first
	 * use.
	 */
	private ViewHost delegate;

	protected DelegatingView(ViewHost delegate) {
		super();
		this.delegate = delegate;
	}

	
	/**
	 * Can be overridden, unlike getImpl and getView, and ControlView narrows it. The forwarders in
	 * this class read the field directly, so they ignore any override.
	 */
	protected ViewHost getDelegate() {
		return this.delegate;
	}

	/** The view host given at construction, as getDelegate. */
	protected ViewHost getImpl() {
		return this.delegate;
	}

	/** The view host given at construction, as getDelegate. */
	protected ViewHost getView() {
		return this.delegate;
	}
	

	@Override
	public void setContext(AppContext ctx) {
		// Each forwarder calls getKey on every use rather than keeping the element, so if the host
		// later returns a different element, calls go to it at once.
		this.delegate.getKey().setContext(ctx);
	}

	@Override
	public int getX() {
		return delegate.getKey().getX();
	}

	@Override
	public int getY() {
		return delegate.getKey().getY();
	}

	@Override
	public int getWidth() {
		return delegate.getKey().getWidth();
	}

	@Override
	public int getHeight() {
		return delegate.getKey().getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return delegate.getKey().getPreferredWidth();
	}

	@Override
	public int getColumnWidth(int width) {
		return delegate.getKey().getColumnWidth(width);
	}

	@Override
	public int getPreferredHeight() {
		return delegate.getKey().getPreferredHeight();
	}

	@Override
	public int getRowHeight(int width) {
		return delegate.getKey().getRowHeight(width);
	}

	@Override
	public Panel getPanel() {
		return delegate.getKey().getPanel();
	}

	@Override
	public Window getRootWindow() {
		return delegate.getKey().getRootWindow();
	}

	/**
	 * Opens the frame at the centre of the absolute bounds, not the corner; a 100x40 element at
	 * absolute (10,20) opens it at (60,40).
	 */
	@Override
	public void addFrame(BasePanel g) {
		// Absolute position and size are themselves forwarded, and the halves use integer
		// division, so a width of 101 adds 50.
		this.addFrameAt(g, this.getAbsoluteX() + this.getWidth()/2, this.getAbsoluteY() + this.getHeight()/2);
	}

	@Override
	public void addFrameAt(BasePanel g, int x, int y) {
		delegate.getKey().addFrameAt(g, x, y);
	}

	@Override
	public Element findChildAt(int x, int y) {
		return delegate.getKey().findChildAt(x, y);
	}

	@Override
	public Element getChildAt(int index) {
		return delegate.getKey().getChildAt(index);
	}

	@Override
	public int getChildCount() {
		return delegate.getKey().getChildCount();
	}

	@Override
	public Visibility getVisibility() {
		return delegate.getKey().getVisibility();
	}

	@Override
	public void setVisibility(Visibility vis) {
		delegate.getKey().setVisibility(vis);
	}

	@Override
	public ButtonState getEnabledState() {
		return delegate.getKey().getEnabledState();
	}

	@Override
	public void setEnabledState(ButtonState state) {
		delegate.getKey().setEnabledState(state);
	}

	@Override
	public void updateEnabledState(ButtonState state) {
		delegate.getKey().updateEnabledState(state);
	}

	@Override
	public Parent getParent() {
		return delegate.getKey().getParent();
	}

	@Override
	public void setParent(Parent parent) {
		delegate.getKey().setParent(parent);
	}

	@Override
	public boolean hasAncestor(Parent parent, boolean goUp) {
		return delegate.getKey().hasAncestor(parent, goUp);
	}

	@Override
	public int getAbsoluteX() {
		return delegate.getKey().getAbsoluteX();
	}

	@Override
	public int getAbsoluteY() {
		return delegate.getKey().getAbsoluteY();
	}

	@Override
	public int toLocalX(int childW, int x) {
		return delegate.getKey().toLocalX(childW, x);
	}

	@Override
	public int toLocalY(int childH, int y) {
		return delegate.getKey().toLocalY(childH, y);
	}

	@Override
	public boolean isFocusable() {
		return delegate.getKey().isFocusable();
	}

	@Override
	public void setSelected(boolean selected) {
		delegate.getKey().setSelected(selected);
	}

	@Override
	public void setActive(boolean active) {
		delegate.getKey().setActive(active);
	}

	@Override
	public boolean handleKey(boolean down, boolean repeated, int code, int modifiers) {
		return delegate.getKey().handleKey(down, repeated, code, modifiers);
	}

	@Override
	public boolean handleMouse(int id, boolean pressed, float amount, int x, int y, Measured measure) {
		return delegate.getKey().handleMouse(id, pressed, amount, x, y, measure);
	}

	@Override
	public void onFocusLost() {
		delegate.getKey().onFocusLost();
	}

	@Override
	public boolean handleScroll(float vScroll) {
		return delegate.getKey().handleScroll(vScroll);
	}

	@Override
	public void handleKeyTyped(InputState state, char key) {
		delegate.getKey().handleKeyTyped(state, key);
	}

	@Override
	public void handleKeyPressed(InputState state, Key key, boolean opt) {
		delegate.getKey().handleKeyPressed(state, key, opt);
	}

	@Override
	public void invalidate() {
		delegate.getKey().invalidate();
	}

	@Override
	public final void setBounds(int x, int y, int width, int height) {
		delegate.getKey().setBounds(x, y, width, height);
	}

	@Override
	public final void setPosition(int x, int y) {
		delegate.getKey().setPosition(x, y);
	}

	@Override
	public void draw(Timing time) {
		// Only this Timing overload runs the onFrame and update chain; draw(TimedMedia) below goes
		// straight to the element.
		onFrame(time);
	}

	/**
	 * Run by draw on every frame; subclasses override it (or update) and call the super method.
	 */
	public void onFrame(Timing time) {
		update(time);
	}

	/**
	 * The work of every frame; this one passes the frame on to the delegate's element.
	 */
	public void update(Timing time) {
		delegate.getKey().draw(time);
	}

	@Override
	public void paint(TimedMedia g) {
		delegate.getKey().paint(g);
	}

	@Override
	public void draw(TimedMedia time) {
		// Skips onFrame and update, so subclass frame hooks do not run for this overload.
		delegate.getKey().draw(time);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// True for this view itself or for the exact element its host returns right now, compared
		// by reference.
		return this == obj || delegate.getKey() == obj;
	}
	
}
