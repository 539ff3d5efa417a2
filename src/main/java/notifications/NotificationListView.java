/*
 * Callbacks the notification presenter uses to read the shown list and to replace it.
 */
package notifications;

import de.oblefen.net.common.data.model.NotificationObject;

import java.util.List;

import app.base.PresenterView;

public interface NotificationListView extends PresenterView {
	List<NotificationObject> getNotifications();

	void showNotifications(List<NotificationObject> notifications);
}
