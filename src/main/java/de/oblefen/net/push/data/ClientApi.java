package de.oblefen.net.push.data;

import io.reactivex.Observable;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * Main interface for PUSH socket communication and abstraction.
 */

public class ClientApi implements IClientApi {
    // ---- member --------------------------------------------------------------------------------

    /**
     * Manager class for socket communication and awareness
     */
    private ISocketManager mSocketManager;

    /**
     * Listener handling socket data or error results.
     */
    private IRtPushListener mRtPushListener;

    // ---- self handling -------------------------------------------------------------------------

    /**
     * Creating this client.
     */
    public ClientApi() {
        // Each client owns its own socket manager and therefore its own room data.
        mSocketManager = new SocketManager();
    }

    // ---- IClientApi interface ------------------------------------------------------------------

    /**
     * Set data listener implementing {@link IRtPushListener}
     * @param rtPushListener data listener for incoming pushes.
     */
    @Override
    public synchronized void setRtPushListener(IRtPushListener rtPushListener) {
        mRtPushListener = rtPushListener;
        mSocketManager.setRtPushListener(mRtPushListener);
    }

    /**
     * Attaching socket client to provide push communication
     * with {@link #removeInstrument(String, double, double)} or {@link #addInstrument(String, double, double)}.
     *
     * @param socketObservable emitting socket io objects.
     * @throws URISyntaxException propagated from the socket manager
     */
    @Override
    public synchronized void attach(Observable<Socket> socketObservable)
            throws URISyntaxException {
        // The stored listener is handed over again here, because detach clears it on the socket
        // manager. This keeps it working across a detach and a later attach. Both methods are
        // synchronized, so a listener set meanwhile is not replaced by the one read before it.
        mSocketManager.setRtPushListener(mRtPushListener);
        mSocketManager.bindSocket(socketObservable);
        mSocketManager.attach();
    }

    /**
     * Informing socket client providing push communication
     * fully detaching rather all socket communication in background.
     */
    @Override
    public void detach() {
        mSocketManager.detach();
        // The listener is cleared only after detaching, so onDetach raised during detach still
        // reaches it.
        mSocketManager.setRtPushListener(null);
    }

    /**
     * Adding room while socket already connected by subscribing RT push for instruments.
     * Avoiding duplicate requests per instrument (see {@link de.oblefen.net.push.data.proto.RtPush#Room}).
     *
     * @param pushId        push identifier, optionally followed by a dash and a currency.
     * @param factor  factor applied to bid and ask, NaN if unused.
     * @param divisor divisor applied to bid and ask if no factor is given, NaN if unused.
     */
    @Override
    public void addInstrument(final String pushId, final double factor,
                              final double divisor) {
        // A null or empty identifier does not throw. It is reported to the listener's onError
        // instead.
        if (pushId != null && pushId.length() > 0) {
            final String[] identifierBatch = checkPushIdentifier(pushId);
            mSocketManager.addInstrument(identifierBatch[0], identifierBatch[1], factor, divisor);
        } else {
            mSocketManager.onError(new IllegalArgumentException("Pushidentifier invalid"));
        }
    }

    /**
     * Removing room while socket already connected by leaving room per requested instruments.
     * Avoiding unwanted leaves per instrument (see {@link de.oblefen.net.push.data.proto.RtPush#Room}).
     *
     * @param pushId        push identifier, optionally followed by a dash and a currency.
     * @param factor  factor applied to bid and ask, NaN if unused.
     * @param divisor divisor applied to bid and ask if no factor is given, NaN if unused.
     */
    @Override
    public void removeInstrument(final String pushId, final double factor,
                                 final double divisor) {
        if (pushId != null && pushId.length() > 0) {
            final String[] identifierBatch = checkPushIdentifier(pushId);
            mSocketManager.removeInstrument(identifierBatch[0], identifierBatch[1], factor, divisor);
        } else {
            mSocketManager.onError(new IllegalArgumentException("Pushidentifier invalid"));
        }
    }

    /**
     * Reset current registered or in process of registration valid room support currencies
     * and unsubscribing for all instruments,
     */
    @Override
    public void reset() {
        mSocketManager.reset();
    }

    /**
     * Splits "id-currency" into {id, currency}. For example "123-USD" gives {"123", "USD"}, and
     * "123" gives {"123", null}. Parts after the second are dropped, so "1-2-3" gives {"1", "2"}.
     * "123-" splits to a single part and stays {"123-", null}.
     */
    private String[] checkPushIdentifier(final String pushId) {
        String currency = null;
        String id = pushId;

        if (pushId.contains("-")) {
            final String[] ids = splitIdentifier(pushId);
            if (ids != null && ids.length > 1) {
                id = ids[0];
                currency = ids[1];
            }
        }
        return new String[]{ id, currency };
    }

    private String[] splitIdentifier(final String identifier) {
        if (identifier != null && identifier.length() > 0) {
            // String.split drops trailing empty strings, so a trailing dash yields only one part.
            return identifier.split("-");
        }
        return null;
    }
}
