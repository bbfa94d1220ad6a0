/*
 * Click listener that closes the filter screen by finishing its activity, whatever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.FilterActivity;

public final class FilterCloseClickListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterCloseClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
