/*
 * Shared singleton CompletionListener; when notified it reads the static application instance into
 * a local and otherwise ignores the completion status.
 */
package ads;

import velleren.shadow.namemaker.text.stylish.calligraphy.MyUtils.PhStudio_Myapplication;

import sdk.CompletionListener;
import sdk.CompletionStatus;

public final class AppInitializer implements CompletionListener {
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public final void onComplete(CompletionStatus status) {
        PhStudio_Myapplication application = PhStudio_Myapplication.instance;
    }
}
