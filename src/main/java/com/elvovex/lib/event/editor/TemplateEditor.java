/*
 * Lists templates as a vertical stack. Each setPack call appends an entry holding a
 * TemplateEditorController and a separator, and refresh removes every entry. Deleting a template
 * through its LoadTemplateAction removes only that template's entry.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.match.pool.Player;

public class TemplateEditor extends TemplateEditorBase {
  /**
   * Each new controller receives this in setPack, so setContext must come before setPack.
   */
  Components context;
  
  WeightedLinearLayout content = Ui.layout(32);

  public TemplateEditor() {
    this(Registry.DEFAULT);
  }
  
  public TemplateEditor(Resolver resolver) {
    super(resolver);
  }
  
  @Override
  public Element getKey() {
    return content;
  }
  
  @Override
  public void setContext(Components context) {
    this.context = context;
  }

  @Override
  public void setPack(final Player pack) {        
    // The entry goes to LoadTemplateAction so that a delete removes the controller and its
    // separator together.
    WeightedLinearLayout entry = Ui.layout(2);
    final TemplateEditorController editor = new TemplateEditorController((PackInfoComponent)resolve(PackInfoComponent.FACTORY));
    editor.setListener(new LoadTemplateAction(this, editor, entry));
    editor.setContext(context);
    editor.setTemplate(pack);
    entry.append2(editor);
    // create horizontal separator line
    entry.append2(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
    content.append2(entry);
  }
  
  @Override
  public void refresh() {
    content.removeAll();
  }

}
