package settings;

import app.base.ActivityStateProxy;

import de.oblefen.net.common.data.model.PushChannel;

/**
 * The push settings screen: one switch per channel, in a general and a share section.
 */
public interface NotificationSettingsView {

    void addGeneralChannel(PushChannel pushChannel);

    void addShareChannel(PushChannel pushChannel);

    void setGeneralSectionVisible(boolean shouldShow);

    void setShareSectionVisible(boolean shouldShow);

    void onNoChannels();

    ActivityStateProxy getActivityStateProxy();
}
