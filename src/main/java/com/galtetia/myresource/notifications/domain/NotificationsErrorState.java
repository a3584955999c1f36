/*
 * Stateless NotificationsEffect subtype; the private constructor leaves the shared instance as its
 * only object.
 */
package com.galtetia.myresource.notifications.domain;

public final class NotificationsErrorState extends NotificationsEffect {

    public static final NotificationsErrorState instance = new NotificationsErrorState();

    private NotificationsErrorState() {
        super();
    }

}
