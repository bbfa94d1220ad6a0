package app.listeners2;

import androidx.lifecycle.Observer;

import com.pridafen.app.fragments.PlayerSliderFragment;

public final class PlayerSliderObserver implements Observer {
    public final PlayerSliderFragment fragment;
    public final PlayerSliderFragment.SliderHolder holder;

    public PlayerSliderObserver(PlayerSliderFragment playerSliderFragment, PlayerSliderFragment.SliderHolder viewHolder) {
        this.fragment = playerSliderFragment;
        this.holder = viewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerSliderFragment playerSliderFragment = this.fragment;
        PlayerSliderFragment.SliderHolder viewHolder = this.holder;
        d.x.j_2 pagedList = (d.x.j_2) obj;
        viewHolder.listAdapter.d(pagedList);
        // Runs on every list emission, so a refreshed list jumps back to startPosition. Position 0
        // is skipped, and the jump is not animated.
        int position = playerSliderFragment.viewModel.startPosition;
        if (position > 0) {
            playerSliderFragment.viewPager.d(position, false);
        }
    }
}
