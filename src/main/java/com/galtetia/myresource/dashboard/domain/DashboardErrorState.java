package com.galtetia.myresource.dashboard.domain;

public final class DashboardErrorState extends DashboardEffect {

    /**
     * The only instance, since the constructor is private. Without an equals override, identity
     * comparison is enough.
     */
    public static final DashboardErrorState INSTANCE = new DashboardErrorState();

    private DashboardErrorState() {
        super(null);
    }
}
