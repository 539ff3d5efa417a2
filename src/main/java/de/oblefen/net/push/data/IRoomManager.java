package de.oblefen.net.push.data;

import de.oblefen.net.push.data.model.PushRequestItem;

import java.util.List;

/**
 * RoomManager keys every room by the name from getRoomName, such as "123-USD" or "123". Each room
 * has a numeric id, which is sent as the payload room and comes back in incoming pushes. Its
 * registered flag is true once a join has been sent and false after a leave or a state reset.
 * Unknown names or ids give null rather than an error.
 */
interface IRoomManager {

    // ---- public interface ----------------------------------------------------------------------

    /**
     *
     * @param pushId        push identifier for RtPush request
     * @param currency      optional currency for RtPush request
     * @param factor  factor for the bid and ask expressions of the RtPush request
     * @param divisor divisor for the bid and ask expressions of the RtPush request
     * @return              request item prepared to registrate a room.
     */
    PushRequestItem createPushRequestItem(final String pushId, final String currency, final double factor,
                                          final double divisor);

    /**
     * Return already pre-build request item which could be used by inner socket communication.
     * @param roomName name to identify room id
     * @return request item if room exists, else null
     */
    PushRequestItem getRequestItem(final String roomName);

    /**
     * Return registered value or null if not existing.
     *
     * @param roomId room id to check state
     * @return state of room join request
     */
    Boolean getRoomState(final long roomId);

    /**
     * Return room requests filtered by their registered state.
     *
     * @param flag  registering state for rooms filtering
     * @return      filtered rooms list
     */
    List<PushRequestItem> getRoomsByRegisteredState(final boolean flag);

    /**
     * Reset all locally stored room data.
     */
    void reset();

    /**
     * Reset all registered register states
     */
    void resetAllRoomState();

    /**
     * Convert a room id value to the room name.
     *
     * @param roomId provided room id
     * @return room name, on failure null.
     */
    String resolveRoomId(final long roomId);

    /**
     * Update a room state dependent on registered flag.
     *
     * @param roomId     registered room id to change state
     * @param registered is true it currently registering for join rather leaving
     */
    void setRoomState(final long roomId, final boolean registered);

    /**
     *
     * @param pushId PushId
     * @param roomName optional suffix appended after a dash.
     * @return unique room name
     */
    String getRoomName(final String pushId, final String roomName);
}
