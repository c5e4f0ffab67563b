/*
 * Supplies the same three components on each call through a shared singleton, and wraps a request
 * and module into a new AdComponentImpl on demand.
 */
package unnamed;

public final class ComponentFactory implements ComponentsSource {
    public static final ComponentsSource INSTANCE = new ComponentFactory();

    @Override
    public final Component[] getComponents() {
        return new Component[]{new FirstComponent(), new SecondComponent(), new ThirdComponent()};
    }

    public final AdComponent create(Object request, Object module) {
        return new AdComponentImpl(request, module);
    }
}
