/*
 * Defines the closed set of container effects: five singleton states, one data carrier for a
 * selected container, and a nested action hierarchy whose detail branch is sealed once more.
 * Because every level is sealed, a `when` over these types can be exhaustive.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId

sealed class ContainerEffect : SylaDorEffect() {
    object ContainerLoading : ContainerEffect()

    object ContainerError : ContainerEffect()

    object ContainerEmpty : ContainerEffect()

    object ContainerRefresh : ContainerEffect()

    object ContainerRemoved : ContainerEffect()

    data class ContainerSelected(
        val accountCategory: String?,
        val containerId: ContainerId,
        val containerCategory: Container.Category,
        val containerType: String,
        val contactMethod: String?,
        val comments: String?,
    ) : ContainerEffect() {
        /**
         * The text is labelled Success rather than with the class name, so logs show that prefix,
         * and the nullable fields print as null.
         */
        override fun toString(): String =
            "Success(accountCategory=$accountCategory, containerId=$containerId, " +
                "containerCategory=$containerCategory, containerType=$containerType, " +
                "contactMethod=$contactMethod, comments=$comments)"
    }

    /**
     * Cancel, confirm and both detail choices all match ContainerAction, so a handler can treat
     * every action alike before narrowing.
     */
    sealed class ContainerAction : ContainerEffect() {
        object ContainerActionCancel : ContainerAction()

        object ContainerActionConfirm : ContainerAction()

        sealed class ContainerActionDetail : ContainerAction() {
            object ContainerActionDetailNone : ContainerActionDetail()

            object ContainerActionDetailOther : ContainerActionDetail()
        }
    }
}
