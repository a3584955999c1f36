/*
 * Display operations for the schedule-pickup screen: loading and empty states, errors, messages, a
 * date picker and the list of pickup dates.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

import java.util.List;

import org.threeten.bp.LocalDate;

public interface SchedulePickupView {
    void clearSelection();

    void hideLoading();

    void showConfirmation(String title, String message);

    void showDatePicker();

    void showEmpty();

    void showLoading();

    void showMessage(String message);

    void showNetworkError();

    /**
     * The callback takes the chosen LocalDate and returns Unit, so Java implementations return
     * Unit.INSTANCE.
     */
    void showPickups(List<LocalDate> pickups, LocalDate date, kotlin.jvm.functions.Function1<LocalDate, kotlin.Unit> callback);

    void showSubmitted();
}
