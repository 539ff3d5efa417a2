package app.notification.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.NotificationObject;

import app.base.ViewHolderCallbacks;
import app.core.DateFormatter;
import holders.LeftRightTextHolder;

/**
 * Delegate which will bind the multi-line items by parsing the title text. The parsing is done using new lines to identify rows and
 * <p>
 * ": " to separate the left from the right column.
 */
public class MultiLineNotificationDelegate implements ViewHolderCallbacks {

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	@Override
	public boolean acceptsViewHolder(RecyclerView.ViewHolder holder) {
		return holder instanceof LeftRightTextHolder;
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final LeftRightTextHolder twoEntryHolder = (LeftRightTextHolder) holder;
		// Clearing is required because the loop appends, and a recycled holder would otherwise
		// keep earlier rows.
		twoEntryHolder.left.setText("");
		twoEntryHolder.right.setText("");

		// Read the notification object
		final NotificationObject notification = twoEntryHolder.notification;
		final String text = notification.title();
		// A null or empty title yields no rows, leaving both columns blank.
		final String[] lines = !TextUtils.isEmpty(text) ? text.split("\n") : new String[0];

		// Parse the lines
		for (final String line : lines) {
			// For example, "Open: 10 EUR\nClose: 11 EUR" gives left "Open\nClose\n" and right "10
			// EUR\n11  EUR\n".
			final String[] entry = line.split(": ");
			final String value = entry.length > 1 ? entry[1].replace(" ", "  ") : "";

			twoEntryHolder.left.append(entry[0]);
			twoEntryHolder.left.append("\n");

			twoEntryHolder.right.append(value);
			twoEntryHolder.right.append("\n");
		}

		// Add the date
		twoEntryHolder.date.setText(DateFormatter.format(notification.date()));
	}
}
