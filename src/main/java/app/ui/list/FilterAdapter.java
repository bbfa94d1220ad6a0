package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.R;

import j.a.a.a.a.j.a;
import j.a.a.a.a.j.b;
import j.a.a.a.a.j.c_2;
import j.a.a.a.a.j.d_2;
import j.a.a.a.a.j.h_2;
import j.a.a.a.a.j.i_2;
import j.a.a.a.a.j.j_2;
import j.a.a.a.a.j.k_2;
import j.a.a.a.a.j.l_2;
import j.a.a.a.a.j.m_2;
import j.a.a.a.a.j.n_2;
import j.a.a.a.a.j.o_2;
import j.a.a.a.a.j.p_2;
import j.a.a.a.a.j.q_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Shows one live preview per FilterType, each drawing sourceBitmap through that type's filter.
 */
public class FilterAdapter extends RecyclerView.Adapter{
    public static class FilterViewHolder extends  RecyclerView.ViewHolder {

        public GPUImageView imageView;
        public TextView nameView;

        public FilterViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.image);
            nameView = view.findViewById(R.id.name);
        }
    }
    public final Context context;
    /**
     * Holds every FilterType in declaration order, so position equals the enum ordinal; the list
     * is fixed-size.
     */
    public final List<FilterType> filters = Arrays.asList(FilterType.values());
    public final Bitmap sourceBitmap;

    /**
     * May stay null, and clicks are then dropped in FilterItemClickListener.
     */
    public OnFilterSelectedListener listener;

    public FilterAdapter(Context context, Bitmap sourceBitmap) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, viewGroup, false);

        FilterViewHolder holder = new FilterViewHolder(view);
        // Holders never go back to the pool, so each item shown gets a new view and its own
        // setImage call with the shared bitmap.
        holder.setIsRecyclable(false);
        holder.imageView.setImage(sourceBitmap);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        final FilterType filter = filters.get(position);

        // A FilterType with no case here gets no setFilter call, only its name and click listener.
        switch (filter) {
            case NONE:
                holder.imageView.setFilter(new d_2());
                break;
            case BRIGHTNESS: {
                a filterObject = new a();
                // The field and the f argument carry the same value, as in the other tuned cases
                // below, so change both together.
                filterObject.j = (float) 0.2;
                filterObject.f(filterObject.i, (float) 0.2);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case GAMMA: {
                h_2 filterObject = new h_2();
                filterObject.j = (float) 2.0;
                filterObject.f(filterObject.i, (float) 2.0);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case GRAYSCALE: {
                holder.imageView.setFilter(new i_2());
                break;
            }
            case HAZE: {
                j_2 filterObject = new j_2();
                filterObject.k = (float) -0.5;
                filterObject.f(filterObject.l, (float) -0.5);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case INVERT: {
                holder.imageView.setFilter(new b());
                break;
            }
            case MONOCHROME:
                holder.imageView.setFilter(new k_2());
                break;
            case PIXELATED: {
                l_2 filterObject = new l_2();
                filterObject.k = (float) 5;
                filterObject.f(filterObject.l, (float) 5);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case POSTERIZE:
                holder.imageView.setFilter(new m_2());
                break;
            case SEPIA:
                holder.imageView.setFilter(new n_2());
                break;
            case SHARP: {
                o_2 filterObject = new o_2();

                filterObject.j = (float) 1.0;
                filterObject.f(filterObject.i, (float) 1.0);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case EXPOSURE: {
                holder.imageView.setFilter(new c_2());
                break;
            }
            case SOLARIZE: {
                holder.imageView.setFilter(new p_2());
                break;
            }
            case VIGNETTE: {
                holder.imageView.setFilter(new q_2());
                break;
            }
        }
        String name = filter.name().toLowerCase(Locale.US);
        // Example: GRAYSCALE becomes grayscale, then Grayscale. Enum names are never empty, so
        // substring(0, 1) cannot throw.
        holder.nameView.setText(name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1));
        // A new listener is set on each bind, tied to this row's filter.
        holder.itemView.setOnClickListener(new FilterItemClickListener(this, filter));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }




    public interface OnFilterSelectedListener {

        void onFilterSelected(FilterType filter);
    }
}
