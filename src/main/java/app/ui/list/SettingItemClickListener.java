/*
 * Click handler that sends the holder's adapter position, read at click time, to the adapter's
 * listener. That position can be NO_POSITION (-1) while a layout is pending.
 */
package app.ui.list;

import android.view.View;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;

    public final SettingsAdapter.SettingViewHolder holder;

    public SettingItemClickListener(SettingsAdapter adapter, SettingsAdapter.SettingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onSettingClick(holder.getAdapterPosition());
    }
}
