/*
 * Holds the whole state of the flow as one immutable parcelable value. Each remote load keeps its
 * own LoadingState, the report submission has its own ReportSylaDorState, and the other fields
 * hold selections, contact inputs and error flags. A new state is made by copying with changed
 * fields, and Parcelable lets the whole value be written to a Parcel.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.servicerequest.domain.ContainerCollection
import com.galtetia.myresource.servicerequest.domain.IsUr
import com.galtetia.myresource.servicerequest.domain.SiteCollection
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so SylaDorModel() is the starting state: all loads Idle, nothing
 * selected and no error flags set.
 */
@Parcelize
data class SylaDorModel(
	val userState: LoadingState<User> = LoadingState.Idle(),
	val accountState: LoadingState<Account> = LoadingState.Idle(),
	val sitesState: LoadingState<SiteCollection> = LoadingState.Idle(),
	val containersState: LoadingState<ContainerCollection> = LoadingState.Idle(),
	val isUrState: LoadingState<IsUr> = LoadingState.Idle(),
	val reportSylaDorState: ReportSylaDorState = ReportSylaDorState.Idle,
	val selectedSiteId: SiteId? = null,
	val selectedContainerId: ContainerId? = null,
	val selectedSite: Site? = null,
	val selectedContainer: Container? = null,
	val contactMethod: String? = null,
	val contactPhone: String? = null,
	val contactUrl: String? = null,
	val comments: String? = null,
	val emailError: Boolean = false,
	val phoneError: Boolean = false,
	val purchaseOrderError: Boolean = false,
	val firstName: String? = null
) : Model {

	sealed class ReportSylaDorState : Parcelable {

		/**
		 * Default of reportSylaDorState, meaning no submission has started.
		 */
		@Parcelize
		object Idle : ReportSylaDorState()

		@Parcelize
		object Loading : ReportSylaDorState()

		@Parcelize
		object Success : ReportSylaDorState()

		/**
		 * Grouping both failures lets one is ErrorState check match either, while a when can still
		 * tell them apart.
		 */
		@Parcelize
		sealed class ErrorState : ReportSylaDorState() {

			@Parcelize
			object NetworkError : ErrorState()

			@Parcelize
			object ServerError : ErrorState()
		}
	}
}
