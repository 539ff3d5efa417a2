/*
 * Static helpers that set the fragment's package-private adapter and presenter fields directly,
 * one method per field.
 */
package notifications;

public final class NotificationListFragmentInjector {
	public static void injectAdapter(NotificationListFragment notificationListFragment, NotificationAdapter notificationAdapter) {
		notificationListFragment.adapter = notificationAdapter;
	}

	public static void injectPresenter(NotificationListFragment notificationListFragment, NotificationListPresenter notificationListPresenter) {
		notificationListFragment.presenter = notificationListPresenter;
	}
}
