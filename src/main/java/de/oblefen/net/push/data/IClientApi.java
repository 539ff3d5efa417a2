package de.oblefen.net.push.data;

import io.reactivex.Observable;
import io.socket.client.Socket;

import java.net.URISyntaxException;

/**
 * Definition of an interface used to handle a socket client and its rooms.
 *
 */

interface IClientApi {

    // ---- public interface ----------------------------------------------------------------------

    /**
     * Adding a listener callback handling incoming push data in case of connection or communication error.
     *
     * @param rtPushListener  callback implementation
     */
    void setRtPushListener(final IRtPushListener rtPushListener);

    /**
     * Attaching socket client to provide push communication
     * for {@link #addInstrument(String, double, double)}.
     *
     * @param socketObservable emitting socket io objects.
     * @throws URISyntaxException propagated from the socket manager
     */
    void attach(final Observable<Socket> socketObservable) throws URISyntaxException;

    /**
     * Informing socket client providing push communication
     * to unbind from back listener when ready.
     */
    void detach();

    /**
     * Adding room while socket already connected by subscribing RT push for instruments.
     * Avoiding duplicate requests per instrument (see {@link de.oblefen.net.push.data.proto.RtPush#Room}),
     * avoiding that at {@link SocketManager}.
     *
     * @param pushId        push identifier, optionally followed by a dash and a currency.
     * @param factor  factor applied to bid and ask, NaN if unused.
     * @param divisor divisor applied to bid and ask if no factor is given, NaN if unused.
     */
    void addInstrument(final String pushId, final double factor,
                       final double divisor);

    /**
     * Removing room while socket already connected by leaving RT push for instruments.
     *
     * @param pushId        push identifier, optionally followed by a dash and a currency.
     * @param factor  factor applied to bid and ask, NaN if unused.
     * @param divisor divisor applied to bid and ask if no factor is given, NaN if unused.
     */
    void removeInstrument(final String pushId, final double factor,
                          final double divisor);

    /**
     * Reset current registered or in process of registration to rooms.
     * Sending leave message and reset local room data.
     */
    void reset();
}
