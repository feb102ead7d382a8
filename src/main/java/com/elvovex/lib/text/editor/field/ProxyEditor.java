/*
 * Line editor that mirrors another TextEditor, starting from the target owner's stage, display
 * text and max length. Content, caret, selection, mask and layout queries are answered by the
 * target, and edits are sent to it, with fixed defaults when target is null. Typed chars and key
 * presses go first to the handler of the EditorCore in core. That handler can push them back into
 * normal editor handling through sendCharacter and sendKey. The context menu belongs to the
 * target, so showing one here does nothing, while hiding is forwarded.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.bidi.BidiSequence;

public final class ProxyEditor extends LineEditor {
    ProxyEditor(final TextEditor editor)  {
        super(editor.getOwner().getStage(), editor.getDisplayText(), editor.getMaxLength());

        // target is set only after super returns, so any overridden method the base constructor
        // calls sees a null target and uses the defaults below.
        this.target = editor;
    }

    /**
     * Logic & data model:
     */

    EditorCore core;
    private TextEditor target;

    @Override
    public InputFilter getFilter()  {
        return (target != null) ? target.getFilter() : super.getFilter();
    }

    @Override
    public KeyListener getListener()  {
        return (target != null) ? target.getListener() : super.getListener();
    }

    @Override
    protected boolean isMultiLine() {
        return (target == null) ? true : target.isMultiLine();
    }

    /**
     * Key/char events:
     */

    @Override
    public void handleKeyTyped(final InputState state, final char value)  {
        // core must be assigned before the first typed character or key press, since its handler
        // receives every such event.
        this.core.getHandler().onCharTyped(state, value);
    }

    @Override
    public void handleKeyPressed(final InputState state, final Key key, final boolean pressed)  {
        this.core.getHandler().onKeyPressed(state, key, pressed);
    }

    final void sendCharacter(final InputState state, final char value)  {
        // Calls the inherited TextEditor handling rather than this class's override, which would
        // pass the char back to the core handler.
        super.handleKeyTyped(state, value);
    }

    final void sendKey(final InputState state, final Key key, final boolean pressed)  {
        super.handleKeyPressed(state, key, pressed);
    }

    @Override
    public void showContextMenu() {
        // do nothing: the popup is shown by the main editor
    }

    @Override
    public void hideContextMenu() {
        // simply trigger call on target
        this.target.hideContextMenu();
    }

    /**
     * Representation & contents:
     */

    @Override
    public CharSequence getHint()  {
        return (target != null) ? target.getHint() : null;
    }

    @Override
    public char getMaskChar()  {
        // 0 means no mask, matching the copy menu's check for a nonzero mask char.
        return (target != null) ? target.getMaskChar() : 0;
    }

    @Override
    public Alignment getCollation()  {
        return (target != null) ? target.getCollation() : Alignment.NATURAL;
    }

    @Override
    public String getText()  {
        return (target != null) ? target.getText() : null;
    }

    @Override
    public CharSequence getDisplayText()  {
        return (target != null) ? target.getDisplayText() : null;
    }

    @Override
    public BidiSequence getLayout() {
        return (target != null) ? target.getLayout() : null;
    }

    @Override
    protected CharSequence getEditableText()  {
        return (target != null) ? target.getEditableText() : "";
    }

    @Override
    public int getMaxLength()  {
        // With no target, the limit is 0 rather than the Integer.MAX_VALUE the shorter
        // constructors use.
        return (target != null) ? target.getMaxLength() : 0;
    }

    /**
     * Manipulating content:
     */

    @Override
    public int getCaretOffset()  {
        return (target != null) ? target.getCaretOffset() : 0;
    }

    @Override
    public int getAnchorOffset()  {
        return (target != null) ? target.getAnchorOffset() : 0;
    }

    @Override
    public void setText(final CharSequence text)  {
        if (target != null) target.setText(text);
    }

    @Override
    public void insertChar(final char c) {
        if (target != null) target.insertChar(c);
    }

    @Override
    public void deleteChar()  {
        if (target != null) target.deleteChar();
    }

    @Override
    public void setSelection(final int caret, final int anchor)  {
        if (target != null) target.setSelection(caret, anchor);
    }

}
