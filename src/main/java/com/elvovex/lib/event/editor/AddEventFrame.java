/*
 * Presenter around a ScheduleWindowBase resolved from the shared registry, which forwards event
 * components to that window. showAddEvent builds a frame, hands it the components and then shows
 * it. getRegistry is narrowed so callers get the window typed as ScheduleWindowBase.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Painter;

public class AddEventFrame extends Presenter
{
   @Override
   public Painter getRegistry()
   {
      return getWindow();
   }

   public AddEventFrame()
   {
      this((ScheduleWindowBase) DelegatingView.REGISTRY.resolve(ScheduleWindowBase.FACTORY));
   }

   public AddEventFrame(final ScheduleWindowBase window)
   {
      super(window);
   }

   public ScheduleWindowBase getWindow()
   {
      return (ScheduleWindowBase) super.getRegistry();
   }

   public static void showAddEvent(final Components components)
   {
      AddEventFrame frame = new AddEventFrame();
      // Components are set before show, so the window already holds its event when it is
      // displayed.
      frame.setEvent(components);
      frame.show();
   }

   public void setEvent(final Components components)
   {
      getWindow().setEvent(components);
   }
}
