/*
 * Accessor contract for depot service objects, sharing the isNullValueForbidden flag with
 * IServiceObject.
 */
package de.oblefen.net.common.data.model;

public interface IDepotServiceObject {

    String token();

    String anonymousToken();

    String password();

    String hash();

    String email();

    String message();

    String date();

    boolean isNullValueForbidden();
}
