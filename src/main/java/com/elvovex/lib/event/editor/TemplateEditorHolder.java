/*
 * Wraps a TemplateEditorBase as a delegating view and passes setContext, setPack and refresh on to
 * it unchanged. The no-argument form resolves the editor from DelegatingView.RESOLVER, and
 * getDelegate hands back that same editor.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;

public class TemplateEditorHolder extends DelegatingView {
  
  @Override
  public ViewHost getDelegate() {
    return getEditor();
  }

  public TemplateEditorHolder() {
    this((TemplateEditorBase)DelegatingView.RESOLVER.resolve(TemplateEditorBase.FACTORY));
  }

  public TemplateEditorHolder(TemplateEditorBase editor) {
    super(editor);
  }
  
  public TemplateEditorBase getEditor() {
    return (TemplateEditorBase)super.getDelegate();
  }
  
  public void setContext(Components context) {
    getEditor().setContext(context);
  }

  public void setPack(Player pack) {
    getEditor().setPack(pack);
  }

  public void refresh() {
    getEditor().refresh();
  }

}
