/*
 * A ConstraintLayout base that, while being constructed, asks Hilt for a view component and
 * injects itself as a BottomBar through BottomBarInjector. Both constructors run the same guarded
 * injection, and generatedComponent builds the component manager on first use.
 */
package app.addmanual;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsatix.travel.mobileui.bottomBar.BottomBar;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltConstraintLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by generatedComponent and null until the first injection asks for the
     * component.
     */
    public ViewComponentManager componentManager;

    public boolean injected;

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast to BottomBar throws ClassCastException unless the concrete subclass is a
        // BottomBar.
        if (!injected) {
            injected = true;
            ((BottomBarInjector) generatedComponent()).injectBottomBar((BottomBar) this);
        }
    }

    public HiltConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!injected) {
            injected = true;
            ((BottomBarInjector) generatedComponent()).injectBottomBar((BottomBar) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

}
