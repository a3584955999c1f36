package com.galtetia.myresource.dashboard.domain;

public final class DashboardEmptyState extends DashboardEffect {

    /**
     * The only instance, since the constructor is private. Without an equals override, identity
     * comparison is enough.
     */
    public static final DashboardEmptyState INSTANCE = new DashboardEmptyState();

    private DashboardEmptyState() {
        super(null);
    }
}
