/*
 * Feeds each new PagedList to the slider's list adapter, then moves the view pager to the view
 * model's start position.
 */
package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pridafen.app.fragments.PlayerSliderFragment;

public final class PlayerSliderObserver implements Observer {
    public final PlayerSliderFragment fragment;
    public final PlayerSliderFragment.SliderAdapter adapter;

    public PlayerSliderObserver(PlayerSliderFragment playerSliderFragment, PlayerSliderFragment.SliderAdapter adapter) {
        this.fragment = playerSliderFragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        adapter.listAdapter.submitList((PagedList) obj);
        int position = fragment.viewModel.startPosition;
        // Only a positive start position moves the pager, and it jumps there without a smooth
        // scroll.
        if (position > 0) {
            fragment.viewPager.setCurrentItem(position, false);
        }
    }
}
