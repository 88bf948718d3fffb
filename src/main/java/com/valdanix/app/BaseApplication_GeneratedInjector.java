/*
 * Declares the single method through which a component injects a BaseApplication.
 */
package com.valdanix.app;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
