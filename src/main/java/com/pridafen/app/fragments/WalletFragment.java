package com.pridafen.app.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import app.listeners2.CounterAnimatorListener;
import app.listeners2.WalletBackClickListener;
import app.listeners2.WalletCallback;
import app.listeners2.WalletStateObserver;
import app.listeners2.WalletToastClickListener;
import app.network.ApiService;
import app.ui.list.LoadState;


/**
 * This class will be responsible for showing the wallet
 */
public class WalletFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;
    public WalletViewModel viewModel;
    public MainActivity.MainViewModel sharedViewModel;

    public int cashValue;
    public TextView balanceText;
    public String subtitle;
    public LinearLayout useCashButton;

    @Override
    public void onResume() {
        super.onResume();

        // Load the user wallet if state is valid.
        LoadState state = viewModel.stateLiveData.getValue();
        User user = viewModel.userLiveData.getValue();

        // We also check the status of the wallet, to know whether it is stale or not.
        if (sharedViewModel.needsRefresh || user == null) {
            // Both checks run before the request. Marking LOADING first means another onResume
            // while a request is in flight does not start a second one.
            if (state != LoadState.LOADING) {
                viewModel.stateLiveData.postValue(LoadState.LOADING);

                MainApplication.serviceRegistry.a(ApiService.class)
                        .getProfile()
                        .enqueue(new WalletCallback(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        // Obtain the view model instances.
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);

        balanceText = view.findViewById(R.id.textViewBalance);
        useCashButton = view.findViewById(R.id.useCashButton);
        ImageView helpButton = view.findViewById(R.id.helpButton);
        useCashButton.setOnClickListener(new WalletToastClickListener(this));

        return view; // Make sure to return the inflated view
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Setup the header
        view.findViewById(R.id.header_back).setOnClickListener(new WalletBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.wallet_label);

        // Find the overlays
        View loading = view.findViewById(R.id.loading);

        // Observe the view-model
        viewModel.stateLiveData.observe(this.getViewLifecycleOwner(), new WalletStateObserver(this, loading));
        viewModel.userLiveData.observe(this.getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null user is ignored, so the balance keeps its last value.
                if (user != null) {
                    // calculate the user wallet content.
                    int points = (int) ((user.followersCount * 4) +
                            (user.clipsCount * 3) +
                            (user.followedCount * 2) +
                            (float) (user.viewsCount * 0.33) +
                            (user.likesCount* 2));

                    // Truncated, so anything under 1000 points shows 0. For example, 1260 / 999.29
                    // is about 1.26, which gives 1.
                    cashValue = (int) (points / 999.29f);
                    animateBalance(balanceText);
                }
            }
        });

    }

    private void animateBalance(TextView balanceText) {
        // Use ValueAnimator to animate the balance from 0 to cashValue
        ValueAnimator animator = ValueAnimator.ofInt(0, cashValue);
        animator.setDuration(1500); // Animation duration in milliseconds
        animator.addUpdateListener(new CounterAnimatorListener(this, balanceText));
        animator.start();
    }

    public static class WalletViewModel extends ViewModel {
        /**
         * This is used to manage the current state of this view.
         */
        public final MutableLiveData<LoadState> stateLiveData;

        /**
         * This holds the user the wallet is calculated from
         */
        public final MutableLiveData<User> userLiveData;

        public WalletViewModel() {
            // The state starts IDLE and the user starts empty, so the first onResume always
            // triggers a load.
            this.stateLiveData = new MutableLiveData<>(LoadState.IDLE);
            this.userLiveData = new MutableLiveData<>();
        }
    }
}
