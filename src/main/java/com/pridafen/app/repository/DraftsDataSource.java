/*
 * Reads drafts straight from the local SQLite table instead of the API. Each cursor row is mapped
 * to a Draft by column position, and the paginated wrapper, including its page numbers, is built
 * by hand. Factory makes a new DraftsDataSource each time make is called.
 */
package com.pridafen.app.repository;

import android.database.Cursor;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.entities.Draft;
import com.pridafen.app.data.models.Wrappers;

import java.util.ArrayList;

import app.dao.AppDatabase;
import app.paging.ListDataSource;

/** The drafts saved on the device, newest first, 15 a page. */
public class DraftsDataSource extends ListDataSource<Draft> {
    @Override
    protected Wrappers.Paginated<Draft> page(int n) {
        AppDatabase db = MainApplication.serviceRegistry.get(AppDatabase.class);
        Wrappers.Paginated<Draft> page = new Wrappers.Paginated<>();
        page.data = new ArrayList<>();
        // Page n starts at row (n - 1) * 15, so page 1 reads rows 0–14 and page 3 reads rows
        // 30–44. The try-with-resources closes the cursor.
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT `id`, `video`, `screenshot`, `preview`, `description`, `language`, "
                + "`is_private`, `has_comments`, `song_id` FROM `drafts` ORDER BY `id` DESC LIMIT 15 OFFSET ?",
                new String[]{String.valueOf((n - 1) * 15)})) {
            while (c.moveToNext()) {
                Draft draft = new Draft();
                draft.id = c.getInt(0);
                draft.video = c.getString(1);
                draft.screenshot = c.getString(2);
                draft.preview = c.getString(3);
                draft.description = c.getString(4);
                draft.language = c.getString(5);
                draft.isPrivate = c.getInt(6) != 0;
                draft.hasComments = c.getInt(7) != 0;
                // isNull keeps a draft without a song as null rather than turning it into a
                // number.
                draft.songId = c.isNull(8) ? null : c.getInt(8);
                page.data.add(draft);
            }
        }
        page.currentPage = n;
        // A short page of fewer than 15 rows marks n as the last page, and a full page points one
        // past it. So 30 drafts give lastPage 2 on page 1, then 3 on page 2, and page 3 comes back
        // empty with lastPage 3.
        page.lastPage = page.data.size() < 15 ? n : n + 1;
        return page;
    }

    public static class Factory extends ListDataSource.Factory<Draft, DraftsDataSource> {
        @Override
        protected DraftsDataSource make() {
            return new DraftsDataSource();
        }
    }
}
