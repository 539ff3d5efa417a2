package de.oblefen.net.push.data;

/**
 * Class to identify any room order with registration state.
 *
 */

class RoomRegistration {

    // ---- member --------------------------------------------------------------------------------
    String roomName;

    /**
     * A unique timestamp as id per room.
     */
    long roomId;

    /**
     * Indicates that room is join active (server side)
     */
    boolean registered;

    // ---- self handling -------------------------------------------------------------------------

    RoomRegistration(final long roomId, final String roomName, final boolean registered) {
        // In RoomManager, roomName equals the map key, and registered starts as false.
        this.registered = registered;
        this.roomName = roomName;
        this.roomId = roomId;
    }
}
