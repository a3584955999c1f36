/*
 * Three navigation callbacks that open a container, an account or a service, identified by the
 * given string ids and, for a service, by a ContainerService value.
 */
package com.galtetia.myresource.services.ui;

public interface ServicesActions {
    void openContainer(String accountId);
    void openAccount(String viewId);
    void openService(String accountId, String containerId, ContainerService service);
}
