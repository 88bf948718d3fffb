package com.valdanix.app;

/** The manifest's application class; the app's name for the SDK's {@link com.valdanix.sdk.BaseApplication}. */
public class BaseApplication extends com.valdanix.sdk.BaseApplication {
}
