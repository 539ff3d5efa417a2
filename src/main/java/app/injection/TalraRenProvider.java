/*
 * One getter, returning the TalraRenTabs instance.
 */
package app.injection;

import app.notifications.TalraRenTabs;

public interface TalraRenProvider {

    TalraRenTabs getTalraRenTabs();
}
