package core;

import timber.log.Timber;

/**
 * The tree planted at start: writes the log to Android's log, tagged with the calling class.
 */
public class LogTree extends Timber.DebugTree {
}
