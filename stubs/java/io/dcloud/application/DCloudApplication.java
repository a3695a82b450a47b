package io.dcloud.application;

/**
 * Stand-in for the uni-app runtime's application class (the runtime is the plug-in's host and is
 * not served by any registry). The real one boots the runtime; here it is a plain Application.
 */
public class DCloudApplication extends android.app.Application {
}
