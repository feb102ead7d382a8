/*
 * Detail panel for one topic: a header shown while only a topic is set, and a details pane with
 * the group selection view, its address line, a subscribe toggle and an open button, shown once a
 * group is set. setTopic and clearGroup switch back to the header; setGroup switches to the
 * details. Button and selection events reach the single TopicViewListener through SubscribeAction,
 * OpenTopicAction and ForwardingGroupListener. The package-visible fields topic, disabled, palette
 * and subscribeToggle are read each frame by TopicStatusRow and TopicUpdateToggle.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.ImageView;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.AlignedTextCell;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.ToggleButtonStyle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.clan.ui.SelectionPresenter;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.auth.key.Permissions;

public class TopicPanel extends BaseTopicPanel {
  
  // the topic we show
  TopicState topic;

  // the group we show
  private MailAddress group;
  private Permissions groupSettings;

  /**
   * Read by TopicStatusRow when picking its background and text color; it does not affect the
   * subscribe toggle.
   */
  boolean disabled;
  
  // the listener we tell for stuff
  TopicViewListener listener;
  
  // the UI elements of this view
  private WeightedLinearLayout view;
  private TextLabel header;
  private WeightedLinearLayout detailsPane;
  private SelectionView topicContent;
  /**
   * Shared with addressLine and recolored by TopicStatusRow on every paint.
   */
  LabelSkin palette;
  private TextLine addressLine;
  /**
   * Holds a TopicUpdateToggle, which keeps its own selected state in line with topic.isActive().
   */
  ToggleButton2 subscribeToggle;
  private Button2 toolbar;
  
  public TopicPanel(ImageSet gameState) {
    super(Registry.DEFAULT);
    
    // The same context object is also used as the source for the header, palette and divider style
    // below.
    ViewSpecParser spec = (ViewSpecParser)this.getContext();
    
    // the main layout
    view = Ui.createRow(2);

    // the topic header
    header = new TextLabel(this.getContext().getCrypto());
    // The header is the first child of the row and the details pane the second.
    view.append2(header);

    // the content of the topic
    detailsPane = new TopicStatusRow(this, 2, gameState, spec);
    view.append2(detailsPane);
    // The selection view gets its presenter from this panel's resolver; its picks go to the
    // listener through ForwardingGroupListener.
    topicContent = new SelectionView((SelectionPresenter)this.resolve(SelectionPresenter.FACTORY));
    topicContent.setListener(new ForwardingGroupListener(this));
    // The context's getAudio result is cast to a LabelSkin and reused as the text palette.
    palette = (LabelSkin)this.getContext().getAudio();
    addressLine = new TextLine(palette);
    // The plus and minus glyph meshes are each wrapped once, and the same wrapper is shared by
    // several LayeredDrawable entries of the toggle style.
    ImageView iconPlus = new ImageView(Glyph.forChar('+', 0, 0, 18, 18).copyMesh());
    MarginWrapper iconPlusWithMargin = new MarginWrapper(iconPlus, 4, 53,  28, 4);
    ImageView iconMinus = new ImageView(Glyph.forChar('-', 0, 0, 18, 18).copyMesh());
    MarginWrapper iconMinusWithMargin = new MarginWrapper(iconMinus, 4, 53,  28, 4);
    // Constructed with this panel so its draw hook can compare the toggle state with the current
    // topic each frame.
    subscribeToggle = new TopicUpdateToggle(this, new AlignedTextCell(new ToggleButtonStyle(
        Insets.create(), 
        Dimension.create(75, 50),
        Indent.create(),
        spec.getTextAlignment(), 
        spec.getTextRenderer(),
        TextPlacement.TEXT_C_VIEW_L,
        0, Padding.zero(), EmptyDrawable.INSTANCE,
        0, Padding.zero(), EmptyDrawable.INSTANCE,
        0, Padding.zero(), new LayeredDrawable(iconPlusWithMargin, 0xfff0f0f0),
        0, Padding.zero(), new LayeredDrawable(iconPlusWithMargin, 0xfff0f0f0),
        0, Padding.zero(), new LayeredDrawable(iconPlusWithMargin, 0xffffffff),
        0, Padding.zero(), new LayeredDrawable(iconPlusWithMargin, 0xffffffff),
        0, Padding.zero(), EmptyDrawable.INSTANCE,
        0, Padding.zero(), EmptyDrawable.INSTANCE,
        0, Padding.zero(), new LayeredDrawable(iconMinusWithMargin, 0xfff0f0f0),
        0, Padding.zero(), new LayeredDrawable(iconMinusWithMargin, 0xfff0f0f0),
        0, Padding.zero(), new LayeredDrawable(iconMinusWithMargin, 0xffffffff),
        0, Padding.zero(), new LayeredDrawable(iconMinusWithMargin, 0xffffffff),
        0, Padding.zero(), EmptyDrawable.INSTANCE,
        0, Padding.zero(), EmptyDrawable.INSTANCE)));
    // Clicking the toggle asks the listener to flip the topic's active state, not to change the
    // toggle directly.
    subscribeToggle.setListener(new SubscribeAction(this));
    // One mesh is shared by every state image of the open button.
    Mesh iconRightImage = Glyph.forChar('>', 0, 0, 50, 50).copyMesh();
    toolbar = new Button2(new TextRenderer(new MenuItemLayout(
        Insets.create(), 
        Dimension.create(50, 50),
        Indent.create(),
        spec.getTextAlignment(),
        spec.getTextRenderer(),
        spec.getTextRenderer(),
        TextPlacement.TEXT_C_VIEW_L,
        0, 
        Padding.zero(), 
        new ImageView(iconRightImage, 0xff6c9abb),
        0, Padding.zero(), new ImageView(iconRightImage, 0xff6c9abb), 
        0, Padding.zero(), new ImageView(iconRightImage, 0xfff0f0f0),
        0, Padding.zero(), new ImageView(iconRightImage, 0xfff0f0f0),
        0, Padding.zero(), new ImageView(iconRightImage, 0xffffffff), 
        0, Padding.zero(), new ImageView(iconRightImage, 0xffffffff), 
        0, Padding.zero(), new ImageView(iconRightImage, 0xffe8e8e8))));
    // The open button reports the current topic id and does nothing while no topic is set.
    toolbar.setListener(new OpenTopicAction(this));
    // The grid receives its six elements in order: selection view, 5-unit padding, address line,
    // separator, subscribe toggle, open button.
    detailsPane.append2(Ui.createGridWith("...-..", Ui.element(topicContent), Ui.createPadding(5), Ui.element(addressLine), Ui.createSeparator(), Ui.element(subscribeToggle), Ui.element(toolbar)));
    // A horizontal divider spaced by 25 closes the details pane.
    detailsPane.append2(Ui.createSpaced(new OrientedBox(this.getContext().getDividerStyle(), Orientation.HORIZONTAL), 25));
  }

  @Override
  public Element getKey() {
    return view;
  }

  @Override
  public void setListener(TopicViewListener listener) {
    this.listener = listener;
  }

  @Override
  public void setTopic(TopicState topic) {
    // Compared by identity, so passing the same object again keeps the current group and
    // visibility. A new topic must be non-null, since its specialization is read; clearTopic is
    // the way to drop it.
    if (topic != this.topic) {
      // Assigned before clearGroup so that clearGroup sees a topic and switches back to the header
      // view.
      this.topic = topic;
      clearGroup();
      // Only plain, non-group topics get their visibility set here; the other two kinds are only
      // logged.
      if (topic.getSpecialization() != null) {
        // TODO: support specialized entries
        Log2.debug("Specialized topics not implemented.");
      } else {
        if (topic.isGroupTopic()) {
          Log2.debug("Generic group topics not implemented.");
        } else {
          this.header.setVisibility(Visibility.VISIBLE);
          this.detailsPane.setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
    }
  }
  
  @Override
  public void clearTopic() {
    // Only the reference is dropped; the group, its fields and the visible pane stay as they were.
    topic = null;
  }
  
  @Override
  public void setGroup(MailAddress group, Permissions groupSettings) {
    // Identity comparison: calling again with the same address object skips the refresh, even when
    // groupSettings differ. The group must be non-null because its address is read.
    if (group != this.group) {
      this.group = group;
      this.groupSettings = groupSettings;
      
      // assemble
      this.topicContent.applySelection(group, groupSettings);
      // The address text is what the details pane shows beside the selection view.
      this.addressLine.setText(group.getAddress());
      
      // The details pane replaces the header whenever a group is set, with or without a topic.
      this.header.setVisibility(Visibility.INVISIBLE_GONE);
      this.detailsPane.setVisibility(Visibility.VISIBLE);
    }
  }

  @Override
  public void clearGroup() {
    // Clearing also empties the selection view and the address line, so stale group details cannot
    // show.
    this.group = null;
    this.groupSettings = null;
    this.topicContent.clear();
    this.addressLine.setText((CharSequence) null);
    // Without a topic neither pane's visibility changes, so a panel that only had a group keeps
    // its details pane shown, now empty.
    if (topic != null) {
      this.header.setVisibility(Visibility.VISIBLE);
      this.detailsPane.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }

  @Override
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
    // Only the open button is disabled; the subscribe toggle stays clickable.
    this.toolbar.setState(disabled ? ButtonState.DISABLED : ButtonState.ENABLED);
  }

  @Override
  public void setFilter(UserManager filter) {
    // The filter goes straight to the selection view.
    this.topicContent.setFilter(filter);
  }

}
