/*
 * Pages through the signed-in user's notifications from the API, one request per page number.
 * Factory builds a new source each time make is called, for the base factory to use.
 */
package com.pridafen.app.repository;

import com.pridafen.app.data.models.Notification;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** The signed-in user's notifications. */
public class NotificationsDataSource extends ListDataSource<Notification> {
    @Override
    protected Wrappers.Paginated<Notification> page(int n) {
        return get(api().getNotifications(n));
    }

    public static class Factory extends ListDataSource.Factory<Notification, NotificationsDataSource> {
        @Override
        protected NotificationsDataSource make() {
            return new NotificationsDataSource();
        }
    }
}
