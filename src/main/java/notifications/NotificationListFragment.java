/*
 * Shows the notifications of one type, read from the fragment arguments, and turns row and menu
 * clicks into presenter calls. Dependencies are injected in onCreate. onCreateView then builds the
 * RecyclerView, attaches the presenter and starts loading. Reload events are handled only between
 * onResume and onPause, and the presenter is detached when the view is destroyed. The presenter
 * calls back through NotificationListView to read and replace the adapter's list.
 */
package notifications;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.base.ActivityStateProxy;
import app.core.Disposables;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import app.navigation.Navigator;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NotificationObject;

import instrument.activity.InstrumentModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.List;

import javax.inject.Inject;

public class NotificationListFragment extends Fragment implements NotificationListView, NotificationAdapter.NotificationClickListener {
	@Inject
	NotificationAdapter adapter;
	private UiInjector component;
	private Disposable disposable;
	@Inject
	NotificationListPresenter presenter;
	RecyclerView recyclerView;

	/**
	 * Integer.MAX_VALUE, used when there are no arguments or no key, makes the presenter load by
	 * flag and accept every reload event instead of one page type.
	 */
	private int getNotificationType() {
		Bundle arguments = getArguments();
		return arguments != null ? arguments.getInt(
		        "NotificationListFragment.NOTIFICATION_TYPE_ARGUMENT_KEY",
		        Integer.MAX_VALUE) : Integer.MAX_VALUE;
	}

	private void openNotification(NotificationObject notification, List<Integer> list) throws Exception {
		if (getActivity() != null) {
			Navigator.startNotification(getActivity(), notification, false, list, null);
		}
	}

	/**
	 * Only the delete item triggers an action, but true is returned for every item, so the popup
	 * treats any click as handled.
	 */
	private boolean onMenuItemClick(final NotificationObject notification, MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.delete) {
			this.presenter.deleteNotification(notification.id(), notification.type());
		}
		return true;
	}

	@Override
	public void onNotificationClick(final NotificationObject notification) {
		// A row with neither a link nor an external news URL does nothing when clicked, and
		// neither does a null notification.
		boolean hasTarget = true;
		String link = notification != null ? notification.link() : null;
		String externalNewsUrl = notification != null ? notification.externalNewsUrl() : null;
		if (TextUtils.isEmpty(link)) {
			if (TextUtils.isEmpty(externalNewsUrl)) {
				hasTarget = false;
			}
		}
		if (hasTarget) {
			// The type list is fetched on an io thread and the notification is opened on the main
			// thread when it arrives. Marking as read starts at the same time, without waiting for
			// the open.
			this.disposable = this.presenter.getNotificationTypes().observeOn(AndroidSchedulers.mainThread()).subscribe(
			        list -> openNotification(notification, list));
			this.presenter.markAsRead(notification, this.adapter);
		}
	}

	@Override
	public List<NotificationObject> getNotifications() {
		return this.adapter != null ? this.adapter.getNotifications() : null;
	}

	@Override
	public void refresh() {
		// The message stays until the user taps retry, which reloads the same type.
		Snackbar.make(this.recyclerView, R.string.fragment_notification_list_loading_failed, Snackbar.LENGTH_INDEFINITE)
		        .setAction(R.string.fragment_notification_list_retry_data_loading,

		                view -> onRetryClick(view)).show();
	}

	@Override
	public void showNotifications(List<NotificationObject> notifications) {
		this.adapter.setNotifications(notifications);
		// The adapter keeps the list by reference, so this full notify is what redraws the rows.
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here, before onCreateView uses the adapter and presenter.
		getComponent().injectStore(this);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.fragment_notification_list, viewGroup, false);
		this.recyclerView = (RecyclerView) view.findViewById(R.id.notification_list);
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		this.recyclerView.setAdapter(this.adapter);
		// The listener and presenter are attached before loading starts, so results and clicks
		// already have a target.
		this.adapter.setListener(this);
		this.presenter.attach(this);
		this.presenter.loadNotifications(getNotificationType());
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.presenter.detach();
		// Cancels an open still pending from the last row click.
		Disposables.dispose(this.disposable);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Disposes every presenter subscription, including a load, delete or mark-read still
		// running.
		this.presenter.unsubscribe();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This also subscribes to type events, and both are disposed again in onPause.
		this.presenter.subscribeToReloadEvents();
	}

	@Override
	public void onNotificationMenuClick(final NotificationObject notification, View view) {
		PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.AppPopupStyle), view);
		popupMenu.getMenuInflater().inflate(R.menu.menu_notification_list, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(notification, item));
		popupMenu.show();
	}

	@Override
	public ActivityStateProxy getActivityStateProxy() {
		// Returns the host context only when it implements ActivityStateProxy, and null otherwise.
		return this.getContext() != null && this.getContext() instanceof ActivityStateProxy ? (ActivityStateProxy) this.getContext() : null;
	}

	private UiInjector getComponent() {
		// Built on first use and cached for later calls.
		if (this.component == null) {
			this.component = ActivityComponentImpl.builder().appComponent(
			        ApplicationBase.getInstance(getActivity()).getAppComponent()).instrumentModule(
			        new InstrumentModule(getActivity())).build();
		}
		return this.component;
	}

	private void onRetryClick(View view) {
		this.presenter.loadNotifications(getNotificationType());
	}
}
