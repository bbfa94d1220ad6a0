package com.otaliastudios.opengl.core;

// Stand-in for Egloo's GL checks.
public final class Egloo {
    public static void checkGlProgramLocation(int location, String name) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate " + name + " in program");
        }
    }

    // No GL context here, so there is no error to read.
    public static void checkGlError(String op) {
    }
}
