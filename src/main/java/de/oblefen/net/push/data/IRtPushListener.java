package de.oblefen.net.push.data;

import de.oblefen.net.push.data.proto.RtPush;

/**
 * Receiving callback for incoming socket push data provided by {@link ClientApi#setRtPushListener(IRtPushListener)}.
 */

public interface IRtPushListener {
    /**
     * The client notifies that it is supposed to be connected with socket server,
     * to join rooms or detach.
     */
    void onAttach();

    /**
     * Incoming push data result after subscribing room instruments.
     *
     * @param rsp protobuf converted rtpush response (see inner proto structure {@link RtPush})
     */
    void onRtPush(RtPush rsp);

    /**
     * Called on detaching after all rooms have been left.
     */
    void onDetach();

    /**
     * Any possible error occurred, delegated back to the listener.
     * @param t possible error
     */
    void onError(Throwable t);
}
