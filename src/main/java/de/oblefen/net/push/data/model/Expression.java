/*
 * Pairs a function name with a target; Payload carries a list of these.
 */
package de.oblefen.net.push.data.model;

public class Expression {

	public String fn;
	public String target;
}
