/*
 * Loads, deletes and marks notifications read through the PushNotifier repository, off the main
 * thread. Each operation keeps its own Disposable and disposes the previous one before it starts,
 * and unsubscribe drops them all. A deletion posts a ReloadEvent on the RxBus, and the reload
 * subscription reloads the list for the type remembered by loadNotifications when the event
 * matches. That type also filters IntHolder events, which delete all notifications of the shown
 * items' type.
 */
package notifications;

import de.oblefen.net.common.data.model.NotificationObject;

import app.base.BasePresenter;
import app.core.Disposables;
import app.core.RxBus;
import app.holder.IntHolder;
import app.holder.ReloadEvent;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import javax.inject.Inject;

import push.PushNotifier;
import timber.log.Timber;

public class NotificationListPresenter extends BasePresenter<NotificationListView> {
	private Disposable deleteDisposable;
	private Disposable eventDisposable;
	private final RxBus eventBus;
	private Disposable listDisposable;
	private Disposable markReadDisposable;
	/**
	 * Set by loadNotifications and read by both bus filters. Integer.MAX_VALUE selects loading by
	 * flag instead of by page.
	 */
	private int notificationType;
	private final PushNotifier notificationRepository;
	private Observable<List<Integer>> notificationTypes;
	private Disposable reloadDisposable;

	@Inject
	public NotificationListPresenter(PushNotifier notificationRepository, RxBus eventBus, Observable<List<Integer>> notificationTypes) {
		this.notificationRepository = notificationRepository;
		this.eventBus = eventBus;
		this.notificationTypes = notificationTypes;
	}

	// When all types are shown every event matches; otherwise scope 1 or a matching type.
	private boolean matchesReloadEvent(ReloadEvent event) throws Exception {
		return this.notificationType == Integer.MAX_VALUE || event.getScope() == 1 || event.getType() == this.notificationType;
	}

	private void subscribeToTypeEvents() {
		Disposables.dispose(this.eventDisposable);
		this.eventDisposable = this.eventBus.ofType(IntHolder.class).filter(
		        intHolder -> matchesType(intHolder)).observeOn(Schedulers.computation()).subscribeOn(
		        Schedulers.io()).subscribeWith(new DisposableObserver<IntHolder>() {
			@Override
			public void onError(Throwable t) {
				Timber.e(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(IntHolder model) {
				// The type to delete comes from the first shown notification, not from the event's
				// value. An empty or missing list deletes nothing.
				List<NotificationObject> notifications = NotificationListPresenter.this.getView().getNotifications();
				if (notifications != null && notifications.size() > 0) {
					NotificationListPresenter.this.deleteAllOfType(notifications.get(0).type());
				}
			}
		});
	}

	private NotificationObject markNotificationRead(NotificationAdapter adapter, NotificationObject notification) throws Exception {
		// Runs on an io thread. The repository is updated first, then the adapter's entry is
		// replaced by a copy with flagRead set; indexOf finds it, so an item no longer in the list
		// is skipped.
		this.notificationRepository.markAsRead(notification);
		List<NotificationObject> notifications = adapter.getNotifications();
		int indexOf = notifications.indexOf(notification);
		if (indexOf >= 0) {
			notifications.set(indexOf, notification.toBuilder().flagRead(true).build());
		}
		// Returns the original, unflagged object, which refreshAdapter ignores.
		return notification;
	}

	public void markAsRead(final NotificationObject notification, final NotificationAdapter adapter) {
		Disposables.dispose(this.markReadDisposable);
		// Wrapping the item in just lets the repository call run on io and the redraw run on the
		// main thread.
		this.markReadDisposable = Observable.just(notification).subscribeOn(
		        Schedulers.io()).map(item -> markNotificationRead(adapter, item)).observeOn(AndroidSchedulers.mainThread())
		        .subscribe(item -> refreshAdapter(adapter, item));
	}

	public void loadNotifications(int notificationType) {
		this.notificationType = notificationType;
		Disposables.dispose(this.listDisposable);
		// Integer.MAX_VALUE loads by flag true, and any other value loads that page type. A new
		// call cancels a load still running.
		this.listDisposable = (notificationType == Integer.MAX_VALUE ?
		                       this.notificationRepository.getNotificationsByFlag(
		        true) : this.notificationRepository.getNotificationsByPage(notificationType)).subscribeOn(
		        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
		        new DisposableObserver<List<NotificationObject>>() {
			@Override
			public void onError(Throwable t) {
				Timber.e(t);
				NotificationListPresenter.this.subscribe();
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(List<NotificationObject> notifications) {
				// Results arrive on the main thread, so the view can update its adapter directly.
				NotificationListPresenter.this.getView().showNotifications(
				        notifications);
			}
		});
	}

	public void subscribeToReloadEvents() {
		Disposables.dispose(this.reloadDisposable);
		this.reloadDisposable = this.eventBus.ofType(ReloadEvent.class).filter(
		        event -> matchesReloadEvent(event)).observeOn(
		        Schedulers.io()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<ReloadEvent>() {
			@Override
			public void onError(Throwable t) {
				Timber.e(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(ReloadEvent event) {
				// Reloads with the remembered type. loadNotifications moves its results to the
				// main thread itself.
				NotificationListPresenter.this.loadNotifications(NotificationListPresenter.this.notificationType);
			}
		});
		// Type events are restarted together with reload events, so both live from resume to
		// pause.
		subscribeToTypeEvents();
	}

	@Override
	public void detach() {
		super.detach();
		// Detaching also cancels every pending operation.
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
		Disposables.dispose(this.deleteDisposable);
		// take(1) handles only the first result, so one delete posts one reload event. This method
		// shares deleteDisposable with deleteNotification, so starting either one cancels the
		// other.
		this.deleteDisposable = this.notificationRepository.deleteNotificationsByType(
		        type).take(1L).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(
		        new DisposableObserver<List<NotificationObject>>() {

			@Override
			public void onError(Throwable t) {
				Timber.e(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(List<NotificationObject> notifications) {
				// The reload subscription, if active, receives this event and reloads the list.
				NotificationListPresenter.this.eventBus.post(new ReloadEvent(0, type, 1));
			}
		});
	}

	public void deleteNotification(final int id, final int type) {
		Disposables.dispose(this.deleteDisposable);
		this.deleteDisposable = this.notificationRepository.deleteNotificationById(
		        id).take(1L).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(
		        new DisposableObserver<List<NotificationObject>>() {
			@Override
			public void onError(Throwable t) {
				Timber.e(t);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onNext(List<NotificationObject> notifications) {
				NotificationListPresenter.this.eventBus.post(new ReloadEvent(id, type, 1));
			}
		});
	}

	private static void refreshAdapter(NotificationAdapter adapter, NotificationObject notificationObject) throws Exception {
		// The whole list is redrawn because the changed position is not passed on.
		adapter.notifyDataSetChanged();
	}

	private boolean matchesType(IntHolder intHolder) throws Exception {
		// With the all-types value, only an IntHolder carrying that same value matches.
		return intHolder.getValue() == this.notificationType;
	}

	public Observable<List<Integer>> getNotificationTypes() {
		// Each caller gets the injected stream subscribed on an io thread; the fragment observes
		// it on the main thread.
		return this.notificationTypes.subscribeOn(Schedulers.io());
	}
}
