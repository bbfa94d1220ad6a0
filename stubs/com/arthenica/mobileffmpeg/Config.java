package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's Config: the log and statistics callbacks (which the app sets directly, as
// the inlined enableLogCallback / enableStatisticsCallback do) and the last output.
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    public static LogCallback logCallbackFunction;
    public static StatisticsCallback statisticsCallbackFunction;
    static volatile String lastOutput = "";

    public static String getLastCommandOutput() {
        return lastOutput;
    }
}
