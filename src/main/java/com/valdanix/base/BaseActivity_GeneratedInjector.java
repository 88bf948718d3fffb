/*
 * Declares the single method through which a component injects a BaseActivity.
 */
package com.valdanix.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
