package de.oblefen.net.push.data;

import com.google.gson.Gson;

import de.oblefen.net.push.data.model.PushRequestItem;
import de.oblefen.net.push.data.proto.RtPush;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socket implementation using for socket writing
 * its values over {@link ClientApi} by listener {@link IRtPushListener}.
 */

class SocketManager implements ISocketManager {

    // ---- member --------------------------------------------------------------------------------

    /**
     * Room handling manager class to join all requested rooms.
     */
    private RoomManager mRoomManager;

    /**
     * A listener for all socket relating results of connection verifying or errors.
     */
    private IRtPushListener mRtPushListener;

    /**
     * Binding socket for async observable join receiving
     */
    private Disposable mSocketSubscription;

    /**
     * Decodes protobuf quote pushes received on the "q" event, resolves their room id
     * to the room name and delivers them to {@link IRtPushListener}.
     */
    private Emitter.Listener mQuoteListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // This uses the same lock as the synchronized methods, so pushes are not delivered
            // while rooms or the listener are being changed.
            synchronized (SocketManager.this) {
                try {
                    if (mRtPushListener != null && args != null && args.length > 0) {
                        final int length = args.length;
                        RtPush rsp;
                        // roomId is not reset per argument. Arguments that are not byte arrays
                        // leave rsp null and are skipped.
                        long roomId = Long.MIN_VALUE;

                        for (int c = 0; c < length; c++) {
                            rsp = null;

                            if (args[c] instanceof byte[]) {
                                byte[] pbdata = (byte[]) args[c];
                                rsp = RtPush.ADAPTER.decode(pbdata);
                                // The incoming room is the numeric room id. A non-numeric value
                                // throws; the exception is caught below, and the remaining
                                // arguments of this call are dropped.
                                roomId = Long.parseLong(rsp.Room);
                            }
                            if (rsp != null && roomId != Long.MIN_VALUE) {
                                // The id is replaced by the room name, such as "123-USD". It
                                // becomes null for an unknown id, for example after a reset.
                                rsp.Room = mRoomManager.resolveRoomId(roomId);
                                mRtPushListener.onRtPush(rsp);
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (mRtPushListener != null) {
                        mRtPushListener.onError(t);
                    }
                }
            }
        }
    };

    /**
     * Socket io client
     */
    private Socket mSocket;

    /**
     * Connect event invoked method listener.
     */
    private Emitter.Listener mConnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // On connect, every room not yet marked registered is joined.
            internalAttach();
        }
    };

    /**
     * Socket connection error method listener.
     */
    private Emitter.Listener mConnectErrorListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // A connection error takes the full detach path.
            detach();
        }
    };

    /**
     * General socket error listener.
     */
    private Emitter.Listener mErrorListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Listeners are removed and all rooms are marked unregistered, so a later attach joins
            // them again.
            unbindSocket();
            leaveAll();
        }
    };

    /**
     * Connect timeout listener.
     */
    private Emitter.Listener mConnectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // A connect timeout takes the same path as a connection error.
            detach();
        }
    };

    /**
     * On reconnect leaving all rooms and attaching again.
     */
    private Emitter.Listener mReconnectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // leaveAll resets every flag first, so internalAttach sends a join for every room.
            leaveAll();
            internalAttach();
        }
    };

    // ---- self handling -------------------------------------------------------------------------

    /**
     * Instantiate internal objects.
     *
     */
    SocketManager() {
        mRoomManager = new RoomManager();
    }

    // ---- private interface ---------------------------------------------------------------------

    /**
     * Convert a pojo object into a json object by Google's Gson JSON object mapper.
     *
     * @param object object to convert
     * @return converted object or null if the JSON could not be parsed
     */
    private JSONObject convertToJsonObj(final Object object) {
        try {
            final Gson gson = new Gson();
            return new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            if (mRtPushListener != null) {
                mRtPushListener.onError(e);
            }
        }
        // Returns null after reporting a failure; the caller still emits with that null payload.
        return null;
    }

    /**
     * Joining all not yet registered rooms, triggered by socket listener {@link #mConnectListener} connect
     * or explicitly from {@link #attach()}.
     */
    private void internalAttach() {
        synchronized (this) {
            try {
                if (mRtPushListener != null) {
                    // The listener hears onAttach before any join is sent.
                    mRtPushListener.onAttach();
                }

                final List<PushRequestItem> items = mRoomManager.getRoomsByRegisteredState(false);

                for (PushRequestItem item : items) {
                    // acceptsOffline is true, so these rooms are marked registered even when the
                    // socket is not connected.
                    sendRoomRequestObject("join", item, true);
                }
            } catch (Throwable t) {
                if (mRtPushListener != null) {
                    mRtPushListener.onError(t);
                }
            }
        }
    }

    /**
     * Leaving livestream push room if rooms are currently joined
     * by sending an leave all object request over socket.
     */
    private void leaveAll() {
        // Flags are reset even when no socket is set. Room data is kept so the rooms can be joined
        // again.
        mRoomManager.resetAllRoomState();
        PushRequestItem leaveAll = new PushRequestItem();
        leaveAll.action = "leaveAll";

        if (mSocket != null) {
            mSocket.emit("leaveAll", convertToJsonObj(leaveAll));
        }
    }

    /**
     * Request handling by above {@link #addInstrument(String, String, double, double)} and {@link #removeInstrument(String, String, double, double)}.
     *
     * @param action      socket operation action join, leave, leaveAll for instruments
     * @param requestItem socket operation explicit object for given action
     */
    private synchronized void processRequest(final String action, final PushRequestItem requestItem) {
        if (requestItem != null) {
            Long roomId;
            Boolean state = null;
            try {
                roomId = Long.parseLong(requestItem.payload.room);
                state = mRoomManager.getRoomState(roomId);
            } catch (NumberFormatException e) {
                if (mRtPushListener != null) {
                    mRtPushListener.onError(e);
                }
            }
            // A join is sent only for an unregistered room, and a leave only for a registered one,
            // both only while connected. An unknown room (null state) sends nothing. A join
            // skipped while offline is sent by the next internalAttach.
            if (state != null && ("join".equals(action) ? !state.booleanValue() : state.booleanValue() == true) && isSocketConnected()) {
                sendRoomRequestObject(action, requestItem, false);
            }
        } else {
            if (mRtPushListener != null) {
                mRtPushListener.onError(new IllegalArgumentException("PushRequestItem is null"));
            }
        }
    }

    /**
     * Prepare items for sending over socket communication
     * by taking over outer minimum values {@link PushRequestItem} to inner object.
     *
     * @param action           operation room join room leave, leaveall etc.
     * @param requestItem      action relating operation object
     * @param acceptsOffline   indicates whether operation running though even the is offline
     */
    private synchronized void sendRoomRequestObject(final String action, final PushRequestItem requestItem, final boolean acceptsOffline) {
        if (acceptsOffline || isSocketConnected()) {
            // -1 marks an unparsable room, and in that case the room state is not updated.
            long roomId = -1;

            try {
                roomId = Long.parseLong(requestItem.payload.room);
            } catch (NumberFormatException e) {
                if (mRtPushListener != null) {
                    mRtPushListener.onError(e);
                }
            }

            // This changes the stored item, so it keeps the last action sent.
            requestItem.action = action;

            if (mSocket != null) {
                mSocket.emit(action, convertToJsonObj(requestItem));
            }

            if (roomId != -1) {
                // A join sets registered to true and any other action sets it to false. This
                // happens even when mSocket is null.
                mRoomManager.setRoomState(roomId, "join".equals(action));
            } else if ("leaveAll".equals(action)) {
                leaveAll();
            }
        }
    }

    /**
     * Sockets binds current listener
     */
    private void bindSocket() throws URISyntaxException {
        // Unbinding first keeps the listeners from being registered twice on the same socket.
        unbindSocket();

        if (mSocket != null) {
            mSocket.on("connect", mConnectListener)
                    .on("connect_error", mConnectErrorListener)
                    .on("error", mErrorListener)
                    .on("connect_timeout", mConnectTimeoutListener)
                    .on("reconnect", mReconnectListener)
                    .on("q", mQuoteListener);
        }
    }

    /**
     * Unbind all listeners from binded socket.
     */
    private void unbindSocket() {

        if (mSocket != null) {
            mSocket.off("connect", mConnectListener)
                    .off("connect_error", mConnectErrorListener)
                    .off("error", mErrorListener)
                    .off("connect_timeout", mConnectTimeoutListener)
                    .off("reconnect", mReconnectListener)
                    .off("q", mQuoteListener);
        }
    }

    private synchronized boolean isSocketConnected() {
        return mSocket != null && mSocket.connected();
    }

    // ---- ISocketManager interface --------------------------------------------------------------

    /**
     * Triggering a join by given {@link PushRequestItem} using {@link #processRequest(String, PushRequestItem)} have done
     * a previous registration at {@link RoomManager}.
     *
     * @param pushId        push identifier for RtPush request
     * @param roomName      currency suffix of the room, may be null
     * @param factor  factor for the bid and ask expressions of the RtPush request
     * @param divisor divisor for the bid and ask expressions of the RtPush request
     */
    @Override
    public synchronized void addInstrument(final String pushId, final String roomName, final double factor,
                                           final double divisor) {
        // An existing room reuses its stored request, so the factor and divisor apply only to a
        // new room.
        PushRequestItem requestItem = mRoomManager.getRequestItem(mRoomManager.getRoomName(pushId, roomName));

        if (requestItem == null) {
            requestItem = mRoomManager.createPushRequestItem(pushId, roomName, factor, divisor);
        }
        // A new room is unregistered, so it is joined now if connected, or on the next connect
        // otherwise.
        processRequest("join", requestItem);
    }

    /**
     * Attaching socket client to provide push communication
     * with {@link #removeInstrument(String, String, double, double)} or {@link #addInstrument(String, String, double, double)}.
     */
    @Override
    public synchronized void attach()
            throws URISyntaxException {
        bindSocket();
        internalAttach();
    }

    /**
     * All data incoming result orientated socket bind listener
     * procedure for binding name orientated push communication for quotes.
     *
     * @param socketObservable  below socket observable
     */
    @Override
    public synchronized void bindSocket(final Observable<Socket> socketObservable) {

        if (mSocketSubscription != null) {
            mSocketSubscription.dispose();
        }

        mSocketSubscription = socketObservable.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Socket>() {
                    @Override
                    public void accept(final Socket socket) throws Exception {
                        // For each new socket, leaveAll is sent on the old socket and its
                        // listeners are removed before switching. The new socket is then bound,
                        // and all rooms are joined.
                        synchronized (SocketManager.this) {
                            leaveAll();
                            unbindSocket();
                            mSocket = socket;
                            bindSocket();
                            internalAttach();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        if (mRtPushListener != null) {
                            mRtPushListener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Detaching socket client providing push communication
     * fully detaching rather all communication in background.
     */
    @Override
    public synchronized void detach() {
        unbindSocket();

        if (mSocketSubscription != null) {
            mSocketSubscription.dispose();
        }

        // mSocket is kept, so leaveAll still emits on it.
        leaveAll();

        // onDetach is called only while still connected. After a drop, the listener gets no
        // onDetach.
        if (isSocketConnected() && mRtPushListener != null) {
            mRtPushListener.onDetach();
        }
    }

    /**
     * Verification for on demand used error listeners delegations.
     */
    @Override
    public void onError(final Throwable t) {
        if (mRtPushListener != null) {
            mRtPushListener.onError(t);
        }
    }

    /**
     * Triggering a leave by given {@link PushRequestItem} using {@link #processRequest(String, PushRequestItem)} have done
     * a previous registration at {@link RoomManager}.
     *
     * @param pushId        push identifier for RtPush request
     * @param roomName      currency suffix of the room, may be null
     * @param factor  factor for the bid and ask expressions of the RtPush request
     * @param divisor divisor for the bid and ask expressions of the RtPush request
     */
    @Override
    public synchronized void removeInstrument(final String pushId, final String roomName, final double factor,
                                              final double divisor) {
        PushRequestItem requestItem = mRoomManager.getRequestItem(mRoomManager.getRoomName(pushId, roomName));
        // An unknown room is never created here. Its null item is reported as an error.
        processRequest("leave", requestItem);
    }

    /**
     * Reset current registered or in process of registration valid room support currencies
     * and unsubscribing for all instruments,
     */
    @Override
    public synchronized void reset() {
        // When not connected, the room data is kept and an error is reported instead.
        if (isSocketConnected()) {
            leaveAll();
            mRoomManager.reset();
        } else {
            if (mRtPushListener != null) {
                mRtPushListener.onError(new IllegalStateException("Socket not connected"));
            }
        }
    }

    /**
     * Set data listener implementing {@link IRtPushListener}
     * @param rtPushListener data listener for incoming pushes.
     */
    @Override
    public synchronized void setRtPushListener(final IRtPushListener rtPushListener) {
        // The listener may be null, and every callback checks for that.
        mRtPushListener = rtPushListener;
    }
}
