/*
 * Names two stream formats; ConnectionOptions.validate only checks that stream is non-empty, not
 * that it matches these.
 */
package de.oblefen.net.push.data.model;

public final class Streams {
	public static final String JSON = "json";
	public static final String PROTOCOL_BUFFERS = "protocolbuffers";
}
