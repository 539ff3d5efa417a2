/*
 * Offers four template choices as an enum, while Payload.template stays a plain String.
 */
package de.oblefen.net.push.data.model;

public enum Templates {
	ASK, BID, ALL, CUSTOM
}
