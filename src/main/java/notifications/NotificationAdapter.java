/*
 * Renders notification rows in a RecyclerView, choosing one of three layouts per item from its
 * title, link and kind. getItemViewType returns a layout resource id, which onCreateViewHolder
 * both inflates and maps to a holder class. onBindViewHolder lets the delegates fill the holder
 * and sends row and menu clicks to one listener. The list is held by reference, so a caller that
 * changes it must then notify the adapter.
 */
package notifications;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewHolderCallbacks;

import app.notification.adapter.KeyValueNotificationDelegate;
import app.notification.adapter.MultiLineNotificationDelegate;
import app.notification.adapter.SimpleNotificationDelegate;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.NotificationObject;

import holders.LeftRightTextHolder;
import holders.NotificationViewHolder;
import holders.SingleTextHolder;
import holders.TopBottomTextHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
	/**
	 * Every delegate is asked for each bound holder, and each one whose acceptsViewHolder returns
	 * true binds it, so several can act on one row.
	 */
	private final List<ViewHolderCallbacks> binders = new ArrayList<>();
	private NotificationClickListener listener;
	private List<NotificationObject> notifications;

	@Inject
	public NotificationAdapter() {
		binders.add(new KeyValueNotificationDelegate());
		binders.add(new MultiLineNotificationDelegate());
		binders.add(new SimpleNotificationDelegate());
	}

	/**
	 * True when the whole title, newlines included, does not split on ": " into exactly two parts.
	 * An empty or null title gives zero parts and is a fallback, and so is "a: b: c" with three
	 * parts.
	 */
	private boolean isFallbackItem(int position) {
		String title = this.notifications.get(position).title();
		String[] split = TextUtils.isEmpty(title) ? new String[0] : title.split(": ");
		return split.length != 2;
	}

	// Returns false (multi-list layout) for items without a link, or of kind INDEX_PUSH or GENERIC,
	// whose first title line splitting on ": " into one or two parts splits into two.
	private boolean isMultiListItem(int position) {
		NotificationObject notification = this.notifications.get(position);
		String link = notification.link();
		String title = notification.title();
		if ((TextUtils.isEmpty(link) || "INDEX_PUSH".equals(notification.kind()) || "GENERIC".equals(notification.kind())) &&
		        !TextUtils.isEmpty(title)) {
			String[] split = title.split("\n");
			// A line with three or more parts is skipped and the next line is tried. Java's split
			// drops trailing empty strings, so a line "Key: " counts as one part.
			for (String line : split) {
				String[] parts = line.split(": ");
				if (parts.length == 1) {
					return true;
				} else if (parts.length == 2) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void onBindViewHolder(NotificationViewHolder notificationViewHolder, int position) {
		final NotificationObject notification = this.notifications.get(position);
		// Delegates receive only the holder and position, so the item is stored on the holder for
		// them to read.
		notificationViewHolder.notification = notification;
		for (ViewHolderCallbacks viewHolder : this.binders) {
			if (viewHolder.acceptsViewHolder(notificationViewHolder)) {
				viewHolder.bindViewHolder(notificationViewHolder, position);
			}
		}
		// Holders are recycled, so the listeners are set again on every bind and capture this
		// bind's notification; with no listener set a click does nothing.
		notificationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (NotificationAdapter.this.listener != null) {
					NotificationAdapter.this.listener.onNotificationClick(notification);
				}
			}
		});
		notificationViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (NotificationAdapter.this.listener != null) {
					NotificationAdapter.this.listener.onNotificationMenuClick(notification, view);
				}
			}
		});
		// Read items get a gray background and unread ones white, set on each bind so a recycled
		// row drops the previous color.
		notificationViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(
		        ApplicationBase.getAppContext(), notification.flagRead() ? R.color.darker_gray :
		        android.R.color.white));
	}

	@Override
	public int getItemViewType(int position) {
		// Example: a linked, non-GENERIC item titled "Price: 12" is not multi-list and splits into
		// two parts, so it gets the single layout; titled "Alert" it gets the fallback layout.
		if (isMultiListItem(position)) {
			if (isFallbackItem(position)) {
				return R.layout.notification_fallback_item;
			} else {
				return R.layout.notification_single_item;
			}
		} else {
			return R.layout.notification_multi_list_item;
		}
	}

	@Override
	public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
		if (viewType == R.layout.notification_fallback_item) {
			return new SingleTextHolder(from.inflate(viewType, viewGroup, false));
		} else if (viewType == R.layout.notification_multi_list_item) {
			return new LeftRightTextHolder(from.inflate(viewType, viewGroup, false));
		} else if (viewType == R.layout.notification_single_item) {
			return new TopBottomTextHolder(from.inflate(viewType, viewGroup, false));
		} else {
			throw new UnsupportedOperationException();
		}
	}

	public List<NotificationObject> getNotifications() {
		return this.notifications;
	}

	@Override
	public int getItemCount() {
		// Until setNotifications is called the list is null and no rows are shown.
		return this.notifications == null ? 0 : this.notifications.size();
	}

	public void setListener(NotificationClickListener listener) {
		this.listener = listener;
	}

	public void setNotifications(List<NotificationObject> notifications) {
		this.notifications = notifications;
	}

	public interface NotificationClickListener {
		void onNotificationClick(NotificationObject notificationObject);

		void onNotificationMenuClick(NotificationObject notificationObject, View view);
	}
}
