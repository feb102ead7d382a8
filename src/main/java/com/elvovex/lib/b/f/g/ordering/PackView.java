/*
 * Default pack view: a single label whose content and alignment PackPanel sets, and whose text
 * sums up the latest counts.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel2;

  public class PackView extends PackViewBase {

    /**
     * The label that is returned as this view's key element.
     */
    private TextLabel2 status;


    public PackView() {
       this(Registry.DEFAULT);
    }

    public PackView(Resolver resolver) {
       super(resolver);

       // label for the pack counts
       status = new TextLabel2(getResolver().getHub());
    }


    @Override
    public Element getKey() {
       return status;
    }

    @Override
    public void setPack(Element element) {
       status.setContent(element);
    }

    @Override
    public void setHorizontalAlignment(HorizontalAlign alignment) {
       status.setHorizontalAlignment(alignment);
    }

    @Override
    public void setVerticalAlignment(VerticalAlign alignment) {
       status.setVerticalAlignment(alignment);
    }

    @Override
    public void updateCounts(long total, long same, long update, long pending) {
       String text = null;
       // Pending wins, then updated, each shown as a fixed prefix and its number. Otherwise the
       // new count, total minus same minus update, is shown when it is positive.
       if (pending != 0) {
          text = "\u21AF\u2009" + String.valueOf(pending);
       } else if (update != 0) {
          text = "\u21BB\u2009" + String.valueOf(update);
       } else if ((total - same - update) > 0) {
          // Example: total 12, same 7, update 0 shows 5. Total 7 gives 0 and clears the text.
          text = String.valueOf(total - same - update);
       }

       // The text is cleared when nothing is pending, updated or new.
       if (text != null) {
          status.setText(text);
       } else {
          status.clearText();
       }
    }

}
