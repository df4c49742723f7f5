// Stand-in for the B4J runtime's FxBA (jFX): raises events on the JavaFX thread.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;
import javafx.application.Platform;

public class FxBA extends BA {
	public static Application application;

	public FxBA(String packageName, String className, BA parent) {
		// the module's subs come with loadHtSubs
	}

	@Override
	protected boolean isUiThread() {
		return Platform.isFxApplicationThread();
	}

	@Override
	public void post(Runnable r) {
		Platform.runLater(r);
	}
}
