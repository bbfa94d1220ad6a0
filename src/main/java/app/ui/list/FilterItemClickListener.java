/*
 * Click handler for one filter row. It forwards the FilterType it captured to the adapter's
 * current listener, and does nothing while that listener is null.
 */
package app.ui.list;

import android.view.View;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;

    public final FilterType filter;

    public FilterItemClickListener(FilterAdapter adapter, FilterType filter) {
        this.adapter = adapter;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter.OnFilterSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onFilterSelected(filter);
        }
    }
}
