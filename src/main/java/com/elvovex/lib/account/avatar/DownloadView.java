package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.f.g.ordering.RenderBase;
import com.elvovex.lib.b.f.g.ordering.Renderer;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Downloads panel of the top bar: shows the progress of the bundle downloads; while downloads go
 * on and the panel is hidden, DownloadsMonitor reports them on the status bar.
 */
public class DownloadView extends DownloadsScreenBase {

  /**
   * True while the panel is shown (setDownloading); DownloadsMonitor only reports downloads to the
   * status bar while it is false.
   */
  boolean visible;
  /**
   * Records whether the downloads message is on the status bar.
   */
  boolean enabled;
  
  private SizeLimitedView view;
  
  TextSurface frame;
  
  /**
   * The progress of the bundle repository's downloads.
   */
  Renderer progressBar;
  
  public DownloadView(Components services, AccountContext context, final SettingsIcon source) {
    this(Registry.DEFAULT, services, context, source);
  }
  
  public DownloadView(Resolver resolver, Components services, AccountContext context, final SettingsIcon source) {
    super(resolver, services, context);
    
    // get the icon...
    final Scalable icon = source.getIcon();
    
    // The same frame layout as the screenshot and countdown panels.
    frame = new ThreeColumnLayout(icon, 0, 12, 46, 59, 0, 46, false);
    
    final WeightedLinearLayout box = Ui.createColumn(8);

    // wrap into dimension into a borderlayout menu wrapper to have a border set...
    view = new DownloadsMonitor(this, getContext().getBorderSet());
    // The panel is capped at the height of the source icon.
    view.setMaxHeight(icon.getHeight());
    view.setChild(box);

    // progress of the downloads...
    progressBar = new Renderer((RenderBase)resolve(RenderBase.factory), services.getBundleRepository().getIndex());
    box.append2(progressBar);
  }

  @Override
  public Element getKey() {
    return view;
  }
  
  @Override
  public void setDownloading(boolean downloading) {
    this.visible = downloading;
  }
}
