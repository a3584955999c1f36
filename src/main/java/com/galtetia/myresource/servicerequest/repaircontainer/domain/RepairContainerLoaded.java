package com.galtetia.myresource.servicerequest.repaircontainer.domain;

/**
 * Stateless singleton effect; only INSTANCE exists, so identity comparison is enough.
 */
public final class RepairContainerLoaded extends RepairEffect {
    public static final RepairContainerLoaded INSTANCE = new RepairContainerLoaded();
    private RepairContainerLoaded() { super(null); }
}
