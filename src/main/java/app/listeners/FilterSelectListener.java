package app.listeners;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.pridafen.app.R;
import com.pridafen.app.activities.FilterActivity;
import app.ui.list.FilterAdapter;
import app.ui.list.FilterType;

/**
 * Applies the picked filter to the player view and records the choice on the activity's selection.
 */
public final class FilterSelectListener implements FilterAdapter.OnFilterSelectedListener {
  public final FilterActivity activity;

  @Override
  public final void onFilterSelected(FilterType filter) {
    filter.name();
    GPUPlayerView player = (GPUPlayerView) activity.findViewById(R.id.player);
    activity.viewModel.filter = filter;
    // Map the selected filter type to a configured GL filter
    f.f.a.a.i.c_2 glFilter;
    // Mapping goes by enum ordinal, so reordering FilterType constants changes which filter each
    // entry gets; ordinal 0 and any above 13 fall to the default.
    switch (filter.ordinal()) {
      case 1: {
        f.f.a.a.i.a configured = new f.f.a.a.i.a();
        glFilter = configured;
        configured.i = 0.2F;
        break;
      }
      case 2:
        glFilter = new f.f.a.a.i.b();
        break;
      case 3: {
        f.f.a.a.i.d_2 configured = new f.f.a.a.i.d_2();
        glFilter = configured;
        configured.i = 2.0F;
        break;
      }
      case 4:
        glFilter = new f.f.a.a.i.e_2();
        break;
      case 5: {
        f.f.a.a.i.f_2 configured = new f.f.a.a.i.f_2();
        glFilter = configured;
        configured.j = -0.5F;
        break;
      }
      case 6:
        glFilter = new f.f.a.a.i.g_2();
        break;
      case 7:
        glFilter = new f.f.a.a.i.i_2();
        break;
      case 8: {
        f.f.a.a.i.j_2 configured = new f.f.a.a.i.j_2();
        glFilter = configured;
        configured.i = 5.0F;
        break;
      }
      case 9:
        glFilter = new f.f.a.a.i.k_2();
        break;
      case 10:
        glFilter = new f.f.a.a.i.l_2();
        break;
      case 11: {
        f.f.a.a.i.m_2 configured = new f.f.a.a.i.m_2();
        glFilter = configured;
        configured.k = 1.0F;
        break;
      }
      case 12:
        glFilter = new f.f.a.a.i.n_2();
        break;
      case 13:
        glFilter = new f.f.a.a.i.o_2();
        break;
      // Default is the base type c_2, also used for ordinal 0.
      default:
        glFilter = new f.f.a.a.i.c_2();
        break;
    }
    // Field values are set before this call, so the player receives a fully configured filter.
    player.setGlFilter(glFilter);
  }

  public FilterSelectListener(FilterActivity activity) {
    super();
    this.activity = activity;
  }
}
