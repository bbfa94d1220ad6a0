/*
 * Hosts the app's screens in one container. onCreate maps action ids to fragment classes, wires
 * the bottom bar and the login sheet, checks for app updates and opens a shared clip or user link.
 * The public methods let fragments and listeners navigate, sign in or out and share. Login state
 * lives in MainViewModel, which reads the saved server token, so saveToken and logout change that
 * token and then call refresh. Sharing either builds a short dynamic link or first downloads the
 * clip with WorkManager, then hands an intent to the target app.
 */
package com.pridafen.app.activities;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.ads.util.AdFactory;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Token;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.AboutFragment;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.CommentsFragment;
import com.pridafen.app.fragments.DiscoverFragment;
import com.pridafen.app.fragments.FollowersFragment;
import com.pridafen.app.fragments.MessagesFragment;
import com.pridafen.app.fragments.NewsFragment;
import com.pridafen.app.fragments.NotificationsFragment;
import com.pridafen.app.fragments.PhotoViewerFragment;
import com.pridafen.app.fragments.PlayerSliderFragment;
import com.pridafen.app.fragments.PlayerTabsFragment;
import com.pridafen.app.fragments.ProfileEditorFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.RequestVerificationFragment;
import com.pridafen.app.fragments.SearchFragment;
import com.pridafen.app.fragments.SettingFragment;
import com.pridafen.app.fragments.ThreadsFragment;
import com.pridafen.app.services.MessagingService;
import com.pridafen.app.utils.FileUtils;

import java.io.File;

import app.PhotoItem;
import app.listeners.ClipsNavClickListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.InstallCompleteListener;
import app.listeners.MainExitClickListener;
import app.listeners.ProfileLinkShareListener;
import app.listeners.NotificationsClickListener;
import app.listeners.PhoneLoginChooserClickListener;
import app.listeners.PromotionsCallback;
import app.listeners.ProfileNavClickListener;
import app.listeners.PurchaseCheckListener;
import app.listeners.BillingSuccessListener;
import app.listeners.RecordButtonListener;
import app.listeners.SaveCompleteObserver;
import app.listeners.SignInClickListener;
import app.listeners.ClipLinkShareListener;
import app.listeners.TokenCallback;
import app.listeners.UploadDownloadObserver;
import app.listeners.UserLoadCallback;
import app.listeners2.SongDetailsFragment;
import app.network.ApiService;
import app.ui.list.LoadState;
import app.ui.list.SharePlatform;
import f.u.b.Prefs;

/**
 * The main screen: hosts the app's fragments above the bottom navigation, and holds the login
 * sheet, sharing and the navigation the fragments ask for.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Taken from ViewModelProvider, so the same instance outlives recreation of this activity.
     */
    public MainViewModel viewModel;
    public AppUpdateManager appUpdateManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The bottom navigation bar, hidden while the settings show. */
    public View navigationBar;
    private NavController navController;
    private BottomSheetBehavior<View> loginSheet;
    /**
     * The back stack size seen at the last change; a smaller new count means an entry was popped.
     */
    private int backStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Every action id passed to navigate must be registered here with its fragment class; both
        // the profile tab and action_show_profile open ProfileFragment.
        navController = new NavController(this, R.id.container)
                .add(R.id.action_goto_clips, PlayerTabsFragment.class)
                .add(R.id.action_goto_discover, DiscoverFragment.class)
                .add(R.id.action_goto_notifications, NotificationsFragment.class)
                .add(R.id.action_goto_profile, ProfileFragment.class)
                .add(R.id.action_goto_messages, ThreadsFragment.class)
                .add(R.id.action_goto_news, NewsFragment.class)
                .add(R.id.action_show_search, SearchFragment.class)
                .add(R.id.action_show_setting, SettingFragment.class)
                .add(R.id.action_show_about, AboutFragment.class)
                .add(R.id.action_show_profile_editor, ProfileEditorFragment.class)
                .add(R.id.action_show_request_verification, RequestVerificationFragment.class)
                .add(R.id.action_show_profile, ProfileFragment.class)
                .add(R.id.action_show_clips, ClipGridFragment.class)
                .add(R.id.action_show_player, PlayerSliderFragment.class)
                .add(R.id.action_show_comments, CommentsFragment.class)
                .add(R.id.action_show_photo, PhotoViewerFragment.class)
                .add(R.id.action_show_messages, MessagesFragment.class)
                .add(R.id.action_show_followers, FollowersFragment.class)
                .add(R.id.action_show_song, SongDetailsFragment.class);

        navigationBar = findViewById(R.id.navigation);
        findViewById(R.id.home).setOnClickListener(new ClipsNavClickListener(navController));
        // Null arguments reach the fragment as an empty Bundle (see navigate).
        findViewById(R.id.discover).setOnClickListener(v -> navigate(R.id.action_goto_discover, null));
        findViewById(R.id.news).setOnClickListener(v -> navigate(R.id.action_goto_news, null));
        findViewById(R.id.record).setOnClickListener(new RecordButtonListener(this));
        findViewById(R.id.notifications).setOnClickListener(new NotificationsClickListener(navController));
        findViewById(R.id.profile).setOnClickListener(new ProfileNavClickListener(this, navController));
        // The bar comes back as it was when the user leaves the settings (ProfileShowSettingsClickListener hides and colours it).
        FragmentManager manager = getFragmentManager();
        // Captured before any listener recolours the bar, so the listener below can put the
        // original drawable back.
        Drawable background = navigationBar.getBackground();
        manager.addOnBackStackChangedListener(() -> {
            int count = manager.getBackStackEntryCount();
            // Restores the bar only on a pop that leaves something other than the settings on top:
            // a count going from 3 to 2 with a profile showing makes the bar visible again, while
            // 2 to 3 leaves it alone.
            if (count < backStack && !(manager.findFragmentById(R.id.container) instanceof SettingFragment)) {
                navigationBar.setVisibility(View.VISIBLE);
                navigationBar.setBackground(background);
            }
            // Updated on every change, pushes included, so the next comparison is against the
            // latest size.
            backStack = count;
        });

        loginSheet = BottomSheetBehavior.from(findViewById(R.id.login_sheet));
        findViewById(R.id.google).setOnClickListener(new SignInClickListener(this, loginSheet));
        findViewById(R.id.phone).setOnClickListener(new PhoneLoginChooserClickListener(this, loginSheet));
        // The ID token requested with the app's client id is what onActivityResult later sends to
        // loginWithGoogle.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id)).requestEmail().build());

        // A profile asked for by username opens once the user is found (showProfile(String)).
        viewModel.user.observe(this, user -> {
            if (user != null) {
                // Cleared so the same user is not opened again when LiveData redelivers its last
                // value, as it does to this observer after the activity is recreated; the null
                // that follows is skipped by the check above.
                viewModel.user.postValue(null);
                showProfile(user.id);
            }
        });

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(new InstallCompleteListener(this));
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new PurchaseCheckListener(this));
        // A signed-in start sends the push token if it was never sent.
        if (viewModel.loggedIn) MessagingService.syncToken(this);

        // Runs only on a fresh start: after recreation the fragment manager restores the
        // container's fragments, and the link and promotions were handled the first time.
        if (savedInstanceState == null) {
            // Added without addToBackStack, so it stays under every later entry and is what logout
            // pops back to.
            manager.beginTransaction().add(R.id.container, new PlayerTabsFragment()).commit();
            // A signed-in start pops up the promotions not seen yet.
            if (viewModel.loggedIn) {
                // Asks for promotions after the saved timestamp; with none saved, 0 is sent.
                api().getPromotions(Prefs.getLong("promotions_seen_until", 0L)).enqueue(new PromotionsCallback(this));
            }
            // Shared links (pridafen://clips/<id>, pridafen://users/<id>) open what they name.
            Uri data = getIntent().getData();
            String id = data == null ? null : data.getLastPathSegment();
            if (id != null && TextUtils.isDigitsOnly(id)) {
                if ("clips".equals(data.getHost())) {
                    openClip(Integer.parseInt(id), null);
                } else if ("users".equals(data.getHost())) {
                    showProfile(Integer.parseInt(id));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an update the user already started.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new BillingSuccessListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this branch reads a Google sign-in account; a failed task sends nothing to the
        // server.
        if (requestCode == 60601) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                api().loginWithGoogle(task.getResult().getIdToken()).enqueue(new TokenCallback(this));
            }
        } else if (requestCode == 60602 && resultCode == RESULT_OK) {
            saveToken((Token) data.getSerializableExtra("token"));
        }
    }

    @Override
    public void onBackPressed() {
        // Only the first visible sheet in this order is collapsed, and the press ends there, so a
        // second press is needed to go back further.
        for (int id : new int[] {R.id.login_sheet, R.id.sharing_sheet, R.id.more_option_sheet}) {
            View sheet = findViewById(id);
            if (sheet.getVisibility() == View.VISIBLE) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
        }
        // True when there was a screen to return to; otherwise the user is asked before leaving.
        if (navController.navigateUp()) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.custom_dialog, null, false);
        ((TextView) view.findViewById(R.id.custom_SupportiveText)).setText(R.string.confirmation_exit_app);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The buttons are found in the inflated view the dialog shows as its content, so wiring
        // them after show still works.
        dialog.show();
        view.findViewById(R.id.negativeButton).setOnClickListener(new DialogDismissClickListener(dialog));
        view.findViewById(R.id.positiveButton).setOnClickListener(new MainExitClickListener(this, dialog));
    }

    private static ApiService api() {
        // Looked up in the registry on each call rather than held in a field.
        return MainApplication.serviceRegistry.get(ApiService.class);
    }

    public NavController getNavController() {
        return navController;
    }

    /** Shows a destination registered above with these arguments. */
    public void navigate(int action, Bundle args) {
        // The anonymous NavDirections carries the action id and the arguments, with an empty
        // Bundle in place of null, so destinations never get null arguments.
        navController.navigate(new NavDirections() {
            @Override
            public int getActionId() {
                return action;
            }

            @Override
            public Bundle getArguments() {
                return args == null ? new Bundle() : args;
            }
        });
    }

    public void navigateBack() {
        // Its result is ignored, unlike in onBackPressed, so no exit dialog appears when there is
        // nothing to go back to.
        navController.navigateUp();
    }

    public void showLoginSheet() {
        loginSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void saveToken(Token token) {
        // Stored before refresh, since refresh derives loggedIn from this preference.
        Prefs.putString("server_token", token.token);
        viewModel.refresh();
        loginSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The first sign-in goes on to the suggested users, which lead back to a new main screen.
        if (TextUtils.isEmpty(Prefs.getString("suggestions_shown", null))) {
            Prefs.putString("suggestions_shown", "1");
            startActivity(new Intent(this, SuggestionsActivity.class));
            finish();
        }
    }

    /** Ends the session and goes back to the home feed. */
    public void logout(Object unused) {
        // Removing the token and then refreshing sets loggedIn to false.
        Prefs.remove("server_token");
        viewModel.refresh();
        // Popping inclusively with a null name removes every back stack entry, leaving the
        // PlayerTabsFragment added in onCreate.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Plays clips from the list the params describe (as ClipGridFragment's), starting with this one. */
    public void openClip(int id, Bundle params) {
        // Copied so the caller's Bundle does not gain the first key: params holding a tag, with id
        // 7, become a params Bundle with that tag and first set to 7.
        Bundle filter = params == null ? new Bundle() : new Bundle(params);
        filter.putInt("first", id);
        Bundle args = new Bundle();
        args.putBundle("params", filter);
        navigate(R.id.action_show_player, args);
    }

    public void navigateToClips(String title, Bundle params) {
        Bundle args = new Bundle();
        args.putBundle("params", params);
        args.putString("title", title);
        // Every grid opened this way asks for ads.
        args.putBoolean("ads", true);
        navigate(R.id.action_show_clips, args);
    }

    public void showProfile(int id) {
        Bundle args = new Bundle();
        args.putInt("user", id);
        navigate(R.id.action_show_profile, args);
    }

    /** Finds the user first; the observer in onCreate opens the profile. */
    public void showProfile(String username) {
        api().findUserByUsername(username).enqueue(new UserLoadCallback(this));
    }

    public void openLink(String url, String title, boolean inApp) {
        // When no app can open the address, the exception is swallowed and nothing happens.
        try {
            // A link written without a scheme (www.example.net/food) is a web address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.parse(url).getScheme() == null ? "http://" + url : url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Shows the photo full screen. */
    public void showPhoto(PhotoItem photo) {
        Bundle args = new Bundle();
        args.putString("title", photo.title);
        args.putParcelable("uri", photo.uri);
        navigate(R.id.action_show_photo, args);
    }

    private KProgressHUD progress() {
        KProgressHUD progress = new KProgressHUD(this);
        progress.setLabel(getString(R.string.progress_title));
        // Not cancellable, so it stays until whoever receives it dismisses it; each share method
        // passes it on to a listener.
        progress.setCancellable(false);
        progress.show();
        return progress;
    }

    private void buildLink(String path, OnCompleteListener<ShortDynamicLink> listener) {
        // The link is the configured base string plus a path such as clips/15; the listener is
        // tied to this activity, so the Tasks API drops it once the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(getString(R.string.share_link_base) + path))
                .buildShortDynamicLink().addOnCompleteListener(this, listener);
    }

    /** Shares a clip's link; Instagram gets the video file, as it takes no links. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void shareClip(Clip clip, SharePlatform platform) {
        KProgressHUD progress = progress();
        if (platform == SharePlatform.INSTAGRAM) {
            // The clip is downloaded by WorkManager into a new mp4 file; both observers watch the
            // same work's LiveData, one holding the progress indicator and one the file and
            // platform.
            File file = FileUtils.createFile(this, ".mp4");
            WorkRequest request = f.p.a.AppUtils.downloadRequest(clip.video, file, false);
            WorkManagerImpl manager = WorkManagerImpl.getInstance(this);
            manager.enqueue(request);
            LiveData work = manager.getWorkInfoByIdLiveData(request.getId());
            work.observe(this, new UploadDownloadObserver(this, progress));
            work.observe(this, new SaveCompleteObserver(this, file, platform));
        } else {
            // Every other platform gets a short link to the clip.
            buildLink("clips/" + clip.id, new ClipLinkShareListener(this, progress, platform));
        }
    }

    public void shareProfile(User user, SharePlatform platform) {
        buildLink("users/" + user.id, new ProfileLinkShareListener(this, progress(), platform));
    }

    public void shareLink(Uri link, SharePlatform platform) {
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.toString()), platform);
    }

    public void shareFile(MainActivity activity, File file, SharePlatform platform) {
        // Sent as an mp4 stream pointing at the file through a file Uri.
        share(new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)), platform);
    }

    /** To the platform's app when it is installed, else through the chooser. */
    private void share(Intent intent, SharePlatform platform) {
        // Maps four platforms to their app's package; any other platform gets null and goes
        // straight to the chooser.
        String app = platform == SharePlatform.FACEBOOK ? "com.facebook.katana"
                : platform == SharePlatform.INSTAGRAM ? "com.instagram.android"
                : platform == SharePlatform.TWITTER ? "com.twitter.android"
                : platform == SharePlatform.WHATSAPP ? "com.whatsapp" : null;
        try {
            // setPackage limits the intent to that app; when it is not installed, the catch clears
            // the package and shows a chooser, so WHATSAPP without its app still offers every app
            // that takes the intent.
            startActivity(app == null ? Intent.createChooser(intent, null) : intent.setPackage(app));
        } catch (ActivityNotFoundException e) {
            startActivity(Intent.createChooser(intent.setPackage(null), null));
        }
    }

    /** State shared by the activity and its fragments. */
    public static class MainViewModel extends ViewModel {
        /** Whether a server token is saved. */
        public boolean loggedIn;
        public boolean messageSent, needsRefresh, polling, profileChanged, refreshNeeded, threadsStale, walletStale;
        /** The search text. */
        public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
        /**
         * Set once a username lookup finds a user; the observer in onCreate opens that profile and
         * puts null back.
         */
        public final MutableLiveData<User> user = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
        /** The feed's native ad, if one is configured. */
        public final Advertisement feedAd = AdFactory.find("player", "native");

        /**
         * Reads the token at construction, so loggedIn is right before anything calls refresh.
         */
        public MainViewModel() {
            refresh();
        }

        public void refresh() {
            // A missing or empty token both count as logged out. The field is not updated on its
            // own, so saveToken and logout change the token and then call this.
            loggedIn = !TextUtils.isEmpty(Prefs.getString("server_token", null));
        }
    }
}
