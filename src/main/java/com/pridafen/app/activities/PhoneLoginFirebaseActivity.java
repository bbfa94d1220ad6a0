/*
 * Logs in by phone number through Firebase SMS verification. onCreate wires the generate, verify
 * and resend views to listeners and builds the verification callbacks. sendCode validates the
 * country code and number held in the inherited viewModel, shows a non-cancellable spinner and
 * starts verification with those callbacks. The callbacks then store the verification id and flag
 * otpSent, sign in at once when verification completes automatically, or post errors. The codeSent
 * flag makes onStart request a code again when verification had not finished before the activity
 * left the foreground.
 */
package com.pridafen.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;

import f.n.b.e.h.j.ph;
import f.n.b.e.h.j.xf;
import f.n.e.p.f0;
import f.n.e.p.p.c0;
import app.listeners.PhoneLoginActivity;
import app.listeners.PhoneAuthCompleteListener;
import app.listeners.PhoneLoginVisibilityListener;
import app.listeners.PhoneVerifyClickListener;
import app.listeners.PhoneLoginRetryClickListener;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class PhoneLoginFirebaseActivity extends PhoneLoginActivity {

    /**
     * Created in onCreate, so sendCode must not run before it, or the callbacks null check fails.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    public FirebaseAuth auth;

    /**
     * Stays null until onCodeSent delivers it.
     */
    public String verificationId;

    /**
     * Replaced by each sendCode and signIn call; the callbacks and onPause dismiss whichever one
     * is current if it is showing.
     */
    public KProgressHUD progressDialog;

    /**
     * Becomes true once sendCode issues a request, and false when verification completes or fails.
     */
    public boolean codeSent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View generateContainer = findViewById(R.id.generate);
        View verifyContainer = findViewById(R.id.verify);
        TextView resendButton = findViewById(R.id.resendButton);

        generateContainer.setOnClickListener(new PhoneLoginVisibilityListener(this, generateContainer, verifyContainer, resendButton));
        verifyContainer.setOnClickListener(new PhoneVerifyClickListener(this));
        resendButton.setOnClickListener(new PhoneLoginRetryClickListener(this));

        auth = FirebaseAuth.getInstance();
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PhoneLoginFirebaseActivity.this.verificationId = verificationId;
                // postValue may be called from any thread; the value is applied later on the main
                // thread.
                viewModel.otpSent.postValue(Boolean.TRUE);
                viewModel.otpSent.postValue(Boolean.TRUE);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Cleared before signing in, so a later onStart does not request another code.
                codeSent = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                signIn(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                codeSent = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Invalid credentials become an error under the "phone" key. A network failure
                // shows a short Snackbar (-1 is LENGTH_SHORT). Any other exception only dismisses
                // the spinner.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    HashMap<String, String> messages = new HashMap<>();
                    messages.put("phone", getString(R.string.error_invalid_phone));
                    viewModel.errors.postValue(messages);
                } else if (e instanceof FirebaseNetworkException) {
                    View root = findViewById(android.R.id.content);
                    Snackbar.make(root, root.getResources().getText(R.string.error_internet), -1).show();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // True here means the activity left before verification ended, so the request is issued
        // again.
        if (codeSent) {
            sendCode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the spinner is dismissed; codeSent keeps its value, so onStart can still act on it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void sendCode() {
        // The spinner is shown before validation, and the else branch dismisses it when a field is
        // missing.
        progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        // Clears the errors from any earlier attempt.
        viewModel.errors.postValue(null);
        HashMap<String, String> messages = new HashMap<>();
        // Only one error is reported at a time: when the country code is empty, the number is not
        // checked.
        if (TextUtils.isEmpty("" + viewModel.countryCode)) {
            messages.put("cc", getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(viewModel.phone)) {
            messages.put("phone", getString(R.string.error_field_required));
        }
        if (messages.isEmpty()) {
            FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
            // Builds the number in E.164 form; for example, country code 44 and phone 7000000000
            // give "+447000000000".
            final String phone = "+" + viewModel.countryCode + viewModel.phone;
            TimeUnit unit = TimeUnit.SECONDS;
            PhoneAuthProvider.OnVerificationStateChangedCallbacks cb = callbacks;
            Objects.requireNonNull(auth, "null reference");
            // Converting seconds to seconds keeps 60, which passes the 0 to 120 range check below.
            Long timeout = unit.convert(Long.valueOf(60L), unit);
            // Validate the verification options before requesting the code
            Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
            Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            Preconditions.checkNotNull(cb, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
            // Verification callbacks and the task's completion listener both run on the main
            // thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            if (timeout < 0L || timeout > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            Preconditions.checkNotEmpty(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
            Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
            if (!ph.b(phone, cb, this, executor)) {
                Task<c0> task = auth.m.a(auth, phone, this, xf.a);
                // The completion listener is given the full number, the 60-second timeout, the
                // callbacks, this activity and the main-thread executor.
                task.addOnCompleteListener(executor, new f0(auth, phone, timeout, unit, cb, this, executor, false));
            }
            // Set whichever way the branch above went.
            codeSent = true;
        } else {
            // Field errors are posted as a map keyed "cc" or "phone".
            viewModel.errors.postValue(messages);
            progressDialog.dismiss();
        }
    }

    /**
     * Reached from onVerificationCompleted. The result goes to PhoneAuthCompleteListener,
     * registered against this activity; the Tasks API removes such activity-scoped listeners when
     * the activity stops.
     */
    public final void signIn(PhoneAuthCredential credential) {
        progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        viewModel.errors.postValue(null);
        auth.signInWithCredential(credential).addOnCompleteListener(this, new PhoneAuthCompleteListener(this));
    }

}
