package accessibility;

import android.view.View;

/**
 * A command performed on a view; answers whether it had an effect.
 */
public interface ViewCommand {

    boolean perform(View view);
}
