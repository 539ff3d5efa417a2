/*
 * Plain string constants naming three kinds of instrument identifier; their casing differs, so
 * compare exactly.
 */
package de.oblefen.net.push.data.model;

public final class IdentifierType {
	public static final String ISIN = "ISIN";
	public static final String ORDERBOOK_ID = "OrderbookId";
	public static final String VALOR = "Valor";
}
