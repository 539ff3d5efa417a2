package de.oblefen.net.push.data;

import de.oblefen.net.push.data.model.Expression;
import de.oblefen.net.push.data.model.Payload;
import de.oblefen.net.push.data.model.PushRequestItem;
import de.oblefen.net.push.data.model.Templates;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Socket room manager controlling rooms
 * for joining to push server pushs with room ids
 * realted to a {@link PushRequestItem}
 *
 */

class RoomManager implements IRoomManager {

    // ---- member --------------------------------------------------------------------------------

    /**
     * Rooms by unique room name
     * associated with its {@link RoomRegistration} object.
     */
    private ConcurrentHashMap<String, RoomRegistration> mRooms;

    /**
     * Requested joins by unique room name
     * associated with its prepared {@link PushRequestItem} object.
     */
    private ConcurrentHashMap<String, PushRequestItem> mRoomRequests;

    // ---- self handling -------------------------------------------------------------------------

    /**
     * Instance initialization for above members.
     */
    RoomManager() {
        // Both maps use the same room-name keys. createPushRequestItem fills both, and reset
        // clears both.
        mRooms = new ConcurrentHashMap<>();
        mRoomRequests = new ConcurrentHashMap<>();
    }

    // ---- private interface ---------------------------------------------------------------------

    /**
     * Creating a new room id from the current timestamp, incremented until it is greater than all existing room ids.
     *
     * @return registration object {@link RoomRegistration} of number and registering flag
     *                                                     set to false until first registration starts
     */
    private RoomRegistration getNextAvailableRoomId(String roomName) {
        // The id starts at the current time in milliseconds and is raised above the highest
        // existing id. For example, with a current time of 1000 and ids {1000, 1001}, the result
        // is 1002. Ids therefore stay unique and strictly increasing.
        long timestamp = System.currentTimeMillis();

        if (mRooms.size() > 0) {
            final List<RoomRegistration> registrations = Collections.list(mRooms.elements());
            final List<Long> roomIds = new ArrayList<>();

            for (RoomRegistration registration : registrations) {
                roomIds.add(registration.roomId);
            }

            Collections.sort(roomIds);
            // After sorting, the last element is the highest existing id.
            final long lastId = roomIds.get(roomIds.size() - 1);

            while (timestamp <= lastId) {
                timestamp++;
            }
        }
        return new RoomRegistration(timestamp, roomName, false);
    }

    /**
     * Finding a registered room with its object by id.
     *
     * @param id room id to search for
     * @return registration or null if not existing
     */
    private RoomRegistration getRoomId(final long id) {
        // Linear scan over all registrations; returns null when no room has this id.
        final List<RoomRegistration> registrations = Collections.list(mRooms.elements());

        for (RoomRegistration registration : registrations) {
            if (registration.roomId == id) {
                return registration;
            }
        }
        return null;
    }

    /**
     * Formatting a factor or divisor for an expression, keeping its fractional part.
     *
     * @param value factor or divisor
     * @return whole numbers without decimals, other values in plain decimal notation
     */
    private static String formatFactor(final double value) {
        if (Double.isInfinite(value) || value == Math.rint(value)) {
            return String.format(Locale.getDefault(), "%.0f", value);
        }
        return BigDecimal.valueOf(value).toPlainString();
    }

    // ---- IRoomManager interface ----------------------------------------------------------------

    @Override
    public PushRequestItem createPushRequestItem(final String pushId, final String currency, final double factor,
                                                 final double divisor) {
        final String uniqueRoomName = getRoomName(pushId, currency);
        // An existing room name returns the stored request unchanged, ignoring the new factor and
        // divisor.
        if (mRooms.containsKey(uniqueRoomName)) {
            return mRoomRequests.get(uniqueRoomName);
        }
        RoomRegistration registration = getNextAvailableRoomId(uniqueRoomName);

        // The registration starts unregistered and only becomes registered once a join is sent.
        mRooms.put(uniqueRoomName, registration);

        Payload payload = new Payload();
        payload.template = Templates.ALL.toString();
        payload.room = String.valueOf(registration.roomId);
        payload.pushId = pushId;

        // The currency is set only when it is non-empty.
        if (currency != null && currency.length() > 0) {
            payload.currency = currency;
        }

        Expression bid = null;
        Expression ask = null;

        // The factor wins over the divisor, and when both are NaN no expressions are added. Whole
        // numbers have no decimals and fractions are kept, so 100.0 gives "${bid}*100" and 2.5
        // gives "${bid}*2.5".
        if (!Double.isNaN(factor)) {
            bid = new Expression();
            bid.target = "bid";
            bid.fn = String.format(Locale.getDefault(), "${bid}*%s", formatFactor(factor));

            ask = new Expression();
            ask.target = "ask";
            ask.fn = String.format(Locale.getDefault(), "${ask}*%s", formatFactor(factor));
        } else if (!Double.isNaN(divisor)) {
            bid = new Expression();
            bid.target = "bid";
            bid.fn = String.format(Locale.getDefault(), "${bid}/%s", formatFactor(divisor));

            ask = new Expression();
            ask.target = "ask";
            ask.fn = String.format(Locale.getDefault(), "${ask}/%s", formatFactor(divisor));
        }
        // The list always holds bid first and then ask.
        if (bid != null) {
            List<Expression> expressions = new ArrayList<>();
            expressions.add(bid);
            payload.expressions = expressions;
        }

        if (ask != null) {
            // The ask expression is appended to the list already created for bid.
            List<Expression> expressions = payload.expressions == null ? new ArrayList<Expression>() : payload.expressions;
            payload.expressions = expressions;
            expressions.add(ask);
        }

        PushRequestItem item = new PushRequestItem();
        item.action = "join";
        item.payload = payload;

        mRoomRequests.put(uniqueRoomName, item);
        return item;
    }

    @Override
    public PushRequestItem getRequestItem(final String roomName) {
        // Unknown names return null.
        if (mRoomRequests.containsKey(roomName)) {
            return mRoomRequests.get(roomName);
        }
        return null;
    }

    @Override
    public Boolean getRoomState(final long roomId) {
        final RoomRegistration registration = getRoomId(roomId);

        if (registration != null) {
            return registration.registered;
        } else {
            return null;
        }
    }

    @Override
    public List<PushRequestItem> getRoomsByRegisteredState(final boolean flag) {
        List<PushRequestItem> registrations = new ArrayList<>();
        final List<RoomRegistration> rooms = Collections.list(mRooms.elements());
        // Each registration's key is found by its position in the keys() list. A registration's
        // roomName also equals its key.
        final List<String> keys = Collections.list(mRooms.keys());

        for (RoomRegistration registration : rooms) {
            if (registration.registered == flag) {
                String key = keys.get(rooms.indexOf(registration));
                registrations.add(mRoomRequests.get(key));
            }
        }
        return registrations;
    }

    @Override
    public void reset() {
        // Only local data is cleared here; no leave message is sent. New ids start from the
        // current time again.
        mRooms.clear();
        mRoomRequests.clear();
    }


    @Override
    public void resetAllRoomState() {
        // Only the local flags change here, and no message is sent. Every room then counts as
        // unjoined for the next attach.
        final List<RoomRegistration> registrations = Collections.list(mRooms.elements());

        for (RoomRegistration registration : registrations) {
            registration.registered = false;
        }
    }

    @Override
    public String resolveRoomId(final long roomId) {
        // Returns null when there are no rooms or the id is unknown.
        if (mRooms.size() > 0) {
            final RoomRegistration registration = getRoomId(roomId);

            if (registration != null) {
                return registration.roomName;
            }
        }
        return null;
    }

    @Override
    public void setRoomState(final long roomId, final boolean registered) {
        final RoomRegistration registration = getRoomId(roomId);

        if (registration != null) {
            registration.registered = registered;
        }
    }

    @Override
    public String getRoomName(final String pushId, final String roomName) {
        // For example, "123" with "USD" gives "123-USD", and a null or empty suffix gives "123". A
        // null pushId is appended as "null".
        return new StringBuilder()
                .append(pushId)
                .append(roomName != null && roomName.length() != 0 ? "-" + roomName : "")
                .toString();
    }
}
