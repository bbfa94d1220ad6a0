/*
 * Shows a map of form errors on the phone, OTP and name input layouts, keyed phone, otp and name;
 * any other key is ignored.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class FormErrorObserver implements Observer {
  public final TextInputLayout phoneLayout;

  public final TextInputLayout otpLayout;

  public final TextInputLayout nameLayout;

  public FormErrorObserver(TextInputLayout phoneLayout, TextInputLayout otpLayout, TextInputLayout nameLayout) {
    this.phoneLayout = phoneLayout;
    this.otpLayout = otpLayout;
    this.nameLayout = nameLayout;
  }

  @Override
  public final void onChanged(Object value) {
    Map<?, ?> errors = (Map<?, ?>) value;
    // Clearing first means a field missing from the new map loses its old error, and a null map
    // clears all three.
    phoneLayout.setError(null);
    otpLayout.setError(null);
    nameLayout.setError(null);
    if (errors != null) {
      if (errors.containsKey("phone")) {
        // A key mapped to null also clears the field; a non-CharSequence value throws
        // ClassCastException.
        phoneLayout.setError((CharSequence) errors.get("phone"));
      }
      if (errors.containsKey("otp")) {
        otpLayout.setError((CharSequence) errors.get("otp"));
      }
      if (errors.containsKey("name")) {
        nameLayout.setError((CharSequence) errors.get("name"));
      }
    }
  }
}
