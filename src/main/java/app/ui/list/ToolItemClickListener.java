package app.ui.list;

import android.view.View;

public final class ToolItemClickListener implements View.OnClickListener{
    public final SettingsAdapter.ToolListAdapter adapter;
    public final SettingsAdapter.ToolListAdapter.ToolViewHolder holder;

    public ToolItemClickListener(SettingsAdapter.ToolListAdapter adapter,  SettingsAdapter.ToolListAdapter.ToolViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Keeps the holder, so getAdapterPosition() is read at click time; adapter.listener must be
        // non-null here.
        adapter.listener.onToolClick(holder.getAdapterPosition());
    }
}
