/*
 * Builds the templates dialog: a header row with an add button, a separator, and below them either
 * a loading label or a scrollable TemplateEditorHolder. setContext shows the loading label and
 * asks the template service for the list, and TemplatesRefreshCallback then swaps in the scroller
 * and fills the editor. The add button and a failed list load close the dialog through scrollPane.
 * The listener receives the keys of templates created with the add button.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.daemon.Components;

public class TemplatesPanel extends TemplatesPanelBase {
  Components context;
  TemplateSelectedListener listener;
  
  /**
   * Dialog content: the header and separator stay fixed, and after setContext one of templateList
   * or listModel follows them.
   */
  WeightedLinearLayout layout = Ui.layout(4);
  TextLabel templateList;
  TemplateEditorHolder editor;
  ScrollBar listModel;
  SingleSelect scrollPane;
  
  public TemplatesPanel() {
    this(Registry.DEFAULT);
  }
  
  public TemplatesPanel(Resolver resolver) {
    super(resolver);
    
    ActionButton addButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
    addButton.setCallback(new AddTemplateAction(this));
    
    layout.append2(Ui.background(0x20000000, Ui.height(Ui.row("-..", new Element[]{
        Ui.createSpacer(0),
        Ui.createMinimal(Ui.createCenter(new TextLine(getSkin().labelStyle(), Messages.translate("AddTemplate[i18n]: Add Template") + ":"))),
        addButton
    }), 24)));

    // create horizontal separator line
    layout.append2(new OrientedBox(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));

    // loading label
    templateList = new TextLabel(getSkin().getLoadingStyle());
    
    // template list & scroller
    editor = new TemplateEditorHolder((TemplateEditorBase)resolve(TemplateEditorBase.FACTORY));
    // The scroller wraps the editor holder, but it is not added to the layout until the list has
    // loaded.
    listModel = new ScrollBar(getSkin().scrollStyle(), editor);
    scrollPane = new SingleSelect(getSkin().dialog());
    scrollPane.setLabel(Messages.translate("Templates[i18n]: Templates"));
    // The layout is shown at a fixed 540 by 400 size inside the dialog.
    scrollPane.setSelectedItem(Ui.createFixedSize(layout, 540, 400));
  }
  
  @Override
  public void onError(Surface container) {
    // Adds the dialog to the given surface.
    container.add(scrollPane);
  }

  @Override
  public void setListener(TemplateSelectedListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void setContext(Components context) {
    this.context = context;
    
    editor.setContext(context);
    // The scroller is removed and the loading label inserted only if absent, so repeated
    // setContext calls leave one loading label. The list request that follows passes 0 and
    // Long.MAX_VALUE.
    layout.remove(listModel);
    if (!layout.contains(templateList)) {
      layout.insert(templateList);
    }
    
    // load existing templates
    context.getConnection().getTemplateService().list(new TemplatesRefreshCallback(this), 0, Long.MAX_VALUE);
  }

}
