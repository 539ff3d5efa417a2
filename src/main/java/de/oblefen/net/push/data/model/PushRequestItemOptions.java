package de.oblefen.net.push.data.model;

/**
 * Request class
 */
public class PushRequestItemOptions {
	/**
	 * Action to perform:
	 * <ul>
	 * <li>join</li>
	 * <li>leave</li>
	 * <li>leaveAll</li>
	 * </ul>
	 */
	public String action;
	/**
	 * Main payload structure
	 */
	public Payload payload;
}
