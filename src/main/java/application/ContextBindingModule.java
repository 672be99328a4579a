package application;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The app's modules and classes ask for a plain Context; this binds it to the application context
 * that ApplicationContextModule provides.
 */
@Module
public interface ContextBindingModule {

    @Binds
    Context bindContext(@ApplicationContext Context context);
}
