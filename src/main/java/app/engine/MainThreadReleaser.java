/*
 * Recycles resources on the main thread, and when a recycle reenters releaseResource, posts the
 * nested release to the main looper instead of recycling recursively.
 */
package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * 将 Resource#recycle 调用放在 MainThread 中执行
 */
class MainThreadReleaser {

  private final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());

  private boolean isDispatching;

  void releaseResource(Resource<?> resource) {
    Util.assertMainThread();
    // isDispatching is true only during a recycle here, so a nested release is queued and runs
    // after the outer one returns.
    if (isDispatching) {
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      isDispatching = true;
      resource.recycle();
      isDispatching = false;
    }
  }

  private static final class MainThreadCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      if (message.what == 1) {
        ((Resource<?>) message.obj).recycle();
        return true;
      }
      return false;
    }
  }
}
