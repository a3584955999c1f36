package com.galtetia.myresource.dashboard.domain;

public final class DashboardRefreshState extends DashboardEffect {

    /**
     * The only instance, since the constructor is private. Without an equals override, identity
     * comparison is enough.
     */
    public static final DashboardRefreshState INSTANCE = new DashboardRefreshState();

    private DashboardRefreshState() {
        super(null);
    }
}
