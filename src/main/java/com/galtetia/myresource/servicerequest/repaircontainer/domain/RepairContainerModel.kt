/*
 * Immutable state of the repair-container flow: loading states for user, account, sites,
 * containers and the submit result, plus the current selections, contact data, form error flags
 * and links. It is parcelled by hand, so writeToParcel and CREATOR.createFromParcel must walk the
 * fields in exactly the same order, because the parcel carries no field names. Nullable objects
 * are preceded by an int presence flag, the problem enum travels by its name, and Booleans travel
 * as ints. Adding or reordering a property means changing both methods together.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

import android.os.Parcel
import android.os.Parcelable
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.LoadingState
import com.galtetia.myresource.common.domain.Model
import com.galtetia.myresource.common.domain.ServiceRequestStore
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.User
import com.galtetia.myresource.servicerequest.domain.ContainerCollection
import com.galtetia.myresource.servicerequest.domain.SiteCollection
import kotlinx.parcelize.parcelableCreator

data class RepairContainerModel(
    val userState: LoadingState<User> = LoadingState.Idle(),
    val accountState: LoadingState<Account> = LoadingState.Idle(),

    val sitesState: LoadingState<SiteCollection> = LoadingState.Idle(),
    val containersState: LoadingState<ContainerCollection> = LoadingState.Idle(),

    val repairContainerState: LoadingState<SubmitResult.Success> = LoadingState.Idle(),

    val selectedSiteId: SiteId? = null,
    val selectedContainerId: ContainerId? = null,
    val selectedSite: Site? = null,
    val selectedContainer: Container? = null,
    val selectedContainerProblem: ServiceRequestStore.RepairProblem? = null,

    val contactMethod: String? = null,
    val contactPhone: String? = null,

    val contactUrl: String? = null,
    val tosUrl: String? = null,
    val privacyPolicyUrl: String? = null,

    val comments: String? = null,

    val emailError: Boolean = false,
    val phoneError: Boolean = false,
    val commentsError: Boolean = false,

    val firstName: String? = null,
) : Model, Parcelable {

    /**
     * The five loading states go first as nested Parcelables, each written with its class name, so
     * createFromParcel can rebuild them through this class's class loader.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(userState, flags)
        out.writeParcelable(accountState, flags)
        out.writeParcelable(sitesState, flags)
        out.writeParcelable(containersState, flags)
        out.writeParcelable(repairContainerState, flags)
        // The presence flag is 0 for null, with nothing after it, or 1, followed by the object's
        // own fields without a class name, which is why the reader picks the concrete creator by
        // type.
        if (selectedSiteId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedSiteId.writeToParcel(out, flags)
        }
        if (selectedContainerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedContainerId.writeToParcel(out, flags)
        }
        if (selectedSite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedSite.writeToParcel(out, flags)
        }
        if (selectedContainer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedContainer.writeToParcel(out, flags)
        }
        if (selectedContainerProblem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by constant name, so a parcel holding a name that no
            // RepairProblem constant has makes valueOf throw IllegalArgumentException.
            out.writeString(selectedContainerProblem.name)
        }
        // Nullable strings need no flag, because Parcel.writeString records null itself and
        // readString returns it.
        out.writeString(contactMethod)
        out.writeString(contactPhone)
        out.writeString(contactUrl)
        out.writeString(tosUrl)
        out.writeString(privacyPolicyUrl)
        out.writeString(comments)
        // The error flags become 1 or 0; the reader maps any nonzero int back to true.
        out.writeInt(if (emailError) 1 else 0)
        out.writeInt(if (phoneError) 1 else 0)
        out.writeInt(if (commentsError) 1 else 0)
        out.writeString(firstName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is itself named CREATOR, Kotlin emits the static CREATOR field
     * that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<RepairContainerModel> {
        override fun createFromParcel(parcel: Parcel): RepairContainerModel {
            // Arguments are positional and mirror writeToParcel: five states, five flagged
            // selections, six strings, three flags, then firstName; the !! on each state throws if
            // it comes back null.
            return RepairContainerModel(
                parcel.readParcelable(RepairContainerModel::class.java.classLoader)!!,
                parcel.readParcelable(RepairContainerModel::class.java.classLoader)!!,
                parcel.readParcelable(RepairContainerModel::class.java.classLoader)!!,
                parcel.readParcelable(RepairContainerModel::class.java.classLoader)!!,
                parcel.readParcelable(RepairContainerModel::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcelableCreator<SiteId>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ContainerId>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Site>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Container>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceRequestStore.RepairProblem.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RepairContainerModel?> {
            return arrayOfNulls(size)
        }
    }
}
