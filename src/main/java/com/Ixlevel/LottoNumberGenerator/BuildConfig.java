package com.Ixlevel.LottoNumberGenerator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
