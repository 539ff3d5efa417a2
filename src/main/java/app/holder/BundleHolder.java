/*
 * Wraps an Android Bundle passed to the constructor and hands it back through getBundle.
 */
package app.holder;

import android.os.Bundle;

public class BundleHolder {

  private boolean enabled = true;
  private Bundle bundle;

  public BundleHolder(Bundle bundle) {
    this.bundle = bundle;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
