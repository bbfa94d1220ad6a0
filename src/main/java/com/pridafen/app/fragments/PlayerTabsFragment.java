package com.pridafen.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;

import java.util.Random;

import app.listeners2.LoginRequiredFragment;
import app.listeners2.TabTitleBinder;
import f.u.b.Prefs;

/** The home feed: a "Following" and a "For you" clip slider in tabs, "For you" first shown. */
public class PlayerTabsFragment extends Fragment {
    public static final int TAB_COUNT = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return TAB_COUNT;
            }

            @Override
            public Fragment createFragment(int position) {
                Bundle params = new Bundle();
                // Clips newer than those last seen on the home feed come first.
                params.putLong("seen", Prefs.getLong("clip_seen_until", 0L));
                if (position == 0) {
                    // Whom one follows needs a session: a guest is asked to log in instead.
                    if (!((MainActivity) requireActivity()).viewModel.loggedIn) {
                        return new LoginRequiredFragment();
                    }
                    params.putBoolean("following", true);
                } else {
                    // A fresh order of the clips for each feed.
                    params.putInt("seed", new Random().nextInt(Integer.MAX_VALUE));
                }
                Bundle args = new Bundle();
                args.putBundle("params", params);
                Fragment slider = new PlayerSliderFragment();
                slider.setArguments(args);
                return slider;
            }
        });
        new TabLayoutMediator(view.findViewById(R.id.tabs), pager, TabTitleBinder.INSTANCE).attach();
        pager.setCurrentItem(1, false);
    }
}
