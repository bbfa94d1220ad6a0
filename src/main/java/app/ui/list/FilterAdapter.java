/*
 * Shows one list row per FilterType, each rendering the same source bitmap through a GPUImage
 * filter under the filter's capitalised name. onCreateViewHolder gives each new holder the bitmap,
 * and onBindViewHolder chooses the filter with a switch on the enum at that position. A click goes
 * through FilterItemClickListener, which reads the adapter's listener field when the click
 * happens, so the listener can be set or replaced after rows are bound.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class FilterAdapter extends RecyclerView.Adapter{
    /**
     * Looks up both child views once, by the item_filter ids image and name, so binding does no
     * view searches.
     */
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
     * Row order follows the enum's declaration order, so a position maps straight to an ordinal;
     * for example, position 2 is EXPOSURE. Arrays.asList gives a fixed-size list.
     */
    public final List<FilterType> filters = Arrays.asList(FilterType.values());
    /**
     * The one bitmap shared by every row; each row draws it through its own filter.
     */
    public final Bitmap sourceBitmap;

    /**
     * While this is null, row clicks are ignored.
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
        // A non-recyclable holder is not put back in the pool for reuse at another position, so
        // each holder keeps the bitmap it was given here.
        holder.setIsRecyclable(false);
        // The image is set once per holder; binding only swaps the filter on top of it.
        holder.imageView.setImage(sourceBitmap);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        final FilterType filter = filters.get(position);

        // A constant with no case here gets no filter set, but still gets its name and click
        // listener.
        switch (filter) {
            // The base GPUImageFilter passes the image through unchanged.
            case NONE:
                holder.imageView.setFilter(new GPUImageFilter());
                break;
            case BRIGHTNESS: {
                GPUImageBrightnessFilter filterObject = new GPUImageBrightnessFilter();
                // The field and the setFloat argument carry the same value, as in the other tuned
                // cases below, so change both together.
                filterObject.brightness = 0.2f;
                filterObject.setFloat(filterObject.brightnessLocation, 0.2f);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case GAMMA: {
                GPUImageGammaFilter filterObject = new GPUImageGammaFilter();
                filterObject.gamma = 2.0f;
                filterObject.setFloat(filterObject.gammaLocation, 2.0f);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case GRAYSCALE: {
                // Filters created without setFloat calls keep the library's default parameters.
                holder.imageView.setFilter(new GPUImageGrayscaleFilter());
                break;
            }
            case HAZE: {
                GPUImageHazeFilter filterObject = new GPUImageHazeFilter();
                filterObject.slope = -0.5f;
                filterObject.setFloat(filterObject.slopeLocation, -0.5f);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case INVERT: {
                holder.imageView.setFilter(new GPUImageColorInvertFilter());
                break;
            }
            case MONOCHROME:
                holder.imageView.setFilter(new GPUImageMonochromeFilter());
                break;
            case PIXELATED: {
                GPUImagePixelationFilter filterObject = new GPUImagePixelationFilter();
                filterObject.pixel = 5f;
                filterObject.setFloat(filterObject.pixelLocation, 5f);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case POSTERIZE:
                holder.imageView.setFilter(new GPUImagePosterizeFilter());
                break;
            case SEPIA:
                holder.imageView.setFilter(new GPUImageSepiaToneFilter());
                break;
            case SHARP: {
                GPUImageSharpenFilter filterObject = new GPUImageSharpenFilter();

                filterObject.sharpness = 1.0f;
                filterObject.setFloat(filterObject.sharpnessLocation, 1.0f);
                holder.imageView.setFilter(filterObject);
                break;
            }
            case EXPOSURE: {
                holder.imageView.setFilter(new GPUImageExposureFilter());
                break;
            }
            case SOLARIZE: {
                holder.imageView.setFilter(new GPUImageSolarizeFilter());
                break;
            }
            case VIGNETTE: {
                holder.imageView.setFilter(new GPUImageVignetteFilter());
                break;
            }
        }
        // Locale.US keeps case mapping the same on every device locale; for example, "PIXELATED"
        // becomes "pixelated" and then "Pixelated". Enum names are never empty, so substring(0, 1)
        // is safe to call.
        String name = filter.name().toLowerCase(Locale.US);
        holder.nameView.setText(name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1));
        // Each bind sets a fresh listener that captures this row's FilterType.
        holder.itemView.setOnClickListener(new FilterItemClickListener(this, filter));
    }

    @Override
    public int getItemCount() {
        // Always equal to the number of FilterType constants.
        return filters.size();
    }




    public interface OnFilterSelectedListener {

        void onFilterSelected(FilterType filter);
    }
}
