/*
 * Renders one pager page for one pickup stop. It takes the stop and container for the given page
 * and maps the stop's status to a header button state: title, icon and colors. When expanded is
 * true, it adds detail for that status beneath the button. The header and the detail come from two
 * separate when blocks over the same status, and they group statuses differently, so any change to
 * a status must be made in both. Navigation lambdas are wrapped in click objects that carry the
 * page's container, so each tap reports the right ContainerId.
 */
package com.galtetia.myresource.pickupschedule.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding as m
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerScope
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.ServiceStatus
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.ui.compose.brightRed as BrightRed
import com.galtetia.myresource.common.ui.compose.cerulean as Cerulean
import com.galtetia.myresource.common.ui.compose.UnorderedList
import com.galtetia.myresource.common.ui.iconId
import com.galtetia.myresource.pickupschedule.domain.ServiceStatusUpdate
import com.galtetia.myresource.R.drawable as DrawableIds
import com.galtetia.myresource.R.plurals as PluralIds
import com.galtetia.myresource.R.string as ResourceIds

/**
 * Declared as an extension on PagerScope, so it can only be called inside a pager's content,
 * although the body uses no scope members. page must be a valid index into serviceStatuses.
 * expanded controls both the header button and whether the detail section is drawn.
 */
@Composable
internal fun PagerScope.renderPage(
    serviceStatuses: List<ServiceStatusUpdate>,
    expanded: Boolean,
    site: Site,
    navigateToPreferences: () -> Unit,
    onServiceStatusClick: () -> Unit,
    navigateToSylaDor: (ContainerId) -> Unit,
    navigateToScheduleAPickup: (ContainerId) -> Unit,
    navigateToSiteAccess: (ContainerId) -> Unit,
        page: Int,
    ) {
        // Destructures the update into the stop and its container. An index outside 0 until
        // serviceStatuses.size throws IndexOutOfBoundsException, so the pager's page count must
        // match the list size.
        val (stop, container) = serviceStatuses[page]
        // Every branch except the last builds a StopButtonState whose title is a status-specific
        // string formatted with the container's name. This when is an expression, so each status
        // listed needs a value or a throw.
        val stopButtonState = when (stop.status) {
            // Statuses in normal progress show the container's own icon, with Color.Unspecified as
            // iconColor, on a Cerulean background. ROUTE_START, SITE_ARRIVAL and SITE_RETURN
            // follow the same pattern with their own titles.
            ServiceStatus.Status.CONTAINER_END, ServiceStatus.Status.CUSTOMER_START -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.customerStartTitle, container.name),
                    iconId = container.iconId,
                    iconColor = Color.Unspecified,
                    backgroundColor = Cerulean,
                )
            }

            // These three statuses share one title here, but the expanded detail below gives
            // DISPOSAL_DEPARTURE its own message.
            ServiceStatus.Status.DISPOSAL_ARRIVAL, ServiceStatus.Status.DISPOSAL_DEPARTURE, ServiceStatus.Status.SITE_DEPARTURE -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.disposalTitle, container.name),
                    iconId = container.iconId,
                    iconColor = Color.Unspecified,
                    backgroundColor = Cerulean,
                )
            }

            ServiceStatus.Status.ROUTE_START -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.routeStartTitle, container.name),
                    iconId = container.iconId,
                    iconColor = Color.Unspecified,
                    backgroundColor = Cerulean,
                )
            }

            ServiceStatus.Status.SITE_ARRIVAL -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.siteArrivalTitle, container.name),
                    iconId = container.iconId,
                    iconColor = Color.Unspecified,
                    backgroundColor = Cerulean,
                )
            }

            ServiceStatus.Status.SITE_RETURN -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.siteReturnTitle, container.name),
                    iconId = container.iconId,
                    iconColor = Color.Unspecified,
                    backgroundColor = Cerulean,
                )
            }

            // Problem statuses switch to the shared problem icon and set both icon and background
            // to BrightRed. BLOCKED_RETRY, DRY_RUN and the NO_SERVICE group repeat this with their
            // own titles.
            ServiceStatus.Status.BLOCKED_REROUTE -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.blockedRerouteTitle, container.name),
                    iconId = DrawableIds.problemIcon,
                    iconColor = BrightRed,
                    backgroundColor = BrightRed,
                )
            }

            ServiceStatus.Status.BLOCKED_RETRY -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.blockedRetryTitle, container.name),
                    iconId = DrawableIds.problemIcon,
                    iconColor = BrightRed,
                    backgroundColor = BrightRed,
                )
            }

            ServiceStatus.Status.DRY_RUN -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.dryRunTitle, container.name),
                    iconId = DrawableIds.problemIcon,
                    iconColor = BrightRed,
                    backgroundColor = BrightRed,
                )
            }

            // NO_SERVICE and SUSPENDED_LOAD share a title, but the expanded detail treats them
            // differently: only NO_SERVICE gets a checklist, the notifications opt-in and the
            // SylaDor text.
            ServiceStatus.Status.NO_SERVICE, ServiceStatus.Status.SUSPENDED_LOAD -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.noServiceTitle, container.name),
                    iconId = DrawableIds.problemIcon,
                    iconColor = BrightRed,
                    backgroundColor = BrightRed,
                )
            }

            // Completed stops use the serviced icon instead of the container icon, tinted Cerulean
            // like the background.
            ServiceStatus.Status.CUSTOMER_END, ServiceStatus.Status.SERVICED -> {
                StopButtonState(
                    title = stringResource(id = ResourceIds.servicedTitle, container.name),
                    iconId = DrawableIds.servicedIcon,
                    iconColor = Cerulean,
                    backgroundColor = Cerulean,
                )
            }

            // These statuses have no header, so composing a page with either one throws
            // IllegalStateException. The list passed in must therefore not contain them.
            ServiceStatus.Status.PENDING, ServiceStatus.Status.UNKNOWN -> {
                throw IllegalStateException("status is invalid")
            }
        }

        // m is the padding import, and this call pads 16.dp at start and end and 0.dp at top and
        // bottom. Children stack from the top and are centered horizontally.
        Column(
            modifier = Modifier.m(16.dp, 0.dp, 16.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header button is always drawn. A new ServiceStatusToggleClick is built on every
            // composition from the current expanded flag, container and stop, wrapping
            // onServiceStatusClick.
            StopButton(
                stopButtonState = stopButtonState,
                expanded = expanded,
                onClick = ServiceStatusToggleClick(
                    expanded = expanded,
                    container = container,
                    stop = stop,
                    onServiceStatusClick = onServiceStatusClick,
                ),
            )

            // When collapsed, only the header button shows. Each Spacer below is padded on all
            // sides of a zero-size box, so Modifier.m(16.dp) gives a 32.dp vertical gap, 24.dp
            // gives 48.dp, 8.dp gives 16.dp and 4.dp gives 8.dp.
            if (expanded) {
                when (stop.status) {
                    // This grouping differs from the header's: ROUTE_START joins the two
                    // in-progress statuses here, and all three share the map, a status line and
                    // the checklist.
                    ServiceStatus.Status.CONTAINER_END, ServiceStatus.Status.CUSTOMER_START, ServiceStatus.Status.ROUTE_START -> {
                        ServiceMap(site = site, stop = stop)

                        // A missing count is treated as zero. The count is only used for
                        // ROUTE_START below.
                        val remainingStops: Int = stop.remainingStops ?: 0

                        // Taken from the current context because the plural lookup below goes
                        // through Resources.getQuantityString, which chooses the plural form from
                        // the count.
                        val resources: Resources = LocalContext.current.resources
                        Spacer(modifier = Modifier.m(16.dp))

                        val serviceText: String = if (stop.status == ServiceStatus.Status.ROUTE_START) {
                            // Counts above ten use a fixed string, so 11 shows manyRemainingStops
                            // while 10 or fewer use the plural resource. The first remainingStops
                            // picks the plural form and the second fills the format argument, so 3
                            // selects the form for three and inserts 3. A null count arrives here
                            // as 0.
                            if (remainingStops > 10) {
                                stringResource(id = ResourceIds.manyRemainingStops)
                            } else {
                                resources.getQuantityString(
                                    PluralIds.remainingStops,
                                    remainingStops,
                                    remainingStops,
                                )
                            }
                        } else {
                            // CONTAINER_END and CUSTOMER_START show a generic in-progress line and
                            // ignore remainingStops.
                            stringResource(id = ResourceIds.inProgressMessage)
                        }

                        Text(
                            text = serviceText,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )

                        Spacer(modifier = Modifier.m(24.dp))
                        // This heading and its three items are repeated exactly in the
                        // SITE_ARRIVAL branch. NO_SERVICE uses the same heading with only items
                        // two and three.
                        Text(
                            text = stringResource(id = ResourceIds.checklistHeading),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body2,
                        )

                        Spacer(modifier = Modifier.m(8.dp))
                        UnorderedList(
                            labels = listOf(
                                stringResource(id = ResourceIds.checklistItemOne),
                                stringResource(id = ResourceIds.checklistItemTwo),
                                stringResource(id = ResourceIds.checklistItemThree),
                            ),
                        )
                    }

                    // DISPOSAL_ARRIVAL and SITE_DEPARTURE share the map and the disposal message,
                    // with no checklist.
                    ServiceStatus.Status.DISPOSAL_ARRIVAL, ServiceStatus.Status.SITE_DEPARTURE -> {
                        ServiceMap(site = site, stop = stop)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.disposalMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                    }

                    // Differs from the branch above only in its message.
                    ServiceStatus.Status.DISPOSAL_DEPARTURE -> {
                        ServiceMap(site = site, stop = stop)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.disposalDepartureMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                    }

                    // Shows its own message, followed by the same three-item checklist as the
                    // in-progress statuses.
                    ServiceStatus.Status.SITE_ARRIVAL -> {
                        ServiceMap(site = site, stop = stop)

                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.siteArrivalMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(24.dp))
                        Text(
                            text = stringResource(id = ResourceIds.checklistHeading),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body2,
                        )

                        Spacer(modifier = Modifier.m(8.dp))
                        UnorderedList(
                            labels = listOf(
                                stringResource(id = ResourceIds.checklistItemOne),
                                stringResource(id = ResourceIds.checklistItemTwo),
                                stringResource(id = ResourceIds.checklistItemThree),
                            ),
                        )
                    }

                    // Shows only the map and the return message.
                    ServiceStatus.Status.SITE_RETURN -> {
                        ServiceMap(site = site, stop = stop)

                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.siteReturnMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                    }

                    // Every problem status replaces the map with a ServiceImage built from the
                    // stop's images.
                    ServiceStatus.Status.BLOCKED_REROUTE -> {
                        ServiceImage(images = stop.images)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.blockedRerouteMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(16.dp))
                        NotificationsOptInText(
                            onClick = remember(navigateToPreferences) {
                                PreferencesAction3(
                                    navigateToPreferences = navigateToPreferences,
                                )
                            },
                        )
                    }

                    ServiceStatus.Status.BLOCKED_RETRY -> {
                        ServiceImage(images = stop.images)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.blockedRetryMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(16.dp))
                        // Same layout as BLOCKED_REROUTE, but with the retry message and
                        // PreferencesAction4 as the remembered handler.
                        NotificationsOptInText(
                            onClick = remember(navigateToPreferences) {
                                PreferencesAction4(
                                    navigateToPreferences = navigateToPreferences,
                                )
                            },
                        )
                    }

                    // Lists five reasons after the message and then offers rescheduling. This
                    // branch has no notifications opt-in.
                    ServiceStatus.Status.DRY_RUN -> {
                        ServiceImage(images = stop.images)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.dryRunMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(24.dp))

                        val itemList = listOf(
                            stringResource(id = ResourceIds.dryRunReasonOne),
                            stringResource(id = ResourceIds.dryRunReasonTwo),
                            stringResource(id = ResourceIds.dryRunReasonThree),
                            stringResource(id = ResourceIds.dryRunReasonFour),
                            stringResource(id = ResourceIds.dryRunReasonFive),
                        )

                        // The reasons use the problem icon in BrightRed as bullets, matching the
                        // red header.
                        UnorderedList(
                            labels = itemList,
                            iconResource = DrawableIds.problemIcon,
                            iconTint = BrightRed,
                        )

                        Spacer(modifier = Modifier.m(16.dp))
                        // Both click objects carry this page's container, so the two taps call
                        // navigateToScheduleAPickup and navigateToSiteAccess with its ContainerId.
                        RescheduleServiceText(
                            scheduleAPickupOnClick = ScheduleAPickupClick(
                                navigateToScheduleAPickup = navigateToScheduleAPickup,
                                container = container,
                            ),
                            gateCodeOnClick = SiteAccessClick(
                                navigateToSiteAccess = navigateToSiteAccess,
                                container = container,
                            ),
                        )
                    }

                    // The fullest problem layout: image, message, a two-item checklist, the
                    // notifications opt-in and the SylaDor text.
                    ServiceStatus.Status.NO_SERVICE -> {
                        ServiceImage(images = stop.images)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.noServiceMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(24.dp))
                        Text(
                            text = stringResource(id = ResourceIds.checklistHeading),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body2,
                        )

                        Spacer(modifier = Modifier.m(8.dp))
                        // Item one is left out here, unlike the other checklists in this function.
                        UnorderedList(
                            labels = listOf(
                                stringResource(id = ResourceIds.checklistItemTwo),
                                stringResource(id = ResourceIds.checklistItemThree),
                            ),
                        )
                        Spacer(modifier = Modifier.m(16.dp))
                        // Remembered the same way as in the blocked branches, but with
                        // PreferencesAction5.
                        NotificationsOptInText(
                            onClick = remember(navigateToPreferences) {
                                PreferencesAction5(
                                    navigateToPreferences = navigateToPreferences,
                                )
                            },
                        )
                        Spacer(modifier = Modifier.m(4.dp))
                        // SylaDorClick passes this page's container to navigateToSylaDor.
                        SylaDorText(
                            onClick = SylaDorClick(
                                navigateToSylaDor = navigateToSylaDor,
                                container = container,
                            ),
                        )
                    }

                    // Shares its header with NO_SERVICE, but shows only the image and its own
                    // message.
                    ServiceStatus.Status.SUSPENDED_LOAD -> {
                        ServiceImage(images = stop.images)
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.suspendedLoadMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                    }

                    // Serviced stops show neither map nor image. After a spacer come the message,
                    // ServiceIssuesText and a footer.
                    ServiceStatus.Status.CUSTOMER_END, ServiceStatus.Status.SERVICED -> {
                        Spacer(modifier = Modifier.m(16.dp))
                        Text(
                            text = stringResource(id = ResourceIds.servicedMessage),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                        Spacer(modifier = Modifier.m(4.dp))
                        // SylaDorClickSecond wraps the same navigateToSylaDor callback and
                        // container as the NO_SERVICE branch.
                        ServiceIssuesText(
                            onClick = SylaDorClickSecond(
                                navigateToSylaDor = navigateToSylaDor,
                                container = container,
                            ),
                        )
                        Spacer(modifier = Modifier.m(4.dp))
                        Text(
                            text = stringResource(id = ResourceIds.servicedFooter),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body1,
                        )
                    }

                    // Never reached at runtime, because the header when above already throws for
                    // these statuses. Here they get no detail content.
                    ServiceStatus.Status.PENDING, ServiceStatus.Status.UNKNOWN -> Unit
                }
            }
        }
    }
