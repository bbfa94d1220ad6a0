package com.pridafen.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider$ForceResendingToken;
import com.pridafen.app.R;

import f.n.b.e.e.j_2;
import f.n.b.e.h.j.ph;
import f.n.b.e.h.j.xf;
import f.n.b.e.o.i_2;
import f.n.b.e.o.k_2;
import f.n.e.d_2;
import f.n.e.p.f0;
import f.n.e.p.m_2;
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

/**
 * Sends a verification code for the entered number and signs in with the resulting credential.
 * codeSent makes a pending request repeat when the activity starts again.
 */
public class PhoneLoginFirebaseActivity extends PhoneLoginActivity {

    public m_2 callbacks;

    public FirebaseAuth auth;

    public String verificationId;

    public f.s.a.e_2 progressDialog;

    /**
     * Set to true once a request is issued. Cleared when verification completes on its own or
     * fails.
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
        callbacks = new m_2() {
            @Override
            public void b(String verificationId, PhoneAuthProvider$ForceResendingToken token) {
                // The dialog may never have been created or may already be closed, so it is
                // dismissed only while showing.
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }
                // A later send replaces the stored id, so only the newest request's id is kept.
                PhoneLoginFirebaseActivity.this.verificationId = verificationId;
                viewModel.otpSent.postValue(Boolean.TRUE);
                viewModel.otpSent.postValue(Boolean.TRUE);
            }

            @Override
            public void c(PhoneAuthCredential credential) {
                String message = "Phone verification successfully completed, credential:" + credential;
                codeSent = false;
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }
                signIn(credential);
            }

            @Override
            public void d(f.n.e.i_2 e) {
                codeSent = false;
                if (progressDialog != null && progressDialog.b()) {
                    progressDialog.a();
                }
                // Only an invalid number is mapped to a field error. A network error shows a short
                // snackbar, and any other error only closes the dialog.
                if (e instanceof f.n.e.p.e_2) {
                    HashMap<String, String> messages = new HashMap<>();
                    messages.put("phone", getString(R.string.error_invalid_phone));
                    viewModel.errors.postValue(messages);
                } else if (e instanceof f.n.e.m_2) {
                    View root = findViewById(android.R.id.content);
                    Snackbar.j(root, root.getResources().getText(R.string.error_internet), -1).k();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // A request that was still pending when the activity stopped is sent again.
        if (codeSent) {
            sendCode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the dialog is closed here. codeSent is left as it is, so onStart can resend.
        if (progressDialog != null && progressDialog.b()) {
            progressDialog.a();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled before validating. If validation fails, the dialog
     * is closed again.
     */
    public final void sendCode() {
        progressDialog = new f.s.a.e_2(this);
        progressDialog.e(f.s.a.e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        viewModel.errors.postValue(null);
        HashMap<String, String> messages = new HashMap<>();
        if (TextUtils.isEmpty("" + viewModel.countryCode)) {
            messages.put("cc", getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(viewModel.phone)) {
            messages.put("phone", getString(R.string.error_field_required));
        }
        if (messages.isEmpty()) {
            FirebaseAuth auth = FirebaseAuth.getInstance(d_2.c());
            // For example, countryCode 44 and phone 7700900000 give "+447700900000".
            final String phone = "+" + viewModel.countryCode + viewModel.phone;
            TimeUnit unit = TimeUnit.SECONDS;
            m_2 cb = callbacks;
            Objects.requireNonNull(auth, "null reference");
            // Converting seconds to seconds leaves 60, which is inside the 0 to 120 range checked
            // below.
            Long timeout = unit.convert(Long.valueOf(60L), unit);
            // Validate the verification options before requesting the code
            j_2.m(auth, "FirebaseAuth instance cannot be null");
            j_2.m(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
            j_2.m(cb, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            j_2.m(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
            Executor executor = k_2.a;
            if (timeout < 0L || timeout > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            j_2.j(phone, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            // The condition is the constant true, so these two checks never throw here.
            j_2.c(true, "You cannot require sms validation without setting a multi-factor session.");
            j_2.c(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
            long timeoutValue = timeout;
            if (!ph.b(phone, cb, this, executor)) {
                i_2<c0> task = auth.m.a(auth, phone, this, xf.a);
                f0 listener = new f0(auth, phone, timeoutValue, unit, cb, this, executor, false);
                f.n.b.e.o.f0<c0> taskImpl = (f.n.b.e.o.f0<c0>) task;
                Objects.requireNonNull(taskImpl);
                taskImpl.d(executor, listener);
            }
            // Set as soon as the request is issued, before any callback runs.
            codeSent = true;
        } else {
            viewModel.errors.postValue(messages);
            // On a validation failure codeSent keeps its previous value.
            progressDialog.a();
        }
    }

    /**
     * Replaces any earlier dialog reference and clears old errors. The result is handled by
     * PhoneAuthCompleteListener.
     */
    public final void signIn(PhoneAuthCredential credential) {
        progressDialog = new f.s.a.e_2(this);
        progressDialog.e(f.s.a.e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        viewModel.errors.postValue(null);
        auth.a(credential).b(this, new PhoneAuthCompleteListener(this));
    }

}
