package com.galtetia.myresource.dashboard.domain;

/**
 * Subclassed only through this protected constructor, which passes null to DashboardEffect.
 */
public abstract class DashboardSubState extends DashboardEffect {
    protected DashboardSubState() {
        super(null);
    }
}
