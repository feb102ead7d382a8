/*
 * Builds a news entry row: a header of title, divider and summary, then padding, then a thumbnail
 * frame. bind fills these from a NewsEntry or clears them when given null; getKey returns the
 * outer layout as the element to show.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.news.NewsEntry;

public class EntryView extends EntryViewBase {

    private WeightedLinearLayout layout = Ui.createLayout(8);
    
    private TextLine title;
    private OrientedBox divider;
    private ChoiceButton summary;
    private DualDrawableFrame thumbnail;
        
    public EntryView() {
        super(Registry.DEFAULT);
        
        // initialize gui
        title = new TextLine(getUi().getTitleSkin());
        divider = new OrientedBox(getUi().getDividerStyle(), Orientation.HORIZONTAL);
        summary = new ChoiceButton(getUi().getSummaryStyle());
        WeightedLinearLayout header = Ui.createRow("...", title, divider, summary);
        layout.addExpanding(header);
        
        layout.append(Ui.createPadding(3));
        
        thumbnail = Ui.createBox();
        layout.append(Ui.wrapFrame(thumbnail));
    }
    
    @Override
    public Element getKey() {
        return layout;
    }

    @Override
    public void bind(NewsEntry entry) {
        if (entry!=null) {
            
            // title or divider
            if (entry.getTitle()!=null) {
                // The title is wrapped in BOLD markup before parsing, so any markup inside the
                // title is parsed as well.
                title.setText(StringDecorated.parse("{BOLD}"+entry.getTitle()+"{/BOLD}"));
                title.setVisibility(Visibility.VISIBLE);
                divider.setVisibility(Visibility.VISIBLE);
            } else {
                // Without a title the divider is hidden too, so no separator is left in front of
                // the summary.
                title.setVisibility(Visibility.INVISIBLE_GONE);
                divider.setVisibility(Visibility.INVISIBLE_GONE);
            }
            
            // summary
            Document doc = Document.create(2);
            // A fresh Document is built on each bind, so no text from the previous entry carries
            // over.
            doc.setText(entry.getText());
            summary.setDocument(doc);

            // thumbnail
            thumbnail.setPrimaryDrawable(entry.getPict());
            
        } else {
            
            // reset
            title.setText((CharSequence)null);
            // The null branch resets every part so the view shows nothing from an earlier bind.
            title.setVisibility(Visibility.INVISIBLE_GONE);
            divider.setVisibility(Visibility.INVISIBLE_GONE);
            // The casts on null pick the setter overload that takes that type.
            summary.setDocument((Document) null);
            thumbnail.setPrimaryDrawable((Picture) null);
        }
    }

}
