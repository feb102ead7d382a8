/*
 * Receives the promo service result: on success the returned codes are copied to the clipboard,
 * and on error the error is shown. Both paths close the wait text first.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class GenerateCallback extends ThreadedCallback {
	
    final GenerateAction owner;
    final TextField waitIndicator;

    GenerateCallback(GenerateAction owner, TextField waitIndicator) {
        this.owner = owner;
        this.waitIndicator = waitIndicator;
    }
    
    @Override
    public void doSuccess(Object result) {
        // The result must be a String array, or the cast throws.
        this.showCodes((String[])result);
    }

    @Override
    public void doProgress(float progress) {}
    
    public void showCodes(String[] codes) {
        this.waitIndicator.close();

        // The capacity is only an estimate of 40 characters per code. Every code, including the
        // last, is followed by CRLF, so ["AB","CD"] becomes "AB\r\nCD\r\n".
        StringBuilder msg = new StringBuilder(codes.length * 40);
        for (int i=0; i < codes.length; i++) {
            msg.append(codes[i]).append("\r\n");
        }
        Services.getScreen().setClipboard(msg.toString());
    }

    @Override
    public void doError(TaskException error) {
        this.waitIndicator.close();
        Ui.showError(error);
    }

}
