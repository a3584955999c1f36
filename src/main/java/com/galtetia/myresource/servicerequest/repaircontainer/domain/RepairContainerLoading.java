package com.galtetia.myresource.servicerequest.repaircontainer.domain;

/**
 * Stateless singleton effect; only INSTANCE exists, so identity comparison is enough.
 */
public final class RepairContainerLoading extends RepairEffect {
    public static final RepairContainerLoading INSTANCE = new RepairContainerLoading();
    private RepairContainerLoading() { super(null); }
}
