package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * The file selector field allows selecting a file. A file selector opens where the file can be
 * selected and the OK/Cancel buttons finish the entry.
 */
public class FileSelectorField extends Presenter {
  
  /**
   * Package-visible so SelectionForwarder can read it. It may stay null, in which case selections
   * are dropped.
   */
  SelectionHandler selectionHandler;
  
  @Override
  public Painter getRegistry() {
    return getSelector();
  }
  
  /**
   * Creates a file selector field.
   */
  public FileSelectorField() {
    // Resolves the platform selector through the default delegate registry. The cast assumes the
    // binding for this key yields a FileSelectorBase.
    this((FileSelectorBase)DelegatingView.DEFAULT.resolve(FileSelectorBase.factory), null, null);
  }
  
  /*
   * Creates a file selector field.
   */
  public FileSelectorField(FileSelectorBase selector) {
    this(selector, null, null);
  }
  
  /**
   * Creates a file selector field. 
   */
  public FileSelectorField(Handle file) {
    this((FileSelectorBase)DelegatingView.DEFAULT.resolve(FileSelectorBase.factory), file, null);
  }
  
  /*
   * Creates a file selector field. 
   */
  public FileSelectorField(FileSelectorBase selector, Handle file) {
    this(selector, file, null);
  }

  /**
   * Creates a file selector field with a starting file and a filename to be entered (null for
   * none). When a filename is set, multiple selection is turned off, the selector becomes
   * selectable and OK is enabled.
   */
  public FileSelectorField(Handle file, String filename) {
    this((FileSelectorBase)DelegatingView.DEFAULT.resolve(FileSelectorBase.factory), file, filename);
  }
  
  /*
   * Creates a file selector field; 
   */
  public FileSelectorField(FileSelectorBase selector, Handle file, String filename) {
    // The selector must be passed to super first, because the setters below reach it through
    // getSelector().
    super(selector);

    // hook up file selection forwarder
    selector.setListener(new SelectionForwarder(this));
    
    // set the file and filename
    setFile(file);
    // Runs after setFile, and a non-null filename switches the selector into filename-entry mode
    // as described in setText.
    setText(filename);
  }

  public static FileSelectorField create(SelectionHandler selectionHandler, Handle initial) {
    return createWithMode(selectionHandler, initial, false);
  }

  public static FileSelectorField createWithMode(SelectionHandler selectionHandler, Handle initial, boolean selectFolders) {
    return createWithOptions(selectionHandler, initial, selectFolders, null);
  }
  
  public static FileSelectorField createWithText(SelectionHandler selectionHandler, Handle initial, String text) {
    return createWithOptions(selectionHandler, initial, false, text);
  }
  
  /**
   * Builds the field, applies folder mode and the handler, then shows it at once. The handler must
   * be set before the user can confirm.
   */
  public static FileSelectorField createWithOptions(SelectionHandler selectionHandler, Handle initial, boolean selectFolders, String text) {
    // create a file selector field for this 
    FileSelectorField field = new FileSelectorField(initial, text);
    field.setDirectoryMode(selectFolders);
    field.setSelectionHandler(selectionHandler);
    // and show
    field.show();
    
    return field;
  }
  
  /**
   * Invokes the file selector and loads a file and reports back through the callback
   * once the selection was made.
   */
  public static void selectFile(final Callback callback, Handle initial) {
    selectFileWithMode(callback, initial, false);
  }
  
  /**
   * Results reach the callback as a Pair of the loaded bytes and the chosen handle, or as null
   * when nothing is selected.
   */
  public static void selectFileWithMode(final Callback callback, Handle initial, boolean selectFolders) {
    // create the file load handle
    FileLoadHandler handler = new FileLoadHandler(callback);

    createWithMode(handler, initial, selectFolders);
  }

  /**
   * Invokes the file selector and loads an image and reports back through the callback once the
   * selection was made.
   */
  public static void selectImage(final Callback callback, Handle initial) {
    selectImageWithMode(callback, initial, false);
  }
  
  /**
   * Same as selectFileWithMode, but the Pair carries a Bitmap instead of bytes.
   */
  public static void selectImageWithMode(final Callback callback, Handle initial, boolean selectFolders) {
    // create the file load handle
    ImageLoadHandler handler = new ImageLoadHandler(callback);

    createWithMode(handler, initial, selectFolders);
  }
  
  public FileSelectorBase getSelector() {
    // Assumes the peer given to super is always a FileSelectorBase, as every constructor
    // guarantees.
    return (FileSelectorBase)super.getRegistry();
  }
  
  public void setSelectionHandler(SelectionHandler selectionHandler) {
    this.selectionHandler = selectionHandler;
  }
  
  public void setFile(Handle file) {
    getSelector().setFile(file);
  }
  
  public void setDirectoryMode(boolean directoryMode) {
    getSelector().setDirectoryMode(directoryMode);
  }
  
  public void setText(String text) {
    getSelector().setText(text);
    // A null text leaves the show-hidden, selectable and OK states untouched.
    if (text != null) {
      setShowHidden(false);
      setSelectable(true);
      setOkEnabled(true);
    }
  }
  
  public void setShowHidden(boolean showHidden) {
    getSelector().setShowHidden(showHidden);
  }

  public void setSelectable(boolean selectable) {
    getSelector().setSelectable(selectable);
  }

  public void setOkEnabled(boolean enabled) {
    getSelector().setOkEnabled(enabled);
  }

}
