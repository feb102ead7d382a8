/*
 * Reports the outcome of the load started by LazyPict.requestLoad back to that LazyPict: progress
 * to notifyProgress, a result to setLoaded then notifyDone, failures to notifyError.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.pict.Pict;

class LazyPictLoader extends ThreadedCallback {

  final LazyPict pict;
  
  LazyPictLoader(final LazyPict pict) {
	this.pict = pict;
  }

  @Override
  public void doSuccess(final Object result) {
	complete((Pict)result);
  }

  @Override
  public void doProgress(final float progress) {
	pict.notifyProgress(progress);
  }

  public void complete(final Pict pict) {
	// If setLoaded or notifyDone throws, the listeners get the exception wrapped in a
	// TaskException.
	try {
	  this.pict.setLoaded(pict);
	  this.pict.notifyDone();
	}
	catch (final Exception error) {
	  doError(TaskException.wrap(error));
	}
  }
  
  @Override
  public void doError(final TaskException error) {
	pict.notifyError(error);
  }

}
