package com.elvovex.lib.module.content.download.bundle;

import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.Receiver;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Receives the bundle parts in order; state counts parts and decides how each is read.
 */
class PartReadCallback implements Receiver {
	final BundleStore owner;
	final Callback callback;
	final boolean checked;
	final Data key;
	/**
	 * Counts parts received so far; it starts at 0 and goes up by one per part, error or not.
	 */
	private  int state;

	PartReadCallback(final BundleStore owner,
			final Callback callback,
			final boolean checked,
			final Data key)  {
        super();
        this.owner = owner;
        this.callback = callback;
        this.checked = checked;
        this.key = key;
        this.state = 0;

    }

    @Override
    public void accept(Object reader)  {
        this.onBundleRead((DataReader)reader);
    }

    public void onBundleRead(final DataReader decoder)   {
    try {
        switch (state) {
          case 0:
    		// test the tag (read the correct bytes from the pipeline)
    		for (int i = 0; i < owner.createViewHolder().getBytes().length; i++) {
	    		// Tag bytes are fetched anew each iteration; a mismatch reports success with null
	    		// rather than an error.
	    		if (decoder.readByte() != owner.createViewHolder().getBytes()[i]) {
	    			this.callback.onSuccess(null);
	    			decoder.seekEnd();
	    			return;
	    		}
    		}

    		// when checking, the first object is skipped and the bundle info is read from the next part
    		if (checked && owner.verifyDigest) {
    	  		final SerialDecoder encoder = new SerialDecoder(decoder);
    	  		owner.createRenderer().skipNullable(encoder);

    		} else {
		  		final SerialDecoder encoder = new SerialDecoder(decoder);
		  		final BundleInfo data = (BundleInfo)owner.createRenderer().readNullable(encoder);

        // seek to the end of the block so the next item is readable
        encoder.seekEnd(); 

		  		this.callback.onSuccess(data);
    		}

    		break;
          // The second part is only expected in checked mode, matching the skip done in state 0.
          case 1:
    		if (checked) {
		  		final SerialDecoder encoder = new SerialDecoder(decoder);
		  		final BundleInfo data = (BundleInfo)owner.createRenderer().readNullable(encoder);

        // seek to the end of the block so the next item is readable
        encoder.seekEnd(); 

			this.callback.onSuccess(data);
    		} else {
          decoder.seekEnd();
        // Unchecked loads already delivered the info, so a second part is reported as an error.
        this.callback.onError(new TaskException("Too many parts returned: " + state));
    		}
          break;
          default:
            decoder.seekEnd();
          callback.onError(new TaskException("Too many parts returned: " + state));
          break;
          }
          ++state;
    } catch (Exception e) {
      // The callback may already have been called for this bundle, so a failure here can report a
      // second result.
      this.callback.onError(new TaskException(e, "Error loading " + key.toString()));
      try {
        decoder.seekEnd();
      } catch (Exception ignored) {
        // the error has been reported already
      }
  }
  }
    
}
