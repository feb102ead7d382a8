/*
 * Abstract pack count view driven by PackPanel, registered under one key whose binding creates a
 * PackView. PackPanel sets its content element and alignment and pushes each finished set of
 * counts.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.gui.component.Element;

public abstract class PackViewBase extends ViewHost {

   /**
    * Key PackPanel resolves to get its view.
    */
   public static final Key descriptor = new PackViewDescriptor();

   protected PackViewBase(Resolver resolver) {
      super(resolver);
   }

   public abstract void updateCounts(long total, long added, long updated, long pending);

   public abstract void setPack(Element element);

   public abstract void setHorizontalAlignment(HorizontalAlign alignment);

   public abstract void setVerticalAlignment(VerticalAlign alignment);

}
