/*
 * Fragment for the pickup schedule section that hands all UI work to binding.scheduleView. User
 * events come from that view's events(), and the model observable is passed to its render(), which
 * returns the Disposable. The screen shows a toolbar without a back action and reads its title
 * from a string resource each time the title is accessed.
 */
package com.galtetia.myresource.pickupschedule.ui

import io.reactivex.Observable
import com.galtetia.myresource.R
import app.ui.binding.PickupScheduleBinding as FragmentPickupScheduleBinding
import com.galtetia.myresource.main.domain.Section
import com.galtetia.myresource.pickupschedule.domain.PickupEvent
import com.galtetia.myresource.pickupschedule.domain.PickupScheduleModel
import io.reactivex.disposables.Disposable
class PickupScheduleFragment() : PickupScheduleBaseFragment<PickupScheduleModel, PickupEvent, FragmentPickupScheduleBinding>() {

    override val bindingInflater = FragmentPickupScheduleBinding::inflate
    override val toolbar = true
    override val back = false
    override val section = Section.PICKUP_SCHEDULE
    override val title: String get() = getString(R.string.pickup_schedule)

    override fun events() = binding.scheduleView.events()
    override fun render(models: Observable<PickupScheduleModel>): Disposable =
        binding.scheduleView.render(models)

    companion object {

        fun newInstance() = PickupScheduleFragment()
    }
}
