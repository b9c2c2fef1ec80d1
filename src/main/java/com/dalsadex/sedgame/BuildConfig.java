package com.dalsadex.sedgame;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
