// Firebase phone-verification client stand-in: "sends" a code locally (logged, kept in FirebaseAuth.codes).
package f.n.b.e.h.j;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executor;

import f.n.e.p.p.c0;

public class ph {
    /** Instant verification from a cached result: never (always false). */
    public static boolean b(String phone, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor) {
        return false;
    }

    /** sendVerificationCode. */
    public Task<c0> a(FirebaseAuth auth, String phone, Activity activity, Object recaptcha) {
        Task<c0> task = new Task<>();
        // Checked here by pattern alone, '+' then 7 to 15 digits, where Firebase checks the number
        // on its server; spaces or dashes fail.
        if (phone == null || !phone.matches("\\+[0-9]{7,15}")) {
            task.set(null, new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect."));
            return task;
        }
        String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
        String id = phone + "#" + System.nanoTime();
        FirebaseAuth.codes.put(id, code);
        FirebaseAuth.lastCode = code;
        Log.i("FirebaseAuth", "Verification code for " + phone + ": " + code);
        task.set(new c0(id), null);
        return task;
    }
}
