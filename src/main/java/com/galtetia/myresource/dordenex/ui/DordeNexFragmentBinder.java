/*
 * Static setter that writes the result launcher directly into the field of a DordeNexFragment,
 * with no null check.
 */
package com.galtetia.myresource.dordenex.ui;

public abstract class DordeNexFragmentBinder implements dagger.MembersInjector {

    public static void bindResultLauncher(DordeNexFragment injectTarget, androidx.activity.result.ActivityResultLauncher resultLauncher) {
        injectTarget.resultLauncher = resultLauncher;
    }
}
