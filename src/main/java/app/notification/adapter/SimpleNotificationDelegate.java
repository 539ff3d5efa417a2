/*
 * Binds a notification row held by a SingleTextHolder: the notification title goes into the text
 * view, and the date, formatted by DateFormatter, goes into the date view.
 */
package app.notification.adapter;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.NotificationObject;

import app.base.ViewHolderCallbacks;
import app.core.DateFormatter;
import holders.SingleTextHolder;

/**
 * Delegate which can bind a view holder containing a title and a date.
 */
public class SimpleNotificationDelegate implements ViewHolderCallbacks {

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final SingleTextHolder simpleHolder = (SingleTextHolder) holder;
		final NotificationObject notification = simpleHolder.notification;

		simpleHolder.text.setText(notification.title());
		// Unlike the key-value delegate, a null date is handed to DateFormatter as is instead of
		// clearing the view.
		simpleHolder.date.setText(DateFormatter.format(notification.date()));
	}

	@Override
	public boolean acceptsViewHolder(RecyclerView.ViewHolder holder) {
		return holder instanceof SingleTextHolder;
	}
}
