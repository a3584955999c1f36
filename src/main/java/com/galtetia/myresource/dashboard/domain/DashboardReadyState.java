package com.galtetia.myresource.dashboard.domain;

public final class DashboardReadyState extends DashboardEffect {

    /**
     * The only instance, since the constructor is private. Without an equals override, identity
     * comparison is enough.
     */
    public static final DashboardReadyState INSTANCE = new DashboardReadyState();

    private DashboardReadyState() {
        super(null);
    }
}
