package base;

import android.app.Application;

/**
 * Root of the application classes; ApplicationBase builds on the platform Application from here.
 */
public abstract class BaseApplication extends Application {
}
