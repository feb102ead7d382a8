package com.elvovex.lib.translation.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.font.Truncation;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.ui.TickingLayout;

/**
 * Per-frame sync of the owner's entry list and table rows with the current file; entries and table
 * rows are kept at equal length and index-aligned.
 */
class ItemListUpdate extends TickingLayout {  
  
  final TranslationPanel owner;
  final ViewSpecParser parser;
  
  ItemListUpdate(TranslationPanel owner, int delayMillis, ViewSpecParser parser) {
    super(delayMillis);
    this.owner = owner;
    this.parser = parser;
  }

  @Override
  public void draw(Timing timing) {
    super.draw(timing); // keep on animating...
    
    if (owner.currentFile != null) {
      // check if file got changed
      owner.currentFile.refresh(false);
      
      long entryCount = owner.currentFile.getEntryCount();

      // trim off any outdated entries in list when items are removed from file
      while (owner.entries.size() > entryCount) {
        owner.entries.remove(owner.entries.size() -1);
        owner.table.setRowCount(owner.table.getRowCount() - 1);
      }

      // process existing translations
      for (int i = 0; i < owner.entries.size(); i++) {
        LocalizedValue entry = owner.currentFile.getEntry(i);
        // Rewrites a row when the file returns a different object than the cached one (identity,
        // not equals), or when selectedEntry is null or after the entry's resolved moment.
        if (entry != owner.entries.get(i) || (owner.selectedEntry == null || owner.selectedEntry.isAfter(entry.getResolvedInfo()))) {
          owner.entries.set(i, entry);
          // The label shows only the first line of the key, truncated to 250 with the default
          // font.
          owner.table.setLabel(i, Truncation.truncate(this.parser.getDefaultFont(), TextUtil.splitLines(entry.getKeyString())[0], 250));
          
          // update fields for UI
          owner.table.setState(i, currentEntryState(entry));
        }
      }
      
      // add new translations if necessary
      while (owner.entries.size() < entryCount) {
        // The new entry's index equals the list size before adding, so setState below targets the
        // row just appended by addLabel.
        int i = owner.entries.size();
        LocalizedValue entry = owner.currentFile.getEntry(i);
        owner.entries.add(entry);
        owner.table.addLabel(Truncation.truncate(this.parser.getDefaultFont(), TextUtil.splitLines(entry.getKeyString())[0], 250));

        // update fields for UI
        owner.table.setState(i, currentEntryState(entry));
      }
      
      // check if item status got changed; if so, adjust the list and item selection
      Moment latest = null;
      for (int i = 0; i < entryCount; i++) {
        LocalizedValue entry = owner.currentFile.getEntry(i);
        Moment info = entry.getResolvedInfo();
        if (latest == null || latest.isAfter(info)) latest = info;
      }
      // An empty file yields no moment, so ZERO is used as the fallback.
      if (latest == null) latest = Moment.ZERO;
      
      // Re-filters only when the earliest moment moves before the stored selection, so applyFilter
      // does not run every frame.
      if (latest.isBefore(owner.selectedEntry)) {
        // update selection and filter list
        owner.selectedEntry = latest;
        owner.applyFilter();
      }
    }
  }
  
  /**
   * Entries with neither a value nor an alt value are highlighted to mark them as untranslated.
   */
  private ButtonState currentEntryState(LocalizedValue entry) {
    if (entry.hasValue() || entry.hasAltValue()) {
      return ButtonState.ENABLED;
    } else {
      return ButtonState.ENABLED_HIGHLIGHTED;
    }      
  }
  
}
