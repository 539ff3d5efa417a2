package app.notification.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.NotificationObject;

import app.base.ViewHolderCallbacks;
import app.core.DateFormatter;
import holders.TopBottomTextHolder;

/**
 * Delegate which binds a key value recyclerView item. The title given in form of a {@linkplain String} is expected to contain a key value pair looking
 * like <code>{@literal <}Key{@literal >}: {@literal <}Value{@literal >}</code>.
 */
public class KeyValueNotificationDelegate implements ViewHolderCallbacks {

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	@Override
	public boolean acceptsViewHolder(RecyclerView.ViewHolder holder) {
		return holder instanceof TopBottomTextHolder;
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast relies on acceptsViewHolder having returned true for this holder.
		final TopBottomTextHolder simpleHolder = (TopBottomTextHolder) holder;
		final NotificationObject notification = simpleHolder.notification;

		// Parse the title
		final String title = notification.title();
		// For example, "Price: 12.5" gives top "Price" and bottom "12.5"; in "A: B: C" only "B" is
		// shown as the value.
		final String[] keyValue = !TextUtils.isEmpty(title) ? title.split(": ") : new String[0];
		// With a null or empty title, top shows the title as it is.
		simpleHolder.top.setText(keyValue.length > 0 ? keyValue[0] : title);

		// Set value if available
		if (keyValue.length > 1) {
			simpleHolder.bottom.setText(keyValue[1]);
		} else {
			// Without a separator, bottom is cleared.
			simpleHolder.bottom.setText("");
		}

		// Check for date
		if (notification.date() != null) {
			simpleHolder.date.setText(DateFormatter.format(notification.date()));
		} else {
			// A null date clears the date view.
			simpleHolder.date.setText("");
		}
	}
}
