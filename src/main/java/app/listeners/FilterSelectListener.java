/*
 * Applies a chosen video filter to the filter screen's player. It records the FilterType on the
 * activity's view model, builds the matching GL filter from the type's ordinal, sets a fixed
 * parameter where one applies, and installs the filter on the GPUPlayerView. The selection state
 * and the preview are updated in the same call, view model first.
 */
package app.listeners;

import com.daasuu.gpuv.egl.filter.GlBrightnessFilter;
import com.daasuu.gpuv.egl.filter.GlExposureFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlGammaFilter;
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import com.daasuu.gpuv.egl.filter.GlInvertFilter;
import com.daasuu.gpuv.egl.filter.GlMonochromeFilter;
import com.daasuu.gpuv.egl.filter.GlPixelationFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.daasuu.gpuv.egl.filter.GlSharpenFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;
import com.daasuu.gpuv.egl.filter.GlVignetteFilter;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.pridafen.app.R;
import com.pridafen.app.activities.FilterActivity;
import app.ui.list.FilterAdapter;
import app.ui.list.FilterType;

public final class FilterSelectListener implements FilterAdapter.OnFilterSelectedListener {
  public final FilterActivity activity;

  @Override
  public final void onFilterSelected(FilterType filter) {
    filter.name();
    GPUPlayerView player = activity.findViewById(R.id.player);
    // The view model keeps the enum value, while a new GL filter object is created on every
    // selection, even when the same type is chosen again.
    activity.viewModel.filter = filter;
    // Map the selected filter type to a configured GL filter
    GlFilter glFilter;
    // The cases follow FilterType's declaration order, so reordering or inserting constants
    // changes which filter each selection gets. Ordinals above 13 fall through to the plain
    // GlFilter.
    switch (filter.ordinal()) {
      // For example, ordinal 1 gives a brightness filter with brightness 0.2. The other configured
      // cases likewise each set one fixed value before falling out of the switch.
      case 1: {
        GlBrightnessFilter configured = new GlBrightnessFilter();
        glFilter = configured;
        configured.brightness = 0.2F;
        break;
      }
      case 2:
        glFilter = new GlExposureFilter();
        break;
      case 3: {
        GlGammaFilter configured = new GlGammaFilter();
        glFilter = configured;
        configured.gamma = 2.0F;
        break;
      }
      case 4:
        glFilter = new GlGrayScaleFilter();
        break;
      case 5: {
        GlHazeFilter configured = new GlHazeFilter();
        glFilter = configured;
        configured.slope = -0.5F;
        break;
      }
      case 6:
        glFilter = new GlInvertFilter();
        break;
      case 7:
        glFilter = new GlMonochromeFilter();
        break;
      case 8: {
        GlPixelationFilter configured = new GlPixelationFilter();
        glFilter = configured;
        configured.pixel = 5.0F;
        break;
      }
      case 9:
        glFilter = new GlPosterizeFilter();
        break;
      case 10:
        glFilter = new GlSepiaFilter();
        break;
      case 11: {
        GlSharpenFilter configured = new GlSharpenFilter();
        glFilter = configured;
        configured.sharpness = 1.0F;
        break;
      }
      case 12:
        glFilter = new GlSolarizeFilter();
        break;
      case 13:
        glFilter = new GlVignetteFilter();
        break;
      // Default is the base type GlFilter, also used for ordinal 0.
      default:
        glFilter = new GlFilter();
        break;
    }
    player.setGlFilter(glFilter);
  }

  public FilterSelectListener(FilterActivity activity) {
    super();
    this.activity = activity;
  }
}
