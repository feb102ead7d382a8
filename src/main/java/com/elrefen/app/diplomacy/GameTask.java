/*
 * Holds one Pict and forwards retain, release and close to it as retain, release and dispose, so
 * each of these calls needs worker to be non-null.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class GameTask
  implements Retainable
{
  public static final ObjectSerializer SERIALIZER = new GameTaskSerializer();
  
  GameTask() {}
  
  Pict worker;
  
  @Override
  public void retain()
  {
    worker.retain();
  }
  
  @Override
  public void release()
  {
    worker.release();
  }
  
  public void close()
  {
    worker.dispose();
  }
}
