/*
 * A single-child container that stores a label text and alignment settings. It takes its size from
 * its child, or from its Hub model when the child is missing or INVISIBLE_GONE. Text changes
 * notify the parent, and setText(long) caches the number so repeating the same value does nothing.
 * Resizing stretches the child over the whole area.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.SingleChildContainer;
import com.elvovex.lib.ui.event.listener.Hub;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;

public class TextLabel2 extends SingleChildContainer {
    
    private CharSequence text;
    /**
     * Value last given to setText(long); null whenever the text came from elsewhere, so the next
     * numeric call always rewrites.
     */
    private Long number;
    /**
     * Stored for the getters together with iconPosition; this class does not use it in sizing.
     */
    private HorizontalAlign icon;
    private int iconPosition;
    private VerticalAlign background;
    private int backgroundPadding;

    @Override
    public CompositeView getHost() {
        return getModel();
    }

    @Override
    public ExtendedCompositeView getDesktopHost() {
        return (getModel());
    }

    /* constructors */
    
    public TextLabel2() {
        // The no-argument constructors take the Hub from the current context's hit test, the same
        // source setContext uses.
        this(AppContextHolder.getContext().getHitTest());
    }
    
    public TextLabel2(Element child) {
        this(AppContextHolder.getContext().getHitTest(), child);
    }
    
    public TextLabel2(Hub model) {
        this(model, null);
    }
    
    public TextLabel2(Hub model, Element child) {
        this(model, child, null);
    }
    
    /**
     * Defaults for icon and background come from the model before the child is set; setText runs
     * even for null, leaving text and number null and notifying the parent.
     */
    public TextLabel2(Hub model, Element child, CharSequence text) {
        super(model); 
        
        // set default icon
        setIcon(model.getHorizontalAlign());
        // set default background
        setBackground(model.getVerticalAlign());
        
        if (child != null) setChild(child);
        setText(text);
    }
    
    public Hub getModel() {
        // Reads the superclass host directly; calling the overridden getDesktopHost here would
        // loop back into this method.
        return (Hub)super.getDesktopHost();
    }
    
    /* basic */
    
    @Override
    public void setContext(AppContext app) {
        // Rebinds to the new context's hit-test Hub.
        setHost(app, app.getHitTest());
    }

    public HorizontalAlign getIcon() {
        return icon;
    }
    
    public int getIconPosition() {
        return iconPosition;
    }
    
    public void setIcon(HorizontalAlign icon) {
        setIcon(icon, 0);
    }
    
    public void setIcon(HorizontalAlign icon, int position) {
        this.icon = icon;
        this.iconPosition = position;
    }

    public VerticalAlign getBackground() {
        return background;
    }
    
    public void setBackground(VerticalAlign background) {
        setBackground(background, 0);
    }
    
    public void setBackground(VerticalAlign background, int padding) {
        this.background = background;
        this.backgroundPadding = padding;
    }
    
    public int getBackgroundPadding() {
    	return backgroundPadding;
    }
    
    /** Shows the element in the label; same as setChild. */
    public void setView(Element view) {
        setChild(view);
    }

    /** Same as setIcon: how the text is placed horizontally. */
    public void setHorizontalAlignment(HorizontalAlign alignment) {
        setIcon(alignment);
    }

    /** Same as setBackground: how the text is placed vertically. */
    public void setVerticalAlignment(VerticalAlign alignment) {
        setBackground(alignment);
    }

    public CharSequence getText() {
        return text;
    }
    
    public void setText(CharSequence text) {
        this.text = text;
        this.number = null;
        notifyParentChanged();
    }
    
    public void clearText() {
        // Notifies only when there was text, so clearing twice sends one notice.
        if (this.text != null) {
            this.text = null;
            this.number = null;
            notifyParentChanged();
        }
    }    

    public void setText(long value) {
        // Example: setText(5) twice rewrites once; setText("5") then setText(5) rewrites, since
        // number is null after the text call. The comparison unboxes number to a long.
        if (this.number == null || this.number != value) {
            this.text = String.valueOf(value);
            this.number = value;
            notifyParentChanged();
        }
    }

    public void clear() {
        clearText();
    }
    
    /* child */
    
    @Override
    public Element getChild() {
        return super.getChild();
    }
    
    @Override
    public void setChild(Element child) {
        super.setChild(child); 
    }
    
    /* element */
    
    @Override
    public int getPreferredWidth() {
        Element child = super.getChild();
        // Falls back to the model's size when the child is missing or INVISIBLE_GONE; the three
        // other size methods follow the same rule.
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) return getModel().getPreferredWidth();
        return child.getPreferredWidth();
    }

    @Override
    public int getRowHeight(int width) {
        Element child = super.getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) return getModel().getRowHeight(width);
        return child.getRowHeight(width);
    }

    @Override
    public int getPreferredHeight() {
        Element child = super.getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) return getModel().getPreferredHeight();
        return child.getPreferredHeight();
    }

    @Override
    public int getColumnWidth(int height) {
        Element child = super.getChild();
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE) return getModel().getColumnWidth(height);
        return child.getColumnWidth(height);
    }

    @Override
    public void onChildChanged(Element child) {
        notifyParentChanged();
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        Element child = super.getChild();
        // The child covers the label from 0, 0 at the full new size.
        if (child != null) child.setBounds(0, 0, width, height);
    }    

}
