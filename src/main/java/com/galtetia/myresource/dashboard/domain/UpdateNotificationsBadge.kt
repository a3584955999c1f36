/*
 * Dashboard effect that carries one flag, whether there are new notifications, with hand-written
 * value semantics: equals, hashCode and toString all read only that flag, so two badges with the
 * same flag behave as one value in sets and comparisons.
 */
package com.galtetia.myresource.dashboard.domain

/**
 * A value object: two instances are equal exactly when newNotifications matches, whatever their
 * identity.
 */
class UpdateNotificationsBadge(val newNotifications: Boolean) : DashboardEffect() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null argument also fails this type check, so equals(null) returns false.
        if (other !is UpdateNotificationsBadge) {
            return false
        }
        return this.newNotifications == other.newNotifications
    }

    /**
     * true hashes to 1 and false to 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        val flag = this.newNotifications
        if (flag) {
            return 1
        }
        return if (flag) 1 else 0
    }

    override fun toString(): String {
        // Renders, for example, UpdateNotificationsBadge(newNotifications=true).
        return "UpdateNotificationsBadge(newNotifications=" + this.newNotifications + ')'
    }
}
