/*
 * Builds an XuiTheme once a set of loaded resources is ready, and hands it to a callback. The
 * constructor only stores the ValueHolders. Their values are read in onDone, which must run after
 * every holder has been filled. onDone splits one bitmap into two icon strips, tunes two bitmap
 * fonts, and copies each remaining value into a theme slot. It then passes the theme to
 * callback.onSuccess and also leaves it in holder.value. Load errors go to the callback's onError
 * unchanged, and progress reports are ignored.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.font.BitmapFont;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.players.AiIcons;
import com.elvovex.lib.players.PlayerIcons;

/**
 * Every field is final and set once by the constructor; only the holders' values change, and
 * holder.value is the only one written here.
 */
final class AccountLayout implements Listener {

  /**
   * Output holder: onDone stores the new XuiTheme here before calling back, so readers of this
   * holder see the same theme the callback received.
   */
  final ValueHolder holder;
  /**
   * Input holders. context must hold a Bitmap, primaryColor and secondaryColor each a BitmapFont
   * that is also a TextLayout, and each of the rest a Scalable; any other type fails with a
   * ClassCastException in onDone.
   */
  final ValueHolder context, primaryColor, secondaryColor,
    titleLabel, emailField, passwordField, confirmField, nameField, serverField,
    portField, saveButton, cancelButton, helpLabel, statusLabel,
    loginButton, registerButton, forgotButton, rememberBox, errorLabel, footerLabel,
    logoView, languageBox, themeBox, settingsButton, exitButton, infoLabel, hintLabel,
    sizeBox, fontBox, logPanel, iconView, linkLabel,
    topBar, bottomBar, sideBar, builtListener;
  /**
   * Receives either the finished theme or the load error, once per onDone or onError call.
   */
  final Callback callback;

  /**
   * Each argument maps onto the field of the same name. Callers must keep the argument order,
   * because all but the last share the type ValueHolder, so a swap still compiles.
   */
  AccountLayout(ValueHolder holder, ValueHolder context, ValueHolder primaryColor, 
    ValueHolder secondaryColor, ValueHolder titleLabel, ValueHolder emailField,
    ValueHolder passwordField, ValueHolder confirmField, ValueHolder nameField, ValueHolder serverField, 
    ValueHolder portField, ValueHolder saveButton, ValueHolder cancelButton, ValueHolder helpLabel, 
    ValueHolder statusLabel, ValueHolder loginButton, ValueHolder registerButton, ValueHolder forgotButton, 
    ValueHolder rememberBox, ValueHolder errorLabel, ValueHolder footerLabel, ValueHolder logoView,
    ValueHolder languageBox, ValueHolder themeBox, ValueHolder settingsButton, ValueHolder exitButton,
    ValueHolder infoLabel, ValueHolder hintLabel, ValueHolder sizeBox, ValueHolder fontBox,
    ValueHolder logPanel, ValueHolder iconView, ValueHolder linkLabel,
    ValueHolder topBar, ValueHolder bottomBar, ValueHolder sideBar, ValueHolder builtListener,
    Callback callback) {
    this.holder = holder;
    this.context = context;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    
    this.titleLabel = titleLabel;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmField = confirmField;
    
    this.nameField = nameField;
    this.serverField = serverField;
    this.portField = portField;
    
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    
    this.helpLabel = helpLabel;
    this.statusLabel = statusLabel;
    
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotButton = forgotButton;
    this.rememberBox = rememberBox;
    
    this.errorLabel = errorLabel;
    this.footerLabel = footerLabel;
    this.logoView = logoView;
    
    this.languageBox = languageBox;
    this.themeBox = themeBox;
    this.settingsButton = settingsButton;
    this.exitButton = exitButton;
    
    this.infoLabel = infoLabel;
    this.hintLabel = hintLabel;
    this.sizeBox = sizeBox;
    this.fontBox = fontBox;
    this.logPanel = logPanel;
    this.iconView = iconView;
    this.linkLabel = linkLabel;
   
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
    this.builtListener = builtListener;
    
    this.callback = callback;
  }
  
  /**
   * Progress reports are ignored; only completion and failure reach the callback.
   */
  @Override
  public void onProgress(float amount) {
    // n/a
  }

  /**
   * Replaces holder.value with a fresh theme on each call, so a second call yields a second theme
   * and a second onSuccess. The slots receive the same objects held by the input holders, so the
   * font settings applied here also show through slotLowA and slotLowB.
   */
  @Override
  public void onDone() {
    // create theme object
    holder.value = new XuiTheme();
    
    // create icon links
    int iconWidth = ((Bitmap) context.value).getWidth() / 2;
    // The context bitmap is split into two side-by-side halves of full height. A width of 64 gives
    // iconWidth 32, so the left view covers columns 0 to 31 and the right one columns 32 to 63. An
    // odd width such as 65 also gives 32, and the last column goes unused.
    int iconHeight = ((Bitmap) context.value).getHeight();

    // create icons
    AiIcons.setIcons(((Bitmap) context.value).view(0, 0, iconWidth, iconHeight));
    // The left half goes to AiIcons and the right half, starting at x = iconWidth, to PlayerIcons;
    // both are set before any font or slot is touched.
    PlayerIcons.setIcons(((Bitmap) context.value).view(iconWidth, 0, iconWidth, iconHeight));

    ((BitmapFont) primaryColor.value).setTopGap(-1);
    ((BitmapFont) primaryColor.value).setLineHeight(16);
    ((XuiTheme) holder.value).slotLowA = (TextLayout) primaryColor.value;

    ((BitmapFont) secondaryColor.value).setTopGap(-9);
    ((BitmapFont) secondaryColor.value).setLineHeight(36);
    ((XuiTheme) holder.value).slotLowB = (TextLayout) secondaryColor.value;

    ((XuiTheme) holder.value).slotUpA = (Scalable) this.titleLabel.value;

    ((XuiTheme) holder.value).slotUpB = (Scalable) this.emailField.value;
    ((XuiTheme) holder.value).slotUpC = (Scalable) this.passwordField.value;
    ((XuiTheme) holder.value).slotUpD = (Scalable) this.confirmField.value;

    ((XuiTheme) holder.value).slotUpE = (Scalable) this.nameField.value;
    ((XuiTheme) holder.value).slotUpF = (Scalable) this.serverField.value;
    ((XuiTheme) holder.value).slotUpG = (Scalable) this.portField.value;

    ((XuiTheme) holder.value).slotUpH = (Scalable) this.saveButton.value;
    ((XuiTheme) holder.value).slotUpI = (Scalable) this.cancelButton.value;

    ((XuiTheme) holder.value).slotLowC = (Scalable) this.helpLabel.value;
    ((XuiTheme) holder.value).slotLowD = (Scalable) this.statusLabel.value;

    ((XuiTheme) holder.value).slotLowE = (Scalable) this.loginButton.value;
    ((XuiTheme) holder.value).slotLowF = (Scalable) this.registerButton.value;
    ((XuiTheme) holder.value).slotLowG = (Scalable) this.forgotButton.value;
    ((XuiTheme) holder.value).slotLowH = (Scalable) this.rememberBox.value;

    ((XuiTheme) holder.value).slotLowI = (Scalable) this.errorLabel.value;
    ((XuiTheme) holder.value).slotLowJ = (Scalable) this.footerLabel.value;
    ((XuiTheme) holder.value).slotLowK = (Scalable) this.logoView.value;

    ((XuiTheme) holder.value).slotLowL = (Scalable) this.languageBox.value;
    ((XuiTheme) holder.value).slotLowM = (Scalable) this.themeBox.value;
    ((XuiTheme) holder.value).slotLowN = (Scalable) this.settingsButton.value;
    ((XuiTheme) holder.value).slotLowO = (Scalable) this.exitButton.value;
    
    ((XuiTheme) holder.value).slotLowP = (Scalable) this.infoLabel.value;
    ((XuiTheme) holder.value).slotLowQ = (Scalable) this.hintLabel.value;
    ((XuiTheme) holder.value).slotLowR = (Scalable) this.sizeBox.value;
    ((XuiTheme) holder.value).slotLowS = (Scalable) this.fontBox.value;
    ((XuiTheme) holder.value).slotLowT = (Scalable) this.logPanel.value;
    ((XuiTheme) holder.value).slotLowU = (Scalable) this.iconView.value;
    ((XuiTheme) holder.value).slotLowV = (Scalable) this.linkLabel.value;
    
    ((XuiTheme) holder.value).slotLowW = (Scalable) this.topBar.value;
    ((XuiTheme) holder.value).slotLowX = (Scalable) this.bottomBar.value;
    ((XuiTheme) holder.value).slotLowY = (Scalable) this.sideBar.value;
    ((XuiTheme) holder.value).slotLowZ = (Scalable) this.builtListener.value;
    
    // accept
    this.callback.onSuccess(holder.value);
  }

  /**
   * Forwards the failure untouched; holder.value and the icon sets are left as they were.
   */
  @Override
  public void onError(TaskException error) {
    this.callback.onError(error);
  }

}
