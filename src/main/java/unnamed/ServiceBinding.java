/*
 * Subclass of CustomTabsBinder whose constructor forwards the connection, component name and
 * context to it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public class ServiceBinding extends CustomTabsBinder {
    public ServiceBinding(BindingHost host, BinderConnection connection, ComponentName name, Context context) {
        super(connection, name, context);
    }
}
