package com.galtetia.myresource.servicerequest.repaircontainer.domain;

/**
 * Stateless singleton effect carrying no error detail; only INSTANCE exists.
 */
public final class RepairContainerError extends RepairEffect {
    public static final RepairContainerError INSTANCE = new RepairContainerError();
    private RepairContainerError() { super(null); }
}
