/*
 * Adapts a legacy BitmapFont to the TextLayout interface. Every measuring, hit-testing and drawing
 * call is passed through to the wrapped font unchanged. retain and release do nothing, so
 * reference counting done through this interface never touches the wrapped font. Its lifetime ends
 * only through dispose, which releases the delegate and drops the reference.
 */
package com.elvovex.lib.font2;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.font.TextLayout;

/**
 * The TextDelegate class forwards all text layout calls to a wrapped legacy BitmapFont.
 */
final class TextDelegate implements TextLayout {

    /**
     * Holds the wrapped font until dispose sets it to null.
     */
    private com.elvovex.lib.font.BitmapFont delegate;

    TextDelegate(com.elvovex.lib.font.BitmapFont delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCharWidth(int charCode) {
        return delegate.getCharWidth(charCode);
    }

    @Override
    public int getTextWidth(CharSequence chars) {
        return delegate.getTextWidth(chars);
    }

    @Override
    public int getRangeWidth(CharSequence chars, int start, int end) {
        return delegate.getRangeWidth(chars, start, end);
    }

    @Override
    public int getPrefixWidth(CharSequence chars, int end) {
        return delegate.getPrefixWidth(chars, end);
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getTextHeight(CharSequence chars) {
        return delegate.getTextHeight(chars);
    }

    @Override
    public int getPrefixHeight(CharSequence chars, int end) {
        return delegate.getPrefixHeight(chars, end);
    }

    @Override
    public boolean isWrapChar(char c) {
        return delegate.isWrapChar(c);
    }

    @Override
    public int hitTest(int absx, int absy, CharSequence text, com.elvovex.lib.font.Alignment horizontal, com.elvovex.lib.font.Alignment vertical, int x, int y) {
        return delegate.hitTest(absx, absy, text, horizontal, vertical, x, y);
    }

    @Override
    public void measureBounds(com.elvovex.lib.font.TextBounds bounds, int maxWidth, CharSequence chars, com.elvovex.lib.font.Alignment horizontal, com.elvovex.lib.font.Alignment vertical, int x, int y) {
        delegate.measureBounds(bounds, maxWidth, chars, horizontal, vertical, x, y);
    }

    @Override
    public int findIndexAt(CharSequence chars, int x) {
        return delegate.findIndexAt(chars, x);
    }

    @Override
    public void drawText(Graphics2 g, CharSequence chars, int ty, com.elvovex.lib.font.Alignment horizontal, com.elvovex.lib.font.Alignment vertical, int alignx, int aligny, int min_y, int max_y) {
        delegate.drawText(g, chars, ty, horizontal, vertical, alignx, aligny, min_y, max_y);
    }

    /**
     * Left empty so that callers' retain and release calls do not change the wrapped font's own
     * count.
     */
    @Override
    public void retain() {
        // nothing to do
    }

    @Override
    public void release() {
        // nothing to do
    }

    /**
     * Releases the wrapped font exactly once and clears the field. Any later forwarding call then
     * fails with a NullPointerException, so nothing may use this object after dispose.
     */
    final void dispose() {
        delegate.release();
        delegate = null;
    }

}
