/*
 * Sets up process-wide state when the app starts: on VMs without multidex support it installs
 * secondary dex files before anything else runs. onCreate then runs a fixed sequence on the main
 * thread. It sets the FFmpeg callbacks, the Fresco image pipeline and its native loader, and the
 * ads initialization listener. It then sets up shared preferences, a notification channel and the
 * static service registry. It ends by deleting .gif, .png and .mp4 files in the cache directory
 * that pass an age cutoff.
 */
package com.pridafen.app;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.arthenica.mobileffmpeg.Config;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;

import f.a0.a.ServiceRegistry;
import f.n.b.e.h.a.ej2;
import f.n.b.e.h.a.i0;
import f.n.b.e.h.a.ka;
import f.n.b.e.h.a.ra;
import f.n.b.e.h.a.rl2;
import f.n.b.e.h.a.sj;
import f.n.b.e.h.a.tl2;
import f.n.b.e.h.a.ul2;
import f.n.b.e.h.a.wl2;
import f.r.a.FFmpegLogCallback;
import f.r.a.FFmpegStatisticsCallback;
import f.r.a.v.DatabaseHttpRegistrar;
import f.r.a.v.ApiRegistrar;
import f.u.b.Prefs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FalseFileFilter;
import org.apache.commons.io.filefilter.FileFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

public class MainApplication extends Application {

    /**
     * Process-wide registry that onCreate fills through the registrars and one direct put into its
     * services map, keyed by class name; anything reading it before onCreate finishes sees it only
     * partly filled.
     */
    public static final ServiceRegistry serviceRegistry = new ServiceRegistry();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The install is skipped whenever MultiDex.IS_VM_MULTIDEX_CAPABLE is true. It runs after
        // super.attachBaseContext so that getApplicationInfo has a base context to read from.
        if (!MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            try {
                ApplicationInfo applicationInfo = null;
                try {
                    // If getApplicationInfo throws a RuntimeException it is swallowed and
                    // applicationInfo stays null, so the install below is skipped instead of
                    // failing startup.
                    applicationInfo = this.getApplicationInfo();
                } catch (RuntimeException ignored) {
                }
                if (applicationInfo != null) {
                    MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                }
            } catch (Exception re) {
                // Any exception from the install is rethrown unchecked carrying only its message,
                // so a failed install stops the app inside attachBaseContext.
                throw new RuntimeException("MultiDex installation failed (" + re.getMessage() + ").");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These static FFmpeg Config callbacks receive log and statistics output for the whole
        // process and are assigned first thing in onCreate.
        Config.logCallbackFunction = FFmpegLogCallback.INSTANCE;
        Config.statisticsCallbackFunction = FFmpegStatisticsCallback.INSTANCE;

        FrescoSystrace.isTracing();
        // A repeated initialization only logs a warning; the pipeline setup below still runs again
        // either way.
        if (Fresco.sIsInitialized) {
            FLog.w(Fresco.class, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            Fresco.sIsInitialized = true;
        }
        NativeCodeSetup.sUseNativeCode = true;

        // load the native image pipeline if it is not loaded yet
        if (!NativeLoader.isInitialized()) {
            FrescoSystrace.isTracing();
            try {
                try {
                    // Reflectively calls NativeCodeInitializer.init(Context) when that class is
                    // present; each of the four reflective failures falls back to NativeLoader
                    // with a SystemDelegate, so startup continues either way.
                    Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer").getMethod("init", Context.class).invoke(null, this);
                } catch (ClassNotFoundException e) {
                    NativeLoader.init(new SystemDelegate());
                } catch (IllegalAccessException e) {
                    NativeLoader.init(new SystemDelegate());
                } catch (InvocationTargetException e) {
                    NativeLoader.init(new SystemDelegate());
                } catch (NoSuchMethodException e) {
                    NativeLoader.init(new SystemDelegate());
                }

            } finally {
                FrescoSystrace.isTracing();
            }
        }

        Context context = this.getApplicationContext();
        // Holding the ImagePipelineFactory class lock serialises building and installing the config
        // with any other code synchronised on that class.
        synchronized (ImagePipelineFactory.class) {
            FrescoSystrace.isTracing();
            ImagePipelineConfig.Builder configBuilder = new ImagePipelineConfig.Builder(context);
            // The config uses the builder's defaults for the application context, with nothing
            // customised.
            ImagePipelineFactory.initialize(new ImagePipelineConfig(configBuilder));
            FrescoSystrace.isTracing();
        }

        FrescoSystrace.isTracing();
        // One PipelineDraweeControllerBuilderSupplier instance is shared by both static fields.
        SimpleDraweeView.sDraweeControllerBuilderSupplier = Fresco.sDraweeControllerBuilderSupplier = new PipelineDraweeControllerBuilderSupplier(context);
        FrescoSystrace.isTracing();

        FrescoSystrace.isTracing();

        // Under the mobileAds.b lock the listener is handled in one of three ways: queued in a_4
        // if flag d is already set, called at once if flag e is set, or queued and followed by the
        // one-time setup otherwise.
        f.r.a.AdsInitializationListener initializationListener = f.r.a.AdsInitializationListener.INSTANCE;
        rl2 mobileAds = rl2.d();
        synchronized (mobileAds.b) {
            if (mobileAds.d) {
                rl2.d().a_4.add(initializationListener);
            } else if (mobileAds.e) {
                InitializationStatus initializationStatus;
                // Re-entering the lock already held on mobileAds.b is allowed because Java
                // monitors are reentrant.
                synchronized (mobileAds.b) {
                    Preconditions.checkState(mobileAds.c != null, "MobileAds.initialize() must be called prior to getting initialization status.");
                    try {
                        // A stored status in h is preferred; a RemoteException from the fallback
                        // lookup leaves the status null, and the listener is still called with
                        // that null.
                        initializationStatus = mobileAds.h != null ? mobileAds.h : rl2.b(mobileAds.c.z7());
                    } catch (RemoteException unused) {
                        initializationStatus = null;
                    }
                }
                initializationListener.onInitializationComplete(initializationStatus);
            } else {
                // d is set before the setup calls, so any later call takes the first branch and
                // only queues its listener, even when a RemoteException below is swallowed and the
                // setup is left unfinished.
                mobileAds.d = true;
                rl2.d().a_4.add(initializationListener);
                try {
                    // ka.b is created lazily on first use and reused on later runs.
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    mobileAds.c(this);
                    mobileAds.c.h4(mobileAds.new a(null));
                    mobileAds.c.B6(new ra());
                    mobileAds.c.S();
                    mobileAds.c.X3(null, new ObjectWrapper<>(new ul2(mobileAds, this)));
                    i0.a(this);
                    // Only when the ej2.j.f value for i0.R2 is false and a() does not end in "0"
                    // is h filled and a tl2 carrying the listener posted through sj.b.
                    if (!ej2.j.f.a(i0.R2).booleanValue() && !mobileAds.a().endsWith("0")) {
                        mobileAds.h = new wl2(mobileAds);
                        sj.b.post(new tl2(mobileAds, initializationListener));
                    }
                } catch (RemoteException ignored) {

                }
            }
        }

        // TextUtils.isEmpty(null) is true, so the file name is always the package name followed by
        // "_preferences"; Prefs.preferences is static and holds this instance from here on.
        Prefs.preferences = this.getSharedPreferences((TextUtils.isEmpty(null) ? getPackageName() : null) + "_preferences", Context.MODE_PRIVATE);

        // set notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and name come from string resources; the block runs on every start on API
            // 26 and above, and older versions skip it because notification channels do not exist
            // there.
            String channelId = getString(R.string.notification_channel_id);
            String channelName = getString(R.string.notification_channel_name);
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            mChannel.enableLights(true);
            // The light colour is the app's colorPrimary resource, resolved for this context
            // through ContextCompat.
            mChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));

            // VISIBILITY_PUBLIC lets the full notification content show on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(mChannel);
        }

        new DatabaseHttpRegistrar(this).register(serviceRegistry);
        // The ObjectMapper provider is put straight into services under ObjectMapper's fully
        // qualified class name, between the database/HTTP and Retrofit registrations.
        serviceRegistry.services.put(ObjectMapper.class.getName(), f.r.a.v.ObjectMapperProvider.INSTANCE);
        new f.r.a.v.RetrofitRegistrar(this).register(serviceRegistry);
        new ApiRegistrar(this).register(serviceRegistry);
        // BackNavigation registers against the application itself, not against serviceRegistry.
        com.pridafen.app.activities.BackNavigation.register(this);

        // delete matching cached .gif, .png and .mp4 files from the cache directory
        IOFileFilter[] cacheFilters = new IOFileFilter[3];
        // A file matches only if all three filters accept it: it is a regular file, AgeFileFilter
        // accepts it against CacheCutoff.MILLIS, and its name ends in .gif, .png or .mp4 in any
        // case, e.g. CLIP.MP4 matches but clip.mp4.tmp does not.
        cacheFilters[0] = FileFileFilter.INSTANCE;
        cacheFilters[1] = new AgeFileFilter(f.r.a.y.CacheCutoff.MILLIS);
        IOFileFilter[] extensionFilters = new IOFileFilter[3];
        IOCase caseSensitivity = IOCase.INSENSITIVE;
        extensionFilters[0] = new SuffixFileFilter(".gif", caseSensitivity);
        extensionFilters[1] = new SuffixFileFilter(".png", caseSensitivity);
        extensionFilters[2] = new SuffixFileFilter(".mp4", caseSensitivity);
        cacheFilters[2] = new OrFileFilter(FileFilterUtils.toList(extensionFilters));
        IOFileFilter cacheFilter = FileFilterUtils.and(cacheFilters);
        File cacheDir = getApplicationContext().getCacheDir();
        if (!cacheDir.isDirectory()) {
            // A missing or non-directory cache dir makes onCreate throw here, after all of the
            // setup above has already run.
            throw new IllegalArgumentException("Parameter 'directory' is not a directory: " + cacheDir);
        }
        IOFileFilter[] fileFilters = new IOFileFilter[2];
        fileFilters[0] = cacheFilter;
        // The NotFileFilter keeps directories out of the set of paths to delete.
        fileFilters[1] = new NotFileFilter(DirectoryFileFilter.INSTANCE);
        IOFileFilter fileFilter = FileFilterUtils.and(fileFilters);
        Collection<File> files = new LinkedList<>();
        // Or-ing with FalseFileFilter adds nothing, so the combined filter accepts exactly what
        // fileFilter accepts.
        IOFileFilter[] listFilters = {fileFilter, FalseFileFilter.INSTANCE};
        q.a.a.a.a.d(files, cacheDir, new OrFileFilter(FileFilterUtils.toList(listFilters)), false);
        if (!files.isEmpty()) {
            for (File file : files) {
                // deleteQuietly does not throw, so a file that cannot be deleted stays in place
                // and startup goes on.
                FileUtils.deleteQuietly(file);
            }
        }

    }

}
