package com.galtetia.myresource.dashboard.domain;

public final class DashboardLoadingState extends DashboardEffect {

    /**
     * The only instance, since the constructor is private. Without an equals override, identity
     * comparison is enough.
     */
    public static final DashboardLoadingState INSTANCE = new DashboardLoadingState();

    private DashboardLoadingState() {
        super(null);
    }
}
