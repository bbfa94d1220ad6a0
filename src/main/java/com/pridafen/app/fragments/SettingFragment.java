package com.pridafen.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.data.models.SettingTools;

import app.listeners2.SettingBackClickListener;
import app.ui.list.LoadState;
import app.ui.list.SettingsAdapter;
import f.u.b.Prefs;

import java.util.ArrayList;

/**
 * Two lists are shown. Each row's position, not its label, picks the action in onSettingClick and
 * onToolClick, so list order and switch cases must change together.
 */
public class SettingFragment extends Fragment implements SettingsAdapter.OnSettingClickListener, SettingsAdapter.ToolListAdapter.OnToolClickListener
{
    /**
     * These are the items of the setting lists
     */
    public ArrayList<SettingTools> settingItems = new ArrayList<>();
    public ArrayList<SettingTools> privacyItems = new ArrayList<>();

    /**
     * These are the adapters of the setting lists
     */
    public SettingsAdapter settingsAdapter;
    public SettingsAdapter.ToolListAdapter privacyAdapter;

    /**
     * Represents the ID of the user this fragment is showing.
     */
    public Integer userId;

    // Components
    public RecyclerView settingsRecycler;
    public RecyclerView privacyRecycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The item lists are fields, so each call here appends to whatever they still hold. They
        // are cleared in onDestroyView and onStop so that a new view starts from empty lists.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.header_back).setOnClickListener(new SettingBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.setting_label);

        new ViewModelProvider(this).get(SettingViewModel.class);


        settingsRecycler = view.findViewById(R.id.settingsRecyclerView);
        settingsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The add order fixes the positions: 0 Profile, 1 Verification, 2 Wallet, 3 Logout. These
        // must match the cases in onSettingClick.
        settingItems.add(new SettingTools(R.drawable.ic_profile, "Profile"));
        settingItems.add(new SettingTools(R.drawable.ic_verification, "Verification"));
        settingItems.add(new SettingTools(R.drawable.ic_wallet, "Wallet"));
        settingItems.add(new SettingTools(R.drawable.ic_baseline_logout, "Logout"));


        settingsAdapter = new SettingsAdapter(settingItems, this::onSettingClick);
        settingsRecycler.setAdapter(settingsAdapter);

        privacyRecycler = view.findViewById(R.id.privacyRecyclerView);
        privacyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The add order fixes the positions: 0 feedback, 1 terms of use, 2 privacy policy, 3
        // about. These must match the cases in onToolClick.
        privacyItems.add(new SettingTools(R.drawable.ic_feedback, this.r0(R.string.feedback)));
        privacyItems.add(new SettingTools(R.drawable.ic_terms_and_condition, this.r0(R.string.term_of_use)));
        privacyItems.add(new SettingTools(R.drawable.ic_privacy, this.r0(R.string.privacy_policy)));
        privacyItems.add(new SettingTools(R.drawable.ic_questionmark, "About us"));

        privacyAdapter = new SettingsAdapter.ToolListAdapter(privacyItems,this :: onToolClick);
        privacyRecycler.setAdapter(privacyAdapter);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clear the items so they are not added twice when the view is created again
        settingItems.clear();
        privacyItems.clear();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Clear the items so they are not added twice when the view is created again
        settingItems.clear();
        privacyItems.clear();
    }

    @Override
    public void onSettingClick(int position)
    {
        // Only positions 0 to 3 act; any other position is ignored.
        switch (position) {
            case 0:
                // Profile
                // Show profile editor.
                ((MainActivity) requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_profile_editor));

                break;
            case 1:
                // Verification
                // Show request verification page
                ((MainActivity) requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_request_verification));

                break;
            case 2:
                // Wallet option is clicked.
                this.startActivity(new Intent(this.getActivity(), WalletActivity.class));

                break;
            case 3:
                // Logout
                // Logout the user
                MainActivity mainActivity = (MainActivity)this.requireActivity();
                // These stored keys are removed before logout(null) is called. Any key not listed
                // here survives logout.
                Prefs.remove("clip_seen_until");
                Prefs.remove("device_id");
                Prefs.remove("fcm_token_synced_at");
                Prefs.remove("launch_count");
                Prefs.remove("promotions_seen_until");
                Prefs.remove("server_token");
                Prefs.remove("suggestions_shown");
                mainActivity.logout(null);
                break;
        }
    }

    @Override
    public void onToolClick(int position)
    {
        Intent intent;
        // Only positions 0 to 3 act; any other position is ignored. Cases 0 to 2 open a link taken
        // from string resources, so the target can change without touching this code.
        switch (position) {
            case 0:
                // Feedbacks
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(r0(R.string.link_feedback)));
                startActivity(intent);

                break;
            case 1:
                // Terms Of Use
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(this.r0(R.string.link_terms_of_use)));
                startActivity(intent);
                break;
            case 2:
                // Privacy Policy
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(this.r0(R.string.link_privacy_policy)));
                startActivity(intent);
                break;
            case 3:
                ((MainActivity) requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_about));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A missing "user" entry reads as 0. Zero or negative ids are stored as null, so null
        // means there is no usable user id.
        userId = requireArguments().getInt("user", 0);
        if (userId <= 0) {
            userId = null;
        }
    }

    public static class SettingViewModel extends ViewModel
    {
        public SettingViewModel()
        {
            new MutableLiveData<>(LoadState.IDLE);
            new MutableLiveData<>();
        }
    }
}
