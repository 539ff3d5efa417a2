package app.behavior;

import android.os.Bundle;

/** Plugin of BaseActivity that adds its state to the activity's saved state. */
public interface StateSaveListener {
    Bundle saveState();
}
