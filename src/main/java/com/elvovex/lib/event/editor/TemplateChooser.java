/*
 * Presents the templates panel as a dialog and passes the template key the panel reports to a
 * caller-supplied TemplateSelectListener. The static show method builds a chooser with the
 * resolved default panel, sets the listener and the context, then shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

public class TemplateChooser extends Presenter {

  TemplateSelectListener selectionListener;
  
  @Override
  public Painter getRegistry() {
    return getPanel();
  }

  public TemplateChooser() {
    this((TemplatesPanelBase)DelegatingView.RESOLVER.resolve(TemplatesPanelBase.FACTORY));
  }

  public TemplateChooser(TemplatesPanelBase panel) {
    super(panel);
    
    // The panel reports to TemplateChooserListener, which reads selectionListener at call time, so
    // setListener can come after construction.
    panel.setListener(new TemplateChooserListener(this));
  }

  public TemplatesPanelBase getPanel() {
    return (TemplatesPanelBase)super.getRegistry();
  }
  
  /**
   * Setting the context makes the panel start loading its template list, so the dialog appears
   * while that request runs.
   */
  public static void show(TemplateSelectListener listener, Components context) {
    TemplateChooser games = new TemplateChooser();
    games.setListener(listener);
    games.setContext(context);
    games.show();    
  }
  
  public void setContext(Components context) {
    getPanel().setContext(context);
  }
  
  public void setListener(TemplateSelectListener listener) {
    this.selectionListener = listener;
  }
  
}
