// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the module classes that the
// checked-in BaseApplication_HiltComponents names. No annotation processor runs here, so they bind nothing.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {}

  @Module
  public abstract static class FragmentModule {}
}
