/*
 * Builds the phone login form: phone number with country picker, one-time code and name. Each
 * field's text is stored in a ViewModel that outlives configuration changes. onCreate first copies
 * the stored values into the fields and then adds watchers that write every edit back. Visibility
 * of the name, code and verify controls follows the userExists and otpSent LiveData. Field errors
 * come from the errors LiveData, so other code changes the form by posting to these values rather
 * than touching views.
 */
package app.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.pridafen.app.R;

import java.util.Map;

public class PhoneLoginActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onCreate through ViewModelProvider, so a recreated activity gets the same
     * instance and its saved text.
     */
    public PhoneLoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ImageButton backButton = findViewById(R.id.header_back);
        backButton.setImageResource(R.drawable.ic_baseline_close_24);
        // The back button is given a close icon and ends the activity.
        backButton.setOnClickListener(new ActivityFinishListener(this));
        TextView titleView = findViewById(R.id.header_title);
        titleView.setText(R.string.otp_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        CountryCodePicker ccp = findViewById(R.id.cc);

        // Restores the last chosen calling code; a fresh ViewModel starts at 91.
        ccp.setCountryForPhoneCode(viewModel.countryCode);
        ccp.setOnCountryChangeListener(new CountryCodeListener(this, ccp));

        TextInputLayout phoneLayout = findViewById(R.id.phone);
        // Linking the number field to the picker lets the picker read the number together with the
        // selected country code.
        ccp.setEditText_registeredCarrierNumber(phoneLayout.getEditText());
        // Text is restored before the watcher is added, so this initial setText does not go
        // through the watcher.
        phoneLayout.getEditText().setText(viewModel.phone);

        phoneLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied to the ViewModel so the value survives recreation; phone,
                // code and name all follow this pattern.
                viewModel.phone = s.toString();
            }
        });

        final TextInputLayout otpLayout = findViewById(R.id.otp);
        otpLayout.getEditText().setText(viewModel.otp);

        otpLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.otp = s.toString();
            }
        });

        final TextInputLayout nameLayout = findViewById(R.id.name);
        nameLayout.getEditText().setText(viewModel.name);

        nameLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.name = s.toString();
            }
        });

        final View verifyButton = findViewById(R.id.verify);
        // The name field is only needed for new users once the OTP has been sent.
        viewModel.userExists.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean userExists = (boolean) o;
                // otpSent starts as false, so getValue() is not null here. For example, otpSent
                // true and userExists false shows the field, and any other combination hides it.
                nameLayout.setVisibility(viewModel.otpSent.getValue() && !userExists ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.otpSent.observe(this, new VisibilityObserver(this, nameLayout, otpLayout, verifyButton));
        // errors has no starting value, so this observer runs only after an error map is posted.
        viewModel.errors.observe(this, new FormErrorObserver(phoneLayout, otpLayout, nameLayout));
        // Focus starts on the phone number, the first thing the user must enter.
        phoneLayout.getEditText().requestFocus();
    }

    /**
     * Holds the form state across configuration changes. Plain fields mirror the text inputs, and
     * the LiveData fields drive visibility and errors.
     */
    public static class PhoneLoginViewModel extends ViewModel {
        public int countryCode = 91;
        public String phone = "";
        public String otp = "";
        public String name = "";
        public MutableLiveData<Boolean> userExists = new MutableLiveData<>(false);
        public MutableLiveData<Boolean> otpSent = new MutableLiveData<>(false);
        /**
         * Keyed by field, and read by FormErrorObserver for the three input layouts.
         */
        public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
    }
}
