/*
 * Builds a fixed 290 by 68 achievement notification panel from four parts: a background cut from
 * the screen's icon, a translated title, an award icon and a centred award name line. The
 * package-visible fields award and displayUntil hold the notification state. AchievementView reads
 * and rewrites that state on each draw, and it fills awardIcon and awardNameLabel when an award
 * arrives. getKey hands out the sized content so the panel can be placed.
 */
package com.elvovex.lib.account.avatar;

public class AchievementPanel extends AchievementPanelBase {
  
  com.elvovex.lib.award.Listing award = null;
  /**
   * Long.MIN_VALUE is below any timestamp, so the first time check in AchievementView.draw always
   * passes.
   */
  long displayUntil = Long.MIN_VALUE;
  
  
  com.elvovex.lib.font2.TextSurface background;
  com.elvovex.lib.font.TextLayout titleLabel;
  String title;
  
  com.elvovex.lib.view.layout.DualDrawableFrame awardIcon;
  com.elvovex.lib.text.editor.field.TextLine awardNameLabel;
  
  private com.elvovex.lib.view.layout.FixedSizeLayout content;
  
  public AchievementPanel(com.elvovex.lib.daemon.Components config, AccountContext accountContext, FallbackIconHolder screen) {
    this(com.elvovex.lib.delegate.Registry.DEFAULT, config, accountContext, screen);
  }
  
  public AchievementPanel(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.daemon.Components config, AccountContext accountContext, FallbackIconHolder screen) {
    super(resolver, config, accountContext);
    
    // *** initialization ***** //
    com.elvovex.lib.skin.ViewSpecParser injector = (com.elvovex.lib.skin.ViewSpecParser)com.elvovex.lib.demo.AppContextHolder.getContext();
    
    com.elvovex.lib.boot.graphics.Scalable screenMedia = screen.getIcon();
    background = new com.elvovex.lib.display.transform.ThreeColumnLayout(screenMedia, 0, 83, 87, screenMedia.getWidth(), 0, screenMedia.getHeight(), false);
    
    titleLabel = injector.getNormalFont();
    
    title = com.elvovex.lib.text.Messages.translate("AchievementUnlocked[i18n]: Achievement Unlocked");
    
    awardIcon = com.elvovex.lib.ui.Ui.createBox();
    
    awardNameLabel = new com.elvovex.lib.text.editor.field.TextLine(new com.elvovex.lib.text.layout.LabelSkin(new com.elvovex.lib.text.layout.LabelSkinData(com.elvovex.lib.panel.layout.Insets.create(), new com.elvovex.lib.font.StyledTextLayout(injector.getNormalFont(), com.elvovex.lib.font.TextStyle.outline(0x20000000)), 0x98ffffff, com.elvovex.lib.font.Alignment.CENTRED, com.elvovex.lib.font.Alignment.POPULAR)));
    
    // The row gets three children: the 50 by 50 award icon with margins of 11 on two sides, the
    // name line fixed at 35 high, and a spacer of 5.
    com.elvovex.lib.view.layout.WeightedLinearLayout layout = com.elvovex.lib.ui.Ui.row(".-.",
      com.elvovex.lib.ui.Ui.margin(com.elvovex.lib.ui.Ui.fixedSize(awardIcon, 50, 50), 11, 0, 11, 0),
      com.elvovex.lib.ui.Ui.fixedHeight(awardNameLabel, 35),
      com.elvovex.lib.ui.Ui.spacer(5));
    
    // The view gets this panel so its draw and paint can reach the award state, background and
    // title. The arguments 2, 8, 2, 2 are its top, right, bottom and left margins.
    content = com.elvovex.lib.ui.Ui.fixedSize(new AchievementView(this, com.elvovex.lib.ui.Ui.stretch(layout), 2, 8, 2, 2, config), 290, 68);
  }

  @Override
  public com.elvovex.lib.gui.component.Element getKey() {
    return content;
  }

}
