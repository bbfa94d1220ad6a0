/*
 * Collapses the given bottom sheet and starts Google sign-in. It builds a sign-in Intent from the
 * activity's GoogleSignInClient, picks one of three variants through a switch, and launches it for
 * a result.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;

public final class SignInClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public final BottomSheetBehavior bottomSheet;

  public SignInClickListener(MainActivity activity, BottomSheetBehavior bottomSheet) {
    this.activity = activity;
    this.bottomSheet = bottomSheet;
  }

  @Override
  public final void onClick(View view) {
    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    GoogleSignInClient client = activity.googleSignInClient;
    Context context = client.a_4;
    Intent intent;
    // Pick the sign-in intent matching the available implementation
    switch (f.n.b.e.b.a.e.h_2.a_4[client.f() - 1]) {
      // This branch and the default build the same intent as case 2, then overwrite its action
      // with their own string.
      case 1:
        {
          GoogleSignInOptions options = (GoogleSignInOptions) client.c;
          f.n.b.e.b.a.e.c.g_2.a.a("getFallbackSignInIntent()");
          intent = f.n.b.e.b.a.e.c.g_2.a(context, options);
          intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
          break;
        }
      case 2:
        intent = f.n.b.e.b.a.e.c.g_2.a(context, (GoogleSignInOptions) client.c);
        break;
      // Any switch value other than 1 or 2 takes this branch.
      default:
        {
          GoogleSignInOptions options = (GoogleSignInOptions) client.c;
          f.n.b.e.b.a.e.c.g_2.a.a("getNoImplementationSignInIntent()");
          intent = f.n.b.e.b.a.e.c.g_2.a(context, options);
          intent.setAction("com.google.android.gms.auth.NO_IMPL");
          break;
        }
    }
    // The activity receives the outcome in onActivityResult with request code 60601, so that
    // handler must check the same number.
    activity.startActivityForResult(intent, 60601);
  }
}
