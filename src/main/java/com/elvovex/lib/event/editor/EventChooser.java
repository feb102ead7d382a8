/*
 * View wrapper around an EventChooserBase resolved from the shared registry, which relays
 * selections from that chooser to an optional EventSelectListener. The constructor installs an
 * EventChooserListener as the chooser's callback and passes the components on, and create then
 * attaches the listener. The relay reads the listener field at each selection, so the listener may
 * be set or replaced at any time after construction.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class EventChooser extends DelegatingView
{
   @Override
   public ViewHost getDelegate()
   {
      return getChooser();
   }

   /** The listener or null, if none.*/
   EventSelectListener listener;

   public EventChooser(final Components components)
   {
      this((EventChooserBase) DelegatingView.REGISTRY.resolve(EventChooserBase.FACTORY),
         components);
   }

   public EventChooser(final EventChooserBase chooser, final Components components)
   {
      super(chooser);

      chooser.setCallback(new EventChooserListener(this));
      getChooser().setComponents(components);
   }

   public EventChooserBase getChooser()
   {
      return (EventChooserBase) super.getDelegate();
   }

   public static EventChooser create(final EventSelectListener listener, final Components components)
   {
      EventChooser chooser = new EventChooser(components);
      chooser.setListener(listener);
      return chooser;
   }

   public void setListener(final EventSelectListener listener)
   {
      this.listener = listener;
   }
}
