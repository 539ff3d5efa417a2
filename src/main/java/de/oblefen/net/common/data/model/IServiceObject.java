/*
 * Service metadata contract that JsonAnalysis implements: signature, locale, null flag, request
 * and response keys.
 */
package de.oblefen.net.common.data.model;

public interface IServiceObject {
    String signature();

    String locale();

    boolean isNullValueForbidden();

    String requestKey();

    String responseKey();
}
