/*
 * Stand-in for the realtime quote server that the app's SocketManager reaches with socket.io (de.oblefen.net.push.data).
 * Built on netty-socketio (socket.io v2 / engine.io v3, the protocol of socket.io-client 1.0.x). Clients emit
 * "join"/"leave"/"leaveAll" with {action, payload:{room, pushId, currency, expressions}}; every second each joined
 * room gets a "q" event carrying an RtPush protobuf message with the room id and the new bid/ask of its instrument.
 */
package standin.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import de.oblefen.net.push.data.proto.RtPush;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class QuotePushServer {
	private static final Pattern EXPRESSION = Pattern.compile("\\$\\{(bid|ask)}\\s*([*/])\\s*([0-9.]+)");

	/** One joined room of one client. */
	private static final class Room {
		final String id;
		final String pushId;
		final List<Map<String, Object>> expressions;

		Room(String id, String pushId, List<Map<String, Object>> expressions) {
			this.id = id;
			this.pushId = pushId;
			this.expressions = expressions;
		}
	}

	private final MarketData market;
	private final SocketIOServer server;
	private final Map<UUID, Map<String, Room>> rooms = new ConcurrentHashMap<>();
	private volatile boolean pricesHeld;
	private ScheduledExecutorService ticker;

	QuotePushServer(MarketData market, int port) {
		this.market = market;
		Configuration config = new Configuration();
		config.setHostname("localhost");
		config.setPort(port);
		config.getSocketConfig().setReuseAddress(true);
		server = new SocketIOServer(config);
		server.addDisconnectListener(client -> rooms.remove(client.getSessionId()));
		server.addEventListener("join", Map.class, (client, data, ack) -> join(client, data));
		server.addEventListener("leave", Map.class, (client, data, ack) -> {
			Map<?, ?> payload = (Map<?, ?>) data.get("payload");
			if (payload != null) {
				rooms(client).remove(String.valueOf(payload.get("room")));
			}
		});
		server.addEventListener("leaveAll", Object.class, (client, data, ack) -> rooms(client).clear());
	}

	private Map<String, Room> rooms(SocketIOClient client) {
		return rooms.computeIfAbsent(client.getSessionId(), k -> new ConcurrentHashMap<>());
	}

	@SuppressWarnings("unchecked")
	private void join(SocketIOClient client, Map<?, ?> data) {
		Map<?, ?> payload = (Map<?, ?>) data.get("payload");
		if (payload == null || payload.get("room") == null || payload.get("pushId") == null) {
			client.sendEvent("error", "join needs payload.room and payload.pushId");
			return;
		}
		String pushId = String.valueOf(payload.get("pushId"));
		Object currency = payload.get("currency");
		if (market.byPushId(pushId) == null && currency != null) {
			pushId = pushId + "-" + currency;
		}
		if (market.byPushId(pushId) == null) {
			client.sendEvent("error", "unknown pushId " + pushId);
			return;
		}
		Room room = new Room(String.valueOf(payload.get("room")), pushId,
				(List<Map<String, Object>>) payload.get("expressions"));
		rooms(client).put(room.id, room);
		send(client, room);
	}

	private static double apply(Room room, String target, double value) {
		if (room.expressions != null) {
			for (Map<String, Object> e : room.expressions) {
				Matcher m = EXPRESSION.matcher(String.valueOf(e.get("fn")));
				if (target.equals(e.get("target")) && m.find()) {
					double f = Double.parseDouble(m.group(3));
					value = m.group(2).equals("*") ? value * f : value / f;
				}
			}
		}
		return value;
	}

	private void send(SocketIOClient client, Room room) {
		com.google.gson.JsonObject i = market.byPushId(room.pushId);
		double bid = market.price(i);
		long now = System.currentTimeMillis();
		RtPush push = new RtPush.Builder()
				.Room(room.id)
				.Bid((float) apply(room, "bid", bid))
				.Ask((float) apply(room, "ask", bid + market.spread(i)))
				.BidTimestamp(now)
				.AskTimestamp(now)
				.Timestamp(now)
				.build();
		client.sendEvent("q", (Object) RtPush.ADAPTER.encode(push));
	}

	private void tick() {
		java.util.Set<String> moved = new java.util.HashSet<>();
		for (SocketIOClient client : server.getAllClients()) {
			for (Room room : rooms(client).values()) {
				if (!pricesHeld && moved.add(room.pushId)) {
					market.tick(market.byPushId(room.pushId));
				}
				send(client, room);
			}
		}
	}

	/** Takes every connected client out of its rooms, so it gets no more quotes until it joins again. */
	void leaveAllRooms() {
		rooms.clear();
	}

	/** While held, the ticks send the prices unchanged. */
	void holdPrices(boolean held) {
		pricesHeld = held;
	}

	void start() {
		server.start();
		ticker = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "standin-quote-ticker");
			t.setDaemon(true);
			return t;
		});
		ticker.scheduleAtFixedRate(() -> {
			try {
				tick();
			} catch (RuntimeException e) {
				System.err.println("stand-in quote push: " + e);
			}
		}, 1, 1, TimeUnit.SECONDS);
	}

	void stop() {
		if (ticker != null) {
			ticker.shutdownNow();
		}
		server.stop();
	}
}
