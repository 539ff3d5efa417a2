/*
 * Callback contract for create, resume, pause and destroy, plus binding a view at a position.
 */
package app.lifecycle;

import android.view.ViewGroup;

public interface LifecycleListener {

    void onCreate();

    void onResume();

    void bindView(int pos, ViewGroup view);

    void onPause();

    void onDestroy();
}
