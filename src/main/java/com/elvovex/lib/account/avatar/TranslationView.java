package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.domain.cache.LanguageCache;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.translation.ui.SelectionWindow;
import com.elvovex.lib.translation.ui.TaskCallback;
import com.elvovex.lib.translation.ui.TranslationPage;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.SizeLimitedView;

/**
 * The translation bar: a button that opens the translation editor on the version last set.
 */
public class TranslationView extends ProjectBase {

  Version version;

  private SizeLimitedView view;

  public TranslationView(Components components, TranslationIconHolder icon) {
    this(Registry.DEFAULT, components, icon);
  }

  /**
   * icon must not be null; its image is the button and caps the bar's height.
   */
  public TranslationView(Resolver resolver, Components components, TranslationIconHolder icon) {
    super(resolver, components, null);

    Scalable image = icon.getIcon();
    view = new SizeLimitedView(getContext().getBorderSet());
    view.setMaxHeight(image.getHeight());

    Button2 button = new Button2("", new ImageDrawable(image));
    button.setListener(new ButtonAdapter2() {
      @Override
      public void onClick() {
        showTranslation();
      }
    });
    view.setChild(button);
  }

  @Override
  public Element getKey() {
    return view;
  }

  /**
   * Opens the translation editor on the version (the home screen's Translate... pushes it here).
   */
  @Override
  public void setProject(Version version) {
    this.version = version;
    showTranslation();
  }

  /**
   * Opens the translation editor (the translation page: its phrases, their translations, its statistics) on the
   * version last set, in a window that its Exit closes. Nothing is shown before a version is set or without a
   * translator.
   */
  void showTranslation() {
    LanguageCache translator = getComponents().getConnection().getTranslator();
    if (version != null && translator != null) {
      final SingleSelect window = new SingleSelect();
      SelectionWindow editor = new SelectionWindow((TranslationPage)resolve(TranslationPage.factory), true);
      editor.setItem(getComponents());
      editor.setItemList(version);
      editor.setListener(new TaskCallback() {
        @Override
        public void call() {
          window.close();
        }
      });
      window.setSelectedItem(Ui.createFixedSize(editor, 780, 456));
      Ui.getScreen().addFrame(window);
    }
  }

}
