package de.oblefen.net.push.data;

import io.reactivex.Observable;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * addInstrument and removeInstrument become join and leave requests for the room named by pushId
 * and the optional currency. Failures are reported through the listener's onError rather than
 * thrown; only attach declares URISyntaxException. The factor and divisor matter only when a room
 * is first created.
 */
interface ISocketManager {

    // ---- public interface ----------------------------------------------------------------------

    /**
     *
     * @param pushId        push identifier for RtPush request
     * @param roomName      currency suffix of the room, may be null
     * @param factor  factor for the bid and ask expressions of the RtPush request
     * @param divisor divisor for the bid and ask expressions of the RtPush request
     */
    void addInstrument(final String pushId, final String roomName, final double factor,
                        final double divisor);

    /**
     * Manual attachment in case of previous detachment.
     *
     * @throws URISyntaxException as declared by the socket binding.
     */
    void attach() throws URISyntaxException;

    /**
     * All data incoming result orientated socket bind listener
     * procedure for saving address for further join operations.
     * @param socketObservable  below socket observable
     */
    void bindSocket(final Observable<Socket> socketObservable);

    /**
     * Detaching socket client providing push communication
     * fully detaching rather all communication in background.
     */
    void detach();

    /**
     * Delegates an error to the push listener.
     *
     * @param t error to report
     */
    void onError(final Throwable t);

    /**
     *
     * @param pushId        push identifier for RtPush request
     * @param roomName      currency suffix of the room, may be null
     * @param factor  factor for the bid and ask expressions of the RtPush request
     * @param divisor divisor for the bid and ask expressions of the RtPush request
     */
    void removeInstrument(final String pushId, final String roomName, final double factor,
                           final double divisor);

    /**
     * Leaves all rooms and resets the room data.
     */
    void reset();

    /**
     * Sets the listener for incoming pushes and errors.
     *
     * @param rtPushListener listener, may be null
     */
    void setRtPushListener(final IRtPushListener rtPushListener);
}
