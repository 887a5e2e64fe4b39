// Stand-in for the Eclipse workbench (the host program, which cannot run here): does its part for the window action delegate ACAction.
package zalbelix.host;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Creates the action delegate as the workbench does, hands it a window, selects the workspace
 * files named by the arguments (workspace paths, the workspace being the folder of the system
 * property "workspace.location") and runs the action.
 */
public class WorkbenchHost {

	public static void main(String[] args) throws Exception {
		Display display = Display.getDefault();
		IWorkbenchWindowActionDelegate delegate = (IWorkbenchWindowActionDelegate) Class
				.forName("zalbelix.commands.ACAction").getDeclaredConstructor().newInstance();
		IAction action = new Action("ArborCraft") {
		};
		IWorkbenchWindow window = (IWorkbenchWindow) Proxy.newProxyInstance(WorkbenchHost.class.getClassLoader(),
				new Class<?>[] { IWorkbenchWindow.class }, (proxy, method, arguments) -> {
					switch (method.getName()) {
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == arguments[0];
					case "toString":
						return "workbench window";
					default:
						// Every other window method gives false or null here, where a real Eclipse
						// workbench window gives its shell, pages and other live objects.
						return method.getReturnType() == boolean.class ? false : null;
					}
				});
		delegate.init(window);
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		Object[] files = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			files[i] = root.getFile(new Path(args[i]));
		delegate.selectionChanged(action, new StructuredSelection(files));
		delegate.run(action);
		delegate.dispose();
		display.dispose();
	}
}
