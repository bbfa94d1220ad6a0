/*
 * Toggles the OTP step of the phone login form from a Boolean: true shows and focuses the OTP
 * field and enables next, while false hides both fields and disables next.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class VisibilityObserver implements Observer {
  public final PhoneLoginActivity activity;

  public final TextInputLayout nameLayout;

  public final TextInputLayout otpLayout;

  public final View nextButton;

  public VisibilityObserver(PhoneLoginActivity activity, TextInputLayout nameLayout, TextInputLayout otpLayout, View nextButton) {
    this.activity = activity;
    this.nameLayout = nameLayout;
    this.otpLayout = otpLayout;
    this.nextButton = nextButton;
  }

  @Override
  public final void onChanged(Object value) {
    Boolean visible = (Boolean) value;
    Boolean registered = activity.viewModel.userExists.getValue();
    // The name field appears only for a user the view model reports as not existing; registered is
    // unboxed only when visible is true, so a null userExists is tolerated while the step is
    // hidden.
    nameLayout.setVisibility(visible.booleanValue() && !registered.booleanValue() ? View.VISIBLE : View.GONE);
    otpLayout.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
    if (visible) {
      otpLayout.requestFocus();
    }
    nextButton.setEnabled(visible);
  }
}
