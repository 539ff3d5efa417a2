package de.oblefen.net.push.data.model;

import android.text.TextUtils;

public class ConnectionOptions {

	private static final String VALIDATION_ILLEGAL_ARG_PREFIX = "ConnectionOptions invalid: ";

	/**
	 * The URI for connecting to push, expected without the http protocol.
	 */
	public String serverUri;

	/**
	 * Server port
	 */
	public String serverPort;

	/**
	 * Stream type which push is sending to any clients
	 */
	public String stream;

	/**
	 * Session Guid for push server.
	 */
	public String sessionGuid;

	/**
	 * Generation of quotes for test purposes.
	 */
	public boolean simulateQuotes;

	/**
	 * Checks run in order and throw on the first failure; sessionGuid and simulateQuotes are not
	 * checked.
	 */
	public void validate() throws IllegalArgumentException {

		if (TextUtils.isEmpty(serverUri)) {
			throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server URI is missing");
		}

		if (serverUri.startsWith("http")) {
			throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server URI is expected without protocol http");
		}

		if (TextUtils.isEmpty(serverPort)) {
			throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is missing");
		}

		try {

			// Only positive integers pass; "0", "-1", "80a" or an int overflow all give the same
			// message.
			if (Integer.parseInt(serverPort) <= 0) {
				throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is invalid!");
			}

		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Server port is invalid!");
		}

		if (TextUtils.isEmpty(stream)) {
			throw new IllegalArgumentException(VALIDATION_ILLEGAL_ARG_PREFIX + "Stream is missing");
		}
	}
}
