/*
 * Subclasses PushMessagingService and adds nothing, so it only inherits push handling.
 */
package de.oblefen.ch.util.notification;

import push.PushMessagingService;

public class ChFirebaseMessagingService extends PushMessagingService {
}
