/*
 * TextEditor whose owner is a Feed: getRootView, getOwner and getView all return that owner
 * through updateLayout. Constructors without a Feed take the context bundle, a missing text
 * becomes empty, and a missing limit becomes Integer.MAX_VALUE; every form ends in TextEditor's
 * (feed, text, limit) constructor.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.MenuView;
import com.elvovex.lib.ui.event.listener.Feed;

public class LineEditor extends TextEditor {

    /**
     * Default supportive methods & classes:
     */

    @Override
    public MenuView getRootView() {
        return updateLayout();
    }

    @Override
    public Feed getOwner() {
        return updateLayout();
    }

    @Override
    public HitTestView getView() {
        return updateLayout();
    }

    /**
     * Constructors:
     */

    public LineEditor()  {
        this(AppContextHolder.getContext().getBundle());
    }

    public LineEditor(final int maxChars)  {
        this(AppContextHolder.getContext().getBundle(), maxChars);
    }

    public LineEditor(final Feed feed)  {
        this(feed, "");
    }

    public LineEditor(final Feed feed, final int maxChars)  {
        this(feed, "", maxChars);
    }

    public LineEditor(final Feed feed, final CharSequence text)  {
        this(feed, text, Integer.MAX_VALUE);
    }

    public LineEditor(final Feed feed, final CharSequence text, final int maxChars)  {
        super(feed, text, maxChars);
    }

    /**
     * Properties:
     */

    public Feed updateLayout() {
        // The cast throws ClassCastException if the base owner is not a Feed.
        return (Feed)super.getOwner();
    }

    @Override
    public void setContext(final AppContext context) {
        // A context change replaces the view with that context's bundle, the same source the
        // constructors without a Feed use.
        setView(context.getBundle());
    }

    @Override
    protected boolean isMultiLine()  {
        return true;
    }

}
