package notifications;

import de.oblefen.net.common.data.model.NotificationObject;

import app.base.BasePresenter;
import app.core.Disposables;
import app.core.RxBus;
import app.holder.IntHolder;
import app.holder.ReloadEvent;

import g8.g_2;

import j8.b_2;

import java.util.List;

import javax.inject.Inject;

import push.PushNotifier;

public class NotificationListPresenter extends BasePresenter<NotificationListView> {
	private b_2 deleteDisposable;
	private b_2 eventDisposable;
	private final RxBus eventBus;
	private b_2 listDisposable;
	private b_2 markReadDisposable;
	/**
	 * Set by loadNotifications. Integer.MAX_VALUE stands for all types.
	 */
	private int notificationType;
	private final PushNotifier notificationRepository;
	private g_2<List<Integer>> notificationTypes;
	private b_2 reloadDisposable;

	@Inject
	public NotificationListPresenter(PushNotifier notificationRepository, RxBus eventBus, g_2<List<Integer>> notificationTypes) {
		this.notificationRepository = notificationRepository;
		this.eventBus = eventBus;
		this.notificationTypes = notificationTypes;
	}

	// When all types are shown every event matches; otherwise scope 1 or a matching type.
	private boolean matchesReloadEvent(ReloadEvent event) throws Exception {
		return this.notificationType == Integer.MAX_VALUE || event.getScope() == 1 || event.getType() == this.notificationType;
	}

	private void subscribeToTypeEvents() {
		// When an IntHolder equal to the shown type arrives, everything of the first displayed
		// item's type is deleted. A null or empty list does nothing.
		Disposables.dispose(this.eventDisposable);
		this.eventDisposable = this.eventBus.ofType(IntHolder.class).E(
		        intHolder -> matchesType(intHolder)).W(t8.a_2.a()).h0(
		        t8.a_2.b()).i0(new r8.a_2<IntHolder>() {
			@Override
			public void onError(Throwable t) {
				k9.a_2.i(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void b(IntHolder model) {
				List<NotificationObject> notifications = NotificationListPresenter.this.getView().getNotifications();
				if (notifications != null && notifications.size() > 0) {
					NotificationListPresenter.this.deleteAllOfType(notifications.get(0).type());
				}
			}
		});
	}

	/**
	 * Persists the read flag, then swaps in a read copy in the adapter's own list. The entry is
	 * found by equals; if it is missing, only the store is updated. The original object is
	 * returned.
	 */
	private NotificationObject markNotificationRead(NotificationAdapter adapter, NotificationObject notification) throws Exception {
		this.notificationRepository.markAsRead(notification);
		List<NotificationObject> notifications = adapter.getNotifications();
		int indexOf = notifications.indexOf(notification);
		if (indexOf >= 0) {
			notifications.set(indexOf, notification.toBuilder().flagRead(true).build());
		}
		return notification;
	}

	public void markAsRead(final NotificationObject notification, final NotificationAdapter adapter) {
		// A second tap before the first finishes disposes the first, so its adapter refresh may
		// never run.
		Disposables.dispose(this.markReadDisposable);
		this.markReadDisposable = g_2.R(notification).h0(
		        t8.a_2.b()).S(item -> markNotificationRead(adapter, item)).W(i8.a_2.a())
		        .d0(item -> refreshAdapter(adapter, item));
	}

	public void loadNotifications(int notificationType) {
		this.notificationType = notificationType;
		// Only the latest load can reach the view. Reload events reuse the type stored above.
		Disposables.dispose(this.listDisposable);
		this.listDisposable = (notificationType == Integer.MAX_VALUE ?
		                       this.notificationRepository.getNotificationsByFlag(
		        true) : this.notificationRepository.getNotificationsByPage(notificationType)).h0(
		        t8.a_2.b()).W(i8.a_2.a()).i0(
		        new r8.a_2<List<NotificationObject>>() {
			@Override
			public void onError(Throwable t) {
				k9.a_2.i(t);
				NotificationListPresenter.this.subscribe();
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void b(List<NotificationObject> notifications) {
				NotificationListPresenter.this.getView().showNotifications(
				        notifications);
			}
		});
	}

	public void subscribeToReloadEvents() {
		Disposables.dispose(this.reloadDisposable);
		this.reloadDisposable = this.eventBus.ofType(ReloadEvent.class).E(
		        event -> matchesReloadEvent(event)).W(
		        t8.a_2.b()).h0(t8.a_2.b()).i0(new r8.a_2<ReloadEvent>() {
			@Override
			public void onError(Throwable t) {
				k9.a_2.i(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void b(ReloadEvent event) {
				NotificationListPresenter.this.loadNotifications(NotificationListPresenter.this.notificationType);
			}
		});
		// Type events are resubscribed together with reload events, so both start in onResume and
		// stop in onPause.
		subscribeToTypeEvents();
	}

	@Override
	public void detach() {
		super.detach();
		// Detaching also drops every subscription held here.
		unsubscribe();
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
		Disposables.dispose(this.listDisposable);
		Disposables.dispose(this.deleteDisposable);
		Disposables.dispose(this.reloadDisposable);
		Disposables.dispose(this.markReadDisposable);
		Disposables.dispose(this.eventDisposable);
	}

	public void deleteAllOfType(final int type) {
		// Shares deleteDisposable with deleteNotification, so starting either cancels a pending
		// one of the other.
		Disposables.dispose(this.deleteDisposable);
		this.deleteDisposable = this.notificationRepository.getNotificationsByCategory(
		        type).m0(1L).h0(t8.a_2.b()).W(t8.a_2.b()).i0(
		        new r8.a_2<List<NotificationObject>>() {

			@Override
			public void onError(Throwable t) {
				k9.a_2.i(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void b(List<NotificationObject> notifications) {
				// The emitted list is not used. Its arrival only posts a ReloadEvent, which makes
				// matching lists load again.
				NotificationListPresenter.this.eventBus.post(new ReloadEvent(0, type, 1));
			}
		});
	}

	public void deleteNotification(final int id, final int type) {
		Disposables.dispose(this.deleteDisposable);
		this.deleteDisposable = this.notificationRepository.getNotificationsOfType(
		        id).m0(1L).h0(t8.a_2.b()).W(t8.a_2.b()).i0(
		        new r8.a_2<List<NotificationObject>>() {
			@Override
			public void onError(Throwable t) {
				k9.a_2.i(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void b(List<NotificationObject> notifications) {
				NotificationListPresenter.this.eventBus.post(new ReloadEvent(id, type, 1));
			}
		});
	}

	/**
	 * Redraws every row once the read copy is in the list.
	 */
	private static void refreshAdapter(NotificationAdapter adapter, NotificationObject notificationObject) throws Exception {
		adapter.notifyDataSetChanged();
	}

	private boolean matchesType(IntHolder intHolder) throws Exception {
		return intHolder.getValue() == this.notificationType;
	}

	public g_2<List<Integer>> getNotificationTypes() {
		return this.notificationTypes.h0(t8.a_2.b());
	}
}
