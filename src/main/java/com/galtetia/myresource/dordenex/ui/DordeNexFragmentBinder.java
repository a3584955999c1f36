package com.galtetia.myresource.dordenex.ui;

public abstract class DordeNexFragmentBinder implements o9.a_2 {

    /**
     * This writes the field directly, so resultLauncher must stay non-private.
     */
    public static void bindResultLauncher(DordeNexFragment injectTarget, androidx.activity.result.c_2 resultLauncher) {
        injectTarget.resultLauncher = resultLauncher;
    }
}
