/*
 * Stands in for a native crash component that only becomes available later through a Deferred
 * provider. The constructor subscribes to the provider, and once it resolves the real component is
 * stored in an AtomicReference. Until then the query methods answer with null files or false.
 * Opening a session is queued as its own subscription, so the call reaches the component once the
 * provider resolves.
 */
package app.crashlytics;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import model.RoutingNumberConfirmChanged;

public final class NativeBridge implements CrashlyticsNativeComponent {
    private final Deferred deferredProvider;
    /**
     * Shared placeholder whose getters all return null; getFilesForSession hands it out while no
     * component is stored.
     */
    private static final NativeFiles nullFiles = new NullFiles();
    /**
     * Holds null until onNativeAvailable runs. The atomic reference lets threads other than the
     * one running the callback see the stored component.
     */
    private final AtomicReference<CrashlyticsNativeComponent> nativeComponent = new AtomicReference<>(null);

    private static final class NullFiles implements NativeFiles {
        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getAppExceptionFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getDeviceInfoFile() {
            return null;
        }
    }

    public NativeBridge(Deferred deferredProvider) {
        this.deferredProvider = deferredProvider;
        // The callback stores the provider's component in nativeComponent once the Deferred
        // resolves.
        deferredProvider.subscribe(provider -> NativeBridge.this.onNativeAvailable(provider));
    }

    private final void onNativeAvailable(Provider provider) {
        CrashlyticsLogger.getLogger().debug("Crashlytics native component now available.");
        this.nativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    private final void openSessionNative(String workingDirPath, String sessionId, long creationTimestampMillis, RoutingNumberConfirmChanged additionalDataBuilder, Provider provider) {
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) provider.get();
        component.openSession(workingDirPath, sessionId, creationTimestampMillis, additionalDataBuilder);
    }

    @Override
    public NativeFiles getFilesForSession(String sessionId) {
        CrashlyticsNativeComponent component = this.nativeComponent.get();
        return (component != null ? component.getFilesForSession(sessionId) : nullFiles);
    }

    @Override
    public boolean isNativeAvailable() {
        CrashlyticsNativeComponent component = this.nativeComponent.get();
        return (component != null ? component.isNativeAvailable() : false);
    }

    @Override
    public void openSession(String workingDirPath, String sessionId, long creationTimestampMillis, RoutingNumberConfirmChanged additionalDataBuilder) {
        CrashlyticsLogger.getLogger().info("Deferring native open session: " + sessionId);
        // openSessionNative calls provider.get() itself rather than reading nativeComponent, so
        // the session opens even if onNativeAvailable has not yet stored the component.
        this.deferredProvider.subscribe(provider -> NativeBridge.this.openSessionNative(workingDirPath, sessionId, creationTimestampMillis, additionalDataBuilder, provider));
    }

    @Override
    public boolean hasCrashDataForSession(String sessionId) {
        CrashlyticsNativeComponent component = this.nativeComponent.get();
        return (component != null ? component.hasCrashDataForSession(sessionId) : false);
    }
}
