// Stand-in for androidx.core's notification style base: it knows the builder it belongs to.
package unnamed;

public class NotificationStyle {
    public NotificationBuilder builder;
}
