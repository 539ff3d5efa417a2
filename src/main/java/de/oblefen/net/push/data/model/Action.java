/*
 * Holds the three action strings that PushRequestItem's action field documents: join, leave and
 * leaveAll.
 */
package de.oblefen.net.push.data.model;

public final class Action {
	public static final String JOIN = "join";
	public static final String LEAVE = "leave";
	public static final String LEAVE_ALL = "leaveAll";
}
