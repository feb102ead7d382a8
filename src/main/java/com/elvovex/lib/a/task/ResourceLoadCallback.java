/*
 * Receives the outcome of one load and turns it into a localizer. On success the loaded item,
 * which must be a BundleTranslator, becomes the only translator of a new Localizer, and an item of
 * another type fails the cast before anything is stored. On error the failed path is logged and
 * Localizer.NONE is used instead. Either way the result goes into the shared holder first and is
 * then handed to the owner through addResult, while progress reports are ignored.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.i18n.Translator;

class ResourceLoadCallback implements Callback {
    final ResourceLoader owner;
    final ValueHolder holder;
    final Handle context;
    /**
     * The name, variant and extension are read only to build the error log message.
     */
    final String name;
    final LocaleSettings variant;
    final String extension;

    ResourceLoadCallback(ResourceLoader owner, ValueHolder holder, Handle context, String name, LocaleSettings variant, String extension) {
        this.owner = owner;
        this.holder = holder;
        this.context = context;
        this.name = name;
        this.variant = variant;
        this.extension = extension;
    }

    @Override
    public void onProgress(final float progress) {
    }

    @Override
    public void onSuccess(Object item) {
        // got the value, let's set it...

        holder.value = Localizer.of(new Translator[]{(BundleTranslator)item});

        owner.addResult(holder.value);
    }

    @Override
    public void onError(TaskException e) {
        // we have had a problem loading, let's use the default...

        Log2.info("Error loading " + context.getType().getPrefix() + context.getPath2() + name + "_" + variant.toText(false) + "." + extension + " (using default).");
        holder.value = Localizer.NONE;

        owner.addResult(holder.value);
    }
}
