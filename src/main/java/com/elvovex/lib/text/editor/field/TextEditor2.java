/*
 * Every constructor ends in TextEditor's (view, text, limit) constructor. A missing view is taken
 * from the context resources, a missing text becomes empty, and a missing limit becomes
 * Integer.MAX_VALUE. isMultiLine is final, so no subclass can make this editor multi-line.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.ui.event.listener.TextEditorView;

/**
 * Single-line editor whose owner is a TextEditorView; the overridden view accessors all return that
 * owner.
 */
public class TextEditor2 extends TextEditor {

    /**
     * Default supportive methods & classes:
     */

    @Override
    public MenuView getRootView() {
        return updateLayout();
    }

    @Override
    public TextEditorView getOwner() {
        return updateLayout();
    }

    @Override
    public HitTestView getView() {
        return updateLayout();
    }

    /**
     * Constructors:
     */

    public TextEditor2()  {
        // The resources are read once here; afterwards only setContext replaces the view.
        this(AppContextHolder.getContext().getResources());
    }

    public TextEditor2(final int maxChars)  {
        this(AppContextHolder.getContext().getResources(), maxChars);
    }

    public TextEditor2(final CharSequence init)  {
        this(AppContextHolder.getContext().getResources(), init);
    }

    public TextEditor2(final CharSequence init, final int maxChars)  {
        this(AppContextHolder.getContext().getResources(), init, maxChars);
    }

    public TextEditor2(final TextEditorView buffer)  {
        this(buffer, "");
    }

    public TextEditor2(final TextEditorView buffer, final int maxChars)  {
        this(buffer, "", maxChars);
    }

    public TextEditor2(final TextEditorView buffer, final CharSequence text)  {
        this(buffer, text, Integer.MAX_VALUE);
    }

    public TextEditor2(final TextEditorView buffer, final CharSequence init, final int maxChars)  {
        super(buffer, init, maxChars);
    }

    /**
     * Properties:
     */

    public TextEditorView updateLayout() {
        // The cast fails if the owner has been replaced by something other than a TextEditorView.
        return (TextEditorView)super.getOwner();
    }

    @Override
    public void setContext(final AppContext context) {
        // Replaces the view with the new context's resources, the same source the constructors
        // without a view use.
        setView(context.getResources());
    }

    @Override
    protected final boolean isMultiLine()  {
        // A ProxyEditor built on this editor takes its isMultiLine from here and also reports
        // false.
        return false;
    }

}
