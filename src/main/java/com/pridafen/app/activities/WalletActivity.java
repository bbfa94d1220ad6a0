package com.pridafen.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.models.User;


import app.network.ApiService;
import app.ui.list.LoadState;
import app.listeners.CashHelpClickListener;
import app.listeners.WalletBackClickListener;
import app.listeners.WalletBalanceCallback;
import app.listeners.WalletStateObserver;
import app.listeners.WalletUnlockClickListener;
import app.listeners.WalletUserObserver;

/**
 * Wallet screen. Profile loading is tracked in walletViewModel.status and user, and observers
 * registered in onCreate update the views from them.
 */
public class WalletActivity extends AppCompatActivity {
  public static final int defaultValue = 0;
  public WalletViewModel walletViewModel;
  public MainActivity.MainViewModel mainViewModel;
  public TextView balanceText;
  public LinearLayout useCashButton;
  public ImageView helpButton;
  public int pendingCount;
  public String pendingLabel;

  /**
   * super is not called, so leaving the screen is left entirely to BackNavigation.
   */
  @Override
  public void onBackPressed() {
    BackNavigation.navigateBack();
  }

  @Override
  public void onResume() {
    super.onResume();
    LoadState status = walletViewModel.status.getValue();
    User user = walletViewModel.user.getValue();

    // Reload the profile when it is missing or marked stale, unless a load is already running.
    if (mainViewModel.needsRefresh || user == null) {
      if (status != LoadState.LOADING) {
        // The status is set before the request, so a resume while the request is pending sees
        // LOADING and does not send a second one.
        walletViewModel.status.postValue(LoadState.LOADING);

        MainApplication.serviceRegistry.a(ApiService.class)
                .getProfile()
                .enqueue(new WalletBalanceCallback(this));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet);

    findViewById(R.id.header_back).setOnClickListener(new WalletBackClickListener(this));

    TextView textView = findViewById(R.id.header_title);
    textView.setText(R.string.wallet_label);

    walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
    mainViewModel = new ViewModelProvider(this).get(MainActivity.MainViewModel.class);

    balanceText = findViewById(R.id.textViewBalance);
    useCashButton = findViewById(R.id.useCashButton);
    helpButton = findViewById(R.id.helpButton);

    helpButton.setOnClickListener(new CashHelpClickListener(this));

    useCashButton.setOnClickListener(new WalletUnlockClickListener(this));

    View loadView = findViewById(R.id.loading);

    // Both observers are tied to this activity, and the status observer is given the loading view.
    walletViewModel.status.observe(this, new WalletStateObserver(this, loadView));
    walletViewModel.user.observe(this, new WalletUserObserver(this));
  }

  public static class WalletViewModel extends ViewModel {
    public final MutableLiveData<LoadState> status;
    public final MutableLiveData<User> user;

    public WalletViewModel() {
      // Starts IDLE rather than LOADING, and user starts with no value, so the first onResume
      // sends the profile request.
      this.status = new MutableLiveData<>(LoadState.IDLE);
      this.user = new MutableLiveData<>();
    }
  }
}
