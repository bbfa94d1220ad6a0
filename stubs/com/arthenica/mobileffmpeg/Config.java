package com.arthenica.mobileffmpeg;

// Stand-in for mobile-ffmpeg's Config: the log (a_4) and statistics (c) callbacks and the last output.
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    public static LogCallback a_4;
    public static StatisticsCallback c;
    static volatile String lastOutput = "";

    public static String getLastCommandOutput() {
        return lastOutput;
    }
}
