/*
 * Edits the signed-in user's profile: fields are filled from a user loaded by refresh(), and text
 * watchers copy each field's edits into the view model. save() sends the view model's values and
 * any cropped photo as one multipart request, with a non-cancellable progress dialog handed to the
 * callback. Load state, the user and field errors are LiveData in the view model, observed with
 * the view's lifecycle, so they outlive a recreated view. showErrors turns a validation answer
 * into a field-to-message map that the error observer shows.
 */
package com.pridafen.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.utils.FileUtils;

import org.json.JSONObject;

import app.listeners2.LoadingStateObserver;
import app.listeners2.PhotoOptionsClickListener;
import app.listeners2.ProfileEditorBioWatcher;
import app.listeners2.ProfileEditorBackClickListener;
import app.listeners2.ProfileErrorObserver;
import app.listeners2.ProfileNameWatcher;
import app.listeners2.ProfileUpdateCallbackWithError;
import app.listeners2.ProfileUserCallback;
import app.listeners2.ProfileEditorWebsiteWatcher;
import app.network.ApiService;
import app.ui.list.LoadState;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Edits the signed-in user's profile: photo (cropper, or removal), name, username, email, phone, bio, website. */
public class ProfileEditorFragment extends Fragment {
    /**
     * Holds the edited values between view recreations; sharedViewModel is the activity's shared
     * one.
     */
    public ProfileEditorViewModel viewModel;
    public MainActivity.MainViewModel sharedViewModel;
    /**
     * Every text-watch subscription of the current view; cleared when the view goes.
     */
    private final CompositeDisposable watchers = new CompositeDisposable();

    public static class ProfileEditorViewModel extends ViewModel {
        public String name, displayName, username, email, phone, bio, website;
        /** The new photo from the cropper, sent on save. */
        public File photo;
        public final MutableLiveData<User> user = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ProfileEditorViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_editor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new ProfileEditorBackClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.profile_label);
        ImageButton save = view.findViewById(R.id.header_more);
        save.setImageResource(R.drawable.ic_baseline_check_24);
        save.setOnClickListener(v -> save());
        SimpleDraweeView photo = view.findViewById(R.id.photo);
        photo.setOnClickListener(new PhotoOptionsClickListener(this));
        TextInputLayout name = view.findViewById(R.id.name), username = view.findViewById(R.id.username),
                email = view.findViewById(R.id.email), phone = view.findViewById(R.id.phone),
                bio = view.findViewById(R.id.bio), website = view.findViewById(R.id.website);
        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadingStateObserver(view.findViewById(R.id.loading), view.findViewById(R.id.content)));
        viewModel.errors.observe(getViewLifecycleOwner(), new ProfileErrorObserver(name, username, email, phone, bio));
        viewModel.user.observe(getViewLifecycleOwner(), user -> {
            // A photo picked in the cropper wins over the stored one, so reloading the user does
            // not hide an unsaved pick; with neither, the image is cleared.
            photo.setImageURI(viewModel.photo != null ? Uri.fromFile(viewModel.photo) : user.photo == null ? null : Uri.parse(user.photo));
            // Setting the text fires the watchers below, so username, email and phone in the view
            // model take the loaded values too.
            name.getEditText().setText(user.name);
            username.getEditText().setText(user.username);
            email.getEditText().setText(user.email);
            phone.getEditText().setText(user.phone);
            bio.getEditText().setText(user.bio);
            if (user.links != null) {
                for (User.UserLink link : user.links) {
                    // Only the website link is shown; if there are several, the last one wins.
                    if ("website".equals(link.type)) {
                        website.getEditText().setText(link.url);
                    }
                }
            }
        });
        watch(name, new ProfileNameWatcher(this));
        watch(username, e -> viewModel.username = e.getEditable().toString());
        watch(email, e -> viewModel.email = e.getEditable().toString());
        watch(phone, e -> viewModel.phone = e.getEditable().toString());
        watch(bio, new ProfileEditorBioWatcher(this));
        watch(website, new ProfileEditorWebsiteWatcher(this));
        // Refresh only when no user is held yet, so a recreated view keeps the values loaded
        // before.
        if (viewModel.user.getValue() == null) {
            refresh();
        }
    }

    private void watch(TextInputLayout field, Consumer<? super TextViewAfterTextChangeEvent> watcher) {
        // Each subscription is kept in watchers, so it ends when the view is destroyed.
        watchers.add(RxTextView.afterTextChangeEvents(field.getEditText()).subscribe(watcher));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose, so the same CompositeDisposable still takes the next view's
        // watchers.
        watchers.clear();
    }

    private static ApiService api() {
        return MainApplication.serviceRegistry.get(ApiService.class);
    }

    /** Loads the profile again (GET profile). */
    public void refresh() {
        viewModel.loadState.setValue(LoadState.LOADING);
        api().getProfile().enqueue(new ProfileUserCallback(this));
    }

    /** The cropper's result (request 203) becomes the photo sent on save. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // A null from the copy replaces any photo picked earlier, so nothing is uploaded.
            viewModel.photo = FileUtils.copyToTempFile(requireContext(), data.getData(), ".png");
            // With no view, the image is left alone; the next view shows viewModel.photo through
            // the user observer.
            if (getView() != null && viewModel.photo != null) {
                ((SimpleDraweeView) getView().findViewById(R.id.photo)).setImageURI(Uri.fromFile(viewModel.photo));
            }
        }
    }

    private void save() {
        KProgressHUD progress = new KProgressHUD(requireActivity());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        // Earlier field errors are reset before the request, so only this save's errors are shown.
        viewModel.errors.setValue(null);
        // The photo part goes only when a new photo was picked; otherwise null is passed.
        MultipartBody.Part photo = viewModel.photo == null ? null : MultipartBody.Part.createFormData("photo",
                viewModel.photo.getName(), RequestBody.create(MediaType.parse("image/png"), viewModel.photo));
        Map<String, RequestBody> links = new HashMap<>();
        // The website is sent as "" when never set; the other fields pass null through text().
        links.put("website", text(viewModel.website == null ? "" : viewModel.website));
        api().updateProfile(photo, text(viewModel.username), text(viewModel.bio), text(viewModel.name),
                text(viewModel.email), text(viewModel.phone), links).enqueue(new ProfileUpdateCallbackWithError(this, progress));
    }

    private static RequestBody text(String value) {
        // Null stays null, so an unset field sends no text body.
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** Shows a 422 answer's errors ({"errors": {field: [message, ...]}}), the first message per field. */
    public static void showErrors(ProfileEditorFragment fragment, JSONObject body) {
        Map<String, String> errors = new HashMap<>();
        JSONObject fields = body.optJSONObject("errors");
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // The first message per field wins: {"errors": {"email": ["taken", "invalid"]}}
                // gives {email: "taken"}.
                errors.put(key, fields.optJSONArray(key).optString(0));
            }
        }
        // Without an "errors" object, an empty map is still set.
        fragment.viewModel.errors.setValue(errors);
    }
}
