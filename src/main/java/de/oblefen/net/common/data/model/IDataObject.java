/*
 * Marker interface with no methods, implemented here by Instrument.
 */
package de.oblefen.net.common.data.model;

public interface IDataObject {
}
