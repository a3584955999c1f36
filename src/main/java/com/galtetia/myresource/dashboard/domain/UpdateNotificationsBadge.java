package com.galtetia.myresource.dashboard.domain;

/**
 * A value object: two instances are equal exactly when newNotifications matches, whatever their
 * identity.
 */
public final class UpdateNotificationsBadge extends DashboardEffect {
    private final boolean newNotifications;

    public UpdateNotificationsBadge(boolean newNotifications) {
        super(null);
        this.newNotifications = newNotifications;
    }

    public final boolean getNewNotifications() {
        return this.newNotifications;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotificationsBadge)) {
            return false;
        }
        return this.newNotifications == ((UpdateNotificationsBadge) obj).newNotifications;
    }

    /**
     * true hashes to 1 and false to 0, which keeps the hash consistent with equals.
     */
    public int hashCode() {
        boolean flag = this.newNotifications;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "UpdateNotificationsBadge(newNotifications=" + this.newNotifications + ')';
    }
}
