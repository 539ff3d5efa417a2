/*
 * Groups an Android Context, a Bundle and an int into one immutable object; all three fields are
 * final and set only by the constructor, and the Context and the int are readable through getters.
 */
package app.holder;

import android.content.Context;
import android.os.Bundle;

public class ContextBundleHolder {

  private final Context context;
  private final Bundle bundle;
  private final int number;

  public ContextBundleHolder(Context context, Bundle bundle, int number) {
    this.context = context;
    this.bundle = bundle;
    this.number = number;
  }

  public Context getContext() {
    return context;
  }

  public int getNumber() {
    return number;
  }
}
