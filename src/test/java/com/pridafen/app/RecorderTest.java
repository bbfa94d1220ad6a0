/*
 * Robolectric tests walk the clip-making flow screen by screen: the main screen's record button,
 * the recorder, the song picker, the trimmer, the audio adjuster, the filter screen, the preview
 * and the upload form. Each test builds an activity, clicks its views, takes the intent that
 * screen started through started(), and builds the next activity from that same intent, so screens
 * are linked only by their extras. The tests share static shadow state, such as ShadowToast, the
 * ShadowMediaPlayer info provider and ShadowMediaMetadataRetriever entries, as well as the main
 * looper clock that advance() moves. Media info and metadata therefore have to be registered
 * before the activity that reads them is built.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.arthenica.mobileffmpeg.Config;
import com.daasuu.gpuv.egl.filter.GlSepiaFilter;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.pridafen.app.activities.*;
import com.pridafen.app.data.entities.Draft;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Song;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dao.AppDatabase;
import app.ui.list.FilterType;

/** Jobs 71-78: record, pick a song, merge, trim, adjust audio, filter, preview, post or keep as draft. */
public class RecorderTest extends AppTest {

    @Test
    public void recordButtonAsksGuestsToLogInAndOpensTheRecorderForUsers() throws Exception {
        // A guest is a fresh main screen built before any login call. drain discards the screens
        // started at launch, so the null check two lines below sees only what the record click
        // started.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(guest);
        guest.findViewById(R.id.record).performClick();
        // A guest gets the login sheet and no new screen.
        assertTrue(guest.findViewById(R.id.login_sheet).isShown());
        assertNull(shadowOf(guest).getNextStartedActivity());

        // A new MainActivity is built after login, because the guest instance was set up while
        // nobody was signed in.
        login("91", "9000000071", "Rita");
        MainActivity user = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(user);
        user.findViewById(R.id.record).performClick();
        assertEquals(RecorderActivity.class.getName(), started(user).getComponent().getClassName());
    }

    @Test
    public void takesAtTwoTimesAndNormalSpeedAreMergedAndHandedToTheAudioScreen() throws Exception {
        RecorderActivity rec = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // Speed is chosen before the take, so it applies to the next segment only.
        rec.findViewById(R.id.speed2x).performClick();
        File fast = take(rec);
        // The 2x take only counts as a segment after its speed processing finishes, so the test
        // waits here instead of checking at once.
        until(() -> rec.session.segments.size() == 1);
        assertFalse(fast.exists()); // the speed work replaced the raw take
        rec.findViewById(R.id.speed1x).performClick();
        File normal = take(rec);
        // No wait is needed at normal speed: the second segment is already counted once take's
        // idle(0) returns.
        assertEquals(2, rec.session.segments.size());
        // Done is visible only while the recorder is idle and holds at least one segment.
        assertEquals(View.VISIBLE, rec.findViewById(R.id.done).getVisibility());

        rec.findViewById(R.id.done).performClick();
        Intent next = started(rec);
        assertEquals(AdjustAudioActivity.class.getName(), next.getComponent().getClassName());
        // The merged file path travels as the "video" string extra. With no song picked, the
        // "song" extra is left out.
        File merged = new File(next.getStringExtra("video"));
        assertNull(next.getStringExtra("song"));
        assertEquals(1.5, duration(merged), 0.2); // 1 s at 2x + 1 s at 1x
        // Merging removes every segment file, and the recorder closes itself afterwards.
        assertFalse(normal.exists());
        assertFalse(new File(rec.session.segments.get(0).path).exists());
        assertTrue(rec.isFinishing());

        // no song: the audio screen has the clip's own sound only and exports it alone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The provider set just above makes every media source report 1500 ms and no prepare
        // delay. It has to be in place before the activity builds its players.
        AdjustAudioActivity adjust = Robolectric.buildActivity(AdjustAudioActivity.class, next).setup().get();
        until(() -> adjust.viewModel.ready);
        assertTrue(texts(adjust).contains("Clip sound"));
        assertFalse(texts(adjust).contains("Song"));
        // header_more is the screen's forward button. Here it exports the clip and starts the next
        // screen.
        adjust.findViewById(R.id.header_more).performClick();
        assertEquals(1.5, duration(new File(started(adjust).getStringExtra("video"))), 0.2);
    }

    @Test
    public void controlsWorkWhenIdleAndAreRefusedWhileRecording() {
        RecorderActivity rec = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // With no segments, done is refused with a toast rather than starting a merge.
        rec.findViewById(R.id.done).performClick();
        assertEquals("Record something first.", ShadowToast.getTextOfLatestToast());
        // One click on each idle control: facing moves to FRONT, flash to TORCH, the microphone
        // goes OFF, and the effects panel opens.
        rec.findViewById(R.id.flip).performClick();
        rec.findViewById(R.id.flash).performClick();
        rec.findViewById(R.id.audio).performClick();
        rec.findViewById(R.id.effect).performClick();
        assertEquals(Facing.FRONT, rec.cameraView.facing);
        assertEquals(Flash.TORCH, rec.cameraView.getFlash());
        assertEquals(Audio.OFF, rec.cameraView.getAudio());
        assertTrue(rec.findViewById(R.id.effects).isShown());

        rec.findViewById(R.id.record).performClick();
        // Done is hidden as INVISIBLE, not GONE, while a take runs.
        assertEquals(View.INVISIBLE, rec.findViewById(R.id.done).getVisibility());
        for (int id : new int[]{R.id.flip, R.id.flash, R.id.effect, R.id.timer, R.id.done}) {
            // The toast is reset for every control, so each assertion reads the toast from that
            // click and not one left over from an earlier click.
            ShadowToast.reset();
            rec.findViewById(id).performClick();
            assertEquals("Not while recording.", ShadowToast.getTextOfLatestToast());
        }
        // Nothing changed during the refused clicks, and the timer sheet never opened.
        assertEquals(Facing.FRONT, rec.cameraView.facing);
        assertEquals(Flash.TORCH, rec.cameraView.getFlash());
        assertTrue(rec.findViewById(R.id.effects).isShown());
        assertFalse(rec.findViewById(R.id.sheet).isShown());
    }

    @Test
    public void countdownStartsAHandsFreeTakeOfTheChosenLengthAndCanBeCancelled() {
        RecorderActivity rec = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        rec.findViewById(R.id.timer).performClick();
        assertTrue(rec.findViewById(R.id.sheet).isShown());
        ((Slider) rec.findViewById(R.id.selection)).setValue(2);
        rec.findViewById(R.id.start).performClick();
        View countdown = rec.findViewById(R.id.countdown);
        assertTrue(countdown.isShown());
        assertFalse(rec.findViewById(R.id.sheet).isShown());
        // After 1 s the countdown shows a number and the camera is not yet recording.
        advance(1000);
        assertFalse(((TextView) rec.findViewById(R.id.count)).getText().toString().isEmpty());
        assertFalse(rec.cameraView.isTakingVideo());
        // By 3.1 s the countdown has ended and recording has started by itself.
        advance(2100);
        assertFalse(countdown.isShown());
        assertTrue(rec.cameraView.isTakingVideo());
        // Two more seconds reach the chosen length, and the take stops without a click.
        advance(2000);
        assertFalse(rec.cameraView.isTakingVideo());
        // idle(0) runs the work posted when the take stopped, which adds the segment.
        idle(0);
        assertEquals(1, rec.session.segments.size());
        rec.findViewById(R.id.music).performClick();
        // A song can only be picked while no segment exists.
        assertEquals("A song can only be added before you start recording.", ShadowToast.getTextOfLatestToast());

        rec.findViewById(R.id.timer).performClick();
        rec.findViewById(R.id.start).performClick();
        advance(1000);
        // Clicking the countdown overlay cancels it. The 4 s that follow prove no take starts
        // later.
        countdown.performClick();
        assertFalse(countdown.isShown());
        advance(4000);
        assertFalse(rec.cameraView.isTakingVideo());
    }

    @Test
    public void leavingTheRecorderAsksFirst() {
        RecorderActivity rec = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        rec.onBackPressed();
        // Back does not close the recorder directly. It shows a confirm dialog with a custom text
        // view and buttons.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Discard this recording?", ((TextView) dialog.findViewById(R.id.custom_SupportiveText)).getText().toString());
        // The negative button only dismisses the dialog.
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(rec.isFinishing());
        // The close button leads to the same dialog, and its positive button finishes the
        // recorder.
        rec.findViewById(R.id.close).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(rec.isFinishing());
    }

    @Test
    public void aSearchedSongIsDownloadedAndReturnedToTheRecorder() {
        RecorderActivity rec = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        rec.findViewById(R.id.music).performClick();
        // The picker is started for a result, and the same intent is used to build it below.
        Intent pick = shadowOf(rec).getNextStartedActivityForResult().intent;
        assertEquals(SongPickerActivity.class.getName(), pick.getComponent().getClassName());
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class, pick).setup().get();
        until(() -> texts(picker).contains("Slow Walk"));
        // Besides song titles, the list holds section names and a row text that joins title,
        // artist and length with " | ".
        assertTrue(texts(picker).containsAll(List.of("Morning Beat", "Rain Song", "Trending", "Chill", "Daybreak | The Larks | 5s")));

        ((TextInputLayout) picker.findViewById(R.id.q)).getEditText().setText("rain");
        // Typing alone does not search. The query runs only after the main clock moves on 300 ms.
        advance(300);
        until(() -> titles(picker).equals(List.of("Rain Song")));
        assertEquals(List.of("Rain Song"), titles(picker));
        // Clicking a row downloads the song before the picker finishes, so the test waits for
        // finishing.
        row(picker, 0).performClick();
        until(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File audio = new File(((Uri) result.getParcelableExtra("audio")).getPath());
        assertEquals(new File(picker.getFilesDir(), "songs/2wav"), audio);
        assertTrue(audio.length() > 0);

        // The picker's result is handed back to the recorder by hand, and the music button then
        // shows the picked title.
        shadowOf(rec).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("Rain Song", ((TextView) rec.findViewById(R.id.music)).getText().toString());
        take(rec);
        ShadowToast.reset();
        rec.findViewById(R.id.music).performClick();
        // After a take, the song button is refused with a toast.
        assertEquals("The song cannot be changed once recording has started.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songPickerPreviewsFiltersBySectionReusesCopiesAndTakesDeviceAudio() throws Exception {
        // Every preview source reports a 5000 ms length and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class).setup().get();
        until(() -> texts(picker).contains("Slow Walk"));
        row(picker, 0).findViewById(R.id.play).performClick();
        // The preview player is created after the click, so the test waits until it exists.
        until(() -> picker.player != null);
        assertTrue(picker.player.isPlaying());
        // Each row swaps its play and pause buttons to match the player's state.
        assertTrue(row(picker, 0).findViewById(R.id.pause).isShown());
        row(picker, 0).findViewById(R.id.pause).performClick();
        assertFalse(picker.player.isPlaying());
        assertTrue(row(picker, 0).findViewById(R.id.play).isShown());
        // Previewing another song lets go of the first song's player.
        android.media.MediaPlayer first = picker.player;
        row(picker, 1).findViewById(R.id.play).performClick();
        until(() -> picker.player != first);
        // END is the state a released shadow player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        ViewGroup chips = picker.findViewById(R.id.sections);
        // The second section chip narrows the list to that section's songs.
        chips.getChildAt(1).findViewById(R.id.chip).performClick();
        until(() -> titles(picker).equals(List.of("Rain Song", "Slow Walk")));
        assertEquals(List.of("Rain Song", "Slow Walk"), titles(picker));

        ((TextInputLayout) picker.findViewById(R.id.q)).getEditText().setText("walk");
        advance(300);
        until(() -> titles(picker).size() == 1);
        // A song file already stored under the songs folder lets the pick skip the download. That
        // is why finishing is checked at once below, without waiting.
        new File(picker.getFilesDir(), "songs/3wav").createNewFile(); // a copy kept from before
        row(picker, 0).performClick();
        assertTrue(picker.isFinishing()); // no download needed
        // A catalogue pick returns its Song object serialized under "song".
        assertEquals("Slow Walk", ((Song) shadowOf(picker).getResultIntent().getSerializableExtra("song")).title);

        SongPickerActivity browse = Robolectric.buildActivity(SongPickerActivity.class).setup().get();
        browse.findViewById(R.id.browse).performClick();
        Intent chooser = shadowOf(browse).getNextStartedActivityForResult().intent;
        // Browse asks the system for any content through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File device = new File(browse.getCacheDir(), "tune.mp3");
        java.nio.file.Files.write(device.toPath(), new byte[]{1, 2, 3});
        shadowOf(browse).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(device)));
        Intent result = shadowOf(browse).getResultIntent();
        // A device file carries no Song, only an "audio" Uri, here pointing to a file of the 3
        // bytes written above.
        assertNull(result.getSerializableExtra("song"));
        assertEquals(3, new File(((Uri) result.getParcelableExtra("audio")).getPath()).length());
    }

    @Test
    public void aDeviceVideoIsTrimmedWithThePickedAudioAndGoesToTheAudioScreen() throws Exception {
        RecorderActivity rec = recorder();
        // A device audio file has no song: the song button keeps its label.
        File tune = video(dir(), 4);
        rec.findViewById(R.id.music).performClick();
        Intent pick = shadowOf(rec).getNextStartedActivityForResult().intent;
        shadowOf(rec).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", Uri.fromFile(tune)));
        assertEquals("Song", ((TextView) rec.findViewById(R.id.music)).getText().toString());
        // drain clears the intents started so far, so started() below returns the trimmer's
        // intent.
        drain(rec);

        rec.findViewById(R.id.video).performClick();
        Intent chooser = shadowOf(rec).getNextStartedActivityForResult().intent;
        assertEquals("video/*", chooser.getType());
        // Picking a device video opens the trimmer, and the picked audio path goes along as
        // "audio".
        shadowOf(rec).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video(dir(), 3))));
        Intent intent = started(rec);
        assertEquals(TrimmerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tune.getPath(), intent.getStringExtra("audio"));
        File source = new File(intent.getStringExtra("video"));
        // The trimmer reads the length from metadata keyed by the source's parsed Uri. The 45000
        // ms entry must exist before the trimmer is built.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(source.getPath())), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "45000");
        TrimmerActivity trim = Robolectric.buildActivity(TrimmerActivity.class, intent).setup().get();
        assertTrue(texts(trim).contains("30.0s")); // a 45 s video starts at the 30 s cap
        // The range is given in milliseconds: 2000 - 500 = 1500 ms, shown as "1.5s".
        trim.onRangeChanged(500, 2000);
        assertTrue(texts(trim).contains("1.5s"));
        trim.findViewById(R.id.header_more).performClick();
        Intent next = started(trim);
        assertEquals(AdjustAudioActivity.class.getName(), next.getComponent().getClassName());
        // The trimmer passes the audio on as "song", and the adjuster mixes it with the clip.
        assertEquals(tune.getPath(), next.getStringExtra("song"));
        assertEquals(1.5, duration(new File(next.getStringExtra("video"))), 0.2);
        // The trimmer's source copy is deleted once the trimmed file exists.
        assertFalse(source.exists());
    }

    @Test
    public void aTakeWithTheMicrophoneOffIsExportedThroughFiltersToUpload() throws Exception {
        RecorderActivity rec = recorder();
        // Audio is toggled per take: the first take records without the microphone, the second
        // with it.
        rec.findViewById(R.id.audio).performClick(); // microphone off
        take(rec);
        rec.findViewById(R.id.audio).performClick();
        take(rec);
        rec.findViewById(R.id.done).performClick();
        Intent adjust = started(rec);
        // Its return value is not used. The next line reads the ffmpeg Config's last command
        // output, left by this call, to find an audio stream in the merged file.
        duration(new File(adjust.getStringExtra("video")));
        assertTrue(Config.getLastCommandOutput().contains("Audio:")); // the second take's sound is kept

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        AdjustAudioActivity audio = Robolectric.buildActivity(AdjustAudioActivity.class, adjust).setup().get();
        until(() -> audio.viewModel.ready);
        audio.findViewById(R.id.header_more).performClick();
        Intent filters = started(audio);
        assertEquals(FilterActivity.class.getName(), filters.getComponent().getClassName());
        // The filter screen needs a frame at 3,000,000 µs, which is 3 s, registered for the video
        // path before it is built.
        ShadowMediaMetadataRetriever.addFrame(filters.getStringExtra("video"), 3_000_000L,
                android.graphics.Bitmap.createBitmap(320, 568, android.graphics.Bitmap.Config.ARGB_8888));
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, filters).setup().get();
        filter.findViewById(R.id.header_more).performClick();
        assertEquals(UploadActivity.class.getName(), started(filter).getComponent().getClassName());
    }

    @Test
    public void adjustedSoundAndSongAreMixedOntoTheVideoAndGoToFilters() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        File dir = dir();
        File clip = video(dir, 3), song = video(dir, 4);
        // The adjuster is built directly, with a 3 s clip, a 4 s song file and the song's id 2.
        AdjustAudioActivity adjust = Robolectric.buildActivity(AdjustAudioActivity.class, new Intent()
                .putExtra("video", clip.getPath()).putExtra("song", song.getPath()).putExtra("song_id", 2)).setup().get();
        until(() -> adjust.viewModel.ready);
        // idle(0) lets the readiness updates reach the views before their texts are read.
        idle(0);
        assertTrue(texts(adjust).containsAll(List.of("Clip sound", "Song")));
        adjust.findViewById(R.id.play).performClick();
        idle(0);
        // Play starts the video and song players together, and a second click pauses the video.
        assertTrue(adjust.videoPlayer.isPlaying() && adjust.songPlayer.isPlaying());
        adjust.findViewById(R.id.play).performClick();
        assertFalse(adjust.videoPlayer.isPlaying());

        Slider delay = adjust.findViewById(R.id.delay), volume = adjust.findViewById(R.id.volume);
        delay.setValue(3000);
        // The delay slider only reports its value when tracking stops, so the test calls
        // onStopTrackingTouch itself. The volume value is read straight from setValue.
        delay.onStopTrackingTouch(delay);
        volume.setValue(50);
        idle(0);
        assertEquals(3000f, adjust.viewModel.audioDelay.getValue(), 0);
        assertEquals(50f, adjust.viewModel.audioVolume.getValue(), 0);
        // A change stops the preview, and playback resumes only after the delays covered by the
        // comment below.
        assertFalse(adjust.videoPlayer.isPlaying());
        advance(800); // the preview restarts 250 ms after a change, the clip sound 500 ms later
        assertTrue(adjust.videoPlayer.isPlaying());

        adjust.findViewById(R.id.header_more).performClick();
        Intent next = started(adjust);
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        // The song id travels on as an int "song" extra, so later screens carry the id, not the
        // file.
        assertEquals(2, next.getIntExtra("song", 0));
        File out = new File(next.getStringExtra("video"));
        assertEquals(3, duration(out), 0.3);
        assertTrue(Config.getLastCommandOutput().contains("Audio:"));
        // The export deletes both intermediate audio files and the input clip, leaving only the
        // mixed output.
        assertFalse(new File(adjust.audioPath).exists());
        assertFalse(new File(adjust.secondAudioPath).exists());
        assertFalse(clip.exists());
    }

    @Test
    public void aChosenFilterIsPreviewedThenRenderedAndTheClipGoesToUpload() throws Exception {
        File clip = video(dir(), 3);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 3_000_000L,
                android.graphics.Bitmap.createBitmap(320, 568, android.graphics.Bitmap.Config.ARGB_8888));
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, new Intent()
                .putExtra("video", clip.getPath()).putExtra("song", 3)).setup().get();
        ViewGroup list = filter.findViewById(R.id.filters);
        // One row per filter. A row's index equals its FilterType ordinal, which is how the sepia
        // row is found.
        assertEquals(14, list.getChildCount());
        assertTrue(texts(filter).containsAll(List.of("None", "Sepia", "Vignette")));
        list.getChildAt(FilterType.SEPIA.ordinal()).performClick();
        // Choosing a row swaps the filter on the player's renderer for the live preview.
        assertTrue(((com.daasuu.gpuv.player.GPUPlayerView) filter.findViewById(R.id.player)).renderer.glFilter instanceof GlSepiaFilter);

        filter.findViewById(R.id.header_more).performClick();
        // Rendering begins by pausing the preview player.
        assertFalse(filter.player.getPlayWhenReady());
        Intent next = started(filter);
        assertEquals(UploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("song", 0));
        assertEquals(3, duration(new File(next.getStringExtra("video"))), 0.3);
        // Unlike the earlier screens, the filter screen keeps its input clip.
        assertTrue(clip.exists());
    }

    @Test
    public void previewResumesWhereItWasPaused() throws Exception {
        File clip = video(dir(), 3);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("video", clip.getPath())).setup().get();
        // The preview screen gets the same file path the form holds.
        upload.findViewById(R.id.preview).performClick();
        Intent intent = shadowOf(upload).getNextStartedActivity();
        assertEquals(clip.getPath(), intent.getStringExtra("video"));
        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        assertTrue(preview.get().player.isPlaying());
        advance(1200);
        // Pausing at 1.2 s and waiting 5 s checks that the position is saved on pause and restored
        // on resume, not reset or left running.
        preview.pause();
        assertFalse(preview.get().player.getPlayWhenReady());
        advance(5000);
        preview.resume();
        assertTrue(preview.get().player.getPlayWhenReady());
        assertEquals(1200, preview.get().player.getCurrentPosition(), 100); // not 0, not 6200
        preview.get().findViewById(R.id.header_back).performClick();
        assertTrue(preview.get().isFinishing());
    }

    @Test
    public void aPrivateClipWithoutCommentsIsPostedToTheServer() throws Exception {
        login("91", "9000000078", "Uma");
        File clip = video(dir(), 2);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, new Intent()
                .putExtra("video", clip.getPath()).putExtra("song", 1)).setup().get();
        ((EditText) upload.findViewById(R.id.description)).setText("first take #dance");
        // Privacy starts off and comments start on, so one click on each makes the clip private
        // with comments off.
        upload.findViewById(R.id.privacy).performClick();
        upload.findViewById(R.id.comments).performClick();
        upload.findViewById(R.id.upload).performClick();
        until(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // This call passes true and song 1, marked by the inline comment; the first result is
        // expected to be the clip just posted.
        List<Clip> mine = api().getClips(true, null, null, null, null, null, 1 /* song */, null, null, null, null, null, null, null, null, null)
                .execute().body().data;
        assertEquals("first take #dance", mine.get(0).description);
        // A plain search for the description text must not return the private clip's id.
        for (Clip c : api().getClips(null, "first take", null, null, null, null, null, null, null, null, null, null, null, null, null, null).execute().body().data) {
            assertFalse("private clip listed publicly", c.id == mine.get(0).id);
        }
        // The server refuses comments on this clip with 403, since comments were switched off.
        assertEquals(403, api().postComment(mine.get(0).id, "nice").execute().code());
    }

    @Test
    public void failedPostStaysOnTheFormAndLeavingAsks() throws Exception {
        File clip = video(dir(), 2);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("video", clip.getPath())).setup().get();
        // The progress dialog closes once the refused request returns, and the form stays open.
        upload.findViewById(R.id.upload).performClick(); // not logged in: the server refuses
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(upload.isFinishing());
        // Back on the form asks before leaving, because the clip is not yet posted.
        upload.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Leave without posting? Your clip will be lost.",
                ((TextView) dialog.findViewById(R.id.custom_SupportiveText)).getText().toString());
    }

    @Test
    public void aDraftIsKeptInTheDraftsTableAndPostingItRemovesIt() throws Exception {
        login("91", "9000000079", "Vik");
        File clip = video(dir(), 2);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, new Intent()
                .putExtra("video", clip.getPath()).putExtra("song", 2)).setup().get();
        ((EditText) upload.findViewById(R.id.description)).setText("later");
        // Privacy is toggled on, but comments are left alone, so the draft should hold private and
        // with comments.
        upload.findViewById(R.id.privacy).performClick();
        upload.findViewById(R.id.draft).performClick();
        until(upload::isFinishing);
        // drafts() reads the table with raw SQL, so the check does not depend on the app's own
        // draft loading.
        List<Draft> drafts = drafts();
        assertEquals(1, drafts.size());
        Draft draft = drafts.get(0);
        assertEquals(clip.getPath(), draft.video);
        assertEquals("later", draft.description);
        assertTrue(draft.isPrivate && draft.hasComments);
        assertEquals(Integer.valueOf(2), draft.songId);
        // Saving a draft also writes a non-empty screenshot file, whose path is stored in the row.
        assertTrue(new File(draft.screenshot).length() > 0);

        // The saved Draft object is passed back in whole as the "draft" extra, and the form
        // refills from it.
        UploadActivity again = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("draft", draft)).setup().get();
        assertEquals("later", ((EditText) again.findViewById(R.id.description)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.privacy)).isChecked());
        again.findViewById(R.id.upload).performClick();
        until(again::isFinishing);
        // Posting a draft removes its row.
        assertTrue(drafts().isEmpty());
        assertEquals("later", api().getClips(true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                .execute().body().data.get(0).description);
    }

    /** The recorder as a user opens it with the main screen's record button. */
    private RecorderActivity recorder() throws Exception {
        // A fixed login makes the record button open the recorder instead of the login sheet. The
        // recorder is then built from the exact intent main started.
        login("91", "9000000077", "Tara");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain(main);
        main.findViewById(R.id.record).performClick();
        return Robolectric.buildActivity(RecorderActivity.class, started(main)).setup().get();
    }

    private static File dir() {
        // The app's files folder, where tests put their videos and check for outputs.
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** Moves the main looper's clock on, running what falls due. */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Records a 1 s take with the record button; returns its file. */
    private static File take(RecorderActivity rec) {
        rec.findViewById(R.id.record).performClick();
        // The take's file is read after recording starts, while the session names it; the second
        // click stops the take.
        File file = rec.session.currentFile;
        advance(1000);
        rec.findViewById(R.id.record).performClick();
        // idle(0) runs the work posted on stop, so the segment exists when take returns.
        idle(0);
        return file;
    }

    /** The next screen the activity starts (system intents such as the permission request are passed over). */
    private static Intent started(Activity activity) {
        // A one-item array lets the lambda store its find, because captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        until(() -> {
            // Each poll pops started intents. Implicit ones with no component, such as permission
            // requests, are dropped, and the first explicit one ends the loop. until repeats the
            // poll until one is found.
            for (Intent i = shadowOf(activity).getNextStartedActivity(); next[0] == null && i != null; ) {
                if (i.getComponent() != null) next[0] = i;
                else i = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void drain(Activity activity) {
        // Half a second of idling lets launch-time work run before the queue of started screens is
        // emptied.
        idle(500);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started at launch are not part of these jobs
        }
    }

    private static View row(SongPickerActivity picker, int position) {
        // Position counts the list's attached child views, so it picks a row as laid out at that
        // moment.
        return ((ViewGroup) picker.findViewById(R.id.songs)).getChildAt(position);
    }

    private static List<String> titles(SongPickerActivity picker) {
        List<String> out = new ArrayList<>();
        ViewGroup songs = picker.findViewById(R.id.songs);
        for (int i = 0; i < songs.getChildCount(); i++) {
            // Titles are read from the rows' views, so they reflect what the list shows after
            // filtering.
            out.add(((TextView) songs.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    private static List<Draft> drafts() {
        List<Draft> out = new ArrayList<>();
        // try-with-resources closes the cursor. Column order in the query fixes the indexes read
        // below.
        try (Cursor c = MainApplication.serviceRegistry.get(AppDatabase.class).getWritableDatabase().rawQuery(
                "SELECT id, video, screenshot, description, is_private, has_comments, song_id FROM drafts", null)) {
            while (c.moveToNext()) {
                Draft d = new Draft();
                d.id = c.getInt(0);
                d.video = c.getString(1);
                d.screenshot = c.getString(2);
                d.description = c.getString(3);
                // The flags are stored as integers, and only 1 counts as true.
                d.isPrivate = c.getInt(4) == 1;
                d.hasComments = c.getInt(5) == 1;
                // A NULL song_id stays null, because songId is an Integer; getInt would read it as
                // 0.
                d.songId = c.isNull(6) ? null : c.getInt(6);
                out.add(d);
            }
        }
        return out;
    }
}
