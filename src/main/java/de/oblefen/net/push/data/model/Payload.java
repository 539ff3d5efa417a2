package de.oblefen.net.push.data.model;

import java.util.List;

/**
 * All fields are public and unchecked; simulate is a boxed Boolean, so null stays distinct from
 * false.
 */
public class Payload {
	/**
	 * Exchange market identifier
	 */
	public String exchange;
	public List<Expression> expressions;
	/**
	 * Instrument type identifier
	 */
	public String type;
	/**
	 * Instrument id
	 */
	public String id;
	/**
	 * Currency
	 */
	public String currency;
	/**
	 * Simulating enabled/disabled(true/false)
	 */
	public Boolean simulate;
	public String pushId;
	/**
	 * Room id.
	 */
	public String room;
	/**
	 * Data Provider
	 */
	public String provider;
	public String content;
	/**
	 * Push template
	 */
	public String template;
}
