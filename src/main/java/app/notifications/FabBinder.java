/*
 * Contract for wiring a floating action menu's behaviour to one given instrument.
 */
package app.notifications;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import de.oblefen.net.common.data.model.Instrument;

public interface FabBinder {
    void bind(FloatingActionsMenu rootView, Instrument instrument);
}
