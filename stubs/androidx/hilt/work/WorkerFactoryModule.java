// Stand-in for androidx.hilt:hilt-work's WorkerFactoryModule (package-private in the served 1.3.0):
// the module class that the checked-in BaseApplication_HiltComponents names; it binds nothing.
package androidx.hilt.work;

import dagger.Module;

@Module
public abstract class WorkerFactoryModule {}
