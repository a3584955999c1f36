/*
 * Stateless NotificationsEffect subtype; the private constructor leaves the shared instance as its
 * only object.
 */
package com.galtetia.myresource.notifications.domain;

public final class NotificationsIdleState extends NotificationsEffect {

    public static final NotificationsIdleState instance = new NotificationsIdleState();

    private NotificationsIdleState() {
        super();
    }

}
