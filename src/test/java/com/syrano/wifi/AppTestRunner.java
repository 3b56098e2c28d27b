package com.syrano.wifi;

import android.os.Environment;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowEnvironment;

import stub.portal.PortalServer;

/**
 * Robolectric's runner, with httpclient's own org.apache.http classes winning over the old copies
 * inside android-all. It starts the portal replacement once per run, outside the sandbox, and
 * points the JVM's proxy settings at it; tests reach it through {@link #portal}. Each test runs on
 * a phone whose SD card is mounted, so the app keeps its files there, in the test's own folder.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static PortalServer portal;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (AppTestRunner.class) {
            if (portal == null) {
                try {
                    portal = PortalServer.start();
                } catch (IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquirePackage("stub.portal.")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return DeviceLifecycle.class;
    }

    public static class DeviceLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            super.beforeTest(method);
        }
    }
}
