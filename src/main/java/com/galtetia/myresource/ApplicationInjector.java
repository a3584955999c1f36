/*
 * Writes the given Initializer straight into the application's initializer field; a null value is
 * stored as is.
 */
package com.galtetia.myresource;

import dagger.MembersInjector;

public abstract class ApplicationInjector implements MembersInjector {
    public static void injectApplication(MyResourceApplication application, MyResourceApplication.Initializer initializer) {
        application.initializer = initializer;
    }
}
