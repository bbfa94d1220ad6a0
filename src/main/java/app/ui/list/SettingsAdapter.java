/*
 * Two RecyclerView adapters that both draw the item_setting row, an icon and a tool name, from a
 * list of SettingTools and report clicks by position. SettingsAdapter reports through
 * OnSettingClickListener, and the nested ToolListAdapter reports through OnToolClickListener. Each
 * bind puts a click listener on the row's container view; that listener keeps the holder and reads
 * its adapter position when clicked. Both adapters hold the tools list by reference, so changing
 * it needs the matching RecyclerView notify call.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.R;
import com.pridafen.app.data.models.SettingTools;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter{
    /**
     * An inner (non-static) class, so every holder keeps a reference to its enclosing
     * SettingsAdapter.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;
        public SettingViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.textViewToolName);
            container = view.findViewById(R.id.setting_item);
        }
    }
    /**
     * Read directly by binding and getItemCount, so the list's size and order define the rows.
     */
    public ArrayList<SettingTools> tools;
    public OnSettingClickListener listener;

    public SettingsAdapter(ArrayList<SettingTools> tools, OnSettingClickListener listener) {
        this.tools = tools;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);

        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingViewHolder holder = (SettingViewHolder) viewHolder;

        holder.icon.setImageResource(tools.get(position).getIcon());
        holder.name.setText(tools.get(position).getToolName());
        // The listener goes on the setting_item container rather than on itemView, so only taps
        // inside that view count.
        holder.container.setOnClickListener(new SettingItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }


    public interface OnSettingClickListener {
        public void onSettingClick(int position);
    }

    /**
     * Static nested class, independent of any SettingsAdapter instance, that reuses the same row
     * layout and SettingTools data.
     */
    public static class ToolListAdapter extends RecyclerView.Adapter {
        public interface OnToolClickListener {
            void onToolClick(int position);
        }

        public class ToolViewHolder extends RecyclerView.ViewHolder {
            public ToolViewHolder(View view) {
                super(view);
                this.icon = view.findViewById(R.id.iv_icon);
                this.name = view.findViewById(R.id.textViewToolName);
                this.container = view.findViewById(R.id.setting_item);
            }

            public ImageView icon;
            public TextView name;
            public LinearLayout container;
        }

        public ArrayList<SettingTools> tools;
        public OnToolClickListener listener;

        public ToolListAdapter(ArrayList<SettingTools> tools, OnToolClickListener listener) {
            this.tools = tools;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting, viewGroup, false);


            return new ToolViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ToolViewHolder holder = (ToolViewHolder) viewHolder;
            holder.icon.setImageResource(tools.get(position).getIcon());
            holder.name.setText(tools.get(position).getToolName());

            // Like SettingItemClickListener, the listener keeps the holder so that the position is
            // resolved at click time.
            holder.container.setOnClickListener(new ToolItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return tools.size();
        }
    }
}
