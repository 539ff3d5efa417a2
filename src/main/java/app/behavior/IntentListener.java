package app.behavior;

import android.content.Intent;

/** Plugin of BaseActivity that receives the intents passed to onNewIntent. */
public interface IntentListener extends LifecycleBehavior {
    void onNewIntent(Intent intent);
}
