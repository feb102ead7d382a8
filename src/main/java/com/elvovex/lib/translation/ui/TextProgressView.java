/*
 * Shows progress as text in a TextLabel2 and skips label updates when neither the value nor the
 * indeterminate flag changed since the last call. Zero clears the label, determinate values get a
 * percent sign, and indeterminate values get an arrow prefix, with values longer than three
 * characters capped.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel2;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

/**
 * The text progress view. Shows the progress as plain text on the screen.
 */
public class TextProgressView extends ProgressView {
    
    /**
     * Starts at Long.MIN_VALUE so the first call updates the label unless it passes that same
     * value.
     */
    private long lastValue = Long.MIN_VALUE;
    private boolean lastIndeterminate = false;
    private TextLabel2 label = new TextLabel2(getBase().progressStyle());
    
    public TextProgressView() {
        this(Registry.DEFAULT);
    }
    
    public TextProgressView(Resolver resolver) {
        super(resolver);
    }
    
    @Override
    public Element getKey() {
        return label;
    }
    
    @Override
    public void setView(Element view) {
        label.setView(view);
    }
    
    @Override
    public void setIcon(HorizontalAlign align, int code) {
        label.setIcon(align, code);
    }

    /**
     * The vertical icon is set as the label's background.
     */
    @Override
    public void setIconAt(VerticalAlign align, int code) {
        label.setBackground(align, code);
    }
    
    @Override
    public void setPercent(long percent, boolean indeterminate) {
        if ((percent != lastValue) || (indeterminate != lastIndeterminate)) {
            // update
            lastValue = percent;
            lastIndeterminate = indeterminate;
            
            if (percent != 0) {
                if (indeterminate) {
                    // indeterminate
                    String value = String.valueOf(percent);
                    // Four or more characters are replaced: e.g. 1500 shows as 999 with a
                    // superscript plus, while 250 shows unchanged.
                    if (value.length() > 3) {
                        value = "999\u207A";
                    }
                    // A zigzag arrow and a thin space come before the value.
                    label.setText("\u21AF\u2009" + value);
                } else {
                    // determinate  
                   label.setText(String.valueOf(percent) + "%");
                }
            } else {
                // no value = no text
                label.clear();
            }
        }
    }
    
}
