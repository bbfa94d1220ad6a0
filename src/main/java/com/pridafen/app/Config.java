package com.pridafen.app;

import java.util.concurrent.TimeUnit;

/** App settings: how long the stored ads_config is used before SplashActivity fetches the ads again. */
public class Config {
    public static final long ADS_SYNC_INTERVAL = TimeUnit.HOURS.toMillis(1);
}
