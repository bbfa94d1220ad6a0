package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Stand-in for GPUImage's GPUImageView: shows the image unfiltered and keeps the filter.
public class GPUImageView extends ImageView {
    public GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /**
     * Only stores the filter, so the shown image stays the same; GPUImage's own view re-renders
     * with the new filter.
     */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }
}
